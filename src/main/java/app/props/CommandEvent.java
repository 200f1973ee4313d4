package app.props;

/**
 * Marker interface with no methods.
 */
public interface CommandEvent
{
}
