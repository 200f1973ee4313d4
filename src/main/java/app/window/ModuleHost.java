package app.window;

import galdaZa.EvvoliaView;
import app.config.ConfigManager;
import app.config.WorkerRegistry;
import framework.ui.EvvoliaModule;
import net.handshake.HandshakeProbe;

/**
 * Conteneur et contexte de chargement des modules
 */
public abstract class ModuleHost
{
    /**
     * Modèle factory des controlleurs de module
     */
    private static EvvoliaView factory;
    /**
     * Instance du contexte unique
     */
    private static ModuleHost instance = null;

    /**
     * Initialisation de l'usine à vues des modules
     * @param moduleFactory usine à vues des modules
     */
    public static void setFactory(EvvoliaView moduleFactory)
    {
        ModuleHost.factory = moduleFactory;
    }

    /**
     * Accès au contexte d'exécution des modules
     *
     * @return instance du contexte d'exécution des modules
     */
    public static ModuleHost getInstance()
    {
        // Created lazily on first call, so setFactory must run before it because factory is
        // dereferenced here. The getSetting result is not kept.
        if (instance == null)
        {
            ConfigManager.getSetting("client");
            instance = factory.getComponentFactory();
        }
        return instance;
    }

    /**
     * Libération des ressources logicielles
     */
    public static void close()
    {
        // Workers stop before the instance is dropped. The next getInstance builds a fresh one
        // through the factory.
        WorkerRegistry.stopAll();
        instance = null;
    }

    /**
     * Chargement dynamique d'un module
     * @param name nom du module
     * @return module chargé ou null si non chargé
     */
    public static ModuleEntry loadModule(String name)
    {
        // Charger l'entrée du module
        ModuleEntry ent = getInstance().findModule(name);

        // A null entry from findModule is returned as is, with no log and no loading.
        if (ent != null)
        {
            // charger les implémentations
            HandshakeProbe.log(2, "Initialisation du module <" + name + ">");
            
            // Every load replaces the entry's controller and listener, including ones left by an
            // earlier load.
            ent.controller = getInstance().createView(ent.getName());
            if (ent.controller != null)
                ent.controller.init();

            ent.listener = getInstance().createProcessor(getInstance(), ent.getLabel());
            // Wiring needs both parts. If only one exists, it stays on the entry but is not
            // connected.
            if (ent.controller != null && ent.listener != null)
            {
                ent.controller.setState(ent.listener);

                // The controller's state object is registered on the processor twice, once as
                // listener and once for initialization.
                ent.listener.addListener( ent.controller.getState() );
                ent.listener.addInitialization( ent.controller.getState() );
            }
        }

        return ent;
    }

    /**
     * Transmet le contexte et la classe du gestionnaire au registre
     * @param context contexte
     * @param order gestionnaire de traitements
     */
    public static void unbindListener(Object context,
            CommandProcessor order)
    {
        // Only the class of order reaches the registry, not the instance.
        WorkerRegistry.release(context, order.getClass());
    }
    
    /**
     * Recherche d'un module
     *
     * @param name nom du module
     * @return entrée du module
     */
    public abstract ModuleEntry findModule(String name);

    /**
     * Accès à la production de composants par le module
     * @param name nom du module
     * @return module
     */
    public abstract EvvoliaView createView(String name);

    /**
     * Init du gestionnaire de traitements
     * @param owner gestionnaire
     * @param label libellé de la commande
     * @return moduleProcessor
     */
    public abstract CommandProcessor createProcessor(Object owner, String label);
    
    /**
     * Init du gestionnaire de chargement
     * @param name nom du module
     * @return chargeur associé
     */
    public abstract EvvoliaModule createLoader(String name);
    
    
}
