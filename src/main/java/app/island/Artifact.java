package app.island;

/** SheetTransitionState's companion object; the spring presets are SheetTransitionState's own fields. */
public final class Artifact {
}
