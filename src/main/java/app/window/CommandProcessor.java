package app.window;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.config.Command;
import app.props.CommandListener;
import net.handshake.HandshakeProbe;

/**
 * onCommand only queues. All commands are handled in FIFO order on the thread running run().
 */
public abstract class CommandProcessor implements CommandListener, Runnable
{
    /**
     * Ecouteurs notifiés des commandes.
     */
    final List listeners = new ArrayList();

    /**
     * Ecouteurs sur l'initialisation.
     */
    final List initListeners = new LinkedList();

    /**
     * Set by close(). The loop stops after its current pass, including the sleep.
     */
    public volatile boolean finished = false;

    /**
     * Interval en millisecondes
     */
    private int sleepInterval = 100;

    /**
     * Relations entre les modules.
     */
    private final List peers = new LinkedList();

    /**
     * File des commandes en attentes.
     */
    private final List commandQueue = new LinkedList();

    /**
     * Si la commande INIT a été reçue.
     */
    private boolean initialized = false;

    /**
     * Incrementée à chaque tour de boucle.
     */
    private volatile int tickCount = 0;

    /**
     * Refermer le calculateur. Unbind les listener
     */
    public final void close()
    {
        HandshakeProbe.log(1, "  close " + getClass().getName());
        // Each peer is handed to ModuleHost before the list is cleared.
        for (final Iterator it = peers.iterator(); it.hasNext();)
        {
            final CommandProcessor calc = (CommandProcessor) it.next();
            ModuleHost.getInstance().unbindListener(this, calc);
        }
        peers.clear();
        finished = true;
    }

    /**
     * Boucle principale. Traite les commandes. Notifie les ecouteurs d'initialisation.
     */
    public final void run()
    {
        // Each pass drains the whole queue, then notifies init listeners, then sleeps
        // sleepInterval (100 ms). A command can therefore wait about 100 ms.
        while (!finished)
        {
            try
            {
                Command command;
                do
                {
                    // prendre la commande suivante dans la file
                    synchronized (commandQueue)
                    {
                        if (!commandQueue.isEmpty())
                        {
                            command = (Command) commandQueue.remove(0);
                        }
                        else
                        {
                            command = null;
                        }
                    }
                    if (command != null)
                    {
                        try
                        {
                            // INIT only sets the flag. Init listeners are called after the queue
                            // is drained.
                            if (command.action.equals("INIT"))
                            {
                                initialized = true;
                            }
                            else if (command.action.equals("COMMANDE_EVENT"))
                            {
                                // analyser la commande de base
                                final Object parent = command.getExtra("PARAM_COMMANDE_OWNER");
                                final String action = command.getStringExtra("PARAM_COMMANDE_ACTION");
                                final Object extras = command.getExtra("PARAM_COMMANDE_EXTRAS");
                                // appeler la méthode parent
                                dispatchCommand(parent, action, (Map) extras);
                            }
                            else
                            {
                                handleCommand(command);
                            }
                        }
                        catch (Exception e)
                        {
                            HandshakeProbe.logError(getClass().getName(), e, "run()->traiteCommande()");
                            e.printStackTrace();
                        }
                    }
                }
                while (command != null);
            }
            catch (Exception e)
            {
                HandshakeProbe.logError(getClass().getName(), e, "run()->boucle commande");
            }
            // call initialization listeners
            synchronized (initListeners)
            {
                // Each waiting listener gets "CALCUL_INIT" once, with this as source and null
                // params. Listeners added later are served on the next pass, since initialized
                // stays true.
                if (initialized && initListeners.size() > 0)
                {
                    final Iterator iter = initListeners.iterator();
                    while (iter.hasNext())
                    {
                        ((CommandListener) iter.next()).onCommand(this, "CALCUL_INIT", null);
                    }
                    initListeners.clear();
                }
            }
            // compteur de tours
            if (tickCount >= Integer.MAX_VALUE)
            {
                tickCount = 0;
            }
            tickCount++;
            // petit sommeil
            try
            {
                Thread.sleep(sleepInterval);
            }
            catch (final InterruptedException exception)
            {
                HandshakeProbe.logError(getClass().getName(), exception, "run()->Thread.sleep()");
            }
        }
    }

    /**
     * Copie des ecouteurs.
     */
    private CommandListener[] snapshotListeners()
    {
        // The copy lets listeners add or remove listeners during a notification without breaking
        // the iteration.
        return (CommandListener[]) listeners.toArray(new CommandListener[0]);
    }

    /**
     * Notifier d'autre processeurs. Effectue un dispatch de l'action décrite par {@code pCommande}.
     * 
     * @param pCommande
     *            identification de la commande a dispatcher
     */
    public final void notifyListeners(final String pCommande)
    {
        final CommandListener[] actual = snapshotListeners();
        int i = 0;
        for (int max = actual.length; i < max; i++)
        {
            // Listeners are called on the caller's thread. A CommandProcessor listener only
            // enqueues.
            actual[i].onCommand(this, pCommande, null);
        }
    }

    /**
     * Comme {@link #notifyListeners(String)}, ceci effectue un <i>dispatch</i> de la commande décrite par {@code pCommande} mais passe des
     * arguments comme extras. Seule la premiere paire est utilisée : le premier argument est la clef, le second la valeur.
     * 
     * @param pCommande
     *            la commande à despatcher
     * @param pArguments
     *            key, value
     */
    public final void notifyListenersWithParams(final String pCommande, final Object... pArguments)
    {
        // Only the first two arguments are used. Fewer than two throws
        // ArrayIndexOutOfBoundsException, and a null key throws NullPointerException. All
        // listeners share this map.
        final Map map = new HashMap(1);
        map.put(pArguments[0].toString(), pArguments[1]);
        final CommandListener[] actual = snapshotListeners();
        int i = 0;
        for (int max = actual.length; i < max; i++)
        {
            actual[i].onCommand(this, pCommande, map);
        }
    }

    /**
     * Ajouter un écouteur notifié des commandes.
     */
    public final void addListener(final CommandListener listener)
    {
        listeners.add(listener);
    }

    /**
     * Ajouter un écouteur servi de CALCUL_INIT une fois l'initialisation reçue.
     */
    public final void addInitialization(final CommandListener listener)
    {
        synchronized (initListeners)
        {
            initListeners.add(listener);
        }
    }

    /**
     * May be called from any thread.
     */
    public final void enqueue(Command pCommande)
    {
        synchronized (commandQueue)
        {
            commandQueue.add(pCommande);
        }
    }

    public abstract void handleCommand(Command command);

    /**
     * Envoyer un signal à ce conteneur. La commande est placée dans la file d'attente (First In First Out).
     */
    public final void onCommand(Object param, String nomCommande, Map commandeParam)
    {
        // Wrapping the call defers dispatchCommand to the processor thread, in arrival order.
        final Command command = new Command("COMMANDE_EVENT").putExtra("PARAM_COMMANDE_OWNER", param)
                .putExtra("PARAM_COMMANDE_ACTION", nomCommande).putExtra("PARAM_COMMANDE_EXTRAS", commandeParam);
        enqueue(command);
    }

    /**
     * Traiter une commande.
     * 
     * @param param
     *            La source de l'evenement peut etre null.
     * @param nomCommande
     *            Le nom de la commande a traiter.
     * @param commandeParam
     *            les parametres de la commande, peut etre null.
     */
    public abstract void dispatchCommand(Object param, String nomCommande, Map commandeParam);
}
