/*
 * Invokes RetryDictationRequest for one entry on the IO dispatcher, then calls a_2.s with
 * pendingRequestCode and 1.
 */
package app.ui.screens3

import android.content.Context
import androidx.compose.runtime.MutableIntState
import com.google.mediapipe.tasks.components.containers.a_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the request on the IO dispatcher, then updates the state.
suspend fun StateResetCoroutine(
    context: Context,
    entry: DictItem,
    pendingRequestCode: MutableIntState,
) {
    withContext(Dispatchers.IO) {
        (RetryDictationRequest(context, entry, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)(this)
    }
    // Reached only after the IO block returns; an exception thrown there skips this call.
    a_2.s(pendingRequestCode, 1)
}
