/*
 * Writes the application's log entries to standard output, each prefixed by its level. Exception
 * and failure entries are formatted as source.method => exception and all end up in logMessage.
 */
package principal;

import app.core.LogListener;

/**
 * Sortie des traces de l'application, chaque message avec son niveau
 */
final class AppLog implements LogListener {

	static void info(String message) {
		System.out.println("INFO " + message);
	}

	/**
	 * Each call returns a new sink; no instance is shared.
	 */
	static LogListener createSink() {
		return new AppLog();
	}

	@Override
	public void logMessage(int level, String message) {
		System.out.println(level + " " + message);
	}

	@Override
	public void logException(int level, String source, Exception exception, String method) {
		logMessage(level, source + "." + method + " => " + exception);
	}

	@Override
	public void logFailure(int level, String source, Exception exception, String method) {
		logException(level, source, exception, method);
	}
}
