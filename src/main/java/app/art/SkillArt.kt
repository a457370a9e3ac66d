package app.art

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.unit.dp
import app.ui.evolution.Skill

/**
 * A skill's art [size] dp square: the skill's emblem (its SVG [Skill.paths], joined; a path that fails to
 * parse is left out) fitted into the square in the theme's primary colour, faint while the skill is not
 * earned, with a ring around it when [highlighted]. Used by the skill tile of SkillsKt, which leaves
 * modifier and highlighted at their defaults.
 */
@Composable
fun SkillArt(skill: Skill, size: Float, modifier: Modifier = Modifier, highlighted: Boolean = false) {
    val color = MaterialTheme.colorScheme.primary.copy(alpha = if (skill.earned) 1f else 0.35f)
    val emblem = remember(skill.paths) {
        Path().apply {
            skill.paths.orEmpty().forEach { data ->
                runCatching { PathParser().parsePathString(data as String).toPath() }.getOrNull()?.let { addPath(it) }
            }
        }
    }
    Canvas(modifier.size(size.dp)) {
        val side = minOf(this.size.width, this.size.height)
        if (highlighted) {
            drawCircle(color, side / 2f - 2f, center, style = Stroke(2f))
        }
        val bounds = emblem.getBounds()
        if (bounds.width > 0f && bounds.height > 0f) {
            val fit = side * 0.7f / maxOf(bounds.width, bounds.height)
            translate(center.x - bounds.center.x, center.y - bounds.center.y) {
                scale(fit, bounds.center) {
                    drawPath(emblem, color)
                }
            }
        }
    }
}
