package app.mast

import global.tar.greatsage.data.MastStore

internal suspend fun loadInitialData(context: android.content.Context) {
    // Runs in sequence: history loads only after refresh returns.
    MastStore.refresh(context)
    MastStore.loadHistory(context)
}

/**
 * The launched block of [loadInitialData] as the callers construct it (the trade sheet's message
 * handler, SageLinkHandler, reloads after a change): its context, then the (unused, always null)
 * continuation of the compiled lambda form.
 */
class InitialDataLoader(
    private val context: android.content.Context,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        loadInitialData(context)
    }
}
