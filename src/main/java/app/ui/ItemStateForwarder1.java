package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ItemStateForwarder1 implements ItemListener {

    private RadioSettingsPanel listener;

    /**
     * Passes each item state change, with its event, to the panel.
     */
    @Override
    public final void itemStateChanged(ItemEvent event) {
        RadioSettingsPanel.onChannelCheckChanged(listener, event);
    }

    ItemStateForwarder1(RadioSettingsPanel listener) {
        this.listener = listener;
    }
}
