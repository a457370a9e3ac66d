package app.reader

internal class ChannelFlusher(
    private val handle: ChannelFlushHandle,
) {
    suspend fun flush() {
        // Always passes a null cause, so no failure is forwarded through this path.
        handle.flush(cause = null)
    }
}
