package app.props;

import java.util.EventListener;

/**
 * Interface représentant un listenner. L'arrêt et le démarage d'un composant doit pouvoir être observé.
 */
public interface LifecycleListener extends EventListener
{
    /**
     * Cette méthode est appelée au démarrage du composant.
     */
    public abstract void onStart();

    /**
     * Cette méthode est appelée à l'arret du composant.
     */
    public abstract void onStop();
}
