package app.window;

import galdaZa.EvvoliaView;

/**
 * Implements EvvoliaView without declaring any members.
 */
final class ControlsAdapter implements EvvoliaView
{
}
