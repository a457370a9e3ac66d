package app.voice;

/**
 * Single shared instance; this state carries no data.
 */
public final class VerifyingState extends VoiceState {
    public static final VerifyingState INSTANCE = new VerifyingState();
}
