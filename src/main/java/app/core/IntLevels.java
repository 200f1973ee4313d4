/*
 * Holds the fixed levels 1 to 5; copyLevels returns a fresh clone, so the shared array stays
 * unchanged.
 */
package app.core;

public final class IntLevels {

    private static final int[] levels;

    public static int[] copyLevels() {
        return levels.clone();
    }

    static {
        levels = new int[] {
            1, 2, 3, 4, 5
        };
    }
}
