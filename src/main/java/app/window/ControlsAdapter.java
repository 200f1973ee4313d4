package app.window;

import galdaZa.EvvoliaView;

/**
 * Implements EvvoliaView without declaring any members.
 */
abstract class ControlsAdapter implements EvvoliaView
{
}
