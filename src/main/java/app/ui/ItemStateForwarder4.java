package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ItemStateForwarder4 implements ItemListener {

    private RadioSettingsPanel listener;

    /**
     * Passes each item state change, with its event, to the panel.
     */
    @Override
    public final void itemStateChanged(ItemEvent event) {
        RadioSettingsPanel.onAbsenceCheckChanged(listener, event);
    }

    ItemStateForwarder4(RadioSettingsPanel listener) {
        this.listener = listener;
    }
}
