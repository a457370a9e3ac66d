// New (what ComposeBlocks' voice-match section calls on the voice enrollment). It lies in pending/ because it
// compiles together with app.voice.VoiceEnrollment / VoicePrintStore, which are still there.
package app.ui.screens3

import app.voice.VoiceEnrollment
import app.voice.VoicePrintStore

/** The stored voice profile of the enrollment: whether a voice is enrolled, and its preferences. */
val VoiceEnrollment.profile: VoicePrintStore get() = store

/** Turns the voice check of the overlay on or off, as the settings toggle does (ActionLambda 13). */
fun VoiceEnrollment.setVerifyEnabled(enabled: Boolean) {
    store.prefs.edit().putBoolean("verify_enabled", enabled).apply()
}

/** Forgets the enrolled voice: the profile's preferences are cleared, as the reset action does (UiActionLambda). */
fun VoiceEnrollment.reset() {
    store.prefs.edit().clear().apply()
}
