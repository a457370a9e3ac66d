package app.voice;

/**
 * Has no members; here it is only the type of SileroVad.Companion.
 */
public final class SileroVadCompanion {
}
