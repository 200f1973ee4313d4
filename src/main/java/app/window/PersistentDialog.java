package app.window;

import java.awt.Frame;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.WindowConstants;

import util.text.TextUtil;

/**
 * Uses the same delayed save as PersistentFrame, but persistBounds starts false, so bounds are
 * saved only after it is enabled.
 */
public abstract class PersistentDialog extends JDialog implements ComponentListener
{
    public boolean                     persistBounds   = false;

    /**
     * Initialisé lors du déplacement ou du redimensionnement de la fenetre
     */
    long                               lastSaveTime;

    /**
     * Thread de sauvegarde de la position et de la taille
     */
    private Thread                     saveThread      = null;

    public PersistentDialog(Frame owner)
    {
        // false makes the dialog modeless.
        super(owner, false);
        initComponents();
    }

    /**
     * Enregistrer une proprieté.
     */
    public abstract void saveSetting(String key, String value);

    /**
     * Sauvegarder la position de la fenetre si persistBounds est a true
     */
    public void componentMoved(ComponentEvent e)
    {
        if (persistBounds)
        {
            scheduleSave();
        }
    }

    public void componentShown(ComponentEvent e)
    {
    }

    public void componentHidden(ComponentEvent e)
    {
    }

    /**
     * Sauvegarder la taille de la fenetre si persistBounds est a true
     */
    public void componentResized(ComponentEvent e)
    {
        if (persistBounds)
        {
            scheduleSave();
        }
    }

    /**
     * Sauvegarder la position et la taille apres un court délai, s'il n'y a pas de changement supplémentaires.
     */
    private void scheduleSave()
    {
        // Each event pushes the deadline forward. The running BoundsSaver rereads it, so a burst
        // of events produces one save.
        lastSaveTime = TextUtil.deadlineFromNow();
        // At most one save thread runs per dialog. A finished one is replaced.
        if (saveThread == null || !saveThread.isAlive())
        {
            saveThread = new Thread(new BoundsSaver(this), getClass().getName() + ".threadSave");
            saveThread.start();
        }
    }

    private void initComponents()
    {
        // Closing disposes the dialog, not only hides it.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The empty content prefers 400x300, can shrink to 0 and grow to Short.MAX_VALUE. pack()
        // sizes the dialog from these preferred sizes.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 400, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 300, Short.MAX_VALUE));
        pack();
    }
}
