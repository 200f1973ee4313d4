package classes;

/**
 * Point d'ancrage dont le chargeur de classes lit les ressources de l'application.
 */
public final class ResourceAnchor {
}
