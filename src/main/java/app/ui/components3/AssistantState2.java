/*
 * Five assistant phases, declared in order from IDLE to RESPONDING.
 */
package app.ui.components3;

public enum AssistantState2 {
    IDLE,
    LISTENING,
    THINKING,
    TOOLS,
    RESPONDING;

    AssistantState2() {}
}
