package app.scene2;

/**
 * The companion of {@link ReliquaryView} (its tables stand on the view as statics; callers reach
 * the companion before reading them).
 */
public final class ReliquaryCompanion {
}
