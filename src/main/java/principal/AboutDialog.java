/*
 * Builds the "A Propos" dialog owned by the main frame, showing the frame title and
 * AppConfig.VERSION on two centered lines.
 */
package principal;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Boite "A Propos" : nom et version de l'application
 */
final class AboutDialog extends JDialog {

	AboutDialog(MainFrame frame) {
		super(frame, "A Propos");
		// The title is read once, when the dialog is built, so a later change to the frame title
		// is not shown.
		JLabel label = new JLabel("<html><center>" + frame.getTitle() + "<br>Version " + AppConfig.VERSION
				+ "</center></html>", SwingConstants.CENTER);
		label.setBorder(BorderFactory.createEmptyBorder(20, 40, 20, 40));
		getContentPane().add(label);
		pack();
	}
}
