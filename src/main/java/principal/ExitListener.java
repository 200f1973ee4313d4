/*
 * Sends any action event to MainFrame.close, like CloseListener does.
 */
package principal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExitListener implements ActionListener {

	@Override
	public final void actionPerformed( ActionEvent e ) {
		MainFrame.close();
	}

}
