/*
 * Relays each item event to the static RadioSettingsPanel.onAbsenceCheckChanged, passing along the
 * panel given at construction together with the event.
 */
package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class AbsenceCheckForwarder implements ItemListener {

    private RadioSettingsPanel panel;

    @Override
    public final void itemStateChanged(ItemEvent event) {
        RadioSettingsPanel.onAbsenceCheckChanged(panel, event);
    }

    AbsenceCheckForwarder(RadioSettingsPanel panel) {
        this.panel = panel;
    }
}
