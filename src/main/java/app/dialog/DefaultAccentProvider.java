package app.dialog;

/**
 * PixelGrid's companion object (PixelGrid.Companion). The callers reach no member through it.
 */
public final class DefaultAccentProvider {
}
