/*
 * Forwards each action event to saveConfig on the frame given at construction; the event itself is
 * ignored.
 */
package principal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveConfigListener implements ActionListener {

	private MainFrame frame;

	SaveConfigListener( MainFrame frame ) {
		this.frame = frame;
	}

	@Override
	public final void actionPerformed( ActionEvent e ) {
		this.frame.saveConfig();
	}

}
