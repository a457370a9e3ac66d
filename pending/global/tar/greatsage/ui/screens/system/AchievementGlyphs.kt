/*
 * Draws an achievement badge as a metal medallion: the Canvas paints its layers in a fixed
 * back-to-front order (aura and crest spokes, ring, rims, disc, highlight, studs, progress arc),
 * and emblem icons are stacked over it afterwards. The rarity string selects a palette through
 * chromeFor. AchievementGlyphs supplies whether the slug is a crest and the emblem vector. Because
 * each draw call paints over the earlier ones, reordering steps changes which layer shows.
 */
package global.tar.greatsage.ui.screens.system

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.Dp
import kotlin.math.cos
import kotlin.math.sin

/**
 * Ring chrome colours for a badge disc (light ring / dark ring / emblem / aura)
 * plus the aura's alpha.
 */
private data class BadgeChrome(
    val ringLight: Color,
    val ringDark: Color,
    val emblem: Color,
    val aura: Color,
    val auraAlpha: Float,
)

/**
 * Matching ignores case because the string is lowercased first, so "Epic" picks the epic palette;
 * any other string, including an empty one, falls through to the common palette.
 */
private fun chromeFor(rarity: String): BadgeChrome = when (rarity.lowercase()) {
    "legendary" -> BadgeChrome(
        ringLight = Color(0xFFF2CC6B), ringDark = Color(0xFF9A6E1E),
        emblem = Color(0xFFF6DC9A), aura = Color(0xFFE8B33D), auraAlpha = 0.34f,
    )
    "epic" -> BadgeChrome(
        ringLight = Color(0xFFC49BF0), ringDark = Color(0xFF6A3FB0),
        emblem = Color(0xFFD9BFF7), aura = Color(0xFF9B6FD8), auraAlpha = 0.28f,
    )
    "rare" -> BadgeChrome(
        ringLight = Color(0xFF8FC0EE), ringDark = Color(0xFF35608F),
        emblem = Color(0xFFBBD9F5), aura = Color(0xFF5B9BD5), auraAlpha = 0.22f,
    )
    else -> BadgeChrome( // common
        ringLight = Color(0xFFAAB2BC), ringDark = Color(0xFF565D66),
        emblem = Color(0xFFC9CFD7), aura = Color(0xFF8E959E), auraAlpha = 0.14f,
    )
}

/**
 * A metal achievement badge: shaded medallion ring around a dark disc holding
 * the emblem. Unlocked badges get a rarity-colored glow; crests add radiating
 * spokes. Legendary, Epic and crest badges carry studs on the ring.
 *
 * [progress] (0..1) draws a partial-fill arc for locked badges.
 */
