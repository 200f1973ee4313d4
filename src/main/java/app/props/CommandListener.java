package app.props;

import java.util.EventListener;
import java.util.Map;

/**
 * Receives a command from a component; commandeParam may be null.
 */
public abstract interface CommandListener extends EventListener
{
    /**
     * Cette méthode est appelée quand un composant envoie une commande.
     */
    public abstract void onCommand(Object source, String action, Map commandeParam);
}
