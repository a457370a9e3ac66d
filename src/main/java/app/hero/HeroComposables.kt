package app.hero

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.dialog.IslandScene
import app.ui.evolution.HeroStats

/**
 * The hero's composables (used by RecomposeWrapperLambda kind 12, the hero panel's restart): only
 * the member called.
 */
object HeroComposables {
    /**
     * The hero panel: title, level and grade of [stats], the XP bar from this level's start to the
     * next, the next title, and the [scene]'s stage.
     */
    @JvmStatic
    @Composable
    fun heroPanel(scene: IslandScene, stats: HeroStats) {
        val span = (stats.nextLevelXp - stats.levelStartXp).coerceAtLeast(1)
        val progress = ((stats.xp - stats.levelStartXp).toFloat() / span).coerceIn(0f, 1f)
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(stats.title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            Text("Level ${stats.level}  ·  ${stats.grade}  ·  OVR ${stats.ovr}  ·  stage ${scene.stage}")
            LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp))
            Text("${stats.xp} / ${stats.nextLevelXp} XP", style = MaterialTheme.typography.bodySmall)
            stats.nextTitle?.let { next ->
                Text(stats.nextTitleLevel?.let { "$next at level $it" } ?: next, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
