/*
 * Nine activity states an orb can be shown in.
 */
package app.ui.components3;

public enum OrbState {
    WORKING,
    SEARCHING,
    SOLVING,
    LISTENING,
    COMPOSING,
    SHAPING,
    CONNECTING,
    WEAVING,
    BREATHING;
}
