package framework.ui;

import java.awt.Color;
import java.awt.Graphics;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;

import app.props.CommandListener;
import app.window.ModuleHost;
import galdaZa.GradientPanel;
import galdaZa.EvvoliaView;

/**
 * Panneau de base de saisie
 *
 */
public abstract class BaseForm extends GradientPanel
        implements CommandListener, EvvoliaView
{
    /**
     * Observeur des actions
     */
    private final EventListenerList listeners = new EventListenerList();
    /**
     * Sémaphore d'exécution des actions
     */
    private final Object lock = new Object();

    /**
     * Panneau de base de saisie
     */
    @SuppressWarnings("LeakingThisInConstructor")
    public BaseForm()
    {
        // Runs while the object is still being constructed, because the GroupLayout receives this.
        // That is why LeakingThisInConstructor is suppressed.
        initComponents();
    }

    /**
     * Composants de la fenêtre
     */
    private void initComponents()
    {
        setName("Form");
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // Gaps of minimum 0, preferred 400 by 300 and unbounded maximum let an empty form stretch
        // freely.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGap(0, 400, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGap(0, 300, Short.MAX_VALUE));
    }

    /**
     * Intialisations
     */
    @Override
    public final void init()
    {
        // The listeners added here react to no event.
        this.addMouseMotionListener(new NoOpMouseMotionListener());
        this.addComponentListener(new NoOpComponentListener());
        setColors(Color.WHITE, new Color(16, 214, 224));
    }

    /**
     * Essentiellement pour l'usine à composants
     * @return le panneau, lui-même 
     */
    @Override
    public final CommandListener getState()
    {
        // The form itself is the CommandListener that processors register.
        return this;
    }

    /**
     * Observeurs d'état
     * @param l observeur
     */
    @Override
    public final void setState(CommandListener l)
    {
        this.listeners.add(CommandListener.class, l);
    }

    /**
     * Exécution des déclencheurs de commande
     * @param action libellé de la commande
     * @param params paramètres exprimés sous forme paire (nom, valeur)
     */
    public final void fireAction(String action, Object... params)
    {
        // Params are read as name/value pairs, so ("A", 1, "B", 2) gives {A=1, B=2}. With an odd
        // count the last item has no partner and is dropped. A null name throws on toString.
        Map<String, Object> hashParams = new HashMap<>(params.length / 2);
        for (int i = 1; i < params.length; i += 2)
        {
            hashParams.put(params[i - 1].toString(), params[i]);
        }

        // Every registered listener receives the same map.
        for (CommandListener listener : listeners
                .getListeners(CommandListener.class))
        {
            listener.onCommand(this, action, hashParams);
        }
    }

    @Override
    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);

    }

    /**
     * Gestion de l'activation de l'interface
     * @param state état d'activation
     */
    @Override
    public final void setActive(boolean state)
    {
        // Sent as CHGT_ETAT with PARAMETRE_ACTIF mapped to state.
        fireAction("CHGT_ETAT", "PARAMETRE_ACTIF", state);
    }

    /**
     * Traitements de commande
     * @param owner l'origine de la commande
     * @param action l'action à exécuter
     * @param params paramètres de l'action à exécuter
     */
    @Override
    public final void onCommand(Object owner, String action, Map params)
    {
        // The lock covers only the posting. handleAction runs later on the Swing event thread in
        // posting order, so onCommand returns before the action is handled.
        synchronized (lock)
        {
            SwingUtilities.invokeLater(new ActionDispatchTask(this, action, params));
        }
    }

    /**
     * Le formulaire ne publie pas de sous-vues
     * @return liste vide
     */
    @Override
    public List getViews()
    {
        return new LinkedList();
    }

    /**
     * Usine qui a produit le formulaire
     * @return contexte d'exécution des modules
     */
    @Override
    public ModuleHost getComponentFactory()
    {
        return ModuleHost.getInstance();
    }

    /**
     * Le formulaire ne porte pas d'erreur de configuration
     * @return liste vide
     */
    @Override
    public List getErrors()
    {
        return new LinkedList();
    }

    /**
     * Réception d'une commande
     * @param action action à exécuter
     * @param params paramètres de la commande
     */
    public abstract void handleAction(String action, Map params);
}
