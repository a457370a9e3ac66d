package app.scene;

/**
 * The capture marker of the night-shop scene (SceneRenderer5 keeps one as a constant). Used by
 * which only builds it, so it carries nothing.
 */
public final class CaptureResult {
}
