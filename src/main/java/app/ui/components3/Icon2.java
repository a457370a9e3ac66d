/*
 * Abstract base with no members, extended by Glyph.
 */
package app.ui.components3;

public abstract class Icon2 {
}
