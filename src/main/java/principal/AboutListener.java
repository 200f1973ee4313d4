/*
 * Opens the About dialog from the menu, building it once and reusing it.
 */
package principal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AboutListener implements ActionListener {

	private MainFrame frame;

	AboutListener( MainFrame frame ) {
		this.frame = frame;
	}

	@Override
	public final void actionPerformed( ActionEvent e ) {
		// The dialog is kept on the frame, so later clicks only show it again.
		if (frame.jDialogAbout == null) {
			frame.jDialogAbout = new AboutDialog(frame);
			frame.jDialogAbout.setLocationRelativeTo(frame);
		}
		frame.jDialogAbout.setVisible(true);
	}

}
