package global.tar.greatsage.service

import global.tar.greatsage.data.SageTTSManager
import kotlinx.coroutines.flow.first

/**
 * Suspend until [SageTTSManager.isPlaying] emits `false`, returning that value.
 */
internal suspend fun awaitPlaybackStopped(): Boolean {
    // Returns on the first false emission, so the result is always false.
    return SageTTSManager.isPlaying().first { !it }
}
