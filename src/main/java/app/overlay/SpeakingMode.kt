package app.overlay

/**
 * Whether the overlay's reply is being spoken: the state SageOverlayManager starts its speaking
 * state from; it holds only the value it names.
 */
enum class SpeakingMode { SPEAKING }
