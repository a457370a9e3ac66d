package app.dialog;

/**
 * Has no members; here it is only the type of WatchFace.Companion.
 */
public final class WatchFaceCompanion {
}
