/*
 * Paints a vertical scroll bar that uses ScrollBarUi4TouchUI into a 20 × 200 image, then checks
 * that both arrow buttons have zero height and that the thumb is black.
 */
package galdaZa.classes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static principal.TestApp.edt;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JScrollBar;

import org.junit.jupiter.api.Test;

class ScrollBarUi4TouchUITest {

	@Test
	void arrowsTakeNoRoomAndTheThumbIsBlack() throws Exception {
		BufferedImage image = new BufferedImage(20, 200, BufferedImage.TYPE_INT_ARGB);
		JScrollBar bar = edt(() -> {
			// Value 0 with extent 50 out of 100 puts the thumb over the top half, rows 0 to 99.
			JScrollBar b = new JScrollBar(JScrollBar.VERTICAL, 0, 50, 0, 100);
			b.setUI(new ScrollBarUi4TouchUI());
			b.setSize(20, 200);
			b.doLayout();
			Graphics2D g = image.createGraphics();
			b.paint(g);
			g.dispose();
			return b;
		});
		int buttons = 0;
		for (Component c : bar.getComponents()) {
			if (c instanceof JButton) {
				assertEquals(0, c.getHeight());
				buttons++;
			}
		}
		// Both arrow buttons are still present, only with no height.
		assertEquals(2, buttons);
		// le pouce couvre la moitie haute, des la premiere ligne, sans place pour une fleche
		assertEquals(Color.BLACK.getRGB(), image.getRGB(10, 2));
		assertEquals(Color.BLACK.getRGB(), image.getRGB(10, 50));
		// Row 150 lies below the thumb, in the track.
		assertNotEquals(Color.BLACK.getRGB(), image.getRGB(10, 150));
	}
}
