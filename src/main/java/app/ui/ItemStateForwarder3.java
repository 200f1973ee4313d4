package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ItemStateForwarder3 implements ItemListener {

    private RadioSettingsPanel listener;

    /**
     * Passes each item state change, with its event, to the panel.
     */
    @Override
    public final void itemStateChanged(ItemEvent event) {
        RadioSettingsPanel.onTiltCheckChanged(listener, event);
    }

    ItemStateForwarder3(RadioSettingsPanel listener) {
        this.listener = listener;
    }
}
