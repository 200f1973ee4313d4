/*
 * Final package-private ControlView implementation with no members of its own.
 */
package app.config;

import galdaZa.ControlView;

final class CommandWorker implements ControlView {
}
