/*
 * Action listener that ignores every event it receives.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoOpActionListener implements ActionListener {

    @Override
    public final void actionPerformed(ActionEvent event) {
    }
}
