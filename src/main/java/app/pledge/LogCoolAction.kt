package app.pledge

import android.content.Context
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import org.json.JSONObject

/**
 * Submit the picture URL and the optional reason to POST `/cool/log`,
 * then show what was logged or why it failed.
 */
suspend fun logCoolAction(
    context: Context,
    urlInput: MutableState<Any?>,
    whyInput: MutableState<Any?>,
    coolItems: MutableState<Any?>,
    pivot: MutableDoubleState,
    error: MutableState<Any?>,
    lastLogged: MutableState<Any?>,
    coolSaving: MutableState<Any?>,
) {
    val body = JSONObject()
        .put("url", urlInput.value as String)
        .put("why", whyInput.value as String)
    val response = PledgeApi.request(context, "POST", "/cool/log", body)
    if (response.isSuccess) {
        val data = response.getOrNull()!!
        @Suppress("UNCHECKED_CAST")
        parseWishlist(coolItems as MutableState<CoolList?>, pivot, error as MutableState<String?>, data)
        val logged = data.optJSONObject("logged")
        // Without a logged object the name falls back to "it" and the maker to an empty string.
        val niceName = logged?.optString("logged") ?: "it"
        val maker = logged?.optString("picture") ?: ""
        lastLogged.value = "Logged $niceName: $maker."
        // Only clear the inputs once the request succeeded: a failed
        // submit leaves the typed text where it was.
        urlInput.value = ""
        whyInput.value = ""
    } else {
        // The failure message goes to lastLogged, not to error.
        lastLogged.value = response.exceptionOrNull()?.message
    }
    // Saving ends whether or not the request succeeded.
    coolSaving.value = false
}

/**
 * The launched block of [logCoolAction] as the callers construct it: its arguments, then the
 * (unused, always null) continuation of the compiled lambda form.
 */
class LogCoolAction(
    private val context: Context,
    private val urlInput: MutableState<Any?>,
    private val whyInput: MutableState<Any?>,
    private val coolItems: MutableState<Any?>,
    private val pivot: MutableDoubleState,
    private val error: MutableState<Any?>,
    private val lastLogged: MutableState<Any?>,
    private val coolSaving: MutableState<Any?>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        logCoolAction(context, urlInput, whyInput, coolItems, pivot, error, lastLogged, coolSaving)
    }
}
