package app.pledge

import android.content.Context
import androidx.compose.runtime.MutableState

/** Load the switches' current state from GET `/control`. */
suspend fun loadControlAction(
    context: Context,
    control: MutableState<Any?>,
    controlError: MutableState<Any?>,
) {
    val response = PledgeApi.request(context, "GET", "/control", null)
    // Like the other control actions, this uses parseResponse, not updateFromJson.
    parseResponse(control, controlError, response)
}
