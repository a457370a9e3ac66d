package app.ui.ext

import androidx.compose.runtime.internal.ComposableLambda

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.material.icons.automirrored.filled.CallReceived
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding

/**
 * A label and a note of one text each, restarted by the screens' text lambda (TextContentLambda kinds
 * 21 and 22, next to the forge glass's note and summary). Its callers pass the composer and flags
 * first.
 */
object ModifierExt {

    /**
     * The CallReceived icon of the call list's incoming rows; the list's inlined icon getter builds it and writes
     * it back here.
     */
    @JvmField var callReceivedIcon: androidx.compose.ui.graphics.vector.ImageVector =
        androidx.compose.material.icons.Icons.AutoMirrored.Filled.CallReceived
    @JvmStatic
    fun extLabel(composer: Composer, changed: Int, text: String) {
        @Suppress("UNCHECKED_CAST")
        (label as ComposableLambda).invoke(text, composer, changed)
    }

    @JvmStatic
    fun extNote(composer: Composer, changed: Int, text: String) {
        @Suppress("UNCHECKED_CAST")
        (note as ComposableLambda).invoke(text, composer, changed)
    }

    private val label: @Composable (String) -> Unit = { text ->
        Text(text.uppercase(), Modifier.padding(vertical = 4.dp), color = Color.White.copy(alpha = 0.6f),
            fontSize = 11.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 1.sp)
    }

    private val note: @Composable (String) -> Unit = { text ->
        Text(text, Modifier.fillMaxWidth().padding(vertical = 4.dp), color = Color.White.copy(alpha = 0.75f), fontSize = 12.sp)
    }

    /**
     * The forge task's info row (used by its compiled restart call): the task's title and its place
     * in the set, its goal, and [label] at the end.
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun forgeInfoRow(info: app.ui.forge.ForgeInfo, label: String) {
        androidx.compose.foundation.layout.Row(
            androidx.compose.ui.Modifier.fillMaxWidth(),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.weight(1f)) {
                androidx.compose.material3.Text("${info.title} (${info.index + 1}/${info.total})", fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
                androidx.compose.material3.Text(info.goal, fontSize = 12.sp)
            }
            androidx.compose.material3.Text(label)
        }
    }

    /**
     * A forge run's panel (used by its compiled restart call): its outcome (running while there is
     * none yet), how many images it made, then [content].
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun runPanel(run: app.ui.forge.ForgeRun, content: @androidx.compose.runtime.Composable () -> Unit) {
        androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.fillMaxWidth()) {
            androidx.compose.material3.Text(
                when (run.succeeded) {
                    null -> "Running…"
                    true -> "Passed"
                    false -> "Failed"
                } + if (run.imageCount > 0) " · ${run.imageCount} images" else "",
                fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
            )
            content()
        }
    }
}
