/*
 * Builds the application's main window: a fixed-size frame with a File menu (open, save, quit), a
 * Help menu and a status strip. It then sets up logging, the module factory and the configuration
 * source, and loads saved settings. Window bounds are read back from ConfigManager overrides, and
 * saveSetting writes values there. Module controllers are kept in an ordered map; getControls
 * returns the non-null ones, and the evvolia_std view, the open action and saveConfig all work on
 * that list. saveConfig exports the radio settings panel's values as properties to a file the user
 * picks.
 */
package principal;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;

import app.props.PropertiesLoader;
import app.config.ConfigManager;
import app.window.ModuleHost;
import app.window.ModuleEntry;
import app.window.PersistentFrame;
import app.ui.RadioSettingsPanel;
import framework.ui.ConfigDialog;
import framework.ui.EvvoliaModule;
import net.handshake.HandshakeProbe;
import util.text.TextUtil;

public class MainFrame extends PersistentFrame {
	private JMenuItem jMenuItem1;
	private JMenuItem jMenuItem2;
	private JMenuItem jMenuItem3;
	private JMenuBar jMenuBar1;
	private JPanel jPanel1;
	private JMenu jMenu2;
	private JMenuItem jMenuItem4;
	private JMenu jMenu1;
	private JPanel jPanel2;
	private JLabel jLabel1;
	private JPanel jPanel3;
	private JSeparator jSeparator1;
	/**
	 * Package-private so AboutListener can create it on first use and keep it for later clicks.
	 */
	JDialog jDialogAbout;

	/**
	 * Module entries by name; LinkedHashMap keeps insertion order, so getControls returns
	 * controllers in the order their modules were put here.
	 */
	private Map controls = new LinkedHashMap();

