package app.meetings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp

/**
 * The meetings screen's speaker face in the form its compiled Java callers call it (ListItemContent's
 * transcript lines, ParamComposableLambda's restart): the speaker, the size as the Dp's float,
 * speaking, the composer, then the changed and default masks (bit 4 leaves speaking at its default,
 * false). Hands on to MeetingsScreenKt.kt's MFace, whose Dp parameter gives it a name Java cannot
 * spell.
 */
object MeetingsScreenCalls {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun speakerAvatar(speaker: MeetingSpeaker, size: Float, speaking: Boolean, composer: Composer, changed: Int, defaults: Int) {
        val face: @Composable () -> Unit = { MFace(speaker, size.dp, if (defaults and 4 != 0) false else speaking) }
        (face as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
