package app.ui.evolution

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import java.util.Locale

/*
 * Pieces of the evolution screen that EvolutionScreens hands on to (passport, BodyText, footnote,
 * caption, capsLabel, unlockShelf). Used by the tongues card (TongueCardContent), the skill and
 * book cards, and the screen's unlock shelf. Colours come packed as Long, sizes as sp, the way the
 * compiled callers pass them.
 */

/** A text of the evolution cards in [color] at [sizeSp], cut with an ellipsis after [maxLines] lines. */
@Composable
fun EvoBodyText(text: String, color: Long, sizeSp: Float, maxLines: Int) {
    Text(
        text,
        color = Color(color.toULong()),
        fontSize = sizeSp.sp,
        lineHeight = (sizeSp * 1.4f).sp,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
    )
}

/** A one-line caption in [color] at [sizeSp]. */
@Composable
fun EvoCaption(text: String, color: Long, sizeSp: Float) {
    Text(text, color = Color(color.toULong()), fontSize = sizeSp.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
}

/** A caption in spaced bold capitals (the skill tree's selected id). */
@Composable
fun EvoCapsLabel(text: String, color: Long, sizeSp: Float) {
    Text(
        text.uppercase(Locale.ROOT),
        color = Color(color.toULong()),
        fontSize = sizeSp.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 1.2.sp,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * A tongue's passport. [full] (an enabled tongue) shows its name, native name and its ladder, the
 * rungs up to [level] (the Japanese trait's value, 0 for the others) marked in [accent]; the
 * compact form (a disabled tongue, half a row) shows the names only. The switch hands the tongue's
 * key and its new state to [onToggle].
 */
@Composable
fun TonguePassport(tongue: Tongue, level: Int, accent: Long, full: Boolean, onToggle: (String, Boolean) -> Unit) {
    val accentColor = Color(accent.toULong())
    val scheme = ThemeColors.activeScheme
    val border = if (tongue.on) accentColor.copy(alpha = 0.5f) else Color(scheme.border.toULong())
    Card(Modifier.fillMaxWidth().border(1.dp, border, RoundedCornerShape(12.dp)), shape = RoundedCornerShape(12.dp)) {
        Column(Modifier.padding(if (full) 12.dp else 10.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    EvoCaption(tongue.name, scheme.text, if (full) 14f else 12.5f)
                    if (tongue.nativeName.isNotEmpty()) EvoCaption(tongue.nativeName, scheme.mutedText, 11f)
                }
                Switch(checked = tongue.on, onCheckedChange = { onToggle(tongue.key, it) })
            }
            if (full && tongue.ladder.isNotEmpty()) {
                val rungs = tongue.ladder.map { it.toString() }
                val reached = level.coerceIn(0, rungs.size)
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    rungs.forEachIndexed { index, rung ->
                        EvoCaption(rung, if (index < reached) accent else scheme.mutedText, 10.5f)
                    }
                }
            }
        }
    }
}

/**
 * The unlock shelf: the evolution's unlocks (name, tier numeral, XP, date), each with the tree of
 * the skill it belongs to when [trees] holds a skill of the same id.
 */
@Composable
fun UnlockShelf(unlocks: List<*>, trees: List<*>) {
    if (unlocks.isEmpty()) return
    val scheme = ThemeColors.activeScheme
    val treeOf = trees.filterIsInstance<TreeSkill>().associate { it.id to it.tree }
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        EvoCapsLabel("Unlocked", scheme.mutedText, 10f)
        for (item in unlocks) {
            val unlock = item as Unlock
            val numeral = EvolutionScreens.romanNumerals.getOrNull(unlock.tier - 1) ?: unlock.tier.toString()
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    EvoCaption("${unlock.name} $numeral", scheme.text, 13f)
                    val line = listOfNotNull(treeOf[unlock.id], unlock.at).joinToString(" · ")
                    if (line.isNotEmpty()) EvoCaption(line, scheme.mutedText, 10.5f)
                }
                EvoCaption("+${unlock.xp} XP", scheme.accent, 11f)
            }
        }
    }
}

/**
 * The book's breakdown: one bar split into the accounts' shares of [total], each share in
 * [color] at a lighter tone than the one before. Nothing is drawn when the total is not positive.
 */
@Composable
fun BookBreakdown(book: Book, total: Double, color: Long) {
    if (total <= 0.0 || book.accounts.isEmpty()) return
    val base = Color(color.toULong())
    Row(
        Modifier.fillMaxWidth().height(6.dp).clip(RoundedCornerShape(3.dp)),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        book.accounts.forEachIndexed { index, item ->
            val share = ((item as BookAccount).usd / total).toFloat()
            if (share > 0f) {
                val alpha = (1f - index * 0.18f).coerceAtLeast(0.25f)
                Box(Modifier.weight(share).fillMaxHeight().background(base.copy(alpha = alpha)))
            }
        }
    }
}

/**
 * Draws [paths] (SVG path data strings on a [grid] by [grid] square, like PathData.starPaths on 100)
 * scaled into [bounds], each filled in [color] (packed). An entry that is not a string or does not
 * parse is left out. The shape icons' named outlines (EvolutionScreens.drawPaths) come here.
 */
fun drawGridPaths(scope: DrawScope, paths: List<*>, grid: Float, bounds: Rect, color: Long) {
    val fill = Color(color.toULong())
    scope.withTransform({
        translate(bounds.left, bounds.top)
        scale(bounds.width / grid, bounds.height / grid, pivot = Offset.Zero)
    }) {
        for (data in paths) {
            val path = (data as? String)?.let { runCatching { PathParser().parsePathString(it).toPath() }.getOrNull() } ?: continue
            drawPath(path, fill)
        }
    }
}
