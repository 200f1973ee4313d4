/*
 * Checks that the started application shows its title, its Fichier and Aide menus and the settings
 * form as first tab, and that a load command from the form fills its fields. A second test swaps
 * AppConfig's private static class loader for an empty one, so no configuration resource is found,
 * and checks the configuration folder then falls back to one under the user's home.
 */
package principal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static principal.TestApp.edt;
import static principal.TestApp.field;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;

import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import app.ui.RadioSettingsPanel;

class MainAppTest {

	@Test
	void startShowsThePtiFormJoinedToItsProcessor(@TempDir File dir) throws Exception {
		MainFrame frame = TestApp.start();
		assertEquals("KAPTI_CPS", edt(frame::getTitle));
		assertEquals("Fichier", edt(() -> frame.getJMenuBar().getMenu(0).getText()));
		assertEquals("Aide", edt(() -> frame.getJMenuBar().getMenu(1).getText()));
		JTabbedPane tabs = edt(() -> TestApp.find(frame.getContentPane(), JTabbedPane.class));
		// assertInstanceOf returns the tab already cast, so it can be used as the form.
		RadioSettingsPanel panel = assertInstanceOf(RadioSettingsPanel.class, edt(() -> tabs.getComponentAt(0)));

		// une commande du formulaire passe par le processeur et revient au formulaire
		File file = new File(dir, "radio.properties");
		try (FileWriter out = new FileWriter(file)) {
			out.write("ip=127.0.0.9\nbouton_appel=96\nduree_appui_bouton=0\n");
		}
		// The command goes through the processor and back to the form, so the field changes later.
		panel.fireAction("LOAD_PROPERTIES", "PARAM_LOAD_PROPERTIES_FILE", file);
		JTextField ip = field(panel, "ipField");
		TestApp.waitFor(() -> "127.0.0.9".equals(ip.getText()));
	}

	@Test
	void withoutTheConfigurationResourceTheDefaultFolderIsUsed() throws Exception {
		Field loader = AppConfig.class.getDeclaredField("classLoader");
		loader.setAccessible(true);
		Object kept = loader.get(null);
		// A loader with no URLs and a null parent finds only what the bootstrap loader has, so
		// application resources are missing.
		loader.set(null, new URLClassLoader(new URL[0], null));
		try {
			AppConfig.loadConfig();
		} finally {
			// The real loader is put back even if loading fails, so later tests see the real
			// configuration.
			loader.set(null, kept);
		}
		// The expected path ends with the separator, as confDir is built.
		assertEquals(new File(System.getProperty("user.home"), "Evvolia/KAPTI_CPS/conf") + File.separator, AppConfig.confDir);
	}
}
