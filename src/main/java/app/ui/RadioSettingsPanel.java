/*
 * Builds a Swing form for setting up a radio unit: a header with the unit's IP address and a send
 * button, a general block, a tilt block, a no-movement block and a GPS block. Settings travel in
 * two directions. handleAction loads a Properties object into the widgets when it receives
 * "NEW_PROPERTIES", and shows a result dialog for the two send outcomes. collectSettings reads,
 * clamps and copies each enabled value into a HandshakeProbe, and it turns the label of any
 * unparsable entry red. Each group's check box decides whether collectSettings reads that group,
 * and a static on...Changed handler enables or disables the group's widgets from an item event.
 * Combo indexes are mapped to codes in collectSettings and mapped back in setButtonCode, so both
 * must follow the combo item order.
 */
package app.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.util.Map;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import app.ui.window.MessageDialog;
import framework.ui.BaseForm;
import net.handshake.HandshakeProbe;
import principal.IpHeaderPanel;

public class RadioSettingsPanel extends BaseForm {

	/**
	 * The five check boxes are public. Each one switches an optional group on or off, both for the
	 * enabled state of its widgets and for what collectSettings reads into the probe.
	 */
	public JCheckBox absenceMovementCheck;
	public JCheckBox channelCheck;
	public JCheckBox gpsCheck;
	public JCheckBox tiltCheck;
	public JCheckBox zoneCheck;
	/**
	 * The constructor fixes the item order of both combos, and the index-to-code switches in
	 * collectSettings and setButtonCode depend on that order.
	 */
	private JComboBox callButtonCombo;
	private JComboBox pressDurationCombo;

	private JPanel generalPanel;
	private JPanel gpsPanel;
	private JPanel absencePanel;
	private JPanel centerPanel;
	private JPanel sidePanel;

	JLabel angleLabel;
	private JLabel pressDurationLabel;
	private JLabel callButtonLabel;
	JLabel channelLabel;
	JLabel degreeLabel;
	JLabel absenceDelayLabel;
	JLabel tiltDelayLabel;
	private JLabel cycleLabel;
	JLabel absencePreAlertLabel;
	JLabel tiltPreAlertLabel;
	JLabel gpsIdLabel;
	private JLabel ipLabel;
	JLabel absenceDelaySecondsLabel;
	JLabel absencePreSecondsLabel;
	private JLabel cycleSecondsLabel;
	JLabel tiltDelaySecondsLabel;
	JLabel tiltPreSecondsLabel;
	private JLabel volumeLabel;
	JLabel zoneLabel;
	private IpHeaderPanel ipHeaderPanel;
	private JPanel tiltPanel;
	private JButton sendButton;
	JTextField angleField;
	JTextField channelField;
	JTextField absenceDelayField;
	JTextField tiltDelayField;
	private JTextField cycleField;
	JTextField absencePreAlertField;
	JTextField tiltPreAlertField;
	JTextField gpsIdField;
	private JTextField ipField;
	private JTextField volumeField;
	JTextField zoneField;
	JLabel absenceTitleLabel;
	JLabel gpsTitleLabel;
	private JLabel generalTitleLabel;
	JLabel tiltTitleLabel;
	/**
	 * The constructor sets this to 1 as its last step, after every component has been laid out and
	 * added to the panel.
	 */
	int isBuildDone;

