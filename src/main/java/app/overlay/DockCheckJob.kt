/*
 * Delegates to MastGuard.beatWithBackoff with its flag argument set to false.
 */
package app.overlay

import android.content.Context

suspend fun DockCheckJob(context: Context) {
    MastGuard.beatWithBackoff(context, false)
}
