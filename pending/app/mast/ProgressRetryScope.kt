package app.mast

import R0.H_2
import b0.d

suspend fun H_2.retryProgress(onRetry: () -> Unit) {
    // onRetry is passed only as onTap; no other callback is given.
    d(onTap = { onRetry() })
}
