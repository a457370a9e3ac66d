package app.scene2;

/**
 * SceneRenderer8's companion object (SceneRenderer8.Companion). The callers reach no member through it.
 */
public final class CompanionHolder {
}
