package principal;

import javax.swing.JPanel;

/**
 * En-tete du formulaire de parametrage : IP de la radio et bouton d'envoi
 */
public class IpHeaderPanel extends JPanel {
}
