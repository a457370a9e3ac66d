package app.scene;

/**
 * The empty companion holder of the scenes (SkyPainter, SceneRenderer2, FarmScene): they keep
 * their outlines, palettes and sizes as their own static fields, so the companion holds nothing
 * itself.
 */
public final class Constants {
}
