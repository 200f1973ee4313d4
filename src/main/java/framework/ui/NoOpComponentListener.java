/*
 * Implements every ComponentListener callback with an empty body, so BaseForm.init can register it
 * on each form without any reaction.
 */
package framework.ui;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

final class NoOpComponentListener implements ComponentListener
{
	@Override
	public final void componentMoved(ComponentEvent e)
	{
	}

	@Override
	public final void componentShown(ComponentEvent e)
	{
	}

	@Override
	public final void componentHidden(ComponentEvent e)
	{
	}

	@Override
	public final void componentResized(ComponentEvent e)
	{
	}
}
