/*
 * Stateless singleton OutcomeState case for paused, shared through INSTANCE.
 */
package app.overlay;

public final class PausedState extends OutcomeState {
    public static final PausedState INSTANCE = new PausedState();
}
