package app.scene;

/**
 * The capture marker of the night-shop scene (SceneRenderer5 keeps one as a constant). Lost from
 * the first commit; written from its caller, which only builds it, so it carries nothing.
 */
public final class CaptureResult {
}
