/*
 * After a 260 ms pause, adds one speech bubble to labels at fraction, with a phrase picked by
 * count from either the finish set or the huff set.
 */
package app.anim

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.overlay.OverlayUtilsKt.cyclicGet
import app.anim.StickAthleteKt.addSpeechBubble
import app.anim.StickAthleteKt.finishPhrases
import app.anim.StickAthleteKt.huffPhrases
import kotlinx.coroutines.delay

internal class ListLabelUpdater(
    private val count: Int?,
    private val suppressed: Boolean,
    private val index: Int,
    private val labels: SnapshotStateList<String>,
    private val fraction: Float,
) {
    suspend fun run() {
        // A null or non-positive count, or suppressed, skips both the delay and the bubble.
        if (count == null || count <= 0 || suppressed) return
        delay(260)
        val set = when {
            index <= 0 -> huffPhrases
            // For example, index 5 with count 4 gives 1, which selects finish phrases; index 3
            // gives -1, which falls to huff.
            index - count in 0..2 -> finishPhrases
            else -> huffPhrases
        }
        addSpeechBubble(labels, fraction, cyclicGet(count, set) as String)
    }
}
