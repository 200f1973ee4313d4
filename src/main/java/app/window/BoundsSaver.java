package app.window;

import net.handshake.HandshakeProbe;
import util.text.TextUtil;

/**
 * Save task for PersistentDialog. It waits until TextUtil.isExpired accepts lastSaveTime,
 * rechecking every 200 ms, so later moves postpone the save.
 */
final class BoundsSaver implements Runnable
{
    private PersistentDialog frm;

    BoundsSaver(PersistentDialog frm)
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
                // An interrupt is only logged; waiting continues.
                HandshakeProbe.logWithException(2, PersistentFrame.class.getName(), e, "threadSave");
            }
        }
        // Keys are "<class name>.x", ".y", ".height" and ".width", with decimal string values.
        final String entryName = frm.getClass().getName();
        frm.saveSetting(entryName + ".x", frm.getLocation().x + "");
        frm.saveSetting(entryName + ".y", frm.getLocation().y + "");
        frm.saveSetting(entryName + ".height", frm.getSize().height + "");
        frm.saveSetting(entryName + ".width", frm.getSize().width + "");
    }
}
