package framework.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action d'annulation de la boîte de dialogue
 */
final class CancelAction implements ActionListener
{
	/**
	 * Dialogue associé
	 */
	private ConfigDialog dialog;
	
	/**
	 * Construction
	 * @param dialog boîte de dialogue liée
	 */
	CancelAction(ConfigDialog dialog)
	{
		this.dialog = dialog;
	}

	/**
	 * Déclenchement
	 * @param evt evénement associé
	 */
	public final void actionPerformed(ActionEvent evt)
	{
		// Only hides the dialog. No setting is written or reverted here.
		dialog.setVisible(false);
	}
}
