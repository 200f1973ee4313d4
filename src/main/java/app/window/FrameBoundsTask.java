package app.window;

import net.handshake.HandshakeProbe;
import util.text.TextUtil;

/**
 * Save task for PersistentFrame. It waits until TextUtil.isExpired accepts lastSaveTime,
 * rechecking every 200 ms.
 */
final class FrameBoundsTask implements Runnable
{
    private PersistentFrame frm;

    FrameBoundsTask(PersistentFrame frm)
    {
        this.frm = frm;
    }

    @Override
    public final void run()
    {
        // attendre que ça se calme
        while (frm.lastSaveTime > 0 && !TextUtil.isExpired(frm.lastSaveTime))
        {
            try
            {
                Thread.sleep(200);
            }
            catch (final InterruptedException e)
            {
                HandshakeProbe.logWithException(2, PersistentFrame.class.getName(), e, "threadSave");
            }
        }
        // Keys are "<class name>.x", ".y", ".height" and ".width".
        final String className = frm.getClass().getName();
        frm.saveSetting(className + ".x", frm.getLocation().x + "");
        frm.saveSetting(className + ".y", frm.getLocation().y + "");
        frm.saveSetting(className + ".height", frm.getSize().height + "");
        frm.saveSetting(className + ".width", frm.getSize().width + "");
    }
}
