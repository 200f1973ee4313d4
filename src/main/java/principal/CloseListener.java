/*
 * Sends the window-closing event to MainFrame.close, like ExitListener does.
 */
package principal;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class CloseListener extends WindowAdapter {

	@Override
	public final void windowClosing( WindowEvent e ) {
		MainFrame.close();
	}

}
