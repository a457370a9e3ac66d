/*
 * Sends the autodist switch value by PATCH to `/control/autodist` and hands the response, success
 * or failure, to parseResponse.
 */
package app.pledge

import android.content.Context
import androidx.compose.runtime.MutableState
import org.json.JSONObject

suspend fun setAutodistAction(
    context: Context,
    value: Boolean,
    control: MutableState<Any?>,
    controlError: MutableState<Any?>,
    controlSaving: MutableState<Any?>,
) {
    val body = JSONObject().put("enabled", value)
    val response = PledgeApi.request(context, "PATCH", "/control/autodist", body)
    parseResponse(control, controlError, response)
    // Cleared whatever the response was.
    controlSaving.value = false
}
