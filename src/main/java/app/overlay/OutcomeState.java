package app.overlay;

/**
 * The outcome of sending one dictation to transcription: OkResult (the text and its id),
 * PausedState (dictation is paused: the audio is kept on disk for later delivery) or IdleState
 * (nothing came back: kept for a retry from Dictate). Callers tell them apart by type only.
 */
public abstract class OutcomeState {
    protected OutcomeState() {
    }
}
