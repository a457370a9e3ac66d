package app.scene2;

/**
 * SceneRenderer8's companion object (SceneRenderer8.Companion). The callers reach no member through it.
 * Lost from the first commit; written from its caller.
 */
public final class CompanionHolder {
}
