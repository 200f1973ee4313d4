package framework.ui;

/**
 * Message d'erreur de configuration de la couche graphique
 *
 */
public final class ConfigError
{
    /**
     * Accès à la description
     * @return toujours null
     */
    @Override
    public final String toString()
    {
        // Always null, so anything displaying this object gets no text from it.
        return null;
    }
}
