package app.window;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JFrame;

import util.text.TextUtil;

/**
 * Bounds are persisted by default, unlike PersistentDialog. Events arrive only once this frame is
 * registered as its own ComponentListener.
 */
public abstract class PersistentFrame extends JFrame implements ComponentListener
{
    public boolean                     persistBounds   = true;

    /**
     * Initialisé lors du déplacement ou du redimensionnement de la fenetre
     */
    long                               lastSaveTime;

    /**
     * Thread de sauvegarde de la position et de la taille
     */
    private Thread                     saveThread      = null;

    /**
     * Enregistrer une proprieté.
     */
    public abstract void saveSetting(String key, String value);

    /**
     * Récupérer une proprieté.
     */
    public abstract String getSetting(String key);

    /* ---------- callbacks (ComponentListener interface) ---------- */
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
        // Each move or resize pushes the deadline forward, and the running save thread rereads it,
        // so a burst of events produces one save.
        lastSaveTime = TextUtil.deadlineFromNow();
        // At most one save thread runs per frame. A finished thread is replaced by a new one.
        if (saveThread == null || !saveThread.isAlive())
        {
            saveThread = new Thread(new FrameBoundsTask(this), getClass().getName() + ".threadSave");
            saveThread.start();
        }
    }
}
