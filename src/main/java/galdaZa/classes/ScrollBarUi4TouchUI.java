/*
 * A scroll bar look that draws only a black rounded thumb. The track is left unpainted, and both
 * arrow buttons are replaced by invisible buttons of zero size, so the track takes the full length
 * of the bar.
 */
package galdaZa.classes;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicScrollBarUI;

public class ScrollBarUi4TouchUI
        extends BasicScrollBarUI
{

    private Color thumbColor;

    /**
     * Constructor for ScrollBarUi4TouchUI.
     */
    public ScrollBarUi4TouchUI()
    {
        thumbColor = Color.BLACK;
    }

    /**
     * {@inheritDoc}
     */
    protected void paintThumb(final Graphics g, final JComponent c, final Rectangle thumbBounds)
    {
        final Graphics2D g2 = (Graphics2D) g;
        // Shifting the origin lets the rounded rectangle be drawn at 0,0; the reverse shift at the
        // end restores the graphics for the rest of the scroll bar's painting.
        g2.translate(thumbBounds.x, thumbBounds.y);
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setPaint(thumbColor);
        g2.fillRoundRect(0, 0, thumbBounds.width, thumbBounds.height, 8, 8);
        g2.translate(-thumbBounds.x, -thumbBounds.y);
    }

    /**
     * {@inheritDoc}
     */
    protected void paintTrack(final Graphics g, final JComponent c, final Rectangle trackBounds)
    {

    }

    /**
     * {@inheritDoc}
     */
    protected JButton createIncreaseButton(final int orientation)
    {
        return createHiddenButton();
    }

    /**
     * {@inheritDoc}
     */
    protected JButton createDecreaseButton(final int orientation)
    {
        return createHiddenButton();
    }

    private static JButton createHiddenButton()
    {
        JButton b = new JButton();
        // Zero preferred, minimum and maximum sizes keep the layout from reserving any room for
        // the buttons.
        b.setPreferredSize(new Dimension(0, 0));
        b.setMinimumSize(new Dimension(0, 0));
        b.setMaximumSize(new Dimension(0, 0));
        b.setVisible(false);
        return b;
    }

}
