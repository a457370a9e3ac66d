package app.ui.ext

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.forge.ForgeInfo
import app.ui.forge.ForgeRun

/**
 * The forge's status pieces that the compiled restart blocks (ComposeDispatchLambda) call by the
 * class name ModifierExt: the forge entry's row and a run's panel, in the forge's glass look (as
 * ForgeGlassKt). Lost from the first commit; written from their callers.
 */
object ModifierExt {
    private val glass = Color.White.copy(alpha = 0.07f)
    private val rim = Color.White.copy(alpha = 0.12f)
    private val ink = Color.White
    private val muted = Color.White.copy(alpha = 0.6f)

    private fun Modifier.glassBox(): Modifier =
        clip(RoundedCornerShape(14.dp)).background(glass).border(1.dp, rim, RoundedCornerShape(14.dp))

    /**
     * The forge entry of a status ([info]: its place [ForgeInfo.index] of [ForgeInfo.total], title,
     * language, goal, what is done, the check's headline) under the status [stage].
     */
    @Composable
    @JvmStatic
    fun forgeInfoRow(info: ForgeInfo, stage: String) {
        Column(Modifier.fillMaxWidth().glassBox().padding(12.dp), verticalArrangement = Arrangement.spacedBy(3.dp)) {
            Row(Modifier.fillMaxWidth()) {
                Text(stage.uppercase(), Modifier.weight(1f), color = muted, fontSize = 11.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 1.sp)
                Text("${info.index} / ${info.total}", color = muted, fontSize = 11.sp)
            }
            Text(info.title, color = ink, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, maxLines = 2, overflow = TextOverflow.Ellipsis)
            Text("${info.name} · ${info.language} · ${info.kind}", color = muted, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(info.goal, color = ink, fontSize = 13.sp)
            if (info.done.isNotEmpty()) Text(info.done, color = muted, fontSize = 12.sp)
            if (info.checkHeadline.isNotEmpty()) Text(info.checkHeadline, color = ink, fontSize = 12.sp, fontWeight = FontWeight.Medium)
        }
    }

    /**
     * A run of the forge ([run]: its source and state, whether it succeeded, the headline, the live
     * line or the output, the images it made, when) as a panel, with the caller's [content] below.
     */
    @Composable
    @JvmStatic
    fun runPanel(run: ForgeRun, content: @Composable () -> Unit) {
        val state = when {
            run.isRunning() -> "running"
            run.succeeded == true -> "passed"
            run.succeeded == false -> "failed"
            else -> run.state ?: ""
        }
        Column(Modifier.fillMaxWidth().glassBox().padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Row(Modifier.fillMaxWidth()) {
                Text(run.source ?: "", Modifier.weight(1f), color = muted, fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(state, color = if (run.succeeded == false) Color(0xFFFF6B6B) else ink, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
            }
            run.headline?.let { Text(it, color = ink, fontSize = 14.sp, fontWeight = FontWeight.SemiBold) }
            (if (run.isRunning()) run.live else run.output ?: run.display)?.takeIf { it.isNotEmpty() }?.let {
                Text(it, color = muted, fontSize = 12.sp, fontFamily = FontFamily.Monospace, maxLines = 12, overflow = TextOverflow.Ellipsis)
            }
            if (run.imageCount > 0 || run.timestamp != null) {
                Text(listOfNotNull(if (run.imageCount > 0) "${run.imageCount} images" else null, run.timestamp).joinToString(" · "),
                    color = muted, fontSize = 11.sp)
            }
            content()
        }
    }
}
