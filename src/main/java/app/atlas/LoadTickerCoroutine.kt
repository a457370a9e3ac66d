/*
 * Shows any cached snapshot at once, then refreshes it from the network. It raises the loading
 * flag around the fetch and records success or an error message in the given states.
 */
package app.atlas

import android.content.Context
import androidx.compose.runtime.MutableState

internal suspend fun loadTicker(
    ticker: String,
    context: Context,
    tickerState: MutableState<PaletteProvider>,
    snapshotState: MutableState<AtlasSeries?>,
    loadingState: MutableState<Boolean>,
    errorState: MutableState<String?>,
) {
    // Show a cached snapshot right away, then refresh it.
    MarketRepository.getCachedSnapshot(ticker, tickerState.value.ticker, null)?.let {
        snapshotState.value = it
    }
    loadingState.value = true
    // Days defaults to null here, the same key the cache lookup above uses. A failure leaves the
    // shown snapshot in place and only sets an error, falling back to a message naming the ticker.
    MarketRepository.fetchSnapshot(
        context,
        ticker,
        tickerState.value.ticker
    ).fold(
        onSuccess = {
            snapshotState.value = it
            errorState.value = null
        },
        onFailure = {
            errorState.value = it.message ?: "Couldn't load $ticker"
        }
    )
    // Cleared on both outcomes, because fetchSnapshot returns failures inside its Result rather
    // than throwing them.
    loadingState.value = false
}
