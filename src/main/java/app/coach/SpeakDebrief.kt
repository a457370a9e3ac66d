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
