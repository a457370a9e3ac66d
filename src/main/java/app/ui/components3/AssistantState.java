/*
 * Five assistant states, from idle through listening, thinking and speaking to error.
 */
package app.ui.components3;

public enum AssistantState {
    IDLE,
    LISTENING,
    THINKING,
    SPEAKING,
    ERROR
}
