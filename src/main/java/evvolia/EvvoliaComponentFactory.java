package evvolia;

import app.config.WorkerRegistry;
import framework.ui.EvvoliaModule;
import app.window.CommandProcessor;
import app.window.ModuleEntry;
import app.window.ModuleHost;
import app.config2.PropertyFileHandler;
import galdaZa.EvvoliaView;
import app.ui.RadioSettingsPanel;

public final class EvvoliaComponentFactory
        extends ModuleHost
{

    /**
     * Requete sur la recherche d'un composant d'IHM
     * 
     * @param menuLabel
     * @return ModuleEntry
     */
    public final ModuleEntry findModule(final String menuLabel)
    {
        // All keys are compared ignoring case. A null or unknown key gives null. "pti" leads to
        // PtiNames, whose name and label are the keys of createView and createProcessor.
        if (menuLabel != null && menuLabel.equalsIgnoreCase("pti"))

        {
            return new PtiNames();

        }
        return null;
    }

    /**
     * Requete sur la creation d'une vue d'IHM
     * 
     * @param viewName
     * @return EvvoliaView
     */
    public final EvvoliaView createView(final String viewName)
    {
        if (viewName != null && viewName.equalsIgnoreCase("vuepti"))
        {
            return new RadioSettingsPanel();

        }
        return null;
    }

    /**
     * Requete sur la recherche d'un processeur de calcul
     * 
     * @param view
     * @param keyName
     * @return CommandProcessor
     */
    public final CommandProcessor createProcessor(final Object view, final String keyName)
    {
        if (keyName != null && keyName.equalsIgnoreCase("calculpti"))
        {
            return WorkerRegistry.acquire(view, PropertyFileHandler.class);

        }
        return null;
    }

    public final EvvoliaModule createLoader(final String name)
    {
        // Unlike the other lookups, name must not be null.
        if (name.equalsIgnoreCase("evvolia_std"))
        {
            return new Affichage_Evvolia();
        }
        return null;
    }

}
