package app.ui.screens3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.tasks.BackgroundTaskJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click action shared by several screens; [kind] selects which action runs and how the
 * other captured values are read.
 * Kind 9 (the music screen's add flow done: hide the sheet, reload the library) is built here; the
 * other kinds, with the constructors that build them, wait in pending/ (ChatActionHandlerUnbuiltKinds.kt):
 * nothing in the build constructs them.
 */
class ChatActionHandler private constructor(
    val kind: Int,
    val source: Any?,
    val state: MutableState<Any?>,
    val host: Any?,
    val callback: Any?,
    val input: Any?,
    val sink: Any?,
) : () -> Unit {

    constructor(
        scope: CoroutineScope,
        context: Context,
        visible: MutableState<Any?>,
        state1: MutableState<Any?>,
        state2: MutableState<Any?>,
        state3: MutableState<Any?>,
    ) : this(9, scope, visible, context, state2, state3, state1)

    /**
     * Each constructor stores its values in the shared slots in a different order, so every
     * branch's casts must match the constructor that sets its kind.
     */
    override fun invoke() {
        when (kind) {
            9 -> {
                // The dialog is hidden before the background task starts.
                state.value = false
                (source as CoroutineScope).launch(
                    block = BackgroundTaskJob(
                        host as Context,
                        sink as MutableState<Any?>,
                        callback as MutableState<Any?>,
                        input as MutableState<Any?>,
                    )
                )
            }
        }
    }
}
