/*
 * Sends one change to an open trade and reports the outcome through Compose state. The key picks
 * the request: "sl" moves the stop, "tp" moves the target, and any other key closes the trade.
 * TradeActionRunner carries the same arguments as a launchable suspend block. busy is only cleared
 * here.
 */
package app.mast

import global.tar.greatsage.data.MastStore

internal suspend fun runTradeAction(
    key: String,
    context: android.content.Context,
    item: MastStore.Trade,
    onDone: (String) -> Unit,
    input: androidx.compose.runtime.MutableState<String>,
    takeProfit: androidx.compose.runtime.MutableState<String>,
    busy: androidx.compose.runtime.MutableState<Boolean>,
    errorMessage: androidx.compose.runtime.MutableState<String?>,
) {
    val result = when (key) {
        "sl" -> MastStore.modify(context, item.id, input.value.toDoubleOrNull(), null, "")
        "tp" -> MastStore.modify(context, item.id, null, input.value.toDoubleOrNull(), takeProfit.value)
        else -> MastStore.close(context, item.id, takeProfit.value)
    }
    // Cleared before the result is checked, so both success and refusal end the busy state; if
    // modify or close throws, it stays set.
    busy.value = false
    if (result.optBoolean("ok")) {
        onDone(if (key == "sl") "Stop moved" else if (key == "tp") "Target moved" else "Trade closed")
    } else {
        errorMessage.value = MastStore.why(result, "Refused")
    }
}

/**
 * The launched block of [runTradeAction] as the callers construct it: its arguments, then the
 * (unused, always null) continuation of the compiled lambda form.
 */
class TradeActionRunner(
    private val key: String,
    private val context: android.content.Context,
    private val item: MastStore.Trade,
    private val onDone: (String) -> Unit,
    private val input: androidx.compose.runtime.MutableState<String>,
    private val takeProfit: androidx.compose.runtime.MutableState<String>,
    private val busy: androidx.compose.runtime.MutableState<Boolean>,
    private val errorMessage: androidx.compose.runtime.MutableState<String?>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        runTradeAction(key, context, item, onDone, input, takeProfit, busy, errorMessage)
    }
}
