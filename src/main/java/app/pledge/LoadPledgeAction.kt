package app.pledge

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * Fetch GET `/pledge` and hand the result to the pledge and error
 * states.
 */
suspend fun loadPledgeAction(
    context: Context,
    pledge: MutableState<Any?>,
    pledgeError: MutableState<Any?>,
) {
    val response = PledgeApi.request(context, "GET", "/pledge", null)
    // The whole Result goes on unchecked, so success and failure share one path.
    updateFromJson(pledge, pledgeError, response)
}