	public MainFrame() {
		this.jPanel1 = new JPanel();
		this.jPanel3 = new JPanel();
		this.jSeparator1 = new JSeparator();
		this.jLabel1 = new JLabel();
		this.jPanel2 = new JPanel();
		this.jMenuBar1 = new JMenuBar();
		this.jMenu1 = new JMenu();
		this.jMenuItem1 = new JMenuItem();
		this.jMenuItem3 = new JMenuItem();
		this.jMenuItem2 = new JMenuItem();
		this.jMenu2 = new JMenu();
		this.jMenuItem4 = new JMenuItem();
		setName("mainFrame"); // NOI18N
		setPreferredSize(new Dimension(800, 500));
		setResizable(false);
		addWindowListener(new CloseListener());
		jPanel1.setOpaque(false);
		jPanel1.setPreferredSize(new Dimension(800, 500));
		jPanel1.setLayout(new BorderLayout());
		getContentPane().add(jPanel1, BorderLayout.CENTER);

		// Bottom strip: a separator on top, the label in the centre, and jPanel2 at the line start
		// as a spacer that can grow from 0 to 10 wide and 0 to 23 high.
		jPanel3.setPreferredSize(new Dimension(743, 25));
		jPanel3.setLayout(new BorderLayout());
		jPanel3.add(jSeparator1, BorderLayout.NORTH);
		jPanel3.add(jLabel1, BorderLayout.CENTER);
		jPanel2.setPreferredSize(new Dimension(10, 23));

		GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
		jPanel2.setLayout(jPanel2Layout);
		jPanel2Layout.setHorizontalGroup(
		jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGap(0, 10, Short.MAX_VALUE));
		jPanel2Layout.setVerticalGroup(
		jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addGap(0, 23, Short.MAX_VALUE));
		jPanel3.add(jPanel2, BorderLayout.LINE_START);

		getContentPane().add(jPanel3, BorderLayout.SOUTH);

		jMenu1.setText("Fichier");
		jMenu1.setName(""); // NOI18N
		// Shortcuts: Ctrl+O opens, Ctrl+S saves, Ctrl+Q quits.
		jMenuItem1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK));
		jMenuItem1.setText("Ouvrir config");
		jMenuItem1.addActionListener(new OpenConfigListener(this));
		jMenu1.add(jMenuItem1);
		jMenuItem3.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK));
		jMenuItem3.setText("Enregistrer config");
		jMenuItem3.addActionListener(new SaveConfigListener(this));
		jMenu1.add(jMenuItem3);
		jMenuItem2.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Q, InputEvent.CTRL_MASK));
		jMenuItem2.setText("Quitter");
		jMenuItem2.addActionListener(new ExitListener());
		jMenu1.add(jMenuItem2);
		jMenuBar1.add(jMenu1);
		jMenu2.setText("Aide");
		jMenuItem4.setText("A Propos...");
		jMenuItem4.addActionListener(new AboutListener(this));
		jMenu2.add(jMenuItem4);
		jMenuBar1.add(jMenu2);
		setJMenuBar(jMenuBar1);
		// Packing happens before the saved settings are read, so the setLocation and setSize calls
		// below replace the packed bounds.
		pack();

		setTitle("KAPTI_CPS");

		// Enregistrement du module de log
		HandshakeProbe.logSink = AppLog.createSink();

		// Enregistrement du module de chargement de panels graphiques
		ModuleHost.setFactory(new ModuleFactory());

		// The conf directory must exist before PropertiesLoader is pointed at the two XML files
		// inside it.
		AppConfig.createDirectory(AppConfig.confDir);

		// Configuration de l'application a partir du fichier de parametres
		ConfigManager.setConfigSource(new PropertiesLoader(AppConfig.confDir + "appli.properties.xml",
												    AppConfig.confDir + "appli.params.xml"));

		// Configuration du systeme avec ConfigDialog
		ConfigDialog.open(this);

		// Configuration de la fenetre principale avec les dernieres preferences de l'utilisateur
		ConfigManager.loadSettings();
		// getSetting reads these overrides, so they must be loaded before the bounds are restored
		// below.
		ConfigManager.loadOverrides();

		// Restauration de la position et de la taille de la fenetre
		String name = getClass().getName();
		// Keys are the class name plus .x, .y, .width and .height, for example
		// principal.MainFrame.x; getSetting returns "" for a key never saved, and 50, 50, 500 and
		// 400 are the defaults handed to TextUtil.toInt.
		setLocation(TextUtil.toInt(getSetting(name + ".x"), 50),
				TextUtil.toInt(getSetting(name + ".y"), 50));
		setSize(TextUtil.toInt(getSetting(name + ".width"), 500),
				TextUtil.toInt(getSetting(name + ".height"), 400));

		// Suivi des deplacements et redimensionnements de la fenetre
		persistBounds = true;
		// persistBounds is set to true just above, so the frame always registers itself here to
		// follow moves and resizes.
		if (persistBounds) {
			addComponentListener(this);
		} else {
			removeComponentListener(this);
		}

    // Ajout du module de base
    ModuleEntry entry = ModuleHost.loadModule("pti");
		// controls is private and only "pti" is put into it, so getControls yields at most one
		// controller; the size() == 1 checks in saveConfig and OpenConfigListener rely on this.
		controls.put("pti", entry);

	    // Chargement de la fenetre principale (une seule)
		EvvoliaModule mod;
		String nom = "evvolia_std";

		// If createLoader returns null, no view is added and the centre panel stays empty.
		if ((mod = ModuleHost.getInstance().createLoader(nom))!= null) {
			HandshakeProbe.log(2, "Chargement de l'affichage <" + nom + ">");
			mod.addViews(getControls());
			jPanel1.add(mod);
			// The frame is already packed, so the added module must be validated and repainted to
			// be laid out and shown.
			mod.validate();
			mod.repaint();
		}

		// This replaces the width and height restored from the settings above.
		this.setSize(780, 510);
	}

	/**
	 * fonction de retour des controls
	 */
	final List getControls() {
		// A new list is built on each call, so callers may change it without touching the map;
		// entries whose controller is null are left out.
		List list = new LinkedList();
		Iterator it = controls.values().iterator();

		while(it.hasNext()) {
			ModuleEntry me = (ModuleEntry)it.next();
			Object obj = me.controller;

			if (obj != null) {
				list.add(obj);
			}
		}

		return list;
	}


	/**
	 * Modules are closed and MainApp is shut down before System.exit, since nothing after exit
	 * runs.
	 */
	static void close() {
		ModuleHost.close();
		MainApp.shutdown();
		System.exit(0);
	}

	/**
	 * Sauvegarde une valeur de parametre
	 * @param name Nom du parametre
	 * @param value Valeur du parametre
	 */
	@Override
	final public void saveSetting(String name, String value) {
		// Values go to ConfigManager's overrides, the same store getSetting reads.
		ConfigManager.setOverride(name, value);
	}

	/**
	 * Lecture d'un parametre
	 * @param key Nom du parametre demande
	 * @return Valeur de retour du parametre
	 */
	@Override
	final public String getSetting(String key) {
		// A missing key gives "" rather than null.
		return ConfigManager.getOverride(key, "");
	}

	/**
	 * Export de la configuration courante dans un fichier choisi par l'utilisateur
	 */
	final void saveConfig() {
		// Does nothing unless the only controller is a RadioSettingsPanel, or if the user cancels
		// the dialog.
		List list = getControls();
		if (list.size() == 1 && list.get(0) instanceof RadioSettingsPanel) {
			RadioSettingsPanel panel = (RadioSettingsPanel)list.get(0);
			JFileChooser chooser = new JFileChooser();
			if (chooser.showSaveDialog(panel) == JFileChooser.APPROVE_OPTION) {
				File file = chooser.getSelectedFile();
				// A fresh probe object is filled by the panel and used only as a holder for the
				// values read here.
				HandshakeProbe values = new HandshakeProbe();
				panel.collectSettings(values);
				Properties properties = new Properties();
				// "" + value turns each number into its decimal text before it is stored.
				properties.put("ip", values.ip);
				properties.put("volume_pre_alerte", "" + values.preAlertVolume);
				properties.put("bouton_appel", "" + values.callButton);
				properties.put("duree_appui_bouton", "" + values.buttonPressDuration);
				// The cycle duration is rebuilt from its two bytes, so the file holds the seconds shown.
				properties.put("duree_cycle", "" + RadioSettingsPanel.fromBcd(values.cycleDuration));
				// Each optional group is written only when its checkbox is selected, so unchecked
				// groups leave their keys out of the file.
				if (panel.channelCheck.isSelected()) {
					properties.put("canal_appel", "" + values.callChannel);
				}
				if (panel.zoneCheck.isSelected()) {
					properties.put("zone_appel", "" + values.callZone);
				}
				if (panel.tiltCheck.isSelected()) {
					properties.put("pti_angle", "" + values.ptiAngle);
					properties.put("pti_duree_avant_pre_alerte", "" + values.ptiDelayBeforePreAlert);
					properties.put("pti_duree_pre_alerte", "" + values.ptiPreAlertDuration);
				}
				if (panel.absenceMovementCheck.isSelected()) {
					properties.put("absence_mouvement_duree_avant_pre_alerte",
							"" + RadioSettingsPanel.fromBcd(values.noMovementDelayBeforePreAlert));
					properties.put("absence_mouvement_duree_pre_alerte", "" + values.noMovementPreAlertDuration);
				}
				if (panel.gpsCheck.isSelected()) {
					properties.put("gestion_gps", "" + values.gpsMode);
					// Only elements 1 to 3 are used; for example {0, 1, 2, 3} gives 65536 + 512 +
					// 3 = 66051.
					short[] base = values.gpsBaseCallsign;
					// Indicatif de base sur trois octets
					properties.put("gps_indicatif_base",
							"" + (long) ((base[1] << 16) + (base[2] << 8) + base[3]));
				}
				// Nothing is written here; the file, the properties and the collected values are
				// handed to the panel with the EXPORT_PROPERTIES action.
				panel.fireAction("EXPORT_PROPERTIES", "PARAM_EXPORT_PROPERTIES_FILE", file,
						"PARAM_EXPORT_PROPERTIES", properties, "PARAM_EXPORT_PROPERTIES_DATAGRAM_VALUES", values);
			}
		}
	}
}
