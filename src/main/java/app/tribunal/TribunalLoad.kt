package app.tribunal

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Used by TribunalScreen's first effect. Loads the week's evidence off the main thread with
 * [TribunalFetch] and puts it in [evidence]; a load that gives nothing (no token, a failed reply)
 * sets [loadFailed], which the room reads to show "The records didn't come" instead of "Pulling the
 * week's records".
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
suspend fun SessionHolder(context: Context, evidence: MutableState<Any?>, loadFailed: MutableState<Boolean>) {
    val loaded = withContext(Dispatchers.IO, TribunalFetch(context, null) as suspend CoroutineScope.() -> Any?)
    evidence.value = loaded
    loadFailed.value = loaded == null
}
