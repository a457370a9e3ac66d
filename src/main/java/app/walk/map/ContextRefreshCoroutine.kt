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
        // The token lookup runs on the IO dispatcher so it stays off the caller's thread; its
        // result is discarded.
        withContext(Dispatchers.IO) { refreshAuthBlock(context) }
    }

    private fun refreshAuthBlock(context: Context) {
        AuthStore.getDeviceToken(context)
    }
}
