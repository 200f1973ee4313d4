/*
 * Mouse motion listener with empty drag and move callbacks, registered by BaseForm.init.
 */
package framework.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

final class NoOpMouseMotionListener implements MouseMotionListener
{
	@Override
	public final void mouseDragged(MouseEvent e)
	{
	}

	@Override
	public final void mouseMoved(MouseEvent e)
	{
	}
}
