/*
 * Requests the wish-list via PledgeApi.request on the IO dispatcher and hands a successful body to
 * parseWishlist with the list, pivot and error states.
 */
package app.pledge

import android.content.Context
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState

/**
 * Fetch the current wish-list from GET `/cool`; a failure's message
 * goes to [error].
 */
suspend fun loadCoolAction(
    context: Context,
    coolItems: MutableState<Any?>,
    pivot: MutableDoubleState,
    error: MutableState<Any?>,
) {
    val response = PledgeApi.request(context, "GET", "/cool", null)
    if (response.isSuccess) {
        @Suppress("UNCHECKED_CAST") parseWishlist(coolItems as MutableState<CoolList?>, pivot, error as MutableState<String?>, response.getOrNull()!!)
    } else {
        // This sets null when the failure carries no message.
        error.value = response.exceptionOrNull()?.message
    }
}
