package app.config;

import app.props.CommandEvent;
import app.props.LifecycleListener;
import app.props.PropertiesLoader;
import net.handshake.HandshakeProbe;
import javax.swing.event.EventListenerList;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Holds base settings and screen overrides as two separate maps, both keyed by lower-cased names,
 * so every lookup ignores case.
 */
public final class ConfigManager {

    // Interne : Liste des evenments lies au fichier de configuration.
    private static final EventListenerList eventSource = new EventListenerList();

    // Interne : Collection contenant les parametres de bases du logiciel
    private static final Map settings = new TreeMap();
    
    // Interne : Collection contenant les parametres modifies dans les ecrans
    private static final Map overrides = new TreeMap();
    
    // Interne : Source des parametres de bases du logiciel.
    private static PropertiesLoader configSource;
    
    private static final Map saves = new TreeMap();
    
    /**
     * Permet de demarrer la liaison avec le ficheir de configuration.<br>
     *
     * @param source Objet de configuration (Ex: ClassePropertiesFile)
     */
    public static void setConfigSource(final PropertiesLoader source) {
        // The source is kept even when it does not implement CommandEvent; only queueing depends
        // on the check below.
        ConfigManager.configSource = source;

        // Enregistre la source dans la file si une classe de sa hierarchie implemente CommandEvent
        Class klass = ConfigManager.configSource.getClass();
        // getInterfaces returns only the interfaces a class declares itself, so superclasses are
        // walked too. Only a direct CommandEvent match counts, and the return queues the source at
        // most once.
        while (klass != null) {

            for (Class cinterf : klass.getInterfaces()) {
                if (cinterf == CommandEvent.class) {
                    CommandQueue.enqueue((CommandEvent) ConfigManager.configSource);
                    return;
                }
            }
            klass = klass.getSuperclass();
        }
    }

    /**
     * Permet de charger les parametres de base dans la memoire.
     *
     * @see #setConfigSource(PropertiesLoader)
     */
    public static void loadSettings() {
        if (configSource != null) {
            Map map = new TreeMap();
            // The target map is a TreeMap, so keys come back sorted. "Key" sorts before "key", so
            // when both exist the value of "key" is the one kept.
            configSource.loadPrimary(map);
            Set<Map.Entry> entrySet = map.entrySet();

            for (Map.Entry entry : entrySet) {
                // Keys must be Strings. The settings map is never cleared, so a key missing from a
                // later load keeps its old value.
                settings.put(((String) entry.getKey()).toLowerCase(), entry.getValue());
            }

            // Declenche l'evenement
            notifyLoaded();
        } else {
            HandshakeProbe.log(3, "La classe de Configuration n'a pas ete initialisee correctement. Utiliser la procedure 'initialize' pour ça");
        }
    }

    /**
     * Permet d'obtenir le parametre indique loadé dans la memoire.
     *
     * @param name Nom du parametre.
     * @return Parametre ou null.
     */
    public static String getSetting(String name) {
        String value;
        // A null name throws. A missing name is logged and returns null.
        if ((value = (String) settings.get(name.toLowerCase())) == null) {
            HandshakeProbe.log(3, new StringBuilder().append("Le parametre de configuration <").append(name).append("> n'existe pas. Verifier la configuration").toString());
        }
        
        return value;
    }

    /**
     * Permet de charger les parametres modifies dans la memoire.
     *
     * @see #setConfigSource(PropertiesLoader)
     */
    public static void loadOverrides() {
        if (configSource != null) {
            Map map = new TreeMap();
            configSource.loadSecondary(map);
            Set<Map.Entry> entrySet = map.entrySet();

            for (Map.Entry entry : entrySet) {
                overrides.put(((String) entry.getKey()).toLowerCase(), entry.getValue());
            }

            // Declenche l'evenement
            notifySaved();
        } else {
            HandshakeProbe.log(3, "La classe de Configuration n'a pas ete initialisee correctement. Utiliser la procedure 'initialize' pour ça");
        }
    }

    /**
     * Permet d'obtenir le parametre indique loadé dans la memoire.
     *
     * @param name Nom du parametre.
     * @param value Valeur par defaut si aucune n'est disponible.
     * @return La valeur de l'attribut.
     */
    public static String getOverride(String name, String value) {
        String override = (String) overrides.get(name.toLowerCase());
        // The default applies when the name is absent or maps to null.
        return (override == null ? value : override);
    }

    /**
     * Permet de forcer la valeur d'un parametre et de l'enregistrer dans le
     * fichier de proprietes de la source.
     *
     * @param name Nom du parametre.
     * @param value Nouvelle valeur.
     */
    public static void setOverride(String name, String value) {
        // The in-memory override is set first, so it holds even with no source or a failed write.
        overrides.put(name.toLowerCase(), value);
        if (ConfigManager.configSource != null) {
            PropertiesLoader source = ConfigManager.configSource;
            if (source.proprieteFichier != null && source.nomFichierPropriete2 != null) {
                source.proprieteFichier.setProperty(name.toLowerCase(), value);
                try (FileOutputStream stream = new FileOutputStream(source.nomFichierPropriete2)) {
                    // Writes the whole property set as XML and replaces the file's previous
                    // content.
                    source.proprieteFichier.storeToXML(stream, null);
                } catch (FileNotFoundException ex) {
                    HandshakeProbe.log(4, new StringBuilder("stockerFichierPropriete => FileNotFoundException:").append(ex.getMessage()).toString());
                } catch (IOException ex) {
                    HandshakeProbe.log(4, new StringBuilder("stockerFichierPropriete => IOException:").append(ex.getMessage()).toString());
                }
            }
        }
    }

    private static LifecycleListener[] listeners() {
        return eventSource.getListeners(LifecycleListener.class);
    }

    private static void notifyLoaded() {
        // Exceptions from one listener are ignored, so the remaining listeners still run.
        for (final LifecycleListener l : listeners()) {
            try {
                l.onStart();
            } catch (Exception ex) { } //end try
        } //end for
    }

    private static void notifySaved() {
        for (final LifecycleListener l : listeners()) {
            try {
                l.onStop();
            } catch (Exception ex) { } //end try
        } //end for
    }
}
