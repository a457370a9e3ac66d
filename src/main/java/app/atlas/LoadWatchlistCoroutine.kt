/*
 * Fetches the watchlist tickers and stores them in state, leaving state unchanged if the request
 * fails.
 */
package app.atlas

import android.content.Context
import androidx.compose.runtime.MutableState

internal suspend fun loadWatchlist(
    context: Context,
    state: MutableState<List<String>?>,
) {
    MarketRepository.fetchWatchlist(context).getOrNull()?.let { watchlist ->
        state.value = watchlist
    }
}
