package app.ui.evolution

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Lost from the first commit; written from its caller (SkillsKt.EmptyLine's card body,
 * TextContentLambda(text, 4)): the empty list's line in the card, muted.
 */
@Composable
fun EmptyLineText(text: String) {
    Text(
        text,
        style = MaterialTheme.typography.bodySmall,
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
    )
}
