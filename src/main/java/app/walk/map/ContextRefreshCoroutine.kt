package app.walk.map

import android.content.Context
import app.auth.AuthStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ContextRefreshCoroutine(private val context: Context, completion: kotlin.coroutines.Continuation<*>? = null) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        run()
    }


    suspend fun run() {
        // The walk is ended on the IO dispatcher, off the caller's thread: WalkStopper (the compiled
        // block of this withContext, with the same context and continuation arguments) stops the
        // service, ends the server session and clears the walk.
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, WalkStopper(context, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    private fun refreshAuthBlock(context: Context) {
        AuthStore.getDeviceToken(context)
    }
}
