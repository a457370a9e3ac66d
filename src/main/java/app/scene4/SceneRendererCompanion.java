package app.scene4;

/**
 * The companion of SceneRenderer. Its only members were compile-time constants, which the
 * compiler wrote into SceneRenderer's code, so the class holds nothing of its own.
 */
public final class SceneRendererCompanion {
}
