package app.ui.surface

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import app.observe.QuestOutcome
import app.observe.SubmitQuestCompletion
import app.observe.UploadProofImage
import global.tar.greatsage.data.SystemQuest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import kotlin.coroutines.Continuation

/**
 * Used by the two-photo quest room's offer button (EvolutionActions kind 7, which raises [judging]
 * before it launches this). It offers the [before] and [after] photos (uploaded as JPEGs through
 * UploadProofImage, before first; a photo the upload refused is left out) with the trimmed [note] as
 * the [quest]'s proof through SubmitQuestCompletion (POST /system/quest/complete, which always answers
 * a QuestOutcome) off the main thread, shows the outcome in [comparison] (the room's review card reads
 * it), then lowers [judging] whatever happened.
 */
class SurfaceCoroutine(
    private val context: Context,
    private val before: Bitmap,
    private val quest: SystemQuest,
    private val after: Bitmap,
    private val note: MutableState<String>,
    private val comparison: MutableState<QuestOutcome?>,
    private val judging: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    constructor(
        context: Context,
        before: Bitmap,
        quest: SystemQuest,
        after: Bitmap,
        note: MutableState<String>,
        comparison: MutableState<QuestOutcome?>,
        judging: MutableState<Boolean>,
        completion: Continuation<*>?,
    ) : this(context, before, quest, after, note, comparison, judging)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            comparison.value = withContext(Dispatchers.IO) {
                val images = listOfNotNull(upload(before, "before"), upload(after, "after"))
                SubmitQuestCompletion(context, quest.id, note.value.trim(), images, null).invokeSuspend(Unit) as QuestOutcome
            }
        } finally {
            judging.value = false
        }
    }

    /** The photo as a JPEG (quality 85) through UploadProofImage: its stored url, or null. */
    private suspend fun upload(photo: Bitmap, side: String): String? {
        val jpeg = ByteArrayOutputStream().also { photo.compress(Bitmap.CompressFormat.JPEG, 85, it) }.toByteArray()
        return UploadProofImage(context, "quest-${quest.id}-$side.jpg", jpeg, null).invokeSuspend(Unit) as String?
    }
}
