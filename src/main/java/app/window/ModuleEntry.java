package app.window;

import galdaZa.EvvoliaView;

/**
 * Objet représentant le module et son chargeur
 */
public abstract class ModuleEntry
{
    /**
     * Objet d'affichage du module
     */
    public EvvoliaView controller = null;
    /**
     * objet de traitement du module
     */
    CommandProcessor listener = null;

    /**
     * Accès au nom de l'objet de chargement du module
     * @return nom du module
     */
    public abstract String getName();

    /**
     * Accès au libellé du module
     * @return libellé du module
     */
    public abstract String getLabel();
}
