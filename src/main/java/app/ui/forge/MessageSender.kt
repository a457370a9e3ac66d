/*
 * Turns a typed message and its image list into a SageCode.Queued request, gathering the session,
 * the project and the current values of several states, then either enqueues or sends it, plays
 * the send sound and sets initialImages to true.
 */
package app.ui.forge

import android.content.Context
import androidx.compose.runtime.MutableState
import global.tar.greatsage.data.code.CodeModel
import global.tar.greatsage.data.code.SageCode
import app.code.ui.SoundEvent as Sound
import app.code.ui.SoundPlayer

internal class MessageSender(
    private val sessionId: String,
    private val project: String,
    private val useQueue: CodeModel?,
    private val modelId: Boolean,
    private val reasoningEffort: Context,
    private val imagesState: MutableState<String>,
    private val input: MutableState<String>,
    private val payloadState: MutableState<String>,
    private val initialImages: MutableState<Boolean>,
) : (String, List<String>) -> Unit {
    // Queues the message when modelId is set, otherwise sends it at once.
    override operator fun invoke(
        text: String,
        imgs: List<String>,
    ) {
        // The id is the letter p followed by System.nanoTime(), for example p123456789.
        val id = "p${System.nanoTime()}"
        val first = imagesState.value
        // A model without reasoning support gets no reasoning value.
        val reasoning = if (useQueue != null && !useQueue.reasoning) null else input.value
        val payload = payloadState.value
        val queued = SageCode.Queued(
            id,
            sessionId,
            project,
            text,
            imgs,
            first,
            reasoning,
            payload,
            true,
            SageCode.mode,
        )
        if (modelId) {
            SageCode.`enqueue`(queued)
        } else {
            SageCode.`sendNow`(queued)
        }
        // The sound plays after either branch, using reasoningEffort as the Context.
        SoundPlayer.`play`(reasoningEffort, Sound.SEND)
        initialImages.value = true
    }
}
