package app.scene3;

/**
 * The companion holder of OverworldScene (OverworldScene.Companion): the scene keeps its constants as its
 * own static fields, so the companion holds nothing itself.
 */
public final class SceneFactory {
}
