package principal;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Demarrage de l'application
 */
public final class MainApp {

	public static void main(String[] args) {
		AppConfig.loadConfig();
		AppConfig.logStartup();

		// Style d'affichage configure, s'il est installe; sinon celui par defaut reste
		for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
			if (info.getName().equals(AppConfig.lookAndFeel)) {
				try {
					UIManager.setLookAndFeel(info.getClassName());
				} catch (Exception e) {
					AppLog.info("Style d'affichage " + AppConfig.lookAndFeel + " => " + e);
				}
			}
		}

		SwingUtilities.invokeLater(() -> new MainFrame().setVisible(true));
	}

	/**
	 * Fermeture de l'application
	 */
	static void shutdown() {
		AppConfig.logShutdown();
	}
}
