/*
 * Sends the divider switch value by PATCH to `/control/divider`, and parseResponse gets the
 * response whether it succeeded or failed.
 */
package app.pledge

import android.content.Context
import androidx.compose.runtime.MutableState
import org.json.JSONObject

suspend fun setDividerAction(
    context: Context,
    value: Boolean,
    control: MutableState<Any?>,
    controlError: MutableState<Any?>,
    controlSaving: MutableState<Any?>,
) {
    val body = JSONObject().put("enabled", value)
    val response = PledgeApi.request(context, "PATCH", "/control/divider", body)
    parseResponse(control, controlError, response)
    // Reset after either outcome.
    controlSaving.value = false
}
