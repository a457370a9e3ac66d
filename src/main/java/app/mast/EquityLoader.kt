/*
 * Replaces the equity series with MastStore's series for the account selected when this is called.
 */
package app.mast

import global.tar.greatsage.data.MastStore

internal suspend fun loadEquity(context: android.content.Context, account: androidx.compose.runtime.MutableState<String>, equityData: androidx.compose.runtime.MutableState<List<Pair<Long, Double>>>) {
    equityData.value = MastStore.equity(context, account.value)
}
