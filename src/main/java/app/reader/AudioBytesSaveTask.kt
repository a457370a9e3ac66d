package app.reader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Hands audio bytes to the controller on the IO dispatcher.
class AudioBytesSaveTask(
    private val controller: ReaderState,
) : suspend (ByteArray) -> String? {
    /** As the compiled callers build it: the session, then the (unused, always null) continuation of the lambda form. */
    constructor(controller: ReaderState, completion: kotlin.coroutines.Continuation<*>?) : this(controller)

    override suspend fun invoke(bytes: ByteArray) =
        withContext(Dispatchers.IO) {
            (AudioTranscribeRequest(controller, bytes, null) as suspend kotlinx.coroutines.CoroutineScope.() -> String?).invoke(this)
        }
}
