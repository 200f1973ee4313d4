package framework.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import galdaZa.EvvoliaView;

/**
 * Every item in dialog.views must be an EvvoliaView, or the cast fails.
 */
final class SaveAction implements ActionListener
{
	/**
	 * Dialogue associé
	 */
	private ConfigDialog dialog;

	/**
	 * Construction de l'action de sauvegarde de la configuration
	 * @param dialog configuration
	 */
	SaveAction(ConfigDialog dialog)
	{
		this.dialog = dialog;
	}

	/**
	 * Déclenchement
	 * @param e événement associé
	 */
	public final void actionPerformed(ActionEvent e)
	{
		// constituer la liste de toutes les erreurs de configuration
		List errors = new ArrayList();
		for (Object view : dialog.views)
		{
			errors.addAll(((EvvoliaView) view).getErrors());
		}

		// With no errors the dialog closes at once. Otherwise only Yes closes it, and No leaves it
		// open.
		if (errors.isEmpty())
		{
            saved();
            return;
		}

		ErrorListPanel panel = new ErrorListPanel(errors);
        if ( JOptionPane.showConfirmDialog(dialog, panel, "Erreurs dans les configurations", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION )
        {
            saved();
        }
	}
    
    /**
     * exécution de la sauvegarde
     */
    private void saved()
    {
        // Changes take effect only after a restart, as the message states.
        dialog.setVisible(false);
		JOptionPane.showMessageDialog(dialog, "Veuillez relancer l'application afin d'appliquer les changements", "Changement des configurations", JOptionPane.INFORMATION_MESSAGE);
    }
}
