package principal;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import app.ui.RadioSettingsPanel;
import app.ui.window.MessageDialog;

/**
 * Outils des tests : demarrage du programme comme MainApp le fait, et attente des fenetres.
 */
public final class TestApp {

	/** Demarre le programme, une fois par JVM, et rend sa fenetre principale une fois affichee. */
	public static MainFrame start() throws Exception {
		if (edt(TestApp::frame) == null) {
			MainApp.main(new String[0]);
		}
		// la fenetre est construite sur le fil Swing, avant cette tache
		return edt(TestApp::frame);
	}

	private static MainFrame frame() {
		for (Frame f : Frame.getFrames()) {
			if (f instanceof MainFrame && f.isVisible()) {
				return (MainFrame) f;
			}
		}
		return null;
	}

	public static RadioSettingsPanel panel(MainFrame frame) {
		return (RadioSettingsPanel) frame.getControls().get(0);
	}

	public static <T> T edt(Callable<T> task) throws Exception {
		AtomicReference<T> result = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(task.call());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		return result.get();
	}

	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("attente depassee");
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Premiere fenetre visible qui repond au critere, ou null. */
	public static Window window(Predicate<Window> test) {
		for (Window w : Window.getWindows()) {
			if (w.isVisible() && test.test(w)) {
				return w;
			}
		}
		return null;
	}

	/** Message affiche, ou null. */
	public static MessageDialog messageDialog() {
		return (MessageDialog) window(w -> w instanceof MessageDialog);
	}

	/** Texte du message affiche, null s'il n'y en a pas. */
	public static String message() {
		MessageDialog dialog = messageDialog();
		return dialog == null ? null : find(dialog.getContentPane(), JLabel.class).getText();
	}

	/** Clic de souris sur un composant, sur le fil Swing. */
	public static void click(Component c) throws Exception {
		SwingUtilities.invokeAndWait(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)));
	}

	/** Premier composant du type donne dans l'arbre, ou null. */
	public static <T> T find(Container root, Class<T> type) {
		for (Component c : root.getComponents()) {
			if (type.isInstance(c)) {
				return type.cast(c);
			}
			if (c instanceof Container) {
				T found = find((Container) c, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Champ prive d'un objet, lu par reflexion. */
	public static <T> T field(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(owner);
	}
}
