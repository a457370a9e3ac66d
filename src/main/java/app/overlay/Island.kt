/*
 * Sends one beat via MastGuard and returns the Boolean it reports.
 */
package app.overlay

import android.content.Context

suspend fun Island(context: Context): Boolean {
    return MastGuard.sendBeat(context, null, true)
}
