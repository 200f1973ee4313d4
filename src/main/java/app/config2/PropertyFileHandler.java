/*
 * Wraps incoming actions with their parameters into Command objects and queues them through the
 * inherited CommandProcessor. It then handles three actions, reading typed values back out of each
 * command's extras. SEND_DATAGRAM runs a HandshakeProbe and reports success or failure to
 * listeners. LOAD_PROPERTIES reads a properties file and broadcasts it as NEW_PROPERTIES, and
 * EXPORT_PROPERTIES writes a given Properties object to a file. File errors are logged at level 4,
 * and no listener is notified.
 */
package app.config2;

import app.config.Command;
import app.window.CommandProcessor;
import net.handshake.HandshakeProbe;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.Properties;

public class PropertyFileHandler extends CommandProcessor {

    @Override
    public final void dispatchCommand(Object source, String action, Map parameters) {
        // Calls with a null source are dropped without queuing anything.
        if (source != null) {
            Command command = new Command(action);
            // A null map just adds no extras to the command.
            if (parameters != null) {
                command.extras.putAll(parameters);
            }
            enqueue(command);
        }
    }

    @Override
    public final void handleCommand(Command command) {
        if (command.isAction("SEND_DATAGRAM")) {
            final HandshakeProbe probe = (HandshakeProbe) command.getExtra("SEND_DATAGRAM_PARAM_DATAGRAM_VALUES");
            if (probe.probeDevice()) {
                notifyListeners("DATAGRAM_SENT_OK");
            } else {
                notifyListeners("DATAGRAM_SENT_NOK");
            }
            // Returns early so a probe command never reaches the property branches below.
            return;
        }
        if (command.isAction("LOAD_PROPERTIES")) {
            File inputFile = (File) command.getExtra("PARAM_LOAD_PROPERTIES_FILE");
            // Try-with-resources closes the stream even when reading fails.
            try (InputStream is = new FileInputStream(inputFile)) {
                Properties props = new Properties();
                props.load(is);
                notifyListenersWithParams("NEW_PROPERTIES", new Object[] {
                    "PARAM_NEW_PROPERTIES", props
                });
            } catch (final FileNotFoundException ex) {
                HandshakeProbe.logWithException(4, getClass().getName(), ex, "loadFromFile()");
            } catch (final IOException ex) {
                HandshakeProbe.logWithException(4, getClass().getName(), ex, "loadFromFile()");
            }
        } else if (command.isAction("EXPORT_PROPERTIES")) {
            File outputFile = (File) command.getExtra("PARAM_EXPORT_PROPERTIES_FILE");
            Properties props = (Properties) command.getExtra("PARAM_EXPORT_PROPERTIES");
            // The stream is closed after store, whether or not writing succeeds.
            try (OutputStream os = new FileOutputStream(outputFile)) {
                props.store(os, "Sauvegarde configuration EXAMPLE_APP");
            } catch (final FileNotFoundException ex) {
                HandshakeProbe.logWithException(4, getClass().getName(), ex, "exportToFile()");
            } catch (final IOException ex) {
                HandshakeProbe.logWithException(4, getClass().getName(), ex, "exportToFile()");
            }
        }
    }
}
