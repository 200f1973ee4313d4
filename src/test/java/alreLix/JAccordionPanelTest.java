/*
 * Starts JAccordionPanel's own demo, finds its frame by title and checks that clicking a button
 * shows that item's panel in the center. Buttons up to the clicked one sit in the north part, the
 * rest in the south. The helpers read the layout and press buttons on the Swing thread.
 */
package alreLix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static principal.TestApp.edt;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class JAccordionPanelTest {

	/** Textes des boutons d'une partie de l'accordeon. */
	static List<String> labels(Component part) {
		// Every child of a part is cast to JButton, so any other kind of child throws
		// ClassCastException.
		List<String> labels = new ArrayList<>();
		for (Component c : ((JPanel) part).getComponents()) {
			labels.add(((JButton) c).getText());
		}
		return labels;
	}

	/** Nord, centre et sud de l'accordeon, sur une ligne. */
	static String state(JAccordionPanel accordion) {
		BorderLayout layout = (BorderLayout) accordion.getLayout();
		JPanel center = (JPanel) layout.getLayoutComponent(BorderLayout.CENTER);
		// Gives one line such as "[One, Two, Three] Three [Four, Five]"; the center's first child
		// must be a JLabel.
		return labels(layout.getLayoutComponent(BorderLayout.NORTH)) + " " + ((JLabel) center.getComponent(0)).getText() + " "
				+ labels(layout.getLayoutComponent(BorderLayout.SOUTH));
	}

	static void click(JAccordionPanel accordion, String label) throws Exception {
		BorderLayout layout = (BorderLayout) accordion.getLayout();
		// Both parts are searched because the wanted button may be above or below the panel.
		for (String part : new String[] { BorderLayout.NORTH, BorderLayout.SOUTH }) {
			for (Component c : ((JPanel) layout.getLayoutComponent(part)).getComponents()) {
				if (((JButton) c).getText().equals(label)) {
					// doClick runs through edt, so the layout change is done before the next state
					// is read.
					edt(() -> { ((JButton) c).doClick(); return null; });
				}
			}
		}
	}

	@Test
	void clickingAnItemShowsItsPanelBetweenTheButtons() throws Exception {
		JAccordionPanel.main(new String[0]);
		JAccordionPanel accordion = edt(() -> {
			for (Frame f : Frame.getFrames()) {
				if ("JAccordionPanel Test".equals(f.getTitle())) {
					return (JAccordionPanel) ((JFrame) f).getContentPane().getComponent(0);
				}
			}
			// Null if no frame has that title; state then fails on the null accordion.
			return null;
		});
		// At start, item Three is open, with Four and Five below it.
		assertEquals("[One, Two, Three] Three [Four, Five]", edt(() -> state(accordion)));
		click(accordion, "Five");
		// Clicking the last item moves all five buttons north and leaves the south part empty.
		assertEquals("[One, Two, Three, Four, Five] Five []", edt(() -> state(accordion)));
		click(accordion, "One");
		// Clicking the first item leaves only One north.
		assertEquals("[One] One [Two, Three, Four, Five]", edt(() -> state(accordion)));
	}
}
