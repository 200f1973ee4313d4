package framework.ui;

import java.awt.Frame;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;

import app.config.ConfigManager;
import app.window.PersistentDialog;

/**
 * Dialogue de configuration des paramètres des entités logicielles
 *
 */
public final class ConfigDialog extends PersistentDialog
{
    /**
     * Bouton de sauvegarde
     */
    private JButton saveButton;
    /**
     * Bouton de fermeture
     */
    private JButton closeButton;
    /**
     * Conteneur
     */
    private JTabbedPane tabbedPane;
    /**
     * Vues de configuration dont les erreurs sont vérifiées à la sauvegarde
     */
    final List views = new LinkedList();

    /**
     * Construction
     * @param parent fenêtre cliente du dialogue
     */
    public static void open(JFrame parent)
    {
        // The new dialog is shown, neither kept nor returned.
        new ConfigDialog(parent).setVisible(true);
    }
    
    /**
     * Construction
     * @param parent fenêtre cliente du dialogue
     */
    private ConfigDialog(Frame parent)
    {
        // Components are created before initComponents, which wires and lays them out. In the
        // reverse order it would meet null fields.
        super(parent);
        tabbedPane = new JTabbedPane();
        saveButton = new JButton();
        closeButton = new JButton();
        initComponents();
    }

    /**
     * Assemblage du dialogue de sauvegarde
     */
    private void initComponents()
    {
        // DISPOSE_ON_CLOSE also applies after CloseListener has hidden the dialog.
        this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        this.setTitle("Configuration");
        addWindowListener(new CloseListener(this));

        // Icon paths are absolute classpath resources resolved against this class.
        saveButton.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/framework/ressources/save_all.png")));
        saveButton.setText("Sauvegarder");
        saveButton.addActionListener(new SaveAction(this));

        closeButton.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/framework/ressources/window_close.png")));
        closeButton.setText("Fermer");
        closeButton.addActionListener(new CancelAction(this));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout);
        // Buttons sit right-aligned: a gap of at least 38, save at 119 wide, 18 between, close at
        // 125, then a 39 margin.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(tabbedPane)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(38, Short.MAX_VALUE)
                .addComponent(saveButton, javax.swing.GroupLayout.PREFERRED_SIZE, 119, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(closeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(39, 39, 39)));

        // The tabs take 513 preferred height plus all extra height. The buttons stay 35 high on a
        // shared baseline.
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(tabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 513, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(closeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 35, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(saveButton, javax.swing.GroupLayout.PREFERRED_SIZE, 35, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap()));

        // Sizes the dialog to these preferred sizes.
        this.pack();

        // le dialogue écoute ses propres événements de composant
        persistBounds = true;
        // persistBounds is always true at this point, so only addComponentListener runs and the
        // dialog hears its own component events.
        if (persistBounds)
            addComponentListener(this);
        else
            removeComponentListener(this);

        // Enter triggers the close button, which only hides the dialog.
        getRootPane().setDefaultButton(closeButton);
    }
    
    /**
     * Enregistrement d'un paramètre
     * @param name nom du paramètre
     * @param value valeur à enregistrer
     */
    @Override
    public final void saveSetting(String name, String value)
    {
        // Each setting is written as a ConfigManager override.
        ConfigManager.setOverride(name, value);
    }
}
