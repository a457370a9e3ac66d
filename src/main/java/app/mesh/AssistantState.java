/*
 * Names nine assistant states as enum constants with no fields or behaviour.
 */
package app.mesh;

public enum AssistantState {
    IDLE,
    THINKING,
    SEARCHING,
    LISTENING,
    SPEAKING,
    WORKING,
    HAPPY,
    ERROR,
    SLEEPING
}
