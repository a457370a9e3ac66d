@file:JvmName("CodeRobotsKt")

package app.code.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A code task's status as a pill (used by its compiled restart call): the status's label on the
 * tint of its state (running in the accent, done in the tertiary colour, failed in the error
 * colour).
 */
@Composable
fun statusPill(status: TaskStatus) {
    val colors = MaterialTheme.colorScheme
    val (back, ink) = when (status) {
        TaskStatus.RUNNING -> colors.primaryContainer to colors.onPrimaryContainer
        TaskStatus.DONE -> colors.tertiaryContainer to colors.onTertiaryContainer
        TaskStatus.FAILED -> colors.errorContainer to colors.onErrorContainer
    }
    Text(
        status.label,
        modifier = Modifier.clip(RoundedCornerShape(50)).background(back).padding(horizontal = 8.dp, vertical = 2.dp),
        color = ink,
        fontSize = 11.sp,
    )
}

/**
 * A subagent's sheet (used by its compiled restart call, ComposableCall kind 18): a panel rising from
 * the bottom over a dimmed scrim; a tap on the scrim or back closes it ([onDismiss]). It is headed by
 * the subagent's tool part (its title, else its tool name, and its status); the caller's [content] fills
 * the rest. [state] is the engine snapshot the content is drawn from; the sheet's own frame reads
 * nothing of it.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun subagentSheet(
    part: global.tar.greatsage.data.code.CodePart,
    state: global.tar.greatsage.data.code.CodeState,
    onDismiss: () -> Unit,
    content: androidx.compose.runtime.internal.ComposableLambda,
) {
    androidx.activity.compose.BackHandler(onBack = onDismiss)
    androidx.compose.foundation.layout.Box(
        Modifier.fillMaxSize()
            .background(androidx.compose.ui.graphics.Color.Black.copy(alpha = 0.5f))
            .clickable(onClick = onDismiss),
    ) {
        androidx.compose.foundation.layout.Column(
            Modifier.align(androidx.compose.ui.Alignment.BottomCenter)
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(MaterialTheme.colorScheme.surface)
                .clickable(onClick = {})
                .padding(16.dp),
        ) {
            Text(part.title.ifBlank { part.tool }, style = MaterialTheme.typography.titleMedium)
            if (part.status.isNotBlank()) {
                Text(part.status, style = MaterialTheme.typography.labelSmall)
            }
            content.invoke(currentComposer, 0)
        }
    }
}
