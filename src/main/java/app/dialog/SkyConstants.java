package app.dialog;

/**
 * SkyRenderer's companion object (SkyRenderer.Companion). The callers reach no member through it.
 * Lost from the first commit; written from its callers.
 */
public final class SkyConstants {
}
