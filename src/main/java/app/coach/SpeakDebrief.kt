package app.coach

import android.content.Context
import global.tar.greatsage.data.PermissiveDebrief
import global.tar.greatsage.data.SageTTSManager
import kotlinx.coroutines.delay

suspend fun speakDebrief(
    context: Context,
    sound: RoomLook,
    debrief: PermissiveDebrief,
) {
    SoundPlayer.play2(context, sound, CueKind.NOTES, 1f)
    // The notes cue gets a 700 ms head start; blank text is not spoken, and a null TTS instance is
    // skipped.
    delay(700)
    if (!debrief.spoken.isBlank()) SageTTSManager.get()?.speak(debrief.spoken)
}

/**
 * The compiled-form effect block of the permissive stage: [speakDebrief] as the LaunchedEffect
 * block that PermissiveStageKt builds (context, look, debrief, continuation).
 */
class SpeakDebrief(
    private val context: Context,
    private val look: RoomLook,
    private val debrief: PermissiveDebrief,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = speakDebrief(context, look, debrief)
}
