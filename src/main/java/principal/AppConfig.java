package principal;

import classes.ResourceAnchor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.InvalidPropertiesFormatException;
import java.util.Properties;

public final class AppConfig {

	// Stockage directeurs utilises dans l'application
	public static String confDir;
	public static String lookAndFeel = "";
	static final String VERSION = "V1.4.3 du 22/09/2016";

	private static String homeDir = "";
	private static String separator = System.getProperty("file.separator", "/");
	private static Properties properties = new Properties();
	/**
	 * The default root is <user.home>/Evvolia/KAPTI_CPS/, with a trailing separator.
	 */
	private static final String baseDir = System.getProperty("user.home")+separator+"Evvolia"+separator+"KAPTI_CPS"+separator;
	/**
	 * Paths given to loadFile are classpath resources, not file-system paths.
	 */
	private static ClassLoader classLoader = ResourceAnchor.class.getClassLoader();

	/**
	 * Outil de log le demarrage de l'application
	 */
    public static void logStartup() {
    	// homeDir is only meaningful after loadConfig has run.
    	AppLog.info("***************************");
    	AppLog.info("Demarrage de l'application " + VERSION);
        AppLog.info("repertoire application: " + homeDir );
        AppLog.info("Systeme d'exploitation: " + System.getProperty("os.name"));

    }

    /**
     * Outil de log pour la fermeture de l'application
     */
    public static void logShutdown() {
        AppLog.info("Fermeture de l'application");
    }

    /**
     * Extraction des configurations de base de l'application
     * dont l'emplacement a partir du fichier de proprietes general
     */
	public static void loadConfig() {

		// If home_dir is missing, empty or the file fails to load, baseDir is used. A configured
		// home_dir must end with a separator because "conf" is appended directly to it.
		if(loadFile(properties, "configuration/appli.properties.xml"))
			AppConfig.homeDir = properties.getProperty("home_dir", "");
		if (AppConfig.homeDir.equals(""))
			AppConfig.homeDir = AppConfig.baseDir;

        // Determination du style d'affichage
		AppConfig.lookAndFeel = properties.getProperty("lookAndFeel", "Windows");

		// Determination des differents repertoires utilises par le programme
		AppConfig.confDir = AppConfig.homeDir + "conf" + separator;
    }


	 /**
	 * Creation des repertoires utilises par l'application
	 * en fonction du chemin racine renseigne
	 * @param chemin Repertoire a creer
	 */
	public static void createDirectory(String chemin) {
		File repert = new File( chemin );
		String message = "Creation du repertoire "+chemin;
		// A log line is written only when creation was attempted. A failed mkdirs is logged and
		// not thrown.
		if (!repert.exists()) {
			boolean b = repert.mkdirs();
			message += b?" -> succes":" -> echec";
			AppLog.info(message);
		}
	}

	/**
	 * Chargement d'un fichier de proprietes
	 * @param properties Proprietes a remplir
	 * @param path Chemin de la ressource a charger
	 */
	private static boolean loadFile( Properties properties, String path ) {

		// The two specific catches must come before IOException because both are its subclasses.
		// The caught failures are logged and reported as false.
		try {
			InputStream in = classLoader.getResourceAsStream(path);
			if (in == null)
				throw new FileNotFoundException(path);
			properties.loadFromXML(in);
		}catch(FileNotFoundException e) {
			AppLog.info("chargerFichierPropriete => FileNotFoundException:"+e.getMessage());
			return false;
		}catch(InvalidPropertiesFormatException e) {
			AppLog.info("chargerFichierPropriete => InvalidPropertiesFormatException:"+e.getMessage());
			return false;
		}catch(IOException e) {
			AppLog.info("chargerFichierPropriete => IOException:"+e.getMessage());
			return false;
		}
		return true;

    }

}
