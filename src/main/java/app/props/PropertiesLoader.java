package app.props;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.InvalidPropertiesFormatException;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import net.handshake.HandshakeProbe;

/**
 * Copies XML property files into a caller's map. Errors are logged and never thrown, so a failed
 * load looks the same as an empty file.
 */
public final class PropertiesLoader implements CommandEvent
{
    private String nomFichierPropriete;
    public String nomFichierPropriete2;
    public Properties proprieteFichier = null;

    /**
     * Charger le premier fichier de proprietes dans la map.
     */
    public final void loadPrimary(Map map)
    {
        // With a null path the map is left unchanged and nothing is logged.
        if (nomFichierPropriete != null)
        {
            Properties properties = new Properties();
            PropertiesLoader.loadFile(properties, nomFichierPropriete);
            Iterator iter = properties.entrySet().iterator();
            while (iter.hasNext())
            {
                Map.Entry entry = (Map.Entry) iter.next();
                // Keys and values are stored as strings, and they overwrite any equal keys already
                // in the map.
                map.put(entry.getKey().toString(), entry.getValue().toString());
            }
        }
    }

    /**
     * Charger le second fichier de proprietes dans la map et le conserver dans proprieteFichier.
     */
    public final void loadSecondary(Map map)
    {
        if (nomFichierPropriete2 != null)
        {
            // A fresh Properties object replaces the old one on every call. It is kept even when
            // loading fails, and is then empty.
            proprieteFichier = new Properties();
            PropertiesLoader.loadFile(proprieteFichier, nomFichierPropriete2);
            Iterator iter = proprieteFichier.entrySet().iterator();
            while (iter.hasNext())
            {
                Map.Entry entry = (Map.Entry) iter.next();
                map.put(entry.getKey().toString(), entry.getValue().toString());
            }
        }
    }

    /**
     * Instancie un chargeur de fichiers de proprietes.
     * 
     * @param nomFichierPropriete
     *            chemin du premier fichier de proprietes.
     * @param nomFichierPropriete2
     *            chemin du second fichier de proprietes.
     */
    public PropertiesLoader(String nomFichierPropriete, String nomFichierPropriete2)
    {
        this.nomFichierPropriete = nomFichierPropriete;
        this.nomFichierPropriete2 = nomFichierPropriete2;
    }

    /**
     * Charger les proprietes depuis un fichier.
     * 
     * @param nomFichier
     *            l'url du fichier a charger
     */
    private static void loadFile(Properties properties, String nomFichier)
    {
        // controler que le fichier existe
        final File fichier = new File(nomFichier);
        // A missing file is logged at level 3 and leaves properties unchanged.
        if (!fichier.exists())
        {
            HandshakeProbe.log(3, "Fichier de propriete " + nomFichier + " non trouvé.");
            return;
        }
        // charger le fichier
        try (final FileInputStream in = new FileInputStream(nomFichier))
        {
            // loadFromXML accepts only the XML properties format. A plain key=value file ends in
            // the InvalidPropertiesFormatException branch, logged at level 4.
            properties.loadFromXML(in);
            HandshakeProbe.log(2, "Fichier de propriete " + nomFichier + " chargé");
        }
        catch (final FileNotFoundException fileNotFoundException)
        {
            // The file can still vanish between exists() and opening it.
            HandshakeProbe.log(4, "chargerFichierPropriete => FileNotFoundException:" + fileNotFoundException.getMessage());
        }
        catch (final InvalidPropertiesFormatException invalidPropertiesFormatException)
        {
            HandshakeProbe.log(4, "chargerFichierPropriete => InvalidPropertiesFormatException:" + invalidPropertiesFormatException.getMessage());
        }
        catch (final IOException ioException)
        {
            HandshakeProbe.log(4, "chargerFichierPropriete => IOException:" + ioException.getMessage());
        }
    }
}
