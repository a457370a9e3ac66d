package app.ui.screens3

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * sendSpeechSettings as the launched block the compiled voice handlers build (SearchFieldHandler: `new
 * SendSpeechSettings(context, english, japanese, speed, null)`, then launch): sends the chosen voices and the
 * speed. The trailing continuation is the compiled form's and is not used.
 */
class SendSpeechSettings(
    private val context: Context,
    private val english: MutableState<String>,
    private val japanese: MutableState<String>,
    private val speed: MutableFloatState,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sendSpeechSettings(context, english, japanese, speed)
    }
}
