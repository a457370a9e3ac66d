package app.screens2

import androidx.compose.runtime.Composable
import app.ui.components.DictateScreenKt

/**
 * The user's live turn of the permissive session's thread under the name the first commit's
 * SceneContentLambda (kind 3, the live row while listening) calls it: the partial [transcript], listening,
 * the microphone [level], the pending notice as [caption], the tap handler (a retry) and the user's label
 * ([hint]). Lost from the first commit; written from that caller: it hands on to the session's user turn,
 * DictateScreenKt.permissiveUserTurn.
 */
@Composable
fun VoiceCapture(
    transcript: String?,
    listening: Boolean,
    level: Float,
    caption: String?,
    onStop: () -> Any?,
    hint: String?,
) {
    DictateScreenKt.permissiveUserTurn(transcript.orEmpty(), listening, level, caption, { onStop() }, hint.orEmpty())
}
