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
        parseWishlist(coolItems, pivot, error, data)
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
