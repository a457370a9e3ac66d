package app.mast

import app.overlay.MastGuard

internal suspend fun syncData(mast: MastGuard, context: android.content.Context) {
    // Failures from send are swallowed so the caller keeps running.
    runCatching { mast.send(context) }
}

/**
 * The launched block of [syncData] as the callers construct it: its arguments, then the
 * (unused, always null) continuation of the compiled lambda form.
 */
class DataSyncLoader(
    private val mast: MastGuard,
    private val context: android.content.Context,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        syncData(mast, context)
    }
}
