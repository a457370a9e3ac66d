package app.ui.components3

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the pairing request for [code] on the IO dispatcher and stores the outcome in
 * [status]: "linked:<device>" on success, otherwise "error:<message>".
 */
internal suspend fun LinkDeviceJob(context: Context, code: String, status: MutableState<String>) {
    // runCatching turns any thrown failure other than cancellation into a null result, which then
    // takes the error branch below.
    val result = runCatching {
        withContext(Dispatchers.IO) { PairApproveCall(context, code, null).invokeSuspend(Unit) as org.json.JSONObject }
    }.onFailure { if (it is kotlinx.coroutines.CancellationException) throw it }.getOrNull()
    // Only an "ok" value of true counts as linked. A missing or blank error text falls back to the
    // fixed message.
    status.value =
        if (result?.optBoolean("ok") == true) "linked:${result.optString("device")}"
        else "error:${result?.optString("error").orEmpty().ifBlank { "Couldn't reach Sage" }}"
}

/**
 * The launched block of [LinkDeviceJob] as the callers construct it: its arguments, then the
 * (unused, always null) continuation of the compiled lambda form.
 */
class LinkDeviceJob(
    private val context: Context,
    private val status: MutableState<String>,
    private val code: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        LinkDeviceJob(context, code, status)
    }
}
