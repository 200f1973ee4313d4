package galdaZa;

import app.props.CommandListener;
import app.window.ModuleHost;

import java.util.List;

/**
 * Affichage_Evvolia casts each view to BaseForm, and it casts selected tab components back to
 * this type.
 */
public interface EvvoliaView
{
    List getViews();

    void init();

    CommandListener getState();

    void setState(CommandListener state);

    /**
     * Active l'ihm du module
     * 
     * @param isActive
     */
    void setActive(boolean isActive);

    /**
     * Retourne la factory publiée par la vue
     * 
     * @return ModuleHost
     */
    ModuleHost getComponentFactory();

    /**
     * Erreurs de configuration de la vue, vérifiées à la sauvegarde
     * 
     * @return liste des erreurs
     */
    List getErrors();

}
