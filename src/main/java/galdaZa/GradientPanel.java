/*
 * Paints a panel background in one of the PaintStyle modes, using up to three colours. setColors
 * changes only the top and middle colours, so the bottom colour keeps the light grey set by the
 * constructor. paintComponent reads the public style field on each repaint, so a new value shows
 * on the next paint.
 */
package galdaZa;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * Panneau peint avec un degrade selon le style choisi.
 * 
 */
public class GradientPanel
    extends JPanel
{
    private Color topColor;

    private Color middleColor;

    private Color bottomColor;

    /** Style de rendu, parmi les valeurs de PaintStyle. */
    public int style;

    public GradientPanel()
    {
        super();
        topColor = Color.white;
        middleColor = Color.LIGHT_GRAY;
        bottomColor = Color.LIGHT_GRAY;
        // The default style draws a single gradient from topColor at the top to middleColor at the
        // bottom.
        style = PaintStyle.PAINT_GRADIENT2_MODE;

    }

    /**
     * {@inheritDoc}
     */
    public void setFont(final Font f)
    {
        super.setFont(f);

    }

    /**
     * Definit les couleurs du degrade.
     * 
     * @param topColor
     *            first color
     * @param middleColor
     *            second color
     */
    public final void setColors(final Color topColor, final Color middleColor)

    {
        this.topColor = topColor;
        this.middleColor = middleColor;

    }

    /**
     * {@inheritDoc}
     */
    public void paintComponent(final Graphics g)
    {
        Graphics2D g2 = (Graphics2D) g;

        switch (style)
        {
            case PaintStyle.PAINT_GRADIENT3_MODE:
            {
                // Draws three bands; with height 100, rows 0–10 go from top to middle colour. A
                // cyclic run then goes middle to bottom to middle, with the bottom colour at row
                // 50. From row 90 a band back to topColor is painted over the end of the middle
                // fill.
                g2.setPaint(new GradientPaint(0, 0, topColor, 0,
                        getHeight() / 10, middleColor, false));
                g2.fillRect(0, 0, getWidth(), getHeight() / 10);
                g2.setPaint(new GradientPaint(0, getHeight() / 10, middleColor, 0,
                        getHeight() / 2, bottomColor, true));
                g2.fillRect(0, getHeight() / 10, getWidth(),
                        9 * getHeight() / 10);
                g2.setPaint(new GradientPaint(0, 9 * getHeight() / 10, middleColor, 0,
                        getHeight(), topColor, false));
                g2.fillRect(0, 9 * getHeight() / 10, getWidth(),
                        getHeight());
            }
            break;
            case PaintStyle.PAINT_GRADIENT2_MODE:
            {

                g2.setPaint(new GradientPaint(0, 0, topColor, 0, getHeight(),
                        middleColor, false));
                g2.fillRect(0, 0, getWidth(), getHeight());
            }
            break;
            case PaintStyle.PAINT_RELIEF_MODE:
            {

                // The cyclic gradient gives topColor at both edges and middleColor at half height.
                g2.setPaint(new GradientPaint(0, 0, topColor, 0,
                        getHeight() / 2, middleColor, true));
                g2.fillRect(0, 0, getWidth(), getHeight());

            }
            break;
            // This mode paints nothing, not even the background, unlike the two modes below, which
            // use the standard JPanel painting.
            case PaintStyle.PAINT_WHITE:
            {
            }
            break;
            case PaintStyle.PAINT_RELIEF_MODE2:
            {
                super.paintComponent(g);
            }
            break;
            case PaintStyle.PAINT_NONE:
            {
                super.paintComponent(g);
            }
            break;
            // Any other style value also leaves the panel unpainted.
            default:
            {
            }
        }

       
    }

}
