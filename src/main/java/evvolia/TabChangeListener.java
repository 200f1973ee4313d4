/*
 * Keeps Affichage_Evvolia.currentView in step with the selected tab: it deactivates the previous
 * view, activates the new one, then stores it as current.
 */
package evvolia;

import galdaZa.EvvoliaView;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class TabChangeListener
        implements ChangeListener
{
    private Affichage_Evvolia owner;

    TabChangeListener(final Affichage_Evvolia owner)
    {
        this.owner = owner;
    }

    public final void stateChanged(final ChangeEvent ev)
    {

        EvvoliaView newView =
        (EvvoliaView) ((JTabbedPane) ev.getSource()).getSelectedComponent();
        // The old view is switched off before the new one is switched on.
        owner.currentView.setActive(false);
        newView.setActive(true);

        owner.currentView = newView;

    }
}
