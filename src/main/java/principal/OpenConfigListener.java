/*
 * Handles the Open config menu item: when the frame's only controller is a RadioSettingsPanel, the
 * user picks a file, which is passed to that panel with the LOAD_PROPERTIES action.
 */
package principal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.List;

import javax.swing.JFileChooser;

import app.ui.RadioSettingsPanel;

final class OpenConfigListener implements ActionListener {

	private MainFrame frame;

	OpenConfigListener( MainFrame frame ) {
		this.frame = frame;
	}

	@Override
	public final void actionPerformed( ActionEvent e ) {
		List controls = this.frame.getControls();
		// Any other number of controllers, or a controller of another type, makes the item do
		// nothing.
		if (controls.size() == 1) {
			Object obj = controls.get(0);
			if (obj instanceof RadioSettingsPanel) {
				RadioSettingsPanel panel = (RadioSettingsPanel)obj;
				JFileChooser chooser = new JFileChooser();
				if (chooser.showOpenDialog(panel) == JFileChooser.APPROVE_OPTION) {
					File file = chooser.getSelectedFile();
					panel.fireAction("LOAD_PROPERTIES", "PARAM_LOAD_PROPERTIES_FILE", file);
				}
			}
		}
	}

}
