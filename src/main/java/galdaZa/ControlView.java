/*
 * Declares an empty interface: a type with no methods to implement.
 */
package galdaZa;

public interface ControlView
{
}
