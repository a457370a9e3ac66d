package app.scene;

/**
 * SkyPainter's companion holder: SkyPainter keeps its outlines and sizes as its own static
 * fields, so the companion holds nothing itself.
 */
public final class Constants {
}
