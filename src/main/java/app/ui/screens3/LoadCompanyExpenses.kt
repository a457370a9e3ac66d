package app.ui.screens3

import android.content.Context

/**
 * Used by CompanyExpenses' load effect: fetches the company board through [JsonLoader.loadData] and hands
 * it to [onData], or the failure's message to [onError].
 */
suspend fun loadCompanyExpenses(context: Context, onData: (CompanyBoard) -> Unit, onError: (String) -> Unit) {
    JsonLoader.loadData(context)
        .onSuccess(onData)
        .onFailure { onError(it.message ?: it.toString()) }
}
