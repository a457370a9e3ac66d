package app.screens2

import androidx.compose.runtime.Composable
import app.ui.components.DictateScreenKt

/**
 * The user's live turn of the permissive session's thread under the name SceneContentLambda (kind 3, the
 * live row while listening) calls it: the partial [transcript], listening, the microphone [level], the
 * pending notice as [caption], the tap handler (a retry) and the user's label ([hint]). Used by that
 * caller: it hands on to the session's user turn, DictateScreenKt.permissiveUserTurn.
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
