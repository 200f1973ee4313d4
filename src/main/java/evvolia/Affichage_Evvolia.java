/*
 * Builds a module screen whose only content is a tab strip on the left that fills the whole area.
 * addViews styles the strip with PSTabbedPaneUI and adds one icon tab per RadioSettingsPanel view.
 * It then stores the selected tab as currentView and registers TabChangeListener, which keeps
 * currentView in step with the user's choice.
 */
package evvolia;

import framework.ui.EvvoliaModule;
import framework.ui.BaseForm;
import net.handshake.HandshakeProbe;
import galdaZa.EvvoliaView;
import app.ui.RadioSettingsPanel;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Iterator;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

public final class Affichage_Evvolia
        extends EvvoliaModule
{

    /**
     * Entries 0 and 1 are the gradient stops that PSTabbedPaneUI reads.
     */
    static final Color[] TAB_COLORS = new Color[] { new Color(0, 128, 192), new Color(62, 192, 255),
            new Color(164, 255, 255) };

    private JTabbedPane tabs;

    // Vue courante, utile pour le changement d'onglet
    EvvoliaView currentView;

    public Affichage_Evvolia()
    {
        tabs = new JTabbedPane();
        tabs.setTabPlacement(SwingConstants.LEFT);
        // layout de postionnement
        GroupLayout gl = new GroupLayout(this);
        setLayout(gl);
        // Sizes running from DEFAULT_SIZE to Short.MAX_VALUE let the tabs grow with the module in
        // both directions from a preferred 400 by 300.
        gl.setHorizontalGroup(gl.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(tabs,
                GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE));
        gl.setVerticalGroup(gl.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(tabs,
                GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE));

    }

    /**
     * Every element of the list must implement EvvoliaView and extend BaseForm, or the casts
     * throw; other view classes only appear in the log line, so views A and B give "  Ajout des
     * vues: A, B, ".
     */
    public final void addViews(final List list)
    {
        setColors(new Color(206, 231, 255), new Color(187, 221, 255));
        tabs.setUI(new PSTabbedPaneUI());

        String listeVues = "  Ajout des vues: ";
        // Tabs are added before the listener is registered, so the selection set by the first
        // addTab does not reach TabChangeListener.
        for (Iterator iter = list.iterator(); iter.hasNext();)
        {
            EvvoliaView view = (EvvoliaView) iter.next();
            BaseForm form = (BaseForm) view;
            listeVues += view.getClass().getName() + ", ";
            if (view.getClass() == RadioSettingsPanel.class)
            {
                // The icon path resolves against this class's package, and the tab shows no title,
                // only the "PTI" tooltip.
                tabs.addTab("",
                        new ImageIcon(this.getClass().getResource(
                                "ressources/icone_administration.png")),

                                form, "PTI");
            }
        }
        // listener de changement d'onglet
        tabs.addChangeListener(new TabChangeListener(this));
        // positionnement de la vue active
        currentView = (EvvoliaView) tabs.getSelectedComponent();

        HandshakeProbe.log(1, listeVues);
    }

    static final class PSTabbedPaneUI
            extends BasicTabbedPaneUI
    {
        protected void paintTabBackground(final Graphics g, final int tabPlacement,
                final int tabIndex, final int x, final int y, final int w, final int h,
                final boolean isSelected)
        {

            Graphics2D g2 = (Graphics2D) g;

            GradientPaint gradient;
            if (isSelected)
            {
                // The cyclic gradient runs from the first colour at the top edge to the second at
                // half height and back again, so with h = 30 it reaches TAB_COLORS[1] at y + 15
                // and TAB_COLORS[0] again at y + 30.
                gradient = new GradientPaint(x, y, TAB_COLORS[0], x, y + h / 2,
                        TAB_COLORS[1], true);
            }
            else
            {
                gradient = new GradientPaint(x, y, TAB_COLORS[1], x, y + h / 2, Color.WHITE, true);
            }
            g2.setPaint(gradient);
            g.fillRect(x, y, w, h);
        }
    }
}
