package app.ui.screens3

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject

/**
 * The engine config as a stream, the form EngineRoomScreen collects (ConfigRefresher.observe). Lost
 * from the first commit; written from its caller and from ConfigRefresher's loop beside it: a given
 * [preview] is the one config; without one the engine is fetched (EngineRequestJob) every 15 seconds
 * and each answer is emitted. In pending/ beside EngineRequestJob, which it needs.
 */
internal object ConfigRefresher {
    fun observe(context: Context, preview: JsonObject?): Flow<JsonObject> = flow {
        if (preview != null) {
            emit(preview)
            return@flow
        }
        while (true) {
            val fetched = withContext(Dispatchers.IO) { EngineRequestJob(context, null).invokeSuspend(Unit) as JsonObject? }
            if (fetched != null) emit(fetched)
            delay(15_000)
        }
    }
}
