package util.text;

/**
 * Outils de conversion de texte et de délai.
 */
public final class TextUtil {

	/**
	 * Délai en millisecondes après le dernier déplacement d'une fenêtre
	 */
	private static final long DELAY = 1000;

	/**
	 * Conversion d'un texte en entier
	 * @param text texte à convertir
	 * @param defaultValue valeur rendue si le texte n'est pas un nombre
	 */
	public static int toInt(String text, int defaultValue) {
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	/**
	 * Echéance située un court délai après maintenant
	 */
	public static long deadlineFromNow() {
		return System.currentTimeMillis() + DELAY;
	}

	/**
	 * Indique si l'échéance est passée
	 */
	public static boolean isExpired(long deadline) {
		return System.currentTimeMillis() >= deadline;
	}
}
