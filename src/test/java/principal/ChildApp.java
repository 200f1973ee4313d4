package principal;

import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

/**
 * Programme lance dans une JVM fille par les tests : demarre comme MainApp, donne la position de la
 * fenetre, puis la ferme par le menu "Quitter" (menu) ou par la fenetre (window).
 */
public final class ChildApp {

	public static void main(String[] args) throws Exception {
		MainFrame frame = TestApp.start();
		System.out.println("POSITION " + TestApp.edt(frame::getLocation));
		SwingUtilities.invokeLater(() -> {
			if (args[0].equals("menu")) {
				frame.getJMenuBar().getMenu(0).getItem(2).doClick();
			} else {
				frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
			}
		});
		Thread.sleep(10000);
		System.exit(3);
	}
}
