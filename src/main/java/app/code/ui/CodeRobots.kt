@file:JvmName("CodeRobotsKt")

package app.code.ui

import androidx.compose.foundation.background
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
 * A code task's status as a pill (lost from the first commit; written from its compiled restart
 * call): the status's label on the tint of its state (running in the accent, done in the tertiary
 * colour, failed in the error colour).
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
