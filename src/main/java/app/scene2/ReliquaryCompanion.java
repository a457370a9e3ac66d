package app.scene2;

/**
 * The companion of {@link ReliquaryView} (its tables stand on the view as statics; callers reach
 * the companion before reading them). Lost from the first commit; written from its callers.
 */
public final class ReliquaryCompanion {
}
