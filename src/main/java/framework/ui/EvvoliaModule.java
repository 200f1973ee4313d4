package framework.ui;

import java.util.List;

import galdaZa.GradientPanel;

/**
 * Affichage principal, placé au centre de la fenêtre, qui reçoit les vues des modules chargés
 */
public abstract class EvvoliaModule extends GradientPanel
{
    /**
     * Ajout des vues des modules
     * @param list vues des modules
     */
    public abstract void addViews(List list);
}
