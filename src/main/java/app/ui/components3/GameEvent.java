/*
 * Common base type for the game events; it declares no members, so subclasses supply their own
 * data and equality.
 */
package app.ui.components3;

public abstract class GameEvent {
}
