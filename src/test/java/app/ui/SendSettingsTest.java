package app.ui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static principal.TestApp.edt;
import static principal.TestApp.field;

import java.awt.Color;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.Arrays;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.handshake.HandshakeProbe;
import principal.TestApp;

class SendSettingsTest {

	/**
	 * Shared by every test, so a test that changes a field must put it back.
	 */
	static RadioSettingsPanel panel;

	@BeforeAll
	static void start() throws Exception {
		panel = TestApp.panel(TestApp.start());
	}

	@AfterEach
	void closeMessage() throws Exception {
		// A disposed dialog is no longer visible, so the loop ends once every message window is
		// closed; otherwise the next test could read an old message.
		edt(() -> { while (TestApp.messageDialog() != null) TestApp.messageDialog().dispose(); return null; });
	}

	/** Tape un texte dans un champ du formulaire. */
	static void type(RadioSettingsPanel form, String name, String text) throws Exception {
		JTextField f = field(form, name);
		edt(() -> { f.setText(text); return null; });
	}

	static DatagramSocket radio() throws Exception {
		// The fake radio listens where the probe sends; binding fails if something else already
		// holds the port.
		DatagramSocket radio = new DatagramSocket(5005, InetAddress.getByName("127.0.0.1"));
		radio.setSoTimeout(3000);
		return radio;
	}

	@Test
	void envoyerSendsTheFieldValuesToTheRadioAndShowsSuccess() throws Exception {
		type(panel, "ipField", "127.0.0.1");
		type(panel, "cycleField", "300");
		edt(() -> { panel.channelCheck.setSelected(true); panel.channelField.setText("7"); return null; });
		try (DatagramSocket radio = radio()) {
			TestApp.click(field(panel, "sendButton"));
			DatagramPacket packet = new DatagramPacket(new byte[64], 64);
			radio.receive(packet);
			byte[] got = Arrays.copyOf(packet.getData(), packet.getLength());
			// volume 255, cycle 300, canal 7, zone non cochee, verticalite 30/30/10, absence et GPS
			// non coches, bouton orange (148), appui long
			assertArrayEquals(new byte[] { (byte) 255, 1, 44, 7, 0, 1, 30, 30, 10, 0, 0, 0, 0, 0, 0, 0, 0, 0, (byte) 148, 1 }, got);
			// Sending the same bytes back to the sender makes the probe's comparison succeed.
			radio.send(new DatagramPacket(got, got.length, packet.getSocketAddress()));
		}
		TestApp.waitFor(() -> "Paramétrage effectué.".equals(TestApp.message()));

		// un clic ferme le message
		TestApp.click(TestApp.find(TestApp.messageDialog().getContentPane(), JLabel.class));
		TestApp.waitFor(() -> TestApp.message() == null);
	}

	/**
	 * Nothing is bound to the port, so the probe's receive fails or times out and it returns
	 * false.
	 */
	@Test
	void withNoRadioListeningTheTransferFails() throws Exception {
		type(panel, "ipField", "127.0.0.1");
		TestApp.click(field(panel, "sendButton"));
		TestApp.waitFor(() -> "Le transfert à échoué.".equals(TestApp.message()));
	}

	@Test
	void aRadioAnsweringOtherBytesFails() throws Exception {
		type(panel, "ipField", "127.0.0.1");
		try (DatagramSocket radio = radio()) {
			TestApp.click(field(panel, "sendButton"));
			DatagramPacket packet = new DatagramPacket(new byte[64], 64);
			radio.receive(packet);
			// Changing the first byte makes the echo differ, so the comparison fails although an
			// answer came.
			packet.getData()[0]++;
			radio.send(new DatagramPacket(packet.getData(), packet.getLength(), packet.getSocketAddress()));
			TestApp.waitFor(() -> "Le transfert à échoué.".equals(TestApp.message()));
		}
	}

	@Test
	void anInvalidFieldIsMarkedAndNothingIsSent() throws Exception {
		type(panel, "ipField", "");
		type(panel, "volumeField", "2a");
		try (DatagramSocket radio = radio()) {
			// The radio waits 1500 ms; a timeout proves that nothing was sent.
			radio.setSoTimeout(1500);
			TestApp.click(field(panel, "sendButton"));
			TestApp.waitFor(() -> "Erreur de saisie.".equals(TestApp.message()));
			assertEquals(Color.RED, ((JLabel) field(panel, "ipLabel")).getForeground());
			assertEquals(Color.RED, ((JLabel) field(panel, "volumeLabel")).getForeground());
			assertThrows(SocketTimeoutException.class, () -> radio.receive(new DatagramPacket(new byte[64], 64)));
		} finally {
			// The volume is put back because the panel is shared with the other tests.
			type(panel, "volumeField", "255");
		}
	}

	/**
	 * Checks each range: volume 300 becomes 255, cycle 99999 becomes 255, 255, angle −3 becomes 0,
	 * delay 0 becomes 1, and GPS 99999999 becomes 16777215, which is 255, 255, 255 after the first
	 * byte 0x0C.
	 */
	@Test
	void eachKindOfFieldIsClampedToItsRange() throws Exception {
		RadioSettingsPanel form = edt(RadioSettingsPanel::new);
		type(form, "volumeField", "300");
		type(form, "cycleField", "99999");
		edt(() -> {
			form.angleField.setText("-3");
			form.tiltDelayField.setText("0");
			form.gpsCheck.setSelected(true);
			form.gpsIdField.setText("99999999");
			return null;
		});
		HandshakeProbe p = new HandshakeProbe();
		assertTrue(edt(() -> form.collectSettings(p)));
		assertEquals(255, p.preAlertVolume);
		assertArrayEquals(new short[] { 255, 255 }, p.cycleDuration);
		assertEquals(0, p.ptiAngle);
		assertEquals(1, p.ptiDelayBeforePreAlert);
		assertArrayEquals(new short[] { 0x0C, 255, 255, 255 }, p.gpsBaseCallsign);
		// Bounded values are also written back into the fields.
		assertEquals("255", ((JTextField) field(form, "volumeField")).getText());
		assertEquals("16777215", form.gpsIdField.getText());

		// au-dela d'un short, le volume n'est plus borne mais refuse
		type(form, "volumeField", "40000");
		assertFalse(edt(() -> form.collectSettings(new HandshakeProbe())));
	}

	/**
	 * Splitting worked through: 300 = 1 × 256 + 44, 1000 = 3 × 256 + 232, 70000 = 1 × 65536 + 17 ×
	 * 256 + 112.
	 */
	@Test
	void twoByteAndGpsValuesAreSplitBigEndian() throws Exception {
		RadioSettingsPanel form = edt(RadioSettingsPanel::new);
		type(form, "cycleField", "300");
		edt(() -> {
			form.absenceMovementCheck.setSelected(true);
			form.absenceDelayField.setText("1000");
			form.gpsCheck.setSelected(true);
			form.gpsIdField.setText("70000");
			return null;
		});
		HandshakeProbe p = new HandshakeProbe();
		assertTrue(edt(() -> form.collectSettings(p)));
		assertArrayEquals(new short[] { 1, 44 }, p.cycleDuration);
		assertArrayEquals(new short[] { 3, 232 }, p.noMovementDelayBeforePreAlert);
		assertArrayEquals(new short[] { 0x0C, 1, 17, 112 }, p.gpsBaseCallsign);
		// fromBcd turns the two bytes back into the same numbers, 300 and 1000.
		assertEquals(300, RadioSettingsPanel.fromBcd(p.cycleDuration));
		assertEquals(1000, RadioSettingsPanel.fromBcd(p.noMovementDelayBeforePreAlert));
	}
}
