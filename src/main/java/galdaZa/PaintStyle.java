/*
 * Integer codes for GradientPanel.style; any value outside 1 to 6 makes paintComponent draw
 * nothing.
 */
package galdaZa;

public final class PaintStyle {

    public static final int PAINT_NONE = 1;

    public static final int PAINT_WHITE = 2;

    public static final int PAINT_GRADIENT2_MODE = 3;

    public static final int PAINT_RELIEF_MODE = 4;

    public static final int PAINT_GRADIENT3_MODE = 5;

    public static final int PAINT_RELIEF_MODE2 = 6;
	

}
