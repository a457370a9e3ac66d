package app.dialog;

/**
 * PixelGrid's companion object (PixelGrid.Companion). The callers reach no member through it.
 * Lost from the first commit; written from its callers.
 */
public final class DefaultAccentProvider {
}
