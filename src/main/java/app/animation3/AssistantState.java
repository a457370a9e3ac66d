/*
 * Enumerates five assistant states: rest, busy, listening, speaking and error.
 */
package app.animation3;

public enum AssistantState {
    REST,
    BUSY,
    LISTENING,
    SPEAKING,
    ERROR;
    
    AssistantState() {
    }
}
