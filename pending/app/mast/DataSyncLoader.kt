package app.mast

import app.overlay.MastGuard

internal suspend fun syncData(mast: MastGuard, context: android.content.Context) {
    // Failures from send are swallowed so the caller keeps running.
    runCatching { mast.send(context) }
}
