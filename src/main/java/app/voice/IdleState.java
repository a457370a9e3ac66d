/*
 * Stateless VoiceState used through its one shared INSTANCE.
 */
package app.voice;

public final class IdleState extends VoiceState {
    public static final IdleState INSTANCE = new IdleState();
}
