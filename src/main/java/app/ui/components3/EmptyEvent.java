/*
 * Stateless event exposed as one shared INSTANCE.
 */
package app.ui.components3;

public final class EmptyEvent extends GameEvent {
    public static final EmptyEvent INSTANCE = new EmptyEvent();
}
