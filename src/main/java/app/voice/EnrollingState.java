/*
 * Stateless VoiceState used through its one shared INSTANCE.
 */
package app.voice;

public final class EnrollingState extends VoiceState {
    public static final EnrollingState INSTANCE = new EnrollingState();
}
