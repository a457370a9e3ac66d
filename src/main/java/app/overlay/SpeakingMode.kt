package app.overlay

/**
 * Whether the overlay's reply is being spoken: the state SageOverlayManager starts its speaking
 * state from. Lost from the first commit, written from its caller: only the value it names.
 */
enum class SpeakingMode { SPEAKING }
