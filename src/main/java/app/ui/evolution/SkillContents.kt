package app.ui.evolution

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/*
 * The contents of the evolution page's skill sheets, lost from the first commit and written from
 * their callers in SkillsKt (SkillSheet: the bottom sheet of one skill). Lists come sorted by the
 * callers. The full sheets' bodies (AllCards, AllSkills) are the first commit's SkillsScreenLambda,
 * and the skills card's body (Arsenal's) its ShelfSectionLambda kind 0.
 */

private val muted = Color.White.copy(alpha = 0.6f)

/** The rarity as marks: one for common, up to four for legendary (as SkillsKt.rarityMarks). */
private fun marks(rarity: String?): String = when (rarity?.lowercase(java.util.Locale.ROOT)) {
    "legendary" -> "\u25c6\u25c6\u25c6\u25c6"
    "epic" -> "\u25c6\u25c6\u25c6"
    "rare" -> "\u25c6\u25c6"
    else -> "\u25c6"
}

/**
 * One skill's bottom sheet (kind 1): its emblem (a ring in the core's [accent] colour turning with
 * [rotation], its glow breathing with [pulse]), its names, rarity or progress, what it is and its lore.
 */
class SkillSheetContent(
    private val skill: Skill,
    private val accent: Long,
    private val pulse: Float,
    private val rotation: Float,
    private val kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    private val body: @Composable ColumnScope.() -> Unit = {
        val color = Color(accent.toULong())
        Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Canvas(Modifier.size(96.dp)) {
                drawCircle(color.copy(alpha = 0.25f * pulse))
                rotate(rotation) {
                    val side = size.minDimension * 0.6f
                    drawRect(color, topLeft = center.copy(x = center.x - side / 2, y = center.y - side / 2), size = Size(side, side), style = Stroke(width = 3.dp.toPx()))
                }
            }
            Text(skill.title ?: skill.displayName ?: skill.name, color = color, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
            skill.titleJa?.let { Text(it, color = muted, fontSize = 13.sp) }
            Text(
                if (skill.earned) marks(skill.rarity) else "${skill.progress}%" +
                    (if (skill.sessions != null && skill.sessionsNeeded != null) " \u00b7 ${skill.sessions} of ${skill.sessionsNeeded} sessions" else ""),
                color = muted, fontSize = 12.sp,
            )
            skill.description?.let { Text(it, color = Color.White, fontSize = 14.sp) }
            skill.lore?.let { Text(it, color = muted, fontSize = 13.sp) }
            skill.acquiredAt?.let { Text("Earned $it", color = muted, fontSize = 11.sp) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        compat.compose.ComposableCalls.invoke(body, scope, composer, changed)
    }
}
