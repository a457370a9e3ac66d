package app.reader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Hands audio bytes to the controller on the IO dispatcher.
class AudioBytesCacheTask(
    private val controller: ReaderController,
) {
    suspend fun run(bytes: ByteArray) =
        withContext(Dispatchers.IO) {
            controller.cacheAudioBytes(bytes)
        }
}
