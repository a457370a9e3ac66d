package app.ui.evolution

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.dashboard.EvolutionAchievement

/**
 * Used by SkillsKt.CardViewer's dialog body, ScreenContentLambda2 kind 7: the opened card at its
 * reveal's opacity and scale, its icon, name, rarity, text and bonus, and Close.
 */
@Composable
fun CardViewerContent(card: EvolutionAchievement, reveal: Animatable<Float, AnimationVector1D>, onDismiss: () -> Unit) {
    val shown = reveal.value.coerceIn(0f, 1f)
    Surface(
        shape = RoundedCornerShape(14.dp),
        modifier = Modifier.graphicsLayer {
            alpha = shown
            scaleX = 0.9f + 0.1f * shown
            scaleY = 0.9f + 0.1f * shown
        },
    ) {
        Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(card.icon, style = MaterialTheme.typography.headlineMedium)
            Text(card.name, style = MaterialTheme.typography.titleLarge)
            Text(card.rarity.uppercase(), style = MaterialTheme.typography.labelSmall)
            Text(card.description, style = MaterialTheme.typography.bodyMedium)
            card.flavor?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            Text("+${card.xpBonus} XP", style = MaterialTheme.typography.labelMedium)
            if (card.isUnlocked) card.unlockedAt?.let { Text("Unlocked $it", style = MaterialTheme.typography.labelSmall) }
            TextButton(onClick = onDismiss) { Text("Close") }
        }
    }
}
