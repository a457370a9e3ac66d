package app.voice;

/**
 * Has no members; here it is only the type of VoicePrintStore.Companion.
 */
public final class PrintStoreCompanion {
}
