/*
 * Shows a short centered message in its own dialog and closes it when the label is clicked, as
 * SendSettingsTest checks. The text is set after construction through setText.
 */
package app.ui.window;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Message affiché à l'utilisateur, fermé par un clic.
 */
public class MessageDialog extends JDialog {

	private JLabel label = new JLabel("", SwingConstants.CENTER);

	public MessageDialog() {
		label.setBorder(BorderFactory.createEmptyBorder(20, 40, 20, 40));
		label.addMouseListener(new DisposeOnClickListener(this));
		getContentPane().add(label);
	}

	/**
	 * The dialog is packed first so that centering on the screen uses its final size for this
	 * text.
	 */
	public void setText(String text) {
		label.setText(text);
		pack();
		setLocationRelativeTo(null);
	}
}
