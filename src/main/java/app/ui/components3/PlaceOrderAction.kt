package app.ui.components3

import android.content.Context
import androidx.compose.runtime.MutableState
import global.tar.greatsage.data.MastStore

/**
 * Executes the order placement flow, caching the result.
 *
 * Attempts to place an order through the MastStore. If the store reports
 * an offline condition, that result is returned.
 * Otherwise the outcome is cached, written to [outcomeState] and null is returned.
 */
suspend fun placeOrderAction(
    context: Context,
    key: String?,
    outcomeState: MutableState<String?>
): String? {
    // A null key is passed as an empty string.
    val response = MastStore.open(context, key.orEmpty(), "")

    val state = if (response.optBoolean("ok")) {
        "placed"
    } else {
        MastStore.why(response, "Not placed")
    }

    // An "Offline" result goes back to the caller without being cached or written to outcomeState.
    if (state == "Offline") {
        return state
    }

    // The result is cached only for a non-null key. outcomeState is updated either way.
    key?.let { MastStore.previewOutcomes[it] = state }
    outcomeState.value = state
    return null
}
