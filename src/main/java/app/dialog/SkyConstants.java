package app.dialog;

/**
 * SkyRenderer's companion object (SkyRenderer.Companion). The callers reach no member through it.
 */
public final class SkyConstants {
}