	/**
	 * Creates every component first, then configures and lays out the header and each group panel
	 * in turn. Each panel is added to its parent only after its layout is set. Setting initial
	 * selection or enabled state by hand fires no listener at construction, so the starting
	 * enabled state of each group's widgets has to be kept in step with its box's starting
	 * selection.
	 */
	public RadioSettingsPanel() {
		ipHeaderPanel = new IpHeaderPanel();
		ipLabel = new JLabel();
		ipField = new JTextField();
		sendButton = new JButton();
		centerPanel = new JPanel();
		generalPanel = new JPanel();
		generalTitleLabel = new JLabel();
		volumeLabel = new JLabel();
		volumeField = new JTextField();
		callButtonLabel = new JLabel();
		callButtonCombo = new JComboBox();
		pressDurationLabel = new JLabel();
		pressDurationCombo = new JComboBox();
		channelCheck = new JCheckBox();
		channelField = new JTextField();
		channelLabel = new JLabel();
		cycleLabel = new JLabel();
		cycleField = new JTextField();
		cycleSecondsLabel = new JLabel();
		zoneCheck = new JCheckBox();
		zoneLabel = new JLabel();
		zoneField = new JTextField();
		sidePanel = new JPanel();
		tiltPanel = new JPanel();
		tiltTitleLabel = new JLabel();
		tiltCheck = new JCheckBox();
		angleLabel = new JLabel();
		angleField = new JTextField();
		degreeLabel = new JLabel();
		tiltDelayLabel = new JLabel();
		tiltDelayField = new JTextField();
		tiltDelaySecondsLabel = new JLabel();
		tiltPreAlertLabel = new JLabel();
		tiltPreAlertField = new JTextField();
		tiltPreSecondsLabel = new JLabel();
		absencePanel = new JPanel();
		absenceMovementCheck = new JCheckBox();
		absenceTitleLabel = new JLabel();
		absenceDelayLabel = new JLabel();
		absenceDelayField = new JTextField();
		absenceDelaySecondsLabel = new JLabel();
		absencePreAlertLabel = new JLabel();
		absencePreAlertField = new JTextField();
		absencePreSecondsLabel = new JLabel();
		gpsPanel = new JPanel();
		gpsTitleLabel = new JLabel();
		gpsCheck = new JCheckBox();
		gpsIdLabel = new JLabel();
		gpsIdField = new JTextField();

		setLayout(new BorderLayout());

		ipHeaderPanel.setOpaque(false);
		// The header gets a fixed preferred height of 85 and sits in the NORTH slot of the outer
		// BorderLayout.
		ipHeaderPanel.setPreferredSize(new Dimension(700, 85));

		ipLabel.setText("IP Radio :");

		// This default address stays in the field until a loaded "ip" property or the user
		// replaces it.
		ipField.setText("192.168.10.1");

		sendButton.setText("Envoyer");
		// The forwarder is given this panel. The button reacts through a mouse listener; no action
		// listener is registered on it in this code.
		sendButton.addMouseListener(new MouseClickForwarder(this));

		// The horizontal group puts label, a 95-pixel field, a stretchable gap of at least 460 and
		// the button on one row. The vertical group aligns them on their baseline, with a growable
		// gap of 36 above and a fixed 26 below.
		GroupLayout ipHeaderPanelLayout = new GroupLayout(ipHeaderPanel);
		ipHeaderPanel.setLayout(ipHeaderPanelLayout);
		ipHeaderPanelLayout.setHorizontalGroup(
			ipHeaderPanelLayout.createParallelGroup(GroupLayout.LEADING)
			.add(ipHeaderPanelLayout.createSequentialGroup()
				.addContainerGap()
				.add(ipLabel)
				.addPreferredGap(LayoutStyle.UNRELATED)
				.add(ipField, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.RELATED, 460, Short.MAX_VALUE)
				.add(sendButton)
				.addContainerGap())
		);
		ipHeaderPanelLayout.setVerticalGroup(
			ipHeaderPanelLayout.createParallelGroup(GroupLayout.LEADING)
			.add(GroupLayout.TRAILING, ipHeaderPanelLayout.createSequentialGroup()
				.addContainerGap(36, Short.MAX_VALUE)
				.add(ipHeaderPanelLayout.createParallelGroup(GroupLayout.BASELINE)
					.add(ipLabel)
					.add(ipField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(sendButton))
				.add(26, 26, 26))
		);

		this.add(ipHeaderPanel, BorderLayout.NORTH);

		// PAGE_AXIS stacks children top to bottom in the order they are added: the general panel,
		// then the side panel, then the GPS panel.
		centerPanel.setLayout(new BoxLayout(centerPanel, BoxLayout.PAGE_AXIS));

		generalPanel.setBorder(BorderFactory.createEtchedBorder());
		generalPanel.setPreferredSize(new Dimension(400, 150));

		generalTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
		generalTitleLabel.setText("Général");

		// The range shown in each label matches the clamp applied by its validator. For example, 1
		// to 255 here matches the 0xFF bound in validateVolume.
		volumeLabel.setText("Volume pré-alerte (1 à 255) : ");

		volumeField.setHorizontalAlignment(SwingConstants.TRAILING);
		volumeField.setText("255");

		callButtonLabel.setText("Bouton d'appel :");

		// Item order is significant. Index 0 to 5 map to codes 148, 96, 97, 98, 160 and 161 in
		// collectSettings, and setButtonCode maps them back.
		callButtonCombo.setModel(new DefaultComboBoxModel(new String[] { "Bouton orange", "Bouton côté haut", "Bouton côté milieu", "Bouton côté bas", "Bouton P1", "Bouton P2" }));
		callButtonCombo.addActionListener(new NoOpActionListener());

		pressDurationLabel.setText("Durée appui bouton :");

		pressDurationCombo.setModel(new DefaultComboBoxModel(new String[] { "Appui court", "Appui long" }));
		// Starts on index 1, which collectSettings turns into buttonPressDuration 0x01.
		pressDurationCombo.setSelectedIndex(1);

		// The box starts unselected, so the channel field and label below are disabled by hand.
		// The listener only reacts to later changes of the box.
		channelCheck.addItemListener(new ChannelCheckForwarder(this));

		channelField.setHorizontalAlignment(SwingConstants.TRAILING);
		channelField.setEnabled(false);

		channelLabel.setText("Canal d'appel (1 à 255) :");
		channelLabel.setEnabled(false);

		cycleLabel.setText("Durée du cycle (1 à 65535) :");

		cycleField.setHorizontalAlignment(SwingConstants.TRAILING);
		cycleField.setText("120");

		cycleSecondsLabel.setText("secondes");

		zoneCheck.addItemListener(new ZoneCheckForwarder(this));

		zoneLabel.setText("Zone d'appel (1 à 255)\u00a0:");
		zoneLabel.setEnabled(false);

		zoneField.setHorizontalAlignment(SwingConstants.TRAILING);
		zoneField.setEnabled(false);
		zoneField.addActionListener(new NoOpActionListener());

		// The horizontal layout has two columns: volume, call button and press duration on the
		// left; cycle, channel and zone on the right. A gap of at least 170 that can stretch sits
		// between them.
		GroupLayout generalPanelLayout = new GroupLayout(generalPanel);
		generalPanel.setLayout(generalPanelLayout);
		generalPanelLayout.setHorizontalGroup(
			generalPanelLayout.createParallelGroup(GroupLayout.LEADING)
			.add(generalTitleLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.add(GroupLayout.TRAILING, generalPanelLayout.createSequentialGroup()
				.addContainerGap()
				.add(generalPanelLayout.createParallelGroup(GroupLayout.LEADING)
					.add(generalPanelLayout.createSequentialGroup()
						.add(volumeLabel)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(volumeField, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
					.add(generalPanelLayout.createSequentialGroup()
						.add(callButtonLabel)
						.addPreferredGap(LayoutStyle.UNRELATED)
						.add(callButtonCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.add(generalPanelLayout.createSequentialGroup()
						.add(pressDurationLabel)
						.addPreferredGap(LayoutStyle.UNRELATED)
						.add(pressDurationCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
				.addPreferredGap(LayoutStyle.RELATED, 170, Short.MAX_VALUE)
				.add(generalPanelLayout.createParallelGroup(GroupLayout.TRAILING)
					.add(generalPanelLayout.createSequentialGroup()
						.add(cycleLabel, GroupLayout.PREFERRED_SIZE, 137, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.UNRELATED)
						.add(cycleField, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.UNRELATED)
						.add(cycleSecondsLabel)
						.add(71, 71, 71))
					.add(generalPanelLayout.createSequentialGroup()
						.add(generalPanelLayout.createParallelGroup(GroupLayout.TRAILING)
							.add(generalPanelLayout.createSequentialGroup()
								.add(zoneCheck)
								.addPreferredGap(LayoutStyle.UNRELATED)
								.add(zoneLabel, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE))
							.add(generalPanelLayout.createSequentialGroup()
								.add(channelCheck)
								.addPreferredGap(LayoutStyle.UNRELATED)
								.add(channelLabel)))
						.addPreferredGap(LayoutStyle.UNRELATED)
						.add(generalPanelLayout.createParallelGroup(GroupLayout.LEADING)
							.add(channelField, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
							.add(zoneField, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE))
						.add(123, 123, 123))))
		);

		// Rows pair the left and right columns: volume with cycle, call button with channel, press
		// duration with zone. A gap of up to 42 that can grow fills the bottom.
		generalPanelLayout.setVerticalGroup(
			generalPanelLayout.createParallelGroup(GroupLayout.LEADING)
			.add(generalPanelLayout.createSequentialGroup()
				.add(generalTitleLabel)
				.addPreferredGap(LayoutStyle.RELATED)
				.add(generalPanelLayout.createParallelGroup(GroupLayout.BASELINE)
					.add(volumeLabel)
					.add(volumeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(cycleLabel)
					.add(cycleField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(cycleSecondsLabel))
				.addPreferredGap(LayoutStyle.UNRELATED)
				.add(generalPanelLayout.createParallelGroup(GroupLayout.LEADING)
					.add(generalPanelLayout.createParallelGroup(GroupLayout.BASELINE)
						.add(callButtonLabel)
						.add(callButtonCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.add(channelCheck)
					.add(channelField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(channelLabel, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.UNRELATED)
				.add(generalPanelLayout.createParallelGroup(GroupLayout.LEADING)
					.add(generalPanelLayout.createParallelGroup(GroupLayout.BASELINE)
						.add(pressDurationLabel)
						.add(pressDurationCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.add(zoneCheck)
					.add(generalPanelLayout.createParallelGroup(GroupLayout.BASELINE)
						.add(zoneLabel)
						.add(zoneField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
				.add(0, 42, Short.MAX_VALUE))
		);

		centerPanel.add(generalPanel);

		// Inside the side panel, the tilt block goes WEST and the absence block goes EAST, each
		// with a preferred width of 350.
		sidePanel.setLayout(new BorderLayout());

		tiltPanel.setBorder(BorderFactory.createEtchedBorder());
		tiltPanel.setPreferredSize(new Dimension(350, 150));

		tiltTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
		tiltTitleLabel.setText("Perte de verticalité");

		// The box is selected before its listener is added, so no event fires. Its widgets keep
		// their default enabled state, which matches the checked box.
		tiltCheck.setSelected(true);
		tiltCheck.addItemListener(new TiltCheckForwarder(this));
		tiltCheck.addActionListener(new NoOpActionListener());

		angleLabel.setText("Angle (0 à 90) :");

		angleField.setHorizontalAlignment(SwingConstants.TRAILING);
		angleField.setText("30");

		degreeLabel.setText("°");

		tiltDelayLabel.setText("Durée avant pré-alerte (1 à 255) :");

		tiltDelayField.setHorizontalAlignment(SwingConstants.TRAILING);
		tiltDelayField.setText("30");

		tiltDelaySecondsLabel.setText("secondes");

		tiltPreAlertLabel.setText("Durée pré-alerte (1 à 255) :");

		tiltPreAlertField.setHorizontalAlignment(SwingConstants.TRAILING);
		tiltPreAlertField.setText("10");

		tiltPreSecondsLabel.setText("secondes");

		GroupLayout tiltPanelLayout = new GroupLayout(tiltPanel);
		tiltPanel.setLayout(tiltPanelLayout);
		tiltPanelLayout.setHorizontalGroup(
			tiltPanelLayout.createParallelGroup(GroupLayout.LEADING)
			.add(tiltPanelLayout.createSequentialGroup()
				.add(tiltCheck)
				.addPreferredGap(LayoutStyle.RELATED)
				.add(tiltTitleLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			.add(tiltPanelLayout.createSequentialGroup()
				.addContainerGap()
				.add(tiltPanelLayout.createParallelGroup(GroupLayout.LEADING)
					.add(tiltPanelLayout.createSequentialGroup()
						.add(angleLabel)
						.addPreferredGap(LayoutStyle.UNRELATED)
						.add(angleField, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(degreeLabel))
					.add(tiltPanelLayout.createSequentialGroup()
						.add(tiltDelayLabel)
						.addPreferredGap(LayoutStyle.UNRELATED)
						.add(tiltDelayField, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.UNRELATED)
						.add(tiltDelaySecondsLabel))
					.add(tiltPanelLayout.createSequentialGroup()
						.add(tiltPreAlertLabel)
						.addPreferredGap(LayoutStyle.UNRELATED)
						.add(tiltPreAlertField, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.UNRELATED)
						.add(tiltPreSecondsLabel)))
				.addContainerGap(66, Short.MAX_VALUE))
		);
		tiltPanelLayout.setVerticalGroup(
			tiltPanelLayout.createParallelGroup(GroupLayout.LEADING)
			.add(tiltPanelLayout.createSequentialGroup()
				.add(tiltPanelLayout.createParallelGroup(GroupLayout.LEADING)
					.add(tiltCheck)
					.add(tiltTitleLabel))
				.add(18, 18, 18)
				.add(tiltPanelLayout.createParallelGroup(GroupLayout.BASELINE)
					.add(angleLabel)
					.add(angleField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(degreeLabel))
				.addPreferredGap(LayoutStyle.UNRELATED)
				.add(tiltPanelLayout.createParallelGroup(GroupLayout.BASELINE)
					.add(tiltDelayLabel)
					.add(tiltDelayField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(tiltDelaySecondsLabel))
				.addPreferredGap(LayoutStyle.UNRELATED)
				.add(tiltPanelLayout.createParallelGroup(GroupLayout.BASELINE)
					.add(tiltPreAlertLabel)
					.add(tiltPreAlertField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(tiltPreSecondsLabel))
				.addContainerGap(35, Short.MAX_VALUE))
		);

		sidePanel.add(tiltPanel, BorderLayout.WEST);

		absencePanel.setBorder(BorderFactory.createEtchedBorder());
		absencePanel.setPreferredSize(new Dimension(350, 150));

		// The absence box starts unselected, so every absence label and field below is disabled by
		// hand to match it.
		absenceMovementCheck.addItemListener(new AbsenceCheckForwarder(this));

		absenceTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
		absenceTitleLabel.setText("Absence de mouvement");
		absenceTitleLabel.setEnabled(false);

		absenceDelayLabel.setText("Durée avant pré-alerte (1 à 65535) :");
		absenceDelayLabel.setEnabled(false);

		absenceDelayField.setHorizontalAlignment(SwingConstants.TRAILING);
		absenceDelayField.setText("120");
		absenceDelayField.setEnabled(false);

		absenceDelaySecondsLabel.setText("secondes");
		absenceDelaySecondsLabel.setEnabled(false);

		absencePreAlertLabel.setText("Durée pré-alerte (1 à 255) :");
		absencePreAlertLabel.setEnabled(false);

		absencePreAlertField.setHorizontalAlignment(SwingConstants.TRAILING);
		absencePreAlertField.setText("10");
		absencePreAlertField.setEnabled(false);

		absencePreSecondsLabel.setText("secondes");
		absencePreSecondsLabel.setEnabled(false);

		GroupLayout absencePanelLayout = new GroupLayout(absencePanel);
		absencePanel.setLayout(absencePanelLayout);
		absencePanelLayout.setHorizontalGroup(
			absencePanelLayout.createParallelGroup(GroupLayout.LEADING)
			.add(absencePanelLayout.createSequentialGroup()
				.add(absenceMovementCheck)
				.addPreferredGap(LayoutStyle.RELATED)
				.add(absenceTitleLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			.add(absencePanelLayout.createSequentialGroup()
				.addContainerGap()
				.add(absencePanelLayout.createParallelGroup(GroupLayout.LEADING)
					.add(absencePanelLayout.createSequentialGroup()
						.add(absenceDelayLabel)
						.addPreferredGap(LayoutStyle.UNRELATED)
						.add(absenceDelayField, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.UNRELATED)
						.add(absenceDelaySecondsLabel))
					.add(absencePanelLayout.createSequentialGroup()
						.add(absencePreAlertLabel)
						.addPreferredGap(LayoutStyle.UNRELATED)
						.add(absencePreAlertField, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.UNRELATED)
						.add(absencePreSecondsLabel)))
				.addContainerGap(54, Short.MAX_VALUE))
		);
		absencePanelLayout.setVerticalGroup(
			absencePanelLayout.createParallelGroup(GroupLayout.LEADING)
			.add(absencePanelLayout.createSequentialGroup()
				.add(absencePanelLayout.createParallelGroup(GroupLayout.LEADING, false)
					.add(absenceMovementCheck, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.add(absenceTitleLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.add(18, 18, 18)
				.add(absencePanelLayout.createParallelGroup(GroupLayout.BASELINE)
					.add(absenceDelayLabel)
					.add(absenceDelayField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(absenceDelaySecondsLabel))
				.addPreferredGap(LayoutStyle.UNRELATED)
				.add(absencePanelLayout.createParallelGroup(GroupLayout.BASELINE)
					.add(absencePreAlertLabel)
					.add(absencePreAlertField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.add(absencePreSecondsLabel))
				.add(0, 66, Short.MAX_VALUE))
		);

		sidePanel.add(absencePanel, BorderLayout.EAST);

		centerPanel.add(sidePanel);

		gpsPanel.setBorder(BorderFactory.createEtchedBorder());

		gpsTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
		gpsTitleLabel.setText("Gestion du GPS");
		gpsTitleLabel.setEnabled(false);

		gpsCheck.addItemListener(new GpsCheckForwarder(this));
		gpsCheck.addActionListener(new NoOpActionListener());

		// The upper bound 16777215 equals 0xFFFFFF, the clamp used in validateGpsId.
		gpsIdLabel.setText("Indicatif mobile base (1 à 16777215)\u00a0:");
		gpsIdLabel.setEnabled(false);

		gpsIdField.setHorizontalAlignment(SwingConstants.TRAILING);
		gpsIdField.setEnabled(false);
		gpsIdField.addActionListener(new NoOpActionListener());

		GroupLayout gpsPanelLayout = new GroupLayout(gpsPanel);
		gpsPanel.setLayout(gpsPanelLayout);
		gpsPanelLayout.setHorizontalGroup(
			gpsPanelLayout.createParallelGroup(GroupLayout.LEADING)
			.add(gpsPanelLayout.createSequentialGroup()
				.add(gpsCheck)
				.addPreferredGap(LayoutStyle.RELATED)
				.add(gpsTitleLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
			.add(gpsPanelLayout.createSequentialGroup()
				.addContainerGap()
				.add(gpsIdLabel)
				.addPreferredGap(LayoutStyle.UNRELATED)
				.add(gpsIdField, GroupLayout.PREFERRED_SIZE, 61, GroupLayout.PREFERRED_SIZE)
				.addContainerGap(438, Short.MAX_VALUE))
		);
		gpsPanelLayout.setVerticalGroup(
			gpsPanelLayout.createParallelGroup(GroupLayout.LEADING)
			.add(gpsPanelLayout.createSequentialGroup()
				.add(gpsPanelLayout.createParallelGroup(GroupLayout.LEADING, false)
					.add(gpsCheck, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.add(gpsTitleLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addPreferredGap(LayoutStyle.UNRELATED)
				.add(gpsPanelLayout.createParallelGroup(GroupLayout.BASELINE)
					.add(gpsIdLabel)
					.add(gpsIdField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.add(0, 45, Short.MAX_VALUE))
		);

		centerPanel.add(gpsPanel);

		this.add(centerPanel, BorderLayout.CENTER);

		// Nothing after this point touches the layout.
		isBuildDone = 1;
	}

	/**
	 * Dispatches on the action string. The two send outcomes each open a new message dialog.
	 * "NEW_PROPERTIES" copies a Properties object into the form. Any other action is ignored.
	 */
	@Override
	public final void handleAction(String action, Map params) {

		if (action.equals("DATAGRAM_SENT_OK")) {

			MessageDialog dialog = new MessageDialog();
			dialog.setText("Paramétrage effectué.");
			dialog.setTitle("Succes");
			dialog.setVisible(true);

		} else if (action.equals("DATAGRAM_SENT_NOK")) {

			MessageDialog dialog = new MessageDialog();
			dialog.setText("Le transfert à échoué.");
			dialog.setTitle("Echec");
			dialog.setVisible(true);

		} else if (action.equals("NEW_PROPERTIES")) {

			// params must carry a Properties object under this key.
			Properties properties = (Properties) params.get("PARAM_NEW_PROPERTIES");
			// setFieldText skips null, so a key missing from the properties leaves that field's
			// current text in place.
			setFieldText(ipField, properties.getProperty("ip"));
			setFieldText(volumeField, properties.getProperty("volume_pre_alerte"));
			// Both button keys must be present and numeric: Short.parseShort throws
			// NumberFormatException otherwise, and the fields after this line are then not loaded.
			// setButtonCode tells the two calls apart by value alone. For example, 148 selects the
			// orange call button, and 1 selects the long press.
			setButtonCode(Short.parseShort(properties.getProperty("bouton_appel")));
			setButtonCode(Short.parseShort(properties.getProperty("duree_appui_bouton")));
			setFieldText(cycleField, properties.getProperty("duree_cycle"));

			// Presence of the key alone checks the box. setSelected fires the item listener when
			// the state changes, and that listener updates the enabled state of the field.
			if (properties.getProperty("canal_appel") != null) {
				channelCheck.setSelected(true);
				setFieldText(channelField, properties.getProperty("canal_appel"));
			} else {
				channelCheck.setSelected(false);
			}

			if (properties.getProperty("zone_appel") != null) {
				zoneCheck.setSelected(true);
				setFieldText(zoneField, properties.getProperty("zone_appel"));
			} else {
				zoneCheck.setSelected(false);
			}

			// All three tilt keys must be present for the box to be checked. If any is missing,
			// the box is cleared and all three fields keep their earlier text.
			if (properties.getProperty("pti_angle") != null && properties.getProperty("pti_duree_avant_pre_alerte") != null && properties.getProperty("pti_duree_pre_alerte") != null) {
				tiltCheck.setSelected(true);
				setFieldText(angleField, properties.getProperty("pti_angle"));
				setFieldText(tiltDelayField, properties.getProperty("pti_duree_avant_pre_alerte"));
				setFieldText(tiltPreAlertField, properties.getProperty("pti_duree_pre_alerte"));
			} else {
				tiltCheck.setSelected(false);
			}

			// Both absence keys are required in the same way as the tilt keys above.
			if (properties.getProperty("absence_mouvement_duree_avant_pre_alerte") != null && properties.getProperty("absence_mouvement_duree_pre_alerte") != null) {
				absenceMovementCheck.setSelected(true);
				setFieldText(absenceDelayField, properties.getProperty("absence_mouvement_duree_avant_pre_alerte"));
				setFieldText(absencePreAlertField, properties.getProperty("absence_mouvement_duree_pre_alerte"));
			} else {
				absenceMovementCheck.setSelected(false);
			}

			// The box follows "gestion_gps", but the ID field is loaded from "gps_indicatif_base".
			// If that second key is absent, the field keeps its text.
			if (properties.getProperty("gestion_gps") != null) {
				gpsCheck.setSelected(true);
				setFieldText(gpsIdField, properties.getProperty("gps_indicatif_base"));
			} else {
				gpsCheck.setSelected(false);
			}

		}
	}

	/**
	 * Parses the volume, clamps it to 1..255, writes the clamped value back to the field and
	 * copies it into the probe. For example, "300" becomes 255, and "0" or "-4" becomes 1. On a
	 * parse failure the label turns red, the probe is left untouched and false is returned.
	 */
	private boolean validateVolume(HandshakeProbe p) {
		String s = volumeField.getText();
		short a = 0;
		boolean isOk = true;
		try {
			// Short.parseShort rejects text outside -32768..32767. So "70000" is marked invalid
			// rather than clamped, and so is text with surrounding spaces.
			a = Short.parseShort(s);
			if (a >= 0xFF) {
				a = 0xFF;
			} else if (a <= 1) {
				a = 1;
			}
			volumeField.setText(String.valueOf(a));
			p.preAlertVolume = a;
			// Resetting to black clears a red mark left by an earlier failed attempt.
			volumeLabel.setForeground(Color.BLACK);
		} catch (NumberFormatException e) {
			volumeLabel.setForeground(Color.RED);
			isOk = false;
		}
		return isOk;
	}

	/**
	 * Same pattern as validateVolume, but it parses an int and clamps to 1..65535, so the value
	 * fits in two bytes.
	 */
	private boolean validateCycle(HandshakeProbe p) {
		String s = cycleField.getText();
		int a = 0;
		boolean isOk = true;
		try {
			a = Integer.parseInt(s);
			if (a >= 0xFFFF) {
				a = 0xFFFF;
			} else if (a <= 1) {
				a = 1;
			}
			cycleField.setText(String.valueOf(a));
			// Splits the value into two bytes, high first. For example, 120 gives {0, 120}, and
			// 300 gives {1, 44} because 1*256+44 = 300.
			p.cycleDuration = new short[] { (short) (a >> 8 & 0xFF), (short) (a & 0xFF) };
			cycleLabel.setForeground(Color.BLACK);
		} catch (NumberFormatException e) {
			cycleLabel.setForeground(Color.RED);
			isOk = false;
		}
		return isOk;
	}

	/**
	 * Same clamp to 1..255 as the volume, applied only when the channel box is checked.
	 */
	private boolean validateChannel(HandshakeProbe p) {
		boolean isOk = true;
		// An unchecked channel passes without parsing and leaves p.callChannel as the probe had
		// it.
		if (channelCheck.isSelected()) {
			String s = channelField.getText();
			short a = 0;
			try {
				a = Short.parseShort(s);
				if (a >= 0xFF) {
					a = 0xFF;
				} else if (a <= 1) {
					a = 1;
				}
				channelField.setText(String.valueOf(a));
				p.callChannel = a;
				channelLabel.setForeground(Color.BLACK);
			} catch (NumberFormatException e) {
				channelLabel.setForeground(Color.RED);
				isOk = false;
			}
		}
		return isOk;
	}

	/**
	 * Same as validateChannel, but for the zone field and p.callZone.
	 */
	private boolean validateZone(HandshakeProbe p) {
		boolean isOk = true;
		// An unchecked zone passes without parsing and leaves p.callZone as the probe had
		// it.
		if (zoneCheck.isSelected()) {
			String s = zoneField.getText();
			short a = 0;
			try {
				a = Short.parseShort(s);
				if (a >= 0xFF) {
					a = 0xFF;
				} else if (a <= 1) {
					a = 1;
				}
				zoneField.setText(String.valueOf(a));
				p.callZone = a;
				zoneLabel.setForeground(Color.BLACK);
			} catch (NumberFormatException e) {
				zoneLabel.setForeground(Color.RED);
				isOk = false;
			}
		}
		return isOk;
	}

	/**
	 * Clamps to 0..90. Unlike the other fields, 0 is kept. For example, "120" becomes 90 and "-5"
	 * becomes 0. The degree sign label is marked along with the field's label.
	 */
	private boolean validateAngle(HandshakeProbe p) {
		String s = angleField.getText();
		short a = 0;
		boolean isOk = true;
		try {
			a = Short.parseShort(s);
			if (a >= 90) {
				a = 90;
			} else if (a <= 0) {
				a = 0;
			}
			angleField.setText(String.valueOf(a));
			p.ptiAngle = a;
			angleLabel.setForeground(Color.BLACK);
			degreeLabel.setForeground(Color.BLACK);
		} catch (NumberFormatException e) {
			angleLabel.setForeground(Color.RED);
			degreeLabel.setForeground(Color.RED);
			isOk = false;
		}
		return isOk;
	}

	/**
	 * Clamps the tilt delay before pre-alert to 1..255. Both the label and its "secondes" unit
	 * label show the result colour.
	 */
	private boolean validateTiltDelay(HandshakeProbe p) {
		String s = tiltDelayField.getText();
		short a = 0;
		boolean isOk = true;
		try {
			a = Short.parseShort(s);
			if (a >= 0xFF) {
				a = 0xFF;
			} else if (a <= 1) {
				a = 1;
			}
			tiltDelayField.setText(String.valueOf(a));
			p.ptiDelayBeforePreAlert = a;
			tiltDelayLabel.setForeground(Color.BLACK);
			tiltDelaySecondsLabel.setForeground(Color.BLACK);
		} catch (NumberFormatException e) {
			tiltDelayLabel.setForeground(Color.RED);
			tiltDelaySecondsLabel.setForeground(Color.RED);
			isOk = false;
		}
		return isOk;
	}

	/**
	 * Clamps the tilt pre-alert duration to 1..255 and marks both of its labels, like
	 * validateTiltDelay.
	 */
	private boolean validateTiltPreAlert(HandshakeProbe p) {
		String s = tiltPreAlertField.getText();
		short a = 0;
		boolean isOk = true;
		try {
			a = Short.parseShort(s);
			if (a >= 0xFF) {
				a = 0xFF;
			} else if (a <= 1) {
				a = 1;
			}
			tiltPreAlertField.setText(String.valueOf(a));
			p.ptiPreAlertDuration = a;
			tiltPreAlertLabel.setForeground(Color.BLACK);
			tiltPreSecondsLabel.setForeground(Color.BLACK);
		} catch (NumberFormatException e) {
			tiltPreAlertLabel.setForeground(Color.RED);
			tiltPreSecondsLabel.setForeground(Color.RED);
			isOk = false;
		}
		return isOk;
	}

	/**
	 * Uses an int and clamps to 1..65535, then stores the delay as two bytes, high first, like
	 * validateCycle.
	 */
	private boolean validateAbsenceDelay(HandshakeProbe p) {
		String s = absenceDelayField.getText();
		int a = 0;
		boolean isOk = true;
		try {
			a = Integer.parseInt(s);
			if (a >= 0xFFFF) {
				a = 0xFFFF;
			} else if (a <= 1) {
				a = 1;
			}
			absenceDelayField.setText(String.valueOf(a));
			// For example, 120 gives {0, 120}, and 65535 gives {255, 255}.
			p.noMovementDelayBeforePreAlert = new short[] { (short) (a >> 8 & 0xFF), (short) (a & 0xFF) };
			absenceDelayLabel.setForeground(Color.BLACK);
			absenceDelaySecondsLabel.setForeground(Color.BLACK);
		} catch (NumberFormatException e) {
			absenceDelayLabel.setForeground(Color.RED);
			absenceDelaySecondsLabel.setForeground(Color.RED);
			isOk = false;
		}
		return isOk;
	}

	/**
	 * Clamps the no-movement pre-alert duration to 1..255, like the tilt pre-alert.
	 */
	private boolean validateAbsencePreAlert(HandshakeProbe p) {
		String s = absencePreAlertField.getText();
		short a = 0;
		boolean isOk = true;
		try {
			a = Short.parseShort(s);
			if (a >= 0xFF) {
				a = 0xFF;
			} else if (a <= 1) {
				a = 1;
			}
			absencePreAlertField.setText(String.valueOf(a));
			p.noMovementPreAlertDuration = a;
			absencePreAlertLabel.setForeground(Color.BLACK);
			absencePreSecondsLabel.setForeground(Color.BLACK);
		} catch (NumberFormatException e) {
			absencePreAlertLabel.setForeground(Color.RED);
			absencePreSecondsLabel.setForeground(Color.RED);
			isOk = false;
		}
		return isOk;
	}

	/**
	 * Parses a long and clamps the ID to 1..16777215, which fits in three bytes. It then stores a
	 * four-element array: the fixed value 0x0C followed by those three bytes, high first.
	 */
	private boolean validateGpsId(HandshakeProbe p) {
		String s = gpsIdField.getText();
		long a = 0;
		boolean isOk = true;
		try {
			a = Long.parseLong(s);
			if (a >= 0xFFFFFF) {
				a = 0xFFFFFF;
			} else if (a <= 1) {
				a = 1;
			}
			gpsIdField.setText(String.valueOf(a));
			// For example, 70000 (0x011170) gives {0x0C, 0x01, 0x11, 0x70}, which is {12, 1, 17,
			// 112}.
			p.gpsBaseCallsign = new short[] { (short) 0X0C, //
					(short) ((a & 0xFF0000) >> 16), //
					(short) ((a & 0xFF00) >> 8), //
					(short) (a & 0xFF) //
			};
			gpsIdLabel.setForeground(Color.BLACK);
		} catch (NumberFormatException e) {
			gpsIdLabel.setForeground(Color.RED);
			isOk = false;
		}
		return isOk;
	}

	/**
	 * Walks the array from its last element to its first and adds each element's low nibble and
	 * then its high nibble, each time at the next power of 16. Byte.SIZE / 2 is 4 bits. The result
	 * is the elements packed big-endian, one byte each. For example, {0x12, 0x34} gives 0x1234,
	 * which is 4660. An empty array returns 0.
	 */
	public static int fromBcd(short[] bcd) {
		int p = 1;
		int a = 0;
		for (int i = bcd.length - 1; i >= 0; i--) {
			a += bcd[i] % 0x10 * p;
			p = p << Byte.SIZE / 2;
			a += bcd[i] / 0x10 * p;
			p = p << Byte.SIZE / 2;
		}
		return a;
	}

	/**
	 * Fills the probe from the form and returns whether every value it read was valid. Values that
	 * validated are written even when another one fails, so a false result can leave the probe
	 * partly filled. Unchecked optional groups only set their mode flag to 0x00 and are not read.
	 */
	public final boolean collectSettings(HandshakeProbe p) {
		boolean isOk = true;

		String ip = ipField.getText();
		if (ip.matches("[0-9]{1,3}[.][0-9]{1,3}[.][0-9]{1,3}[.][0-9]{1,3}")) {
			ipLabel.setForeground(Color.BLACK);
			p.ip = ip;
		} else {
			ipLabel.setForeground(Color.RED);
			isOk = false;
		}
		// every field is validated so that all invalid labels get highlighted
		isOk = validateVolume(p) && isOk;
		isOk = validateCycle(p) && isOk;
		isOk = validateChannel(p) && isOk;
		isOk = validateZone(p) && isOk;

		// ptiMode is set before the tilt fields are read, so the mode flag is 0x01 even if one of
		// those fields then fails.
		if (tiltCheck.isSelected()) {
			p.ptiMode = 0x01;
			isOk = validateAngle(p) && isOk;
			isOk = validateTiltDelay(p) && isOk;
			isOk = validateTiltPreAlert(p) && isOk;
		} else {
			p.ptiMode = 0x00;
		}

		// Works like the tilt group: the no-movement mode flag follows the box, and the two
		// absence fields are validated only when it is checked.
		if (absenceMovementCheck.isSelected()) {
			p.noMovementMode = 0x01;
			isOk = validateAbsenceDelay(p) && isOk;
			isOk = validateAbsencePreAlert(p) && isOk;
		} else {
			p.noMovementMode = 0x00;
		}

		// gpsMode follows the box, and the base ID is parsed only when GPS is enabled.
		if (gpsCheck.isSelected()) {
			p.gpsMode = 0x01;
			isOk = validateGpsId(p) && isOk;
		} else {
			p.gpsMode = 0x00;
		}

		// Maps combo order to button codes. This must stay the inverse of setButtonCode and follow
		// the item order in the combo model. With no selection (-1), callButton is left unset.
		switch (callButtonCombo.getSelectedIndex()) {
		case 0:
			p.callButton = 148;
			break;
		case 1:
			p.callButton = 96;
			break;
		case 2:
			p.callButton = 97;
			break;
		case 3:
			p.callButton = 98;
			break;
		case 4:
			p.callButton = 160;
			break;
		case 5:
			p.callButton = 161;
			break;
		default:
		}

		// Index 0 (short press) gives 0x00 and index 1 (long press) gives 0x01. These are the same
		// values that setButtonCode maps back. With no selection, the field is left unset.
		switch (pressDurationCombo.getSelectedIndex()) {
		case 0:
			p.buttonPressDuration = 0x00;
			break;
		case 1:
			p.buttonPressDuration = 0x01;
			break;
		default:
		}

		return isOk;
	}

	// 0 and 1 select the press duration, the other codes select the call button
	private void setButtonCode(short a) {
		// A code that matches no case leaves both combos as they were. Codes 0 and 1 can only ever
		// reach the press duration combo, so call button codes must never be 0 or 1.
		switch (a) {
		case 0:
			pressDurationCombo.setSelectedIndex(0);
			break;
		case 1:
			pressDurationCombo.setSelectedIndex(1);
			break;
		case 148:
			callButtonCombo.setSelectedIndex(0);
			break;
		case 96:
			callButtonCombo.setSelectedIndex(1);
			break;
		case 97:
			callButtonCombo.setSelectedIndex(2);
			break;
		case 98:
			callButtonCombo.setSelectedIndex(3);
			break;
		case 160:
			callButtonCombo.setSelectedIndex(4);
			break;
		case 161:
			callButtonCombo.setSelectedIndex(5);
			break;
		}

	}

	/**
	 * Writes the text only when the value is non-null. A missing property therefore keeps whatever
	 * the field already shows.
	 */
	private static void setFieldText(JTextField field, String value) {
		if (value != null) {
			field.setText(value);
		}
	}

	/**
	 * Static and package-private: it takes the panel as an argument and runs the full send path.
	 * It builds a fresh probe, and if any entry is invalid it shows an error dialog and returns
	 * without firing. That partly filled probe is then discarded.
	 */
	static void sendSettings(RadioSettingsPanel panel) {
		HandshakeProbe probe = new HandshakeProbe();
		if (!panel.collectSettings(probe)) {
			MessageDialog dialog = new MessageDialog();
			dialog.setText("Erreur de saisie.");
			dialog.setTitle("Erreur");
			dialog.setVisible(true);
			return;
		}
		// The probe is handed on under this parameter key with the "SEND_DATAGRAM" action.
		panel.fireAction("SEND_DATAGRAM", "SEND_DATAGRAM_PARAM_DATAGRAM_VALUES", probe);
	}

	/**
	 * Enables the channel label and field when the event reports SELECTED and disables them
	 * otherwise. The red mark is cleared only on enabling, so a re-enabled field starts unmarked
	 * until the next collectSettings.
	 */
	static void onChannelCheckChanged(RadioSettingsPanel panel, ItemEvent event) {
		boolean enabled = event.getStateChange() == ItemEvent.SELECTED;
		panel.channelLabel.setEnabled(enabled);
		panel.channelField.setEnabled(enabled);
		if (enabled) {
			panel.channelLabel.setForeground(Color.BLACK);
		}
	}

	/**
	 * Same as onChannelCheckChanged, applied to the zone label and field.
	 */
	static void onZoneCheckChanged(RadioSettingsPanel panel, ItemEvent event) {
		boolean enabled = event.getStateChange() == ItemEvent.SELECTED;
		panel.zoneLabel.setEnabled(enabled);
		panel.zoneField.setEnabled(enabled);
		if (enabled) {
			panel.zoneLabel.setForeground(Color.BLACK);
		}
	}

	/**
	 * Toggles the tilt title, the three tilt fields and every label beside them together. On
	 * enabling, it resets to black each label that a tilt validator can turn red.
	 */
	static void onTiltCheckChanged(RadioSettingsPanel panel, ItemEvent event) {
		boolean enabled = event.getStateChange() == ItemEvent.SELECTED;
		panel.tiltTitleLabel.setEnabled(enabled);
		panel.angleLabel.setEnabled(enabled);
		panel.angleField.setEnabled(enabled);
		panel.degreeLabel.setEnabled(enabled);
		panel.tiltDelayLabel.setEnabled(enabled);
		panel.tiltDelayField.setEnabled(enabled);
		panel.tiltDelaySecondsLabel.setEnabled(enabled);
		panel.tiltPreAlertLabel.setEnabled(enabled);
		panel.tiltPreAlertField.setEnabled(enabled);
		panel.tiltPreSecondsLabel.setEnabled(enabled);
		if (enabled) {
			panel.angleLabel.setForeground(Color.BLACK);
			panel.degreeLabel.setForeground(Color.BLACK);
			panel.tiltDelayLabel.setForeground(Color.BLACK);
			panel.tiltDelaySecondsLabel.setForeground(Color.BLACK);
			panel.tiltPreAlertLabel.setForeground(Color.BLACK);
			panel.tiltPreSecondsLabel.setForeground(Color.BLACK);
		}
	}

	/**
	 * Toggles the absence title, fields and labels together, like onTiltCheckChanged. On enabling,
	 * it clears the red marks that validateAbsenceDelay and validateAbsencePreAlert can set.
	 */
	static void onAbsenceCheckChanged(RadioSettingsPanel panel, ItemEvent event) {
		boolean enabled = event.getStateChange() == ItemEvent.SELECTED;
		panel.absenceTitleLabel.setEnabled(enabled);
		panel.absenceDelayLabel.setEnabled(enabled);
		panel.absenceDelayField.setEnabled(enabled);
		panel.absenceDelaySecondsLabel.setEnabled(enabled);
		panel.absencePreAlertLabel.setEnabled(enabled);
		panel.absencePreAlertField.setEnabled(enabled);
		panel.absencePreSecondsLabel.setEnabled(enabled);
		if (enabled) {
			panel.absenceDelayLabel.setForeground(Color.BLACK);
			panel.absenceDelaySecondsLabel.setForeground(Color.BLACK);
			panel.absencePreAlertLabel.setForeground(Color.BLACK);
			panel.absencePreSecondsLabel.setForeground(Color.BLACK);
		}
	}

	/**
	 * Toggles the GPS title, label and field. On enabling, it clears the red mark that
	 * validateGpsId can leave on the ID label.
	 */
	static void onGpsCheckChanged(RadioSettingsPanel panel, ItemEvent event) {
		boolean enabled = event.getStateChange() == ItemEvent.SELECTED;
		panel.gpsTitleLabel.setEnabled(enabled);
		panel.gpsIdLabel.setEnabled(enabled);
		panel.gpsIdField.setEnabled(enabled);
		if (enabled) {
			panel.gpsIdLabel.setForeground(Color.BLACK);
		}
	}
}
