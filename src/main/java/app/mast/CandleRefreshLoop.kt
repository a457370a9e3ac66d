/*
 * Until its coroutine is cancelled, repeatedly fetches MastStore.candles for the trade's level,
 * keeps index 4 of each row, publishes that list, then waits 15 seconds.
 */
package app.mast

import kotlinx.coroutines.delay as i
import android.content.Context
import androidx.compose.runtime.MutableState
import global.tar.greatsage.data.MastStore

suspend fun refreshCandles(
    context: Context,
    trade: MastStore.Trade,
    candles: MutableState<List<Double>>,
) {
    while (true) {
        candles.value = MastStore.candles(
            context,
            trade.level,
            "1m",
            90
        ).map { candle ->
            candle[4]
        }
        i(15_000L)
    }
}
