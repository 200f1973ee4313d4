/*
 * Event listener contract for receiving plain messages, and exceptions or failures tagged with a
 * level, source name and method name.
 */
package app.core;

import java.util.EventListener;

public interface LogListener extends EventListener {

    public abstract void logMessage(int level, String message);

    public abstract void logException(int level, String source, Exception exception, String method);

    public abstract void logFailure(int level, String source, Exception exception, String method);
}
