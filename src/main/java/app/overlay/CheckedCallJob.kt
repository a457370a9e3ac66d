/*
 * Sends one beat through MastGuard, swallowing any exception it throws.
 */
package app.overlay

import android.content.Context

suspend fun CheckedCallJob(context: Context) {
    runCatching {
        MastGuard.sendBeat(context)
    }
}
