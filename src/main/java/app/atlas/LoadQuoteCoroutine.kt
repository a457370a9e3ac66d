/*
 * Fetches a snapshot on the "1d" timeframe covering the given days and stores it in state; on
 * failure state keeps its old value.
 */
package app.atlas

import android.content.Context
import androidx.compose.runtime.MutableState

internal suspend fun loadQuote(
    context: Context,
    ticker: String,
    days: Int,
    state: MutableState<AtlasSeries?>,
) {
    MarketRepository.fetchSnapshot(
        context = context,
        ticker = ticker,
        timeframe = "1d",
        days = days
    ).getOrNull()?.let { snapshot ->
        state.value = snapshot
    }
}
