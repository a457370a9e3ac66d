/*
 * Enumerates three clipboard actions in ordinal order: PASTED, SET, COPIED.
 */
package app.overlay;

public enum ClipboardAction {
    PASTED,
    SET,
    COPIED
}
