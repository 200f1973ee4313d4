/*
 * Tests the radio settings form's properties files: saving and reopening through the Fichier menu,
 * loading a partial file with the LOAD_PROPERTIES command, the section boxes that enable their
 * fields, and the call button codes. Field values are set and read on the Swing thread through
 * edt. Saving and loading finish later, so the tests wait for a file or field to change before
 * checking.
 */
package app.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static principal.TestApp.edt;
import static principal.TestApp.field;

import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.Properties;
import java.util.function.Predicate;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.handshake.HandshakeProbe;
import principal.MainFrame;
import principal.TestApp;

class ConfigFileTest {

	/** Choisit un fichier dans le dialogue de fichier ouvert par un menu. */
	static void chooseFile(JMenuItem item, File file) throws Exception {
		// invokeLater lets the test thread keep going while the file dialog is shown.
		SwingUtilities.invokeLater(item::doClick);
		// A window counts only when it is a visible JDialog containing a JFileChooser.
		Predicate<Window> withChooser = w -> w instanceof JDialog && TestApp.find((JDialog) w, JFileChooser.class) != null;
		TestApp.waitFor(() -> TestApp.window(withChooser) != null);
		JFileChooser chooser = TestApp.find((JDialog) TestApp.window(withChooser), JFileChooser.class);
		edt(() -> { chooser.setSelectedFile(file); chooser.approveSelection(); return null; });
	}

	/**
	 * Reads a saved file back so its keys can be checked directly.
	 */
	static Properties read(File file) throws Exception {
		Properties p = new Properties();
		try (FileInputStream in = new FileInputStream(file)) {
			p.load(in);
		}
		return p;
	}

	@Test
	void savedFormComesBackWhenTheFileIsOpened(@TempDir File dir) throws Exception {
		MainFrame frame = TestApp.start();
		RadioSettingsPanel panel = TestApp.panel(frame);
		// The text fields are private, so they are read by reflection.
		JTextField ip = field(panel, "ipField");
		JTextField cycle = field(panel, "cycleField");
		JComboBox button = field(panel, "callButtonCombo");
		edt(() -> {
			ip.setText("127.0.0.1");
			cycle.setText("300");
			// Index 3 is saved as code 98, the fourth entry in the order used by
			// buttonCodesGoOutAndComeBack.
			button.setSelectedIndex(3);
			panel.channelCheck.setSelected(true);
			panel.channelField.setText("7");
			panel.absenceMovementCheck.setSelected(true);
			panel.absenceDelayField.setText("1000");
			panel.gpsCheck.setSelected(true);
			panel.gpsIdField.setText("70000");
			return null;
		});
		File file = new File(dir, "radio.properties");
		// Item 1 of the first menu saves; item 0, used later, opens.
		chooseFile(frame.getJMenuBar().getMenu(0).getItem(1), file);
		// The file is written after the dialog closes, so the test waits until it has content.
		TestApp.waitFor(() -> file.length() > 0);
		Properties saved = read(file);
		assertEquals("127.0.0.1", saved.getProperty("ip"));
		assertEquals("300", saved.getProperty("duree_cycle"));
		assertEquals("98", saved.getProperty("bouton_appel"));
		assertEquals("7", saved.getProperty("canal_appel"));
		// The zone box was left unchecked, so its key is not written at all.
		assertNull(saved.getProperty("zone_appel"));
		assertEquals("1000", saved.getProperty("absence_mouvement_duree_avant_pre_alerte"));
		assertEquals("70000", saved.getProperty("gps_indicatif_base"));

		// d'autres valeurs sont tapees, puis le fichier est rouvert
		edt(() -> {
			ip.setText("127.0.0.2");
			cycle.setText("60");
			button.setSelectedIndex(0);
			panel.channelCheck.setSelected(false);
			panel.zoneCheck.setSelected(true);
			panel.absenceDelayField.setText("5");
			panel.gpsCheck.setSelected(false);
			return null;
		});
		chooseFile(frame.getJMenuBar().getMenu(0).getItem(0), file);
		// Loading is done later, so the IP field is the sign that it is finished.
		TestApp.waitFor(() -> "127.0.0.1".equals(ip.getText()));
		edt(() -> {
			assertEquals("300", cycle.getText());
			assertEquals(3, button.getSelectedIndex());
			assertTrue(panel.channelCheck.isSelected());
			assertEquals("7", panel.channelField.getText());
			// The zone box was checked just before, but the file has no zone key, so loading
			// clears it.
			assertFalse(panel.zoneCheck.isSelected());
			assertTrue(panel.absenceMovementCheck.isSelected());
			assertEquals("1000", panel.absenceDelayField.getText());
			assertTrue(panel.gpsCheck.isSelected());
			assertEquals("70000", panel.gpsIdField.getText());
			return null;
		});
	}

