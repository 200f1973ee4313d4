/*
 * Tests the main window's behaviour: the About dialog, quitting by menu or by closing the window,
 * the saved window position, and the configuration dialog's buttons. Swing reads and clicks go
 * through TestApp.edt, which hands back the block's result. Quit and restart checks run a separate
 * JVM through runChild and inspect its printed output.
 */
package principal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static principal.TestApp.edt;

import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import framework.ui.ConfigDialog;

class WindowTest {

	/** Lance le programme dans une JVM fille, le ferme comme demande, et rend sa sortie. */
	static String runChild(String close) throws Exception {
		// The child gets the same java binary, classpath and user.home, so its output reflects the
		// settings the test JVM has just written.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "-Duser.home=" + System.getProperty("user.home"),
				ChildApp.class.getName(), close).redirectErrorStream(true).start();
		// On timeout waitFor returns false and the assertion fails, but the child process is left
		// running.
		assertTrue(p.waitFor(30, TimeUnit.SECONDS));
		// Standard error is merged into this stream, so log lines are also in the text checked by
		// callers.
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// The child's whole output becomes the failure message, so a non-zero exit shows what it
		// printed.
		assertEquals(0, p.exitValue(), out);
		return out;
	}

	@Test
	void aboutShowsNameAndVersionAgainOnEachClick() throws Exception {
		MainFrame frame = TestApp.start();
		// The item at menu index 1, item 0, opens the About dialog.
		edt(() -> { frame.getJMenuBar().getMenu(1).getItem(0).doClick(); return null; });
		JDialog about = edt(() -> frame.jDialogAbout);
		assertTrue(edt(about::isVisible));
		String text = edt(() -> TestApp.find(about.getContentPane(), JLabel.class).getText());
		assertTrue(text.contains("KAPTI_CPS") && text.contains("V1.4.3 du 22/09/2016"), text);
		// The dialog is hidden and reopened; assertSame then checks the same instance is shown
		// again, not a new one.
		edt(() -> { about.setVisible(false); frame.getJMenuBar().getMenu(1).getItem(0).doClick(); return null; });
		assertSame(about, edt(() -> frame.jDialogAbout));
		assertTrue(edt(about::isVisible));
	}

	@ParameterizedTest
	@ValueSource(strings = { "menu", "window" })
	void quitAndClosingTheWindowEndTheProgram(String close) throws Exception {
		String out = runChild(close);
		assertTrue(out.contains("close app.config2.PropertyFileHandler"), out);
		assertTrue(out.contains("INFO Fermeture de l'application"), out);
	}

	@Test
	void windowPositionIsKeptForTheNextStart() throws Exception {
		MainFrame frame = TestApp.start();
		edt(() -> { frame.setLocation(123, 77); return null; });
		File params = new File(AppConfig.confDir, "appli.params.xml");
		Properties saved = new Properties();
		// The file is polled because the save may not be finished yet; a missing or unreadable
		// file returns false and is retried.
		TestApp.waitFor(() -> {
			try (FileInputStream in = new FileInputStream(params)) {
				saved.loadFromXML(in);
			} catch (Exception e) {
				return false;
			}
			return "123".equals(saved.getProperty("principal.mainframe.x"));
		});
		assertEquals("77", saved.getProperty("principal.mainframe.y"));
		// A fresh child start must report the position saved by this JVM.
		assertTrue(runChild("menu").contains("POSITION java.awt.Point[x=123,y=77]"));
	}

	@Test
	void configDialogSavesWithRestartMessageOrCloses() throws Exception {
		MainFrame frame = TestApp.start();
		ConfigDialog dialog = edt(() -> {
			for (Window w : frame.getOwnedWindows()) {
				if (w instanceof ConfigDialog) {
					return (ConfigDialog) w;
				}
			}
			return null;
		});
		// The save button is the first JButton in the content pane; the close button is the root
		// pane's default button.
		JButton[] buttons = edt(() -> new JButton[] { TestApp.find(dialog.getContentPane(), JButton.class),
				dialog.getRootPane().getDefaultButton() });
		assertEquals("Sauvegarder", buttons[0].getText());
		assertEquals("Fermer", buttons[1].getText());
		assertNotNull(buttons[0].getIcon());
		assertNotNull(buttons[1].getIcon());

		assertTrue(edt(dialog::isVisible));
		edt(() -> { buttons[1].doClick(); return null; });
		assertFalse(edt(dialog::isVisible));

		edt(() -> { dialog.setVisible(true); return null; });
		// invokeLater keeps the test thread free if the click opens a blocking message; the test
		// then polls for that window.
		SwingUtilities.invokeLater(buttons[0]::doClick);
		Predicate<Window> restartMessage = w -> w instanceof JDialog && "Changement des configurations".equals(((JDialog) w).getTitle());
		TestApp.waitFor(() -> TestApp.window(restartMessage) != null);
		assertFalse(edt(dialog::isVisible));
		edt(() -> { TestApp.window(restartMessage).dispose(); return null; });
	}
}