@Composable
fun AchievementBadge(
    iconSlug: String,
    rarity: String,
    unlocked: Boolean,
    size: Dp,
    modifier: Modifier = Modifier,
    progress: Float = 0f,
) {
    val chrome = chromeFor(rarity)
    // The vector may be null, and then only the medallion is drawn, with no emblem.
    val crest = AchievementGlyphs.isCrest(iconSlug)
    val vec = AchievementGlyphs.vector(iconSlug)

    Box(modifier.size(size), contentAlignment = Alignment.Center) {
        Canvas(Modifier.fillMaxSize()) {
            val c = Offset(this.size.width / 2f, this.size.height / 2f)
            // Half the smaller side keeps the badge circular inside a non-square box.
            val outer = this.size.minDimension / 2f
            val ringW = outer * 0.16f
            val ringR = outer * 0.86f
            // With outer = 100: ringW = 16, ringR = 86 (the stroke spans 78..94), and discR = 86 -
            // 9.92 = 76.08, so the disc sits just inside the ring's inner edge.
            val discR = ringR - ringW * 0.62f

            // Outer glow; a crest also gets radiating spokes
            if (unlocked) {
                val aura = Brush.radialGradient(
                    listOf(chrome.aura.copy(alpha = chrome.auraAlpha), Color.Transparent),
                    center = c, radius = outer,
                )
                // Drawn first, so the ring and disc later cover its centre and only the fringe
                // beyond the ring stays visible.
                drawCircle(aura, radius = outer, center = c)
                if (crest) {
                    // Each spoke fades from the ring light to clear toward its tip
                    for (i in 0 until 8) {
                        // Subtracting 90° puts spoke 0 straight up, because screen y grows
                        // downward; the eight spokes then step clockwise every 45°.
                        val a = Math.toRadians(i * 45.0 - 90.0)
                        val dir = Offset(cos(a).toFloat(), sin(a).toFloat())
                        val spoke = Brush.linearGradient(
                            listOf(chrome.ringLight.copy(alpha = 0.55f), Color.Transparent),
                            start = c + dir * ringR,
                            end = c + dir * outer,
                        )
                        // Starting at 0.98 of ringR tucks each spoke's base under the ring, which
                        // is painted later.
                        drawLine(
                            brush = spoke,
                            start = c + dir * (ringR * 0.98f),
                            end = c + dir * outer,
                            strokeWidth = ringW * 0.42f,
                            cap = StrokeCap.Round,
                        )
                    }
                }
            }

            // Locked badges stay neutral gray
            val ringBrush = if (unlocked) {
                // The alternating light and dark stops give metallic banding. The gradient both
                // starts and ends on ringLight, so no seam shows where the sweep wraps around.
                Brush.sweepGradient(
                    0.00f to chrome.ringLight,
                    0.18f to chrome.ringDark,
                    0.42f to chrome.ringLight,
                    0.62f to chrome.ringDark,
                    0.85f to chrome.ringLight,
                    1.00f to chrome.ringLight,
                    center = c,
                )
            } else {
                SolidColor(Color(0xFF33373D))
            }
            drawCircle(ringBrush, radius = ringR, center = c, style = Stroke(width = ringW))
            // Outer light rim, inner shadow rim
            val rimOuter = if (unlocked) chrome.ringLight.copy(alpha = 0.65f) else Color(0xFF484D55)
            // ringR ± ringW/2 are the stroke's outer and inner edges, so the light rim and the
            // shadow rim trace the ring's borders.
            drawCircle(rimOuter, radius = ringR + ringW / 2f, center = c, style = Stroke(width = ringW * 0.14f))
            drawCircle(Color.Black.copy(alpha = 0.55f), radius = ringR - ringW / 2f, center = c, style = Stroke(width = ringW * 0.16f))

            // Dark disc lit from above
            val disc = Brush.radialGradient(
                if (unlocked) listOf(Color(0xFF23262C), Color(0xFF101216))
                else listOf(Color(0xFF16181C), Color(0xFF0B0C0F)),
                center = c.copy(y = c.y - discR * 0.25f), radius = discR * 1.5f,
            )
            // The gradient centre is raised by a quarter radius and spans 1.5 radii, so the top of
            // the disc looks lit.
            drawCircle(disc, radius = discR, center = c)
            if (unlocked) {
                val spec = Brush.radialGradient(
                    listOf(Color.White.copy(alpha = 0.10f), Color.Transparent),
                    center = c.copy(y = c.y - discR * 0.55f), radius = discR * 0.9f,
                )
                drawCircle(spec, radius = discR, center = c)
            }

            // Studs on the ring, counted by crest or rarity
            val studs = if (unlocked) when {
                crest -> 8
                // The case-insensitive comparison matches chromeFor's lowercasing. A crest takes
                // precedence over rarity, and locked badges always get 0 studs.
                rarity.equals("legendary", true) -> 6
                rarity.equals("epic", true) -> 4
                else -> 0
            } else 0
            for (i in 0 until studs) {
                // The loop never runs when studs is 0. With 6 studs, the step is 60°, starting at
                // the top.
                val a = Math.toRadians(i * (360.0 / studs) - 90.0)
                val p = c + Offset(cos(a).toFloat(), sin(a).toFloat()) * ringR
                drawCircle(chrome.ringDark, radius = ringW * 0.30f, center = p)
                // The light circle is nudged up by 0.07 ringW, so the dark copy beneath shows as a
                // lower edge.
                drawCircle(chrome.ringLight, radius = ringW * 0.30f, center = p - Offset(0f, ringW * 0.07f))
            }

            // Locked-progress arc
            if (!unlocked && progress > 0.01f) {
                // The arc is only drawn for progress above 0.01. Values clamp to 0..1, so 0.25
                // sweeps 90° clockwise from the top. With outer = 100, the arc radius is 96.8,
                // which sits just outside the ring.
                drawArc(
                    color = chrome.aura.copy(alpha = 0.85f),
                    startAngle = -90f,
                    sweepAngle = 360f * progress.coerceIn(0f, 1f),
                    useCenter = false,
                    topLeft = Offset(c.x - outer + ringW * 0.2f, c.y - outer + ringW * 0.2f),
                    size = Size((outer - ringW * 0.2f) * 2f, (outer - ringW * 0.2f) * 2f),
                    style = Stroke(width = ringW * 0.22f, cap = StrokeCap.Round),
                )
            }
        }

        if (vec != null) {
            // One painter is shared by all three stacked icons.
            val painter = rememberVectorPainter(vec)
            // For a 90dp badge the emblem box is 37.8dp, and the shadow and lift are offset by
            // 1dp.
            val box = size * 0.42f
            val off = size / 90f
            // Dark drop shadow, a light lift when unlocked, then the emblem itself
            Icon(
                painter, null, Modifier.size(box).offset(off, off),
                tint = Color.Black.copy(alpha = if (unlocked) 0.8f else 0.6f),
            )
            if (unlocked) {
                Icon(
                    painter, null, Modifier.size(box).offset(-off, -off),
                    tint = Color.White.copy(alpha = 0.3f),
                )
            }
            // Drawn last, so it sits on top of the shadow and lift; a locked badge shows only a
            // faint white emblem.
            Icon(
                painter, null, Modifier.size(box),
                tint = if (unlocked) chrome.emblem else Color.White.copy(alpha = 0.2f),
            )
        }
    }
}