	/**
	 * Checks that a file missing keys of a section resets that section instead of keeping earlier
	 * values.
	 */
	@Test
	void aSectionLeftOutOfTheFileIsClearedAndDisabled(@TempDir File dir) throws Exception {
		RadioSettingsPanel panel = TestApp.panel(TestApp.start());
		Properties partial = new Properties();
		partial.setProperty("ip", "127.0.0.3");
		partial.setProperty("bouton_appel", "148");
		partial.setProperty("duree_appui_bouton", "1");
		// une seule des trois cles de la perte de verticalite
		partial.setProperty("pti_angle", "45");
		File file = new File(dir, "partiel.properties");
		try (FileOutputStream out = new FileOutputStream(file)) {
			partial.store(out, null);
		}
		// The tilt box starts checked, so the test can see it switch off.
		assertTrue(edt(panel.tiltCheck::isSelected));
		// The load goes through the panel's command with the file as its parameter, without the
		// menu.
		panel.fireAction("LOAD_PROPERTIES", "PARAM_LOAD_PROPERTIES_FILE", file);
		JTextField ip = field(panel, "ipField");
		TestApp.waitFor(() -> "127.0.0.3".equals(ip.getText()));
		edt(() -> {
			assertFalse(panel.tiltCheck.isSelected());
			assertFalse(panel.angleField.isEnabled());
			// The angle goes back to 30, not the 45 from the file.
			assertEquals("30", panel.angleField.getText());
			return null;
		});
	}

	@Test
	void eachSectionBoxEnablesAndDisablesItsFields() throws Exception {
		// A new form is used so the shared application window is not touched.
		RadioSettingsPanel form = edt(RadioSettingsPanel::new);
		edt(() -> {
			Map<JCheckBox, JComponent[]> sections = Map.of(
					form.channelCheck, new JComponent[] { form.channelField, form.channelLabel },
					form.zoneCheck, new JComponent[] { form.zoneField, form.zoneLabel },
					form.tiltCheck, new JComponent[] { form.angleField, form.tiltDelayField, form.tiltPreAlertField },
					form.absenceMovementCheck, new JComponent[] { form.absenceDelayField, form.absencePreAlertField },
					form.gpsCheck, new JComponent[] { form.gpsIdField, form.gpsIdLabel });
			for (Map.Entry<JCheckBox, JComponent[]> section : sections.entrySet()) {
				// True, false, true checks switching off and then on again.
				for (boolean on : new boolean[] { true, false, true }) {
					section.getKey().setSelected(on);
					for (JComponent c : section.getValue()) {
						// The message names the box and field that failed.
						assertEquals(on, c.isEnabled(), section.getKey() + " " + c);
					}
				}
			}
			return null;
		});
	}

	@Test
	void buttonCodesGoOutAndComeBack() throws Exception {
		RadioSettingsPanel form = edt(RadioSettingsPanel::new);
		// Each pair is a call button code and a press duration; durations alternate 0 and 1.
		String[][] codes = { { "148", "0" }, { "96", "1" }, { "97", "0" }, { "98", "1" }, { "160", "0" }, { "161", "1" } };
		for (String[] code : codes) {
			Properties p = new Properties();
			p.setProperty("bouton_appel", code[0]);
			p.setProperty("duree_appui_bouton", code[1]);
			HandshakeProbe probe = new HandshakeProbe();
			edt(() -> {
				// NEW_PROPERTIES fills the form from the properties; collectSettings then copies
				// the form into the probe.
				form.handleAction("NEW_PROPERTIES", Map.of("PARAM_NEW_PROPERTIES", p));
				return form.collectSettings(probe);
			});
			// The short is turned into text so it compares with the code as written in the file.
			assertEquals(code[0], "" + probe.callButton);
			assertEquals(code[1], "" + probe.buttonPressDuration);
		}
	}
}
