/*
 * Disposes the MessageDialog given at construction whenever the component it listens to is
 * clicked.
 */
package app.ui.window;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class DisposeOnClickListener extends MouseAdapter {

    private MessageDialog window;

    @Override
    public final void mouseClicked(MouseEvent event) {
        window.dispose();
    }

    DisposeOnClickListener(MessageDialog window) {
        this.window = window;
    }
}
