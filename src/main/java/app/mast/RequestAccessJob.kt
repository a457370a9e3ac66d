/*
 * Sends an access request, reads back the resulting access and code into the Compose states, and
 * then reports a confirmation message.
 */
package app.mast

import android.content.Context
import androidx.compose.runtime.MutableState
import global.tar.greatsage.data.MastStore

class RequestAccessJob(
    private val context: Context,
    private val onMessage: (String) -> Unit,
    private val rung: MutableState<MastStore.Access?>,
    private val code: MutableState<MastStore.Code?>,
    completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        run()
    }

    /**
     * The request runs before the read so that the read reflects it. No exception is caught here,
     * so a failing call skips the state updates and the message.
     */
    suspend fun run() {
        MastStore.requestAccess(context, "requested from Mast")
        val (access, newCode) = MastStore.code(context)
        rung.value = access
        code.value = newCode
        onMessage("Requested. It opens in an hour.")
    }
}
