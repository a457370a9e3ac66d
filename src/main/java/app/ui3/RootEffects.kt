package app.ui3

import android.content.Context
import app.auth.AuthStore
import kotlinx.coroutines.CoroutineScope

/**
 * Runs one of the root's compiled effect bodies (a coroutine lambda of arity 2 such as
 * CategoryStateEffect, built with a null completion) in the calling coroutine, the way
 * LaunchedEffect runs its block: invoking the lambda makes a copy bound to this coroutine and runs
 * it to its end, suspensions included.
 */
@Suppress("UNCHECKED_CAST")
suspend fun CoroutineScope.runEffect(body: Function2<*, *, *>) {
    (body as suspend CoroutineScope.() -> Any?).invoke(this)
}

/**
 * The shared repository's token refresh: has the stored device token checked (and renewed when it
 * nears expiry) through AuthStore.verifyWithServer; the repository reads the token again through
 * its token provider afterwards.
 */
suspend fun LoginCheck(context: Context) {
    AuthStore.verifyWithServer(context)
}
