/*
 * Five assistant phases; WaveCanvas draws its audio ring only in LISTENING.
 */
package app.actions;

public enum AssistantState {
    IDLE,
    LISTENING,
    THINKING,
    SPEAKING,
    ERROR
}
