package framework.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Hides the dialog when the window close button is used. DISPOSE_ON_CLOSE then disposes it.
 */
final class CloseListener extends WindowAdapter
{
	/**
	 * Fenêtre associée
	 */
	private ConfigDialog dialog;

	/**
	 * Construction du listener d'une fenêtre
	 * @param dialog fenêtre cliente du dialogue
	 */
	CloseListener(ConfigDialog dialog)
	{
		super();
		this.dialog = dialog;
	}

	/**
	 * Masque le dialogue à la fermeture
	 * @param e événement associé
	 */
	public final void windowClosing(WindowEvent e)
	{
		dialog.setVisible(false);
	}
}
