@file:Suppress("unused")

package app.tls

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.alpha
import app.dashboard.EvolutionAchievement
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.fillMaxSize as glanceFillMaxSize
import androidx.glance.layout.fillMaxWidth as glanceFillMaxWidth
import androidx.glance.layout.height as glanceHeight
import androidx.glance.layout.size as glanceSize
import androidx.glance.layout.width as glanceWidth

/** Padding helpers of the screens, the widgets' size modifiers, the square around a circle, and SVG path data. */
object UiHelpersKt {

    @JvmStatic fun withPadding(modifier: Modifier, allDp: Float): Modifier = modifier.padding(allDp.dp)
    @JvmStatic fun withNavigationPadding(modifier: Modifier): Modifier = modifier.navigationBarsPadding()

    // The widgets' Glance modifiers under the names the compiled widget code gives them. What each
    // one is follows from its callers: a 5 dp progress bar and 40/44 dp pills and rows across the
    // full width, vertical spacers between column lines, 15-24 dp icons with a horizontal spacer
    // after them in a row, and the root column or background image filling the widget.

    /** [modifier] [heightDp] high (rows, pills, the progress bar, the spacers of a column). */
    @JvmStatic fun withPadding(modifier: GlanceModifier, heightDp: Float): GlanceModifier = modifier.glanceHeight(heightDp.dp)

    /** [modifier] across the full width. */
    @JvmStatic fun withNavigationPadding(modifier: GlanceModifier): GlanceModifier = modifier.glanceFillMaxWidth()

    /** [modifier] filling the widget. */
    @JvmStatic fun withSystemBarsPadding(modifier: GlanceModifier): GlanceModifier = modifier.glanceFillMaxSize()

    /** A widget icon [sizeDp] square. */
    @JvmStatic fun paddingAll(sizeDp: Int): GlanceModifier = GlanceModifier.glanceSize(sizeDp.dp)

    /** A widget spacer [widthDp] wide (the gap after an icon in a row). */
    @JvmStatic fun paddingOf(widthDp: Int): GlanceModifier = GlanceModifier.glanceWidth(widthDp.dp)

    /** The square bounding a circle of [radius] around [center] (packed Offset). */
    @JvmStatic
    fun squareAround(center: Long, radius: Float): Rect =
        Rect(Offset(Float.fromBits((center ushr 32).toInt()), Float.fromBits((center and 0xFFFFFFFFL).toInt())), radius)

    /** The path described by SVG path data ("M0 0L10 10Z"). */
    @JvmStatic fun parseSvgPath(pathData: String): Path = PathParser().parsePathString(pathData).toPath()

    /**
     * A collectible achievement card (the evolution collection grid and lists): its name, rarity and, once
     * unlocked, its XP bonus ("Locked" before); dimmed while not [enabled]. Callers make it clickable
     * through [modifier].
     */
    @Composable
    @JvmStatic
    fun CollectibleCard(achievement: EvolutionAchievement, modifier: Modifier, enabled: Boolean = true) {
        Card(modifier = modifier.alpha(if (enabled) 1f else 0.5f)) {
            Column(Modifier.padding(12.dp)) {
                Text(achievement.name, style = MaterialTheme.typography.titleSmall, maxLines = 2)
                Text(achievement.rarity.uppercase(), style = MaterialTheme.typography.labelSmall)
                Text(
                    if (achievement.isUnlocked) "+${achievement.xpBonus} XP" else "Locked",
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
