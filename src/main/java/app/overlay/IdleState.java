/*
 * Stateless singleton OutcomeState case for idle, shared through INSTANCE.
 */
package app.overlay;

public final class IdleState extends OutcomeState {
    public static final IdleState INSTANCE = new IdleState();
}
