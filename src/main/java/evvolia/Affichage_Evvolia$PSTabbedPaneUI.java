package evvolia;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.plaf.basic.BasicTabbedPaneUI;

public class Affichage_Evvolia$PSTabbedPaneUI
        extends BasicTabbedPaneUI
{
    protected void paintTabBackground(final Graphics g, final int tabPlacement,
            final int tabIndex, final int x, final int y, final int w, final int h,
            final boolean isSelected)
    {

        Graphics2D g2 = (Graphics2D) g;

        GradientPaint gradient;
        if (isSelected)
        {
            // Cyclic gradient that repeats every half tab height. For h = 30, the colour goes from
            // TAB_COLORS[0] to [1] by y + 15, then back by y + 30.
            gradient = new GradientPaint(x, y, Affichage_Evvolia.TAB_COLORS[0], x, y + h / 2,
                    Affichage_Evvolia.TAB_COLORS[1], true);
        }
        else
        {
            gradient = new GradientPaint(x, y, Affichage_Evvolia.TAB_COLORS[1], x, y + h / 2, Color.WHITE, true);
        }
        g2.setPaint(gradient);
        g.fillRect(x, y, w, h);
    }
}
