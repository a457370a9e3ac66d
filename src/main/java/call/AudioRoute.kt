package call

/** Where the call's audio goes: whether the microphone is muted and whether the earpiece (not the speaker) plays. */
data class AudioRoute(val muted: Boolean = false, val earpiece: Boolean = false)
