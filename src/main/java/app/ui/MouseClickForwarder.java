/*
 * On every mouse click, calls RadioSettingsPanel.sendSettings for the panel given at construction;
 * the event details are ignored.
 */
package app.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MouseClickForwarder extends MouseAdapter {

    private RadioSettingsPanel panel;

    @Override
    public final void mouseClicked(MouseEvent event) {
        RadioSettingsPanel.sendSettings(panel);
    }

    MouseClickForwarder(RadioSettingsPanel panel) {
        this.panel = panel;
    }
}
