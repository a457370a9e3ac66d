package app.ui3

import androidx.compose.runtime.MutableState
import global.tar.greatsage.data.CrashNotes

/**
 * Used by GreatSageApp's SideEffect, run after every successful composition of the root. It notes
 * in the crash trail whether Back is held by the back-press feedback (true: the next Back only
 * clears it, see RiteAction mode 1), the way the compiled root's SideEffect notes the screen shown;
 * repeats of the same note are skipped there.
 */
fun BackPressFeedbackSync(showBackPressFeedback: MutableState<Boolean>) {
    CrashNotes.mark("back feedback " + showBackPressFeedback.value)
}
