/*
 * Draws achievement tiles in Compose and opens a modal detail sheet when a tile is tapped. The
 * lowercased achievement name picks a glyph shape and an unlock hint by substring matching, and
 * rarity sets the colour, the star pips and the legendary extras. AchievementGlyph runs two
 * infinite animations and passes their values into whichever draw function the shape selects.
 * AchievementCard holds a showDetail flag: a tap sets it, and the detail sheet's dismiss callback
 * clears it. Locked achievements hide their name behind "???", get a dimmed lock overlay and show
 * hints instead of details.
 */
package global.tar.greatsage.ui.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.viewmodel.EvolutionAchievement

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

// ═══════════════════════════════════════════════════════════════════════════
// AchievementCard
// ═══════════════════════════════════════════════════════════════════════════

private fun String.containsAny(vararg keys: String) = keys.any { this.contains(it) }

/**
 * Picks a glyph by testing keyword groups in order, and the first group whose key appears anywhere
 * in the name wins. Order therefore decides overlaps. For example, "macro_master" contains
 * "master" and gets CRYSTAL before the PEAK group's "macro" is tried, and "deep_work_streak" hits
 * "deep_work" before "streak". A name that matches nothing falls through to ORBIT.
 */
private fun glyphShapeFor(name: String): GlyphShape {
    // Lowercasing makes the match case-insensitive, because every key below is written in
    // lowercase.
    val k = name.lowercase()
    return when {
        k.containsAny("sleep", "moon", "night_owl", "early_bird", "deep_sleep", "8_hour") -> GlyphShape.MANDALA
        k.containsAny("learn", "knowledge", "elite", "master", "study", "polyglot", "deep_work") -> GlyphShape.CRYSTAL
        // "_day" and "consist" are fragments, so they match any name containing them, such as
        // "7_day_x" or "consistency".
        k.containsAny("streak", "_day", "consist", "unbreakable", "month", "grind") -> GlyphShape.RINGS
        k.containsAny("task", "plan", "focus", "pomodoro", "inbox", "zero") -> GlyphShape.DIAMOND
        // "level_up" and "rank_up" sit in this group, so progression achievements get the PEAK
        // glyph.
        k.containsAny("workout", "physical", "push_up", "steps", "sweat", "body", "weight", "level_up", "rank_up", "calorie", "protein", "macro", "eat_clean", "meal", "nutrition") -> GlyphShape.PEAK
        k.containsAny("resilience", "comeback", "mindset", "stoic", "hydration") -> GlyphShape.SHIELD
        k.containsAny("sage_bond", "partner", "sage_approved", "legendary_first", "renaissance", "first_xp", "skill_hunter") -> GlyphShape.NEXUS
        else -> GlyphShape.ORBIT
    }
}

/**
 * Returns the locked-state hint by first-match substring search over the lowercased name. More
 * specific keys must come before broader ones that they contain. For example, "first_task_streak"
 * matches "first_task" here before "task_streak" is reached, and "meal_planning" matches
 * "meal_plan" before "planning". The hint is independent of glyphShapeFor, so one name can land in
 * different categories in the two functions.
 */
private fun unlockHintFor(name: String): String {
    val k = name.lowercase()
    return when {
        // Streak category
        k.containsAny("100_day") -> "Maintain a streak for 100 consecutive days"
        // "month_of" lets month-themed names share the 30-day hint without containing "30_day".
        k.containsAny("30_day", "month_of") -> "Stay consistent for 30 days straight"
        k.containsAny("7_day", "week_warrior") -> "Build a 7-day streak in any habit"
        k.containsAny("3_day") -> "Start with 3 days in a row"
        // Sleep category
        k.containsAny("8_hour") -> "Log 8 hours of sleep consistently"
        k.containsAny("deep_sleep") -> "Achieve quality deep sleep sessions"
        k.containsAny("early_bird") -> "Wake up early multiple mornings"
        k.containsAny("early_sleep") -> "Get to bed before midnight consistently"
        k.containsAny("night_owl") -> "Stay productive through late hours"
        // Nutrition / Meal
        k.containsAny("calorie_perfect") -> "Hit your calorie target exactly"
        // Tested before the "master_learner"/"elite" line, so "macro_master" gets the nutrition
        // hint.
        k.containsAny("macro_master") -> "Balance all macros perfectly for a week"
        k.containsAny("eat_clean") -> "Log clean meals for multiple days"
        k.containsAny("protein") -> "Hit your daily protein goal"
        k.containsAny("hydration") -> "Log your water intake daily"
        k.containsAny("meal_plan") -> "Follow a meal plan for a week"
        k.containsAny("meal_streak") -> "Log meals without missing a day"
        k.containsAny("first_meal") -> "Log your first meal in Sage"
        // Workout / Physical
        k.containsAny("push_up") -> "Complete push-up challenges consistently"
        k.containsAny("steps", "10k") -> "Hit 10,000 steps in a single day"
        k.containsAny("sweat") -> "Complete multiple workout sessions"
        k.containsAny("first_workout") -> "Log your first workout"
        // The bare "weight" key also matches "weight_goal" and any other name containing "weight",
        // so this branch catches all of them.
        k.containsAny("weight_goal", "weight") -> "Reach your target weight goal"
        k.containsAny("body_milestone", "well_rounded") -> "Achieve milestones across body metrics"
        // Tasks / Productivity
        k.containsAny("first_task") -> "Complete your first task in Sage"
        k.containsAny("task_streak") -> "Complete tasks without missing a day"
        k.containsAny("zero_inbox") -> "Clear all your tasks to zero"
        k.containsAny("pomodoro") -> "Complete multiple Pomodoro focus sessions"
        k.containsAny("planning") -> "Plan your schedule consistently"
        k.containsAny("deep_work") -> "Log multiple deep work sessions"
        // Knowledge / Learning
        k.containsAny("elite", "master_learner") -> "Reach the top tier in learning"
        k.containsAny("first_lesson", "first_step") -> "Complete your first learning lesson"
        k.containsAny("knowledge") -> "Study consistently over time"
        k.containsAny("polyglot") -> "Learn vocabulary in multiple languages"
        // Resilience / Consistency
        k.containsAny("comeback") -> "Return and rebuild after a break"
        k.containsAny("unbreakable") -> "Maintain an exceptionally long streak"
        // Only the full word "consistency" matches here, unlike the "consist" fragment used for
        // glyph selection.
        k.containsAny("consistency") -> "Show up every single day"
        k.containsAny("mindset", "stoic") -> "Develop a strong mental discipline"
        k.containsAny("resilience") -> "Recover from setbacks and keep going"
        // Level / Evolution / Bond
        k.containsAny("first_xp", "skill_hunter") -> "Earn your first XP through any action"
        k.containsAny("level_up") -> "Gain enough XP to level up"
        k.containsAny("rank_up") -> "Reach a new evolution rank"
        k.containsAny("sage_bond") -> "Develop a deep bond with Sage"
        k.containsAny("sage_approved", "dedicated") -> "Earn Sage's full approval"
        k.containsAny("partner") -> "Build a true partnership with Sage"
        // Rare / Special
        k.containsAny("legendary_first") -> "Be among the first to unlock something legendary"
        // Reached only if every earlier branch fails; the last line below is the fallback for
        // unknown names.
        k.containsAny("renaissance") -> "Excel across multiple life domains"
        else -> "Keep growing and Sage will guide you"
    }
}

// ── Geometry helpers ──────────────────────────────────────────────────────────

private fun DrawScope.polygon(cx: Float, cy: Float, r: Float, sides: Int, angleDeg: Float = 0f): Path =
    Path().apply {
        // Places the sides vertices evenly on a circle of radius r. Angle 0 points along +x, and
        // canvas y grows downward, so increasing angles run clockwise on screen and -90 puts the
        // first vertex straight up. For example, sides = 4 with angle 0 gives vertices right,
        // bottom, left and top, which is a diamond standing on a point.
        for (i in 0 until sides) {
            // Converts degrees to radians for cos/sin, with angleDeg rotating the whole polygon.
            val a = (i * 360f / sides + angleDeg) * PI.toFloat() / 180f
            val x = cx + r * cos(a)
            val y = cy + r * sin(a)
            // The first vertex starts the contour, and each later one adds an edge from the
            // previous vertex.
            if (i == 0) moveTo(x, y) else lineTo(x, y)
        }
        // Closing adds the edge from the last vertex back to the first, so fills and strokes cover
        // the whole outline.
        close()
    }

// ── Individual glyph draw functions ──────────────────────────────────────────

private fun DrawScope.drawMandala(cx: Float, cy: Float, r: Float, color: Color, legendary: Boolean, pulseAlpha: Float, spin: Float) {
    // Each ring is drawn twice, as a faint fill and then a stronger stroke on the same radius, so
    // the outline sits on top of the tint.
    drawCircle(color.copy(alpha = 0.14f), r, Offset(cx, cy))
    drawCircle(color.copy(alpha = 0.55f), r, Offset(cx, cy), style = Stroke(1.5f))
    drawCircle(color.copy(alpha = 0.12f), r * 0.62f, Offset(cx, cy))
    drawCircle(color.copy(alpha = 0.40f), r * 0.62f, Offset(cx, cy), style = Stroke(1f))
    // Legendary glyphs get 12 spokes, 30° apart, instead of 8, which are 45° apart.
    val petals = if (legendary) 12 else 8
    repeat(petals) { i ->
        val a = (i * 360f / petals + 0.04f * spin) * PI.toFloat() / 180f
        val ex = cx + r * cos(a)
        val ey = cy + r * sin(a)
        drawLine(color.copy(alpha = 0.30f), Offset(cx, cy), Offset(ex, ey), 1f)
    }
    // Only the legendary centre dot animates, following pulseAlpha between 0.4 and 0.9; other
    // mandalas use a fixed 0.80.
    drawCircle(color.copy(alpha = if (legendary) pulseAlpha else 0.80f), r * 0.17f, Offset(cx, cy))
}

/**
 * The outer hexagon, rotated -30°, has vertices at -30°, 30°, 90° and so on, giving a point at top
 * and bottom. The inner hexagon at 0° has vertices at 0°, 60° and so on, so the two are offset by
 * 30°.
 */
private fun DrawScope.drawCrystal(cx: Float, cy: Float, r: Float, color: Color, legendary: Boolean) {
    drawPath(polygon(cx, cy, r, 6, -30f), color.copy(alpha = 0.12f))
    drawPath(polygon(cx, cy, r, 6, -30f), color.copy(alpha = 0.60f), style = Stroke(1.5f))
    drawPath(polygon(cx, cy, r * 0.52f, 6, 0f), color.copy(alpha = 0.16f))
    drawPath(polygon(cx, cy, r * 0.52f, 6, 0f), color.copy(alpha = 0.50f), style = Stroke(1f))
    // Each line joins inner vertex i, at i × 60°, to outer vertex i, at i × 60° − 30°. These are
    // exactly the corners of the two hexagons, so the lines twist between them.
    repeat(6) { i ->
        val aOut = (i * 60f - 30f) * PI.toFloat() / 180f
        val aIn  = i * 60f * PI.toFloat() / 180f
        drawLine(color.copy(alpha = 0.28f),
            Offset(cx + r * 0.52f * cos(aIn), cy + r * 0.52f * sin(aIn)),
            Offset(cx + r * cos(aOut), cy + r * sin(aOut)), 1f)
    }
    if (legendary) {
        // Inner triangle outline for legendary
        drawPath(polygon(cx, cy, r * 0.28f, 3, -90f), color.copy(alpha = 0.55f),
            style = Stroke(1.2f))
    }
}

/**
 * Ring i has radius r × (0.38 + 0.21i), which gives 0.38r, 0.59r and 0.80r. The legendary fourth
 * ring lands at 1.01r, just past r. Stroke alpha falls 0.50, 0.42, 0.34, 0.26 and width falls 1.5,
 * 1.35, 1.2, 1.05 px outward.
 */
private fun DrawScope.drawRings(cx: Float, cy: Float, r: Float, color: Color, legendary: Boolean) {
    val rings = if (legendary) 4 else 3
    repeat(rings) { i ->
        val fr = r * (0.38f + i * 0.21f)
        drawCircle(color.copy(alpha = 0.08f), fr, Offset(cx, cy))
        drawCircle(color.copy(alpha = 0.50f - i * 0.08f), fr, Offset(cx, cy), style = Stroke(1.5f - i * 0.15f))
        // Outer rings get more ticks (4, 6, 8, 10). Each tick spans 3.5 px on both sides of its
        // ring in pixels, so tick length does not scale with density.
        val ticks = i * 2 + 4
        repeat(ticks) { t ->
            val a = t * 360f / ticks * PI.toFloat() / 180f
            drawLine(color.copy(alpha = 0.55f),
                Offset(cx + (fr - 3.5f) * cos(a), cy + (fr - 3.5f) * sin(a)),
                Offset(cx + (fr + 3.5f) * cos(a), cy + (fr + 3.5f) * sin(a)), 1.5f)
        }
    }
    drawCircle(color.copy(alpha = 0.85f), r * 0.12f, Offset(cx, cy))
}

/**
 * The outer square at 0° has its vertices at exactly (cx±r, cy) and (cx, cy±r), so the two axis
 * lines below run tip to tip. The inner square, turned 45°, sits axis-aligned inside it.
 */
private fun DrawScope.drawDiamond(cx: Float, cy: Float, r: Float, color: Color, legendary: Boolean) {
    drawPath(polygon(cx, cy, r, 4, 0f), color.copy(alpha = 0.12f))
    drawPath(polygon(cx, cy, r, 4, 0f), color.copy(alpha = 0.60f), style = Stroke(1.5f))
    drawPath(polygon(cx, cy, r * 0.55f, 4, 45f), color.copy(alpha = 0.16f))
    drawPath(polygon(cx, cy, r * 0.55f, 4, 45f), color.copy(alpha = 0.50f), style = Stroke(1f))
    drawLine(color.copy(alpha = 0.28f), Offset(cx, cy - r), Offset(cx, cy + r), 0.8f)
    drawLine(color.copy(alpha = 0.28f), Offset(cx - r, cy), Offset(cx + r, cy), 0.8f)
    if (legendary) drawPath(polygon(cx, cy, r * 0.26f, 4, 0f), color.copy(alpha = 0.75f))
}

/**
 * Each layer is a triangle scaled by s = 1, 0.78, 0.56 (and 0.34 for legendary) and shifted down
 * by 0.14r per layer. For layer 1, the apex is at cy − 0.64r and the base at about cy + 0.44r.
 * Fill alpha rises 0.07→0.19 while stroke alpha and width fall.
 */
private fun DrawScope.drawPeak(cx: Float, cy: Float, r: Float, color: Color, legendary: Boolean) {
    val layers = if (legendary) 4 else 3
    repeat(layers) { i ->
        val s = 1f - i * 0.22f
        val oy = i * r * 0.14f
        val p = Path().apply {
            moveTo(cx, cy - r * s + oy)
            lineTo(cx + r * s * 0.82f, cy + r * 0.38f * s + oy)
            lineTo(cx - r * s * 0.82f, cy + r * 0.38f * s + oy)
            close()
        }
        drawPath(p, color.copy(alpha = 0.07f + i * 0.04f))
        drawPath(p, color.copy(alpha = 0.50f - i * 0.08f), style = Stroke(1.5f - i * 0.2f))
    }
    // The summit dot, radius 0.10r centred 0.88r above the centre, sits just inside the outer apex
    // at cy − r.
    drawCircle(color.copy(alpha = 0.90f), r * 0.10f, Offset(cx, cy - r * 0.88f))
}

/**
 * Both pentagons use -90° so a point faces up, and the inner one is concentric at half radius.
 */
private fun DrawScope.drawShield(cx: Float, cy: Float, r: Float, color: Color, legendary: Boolean) {
    drawPath(polygon(cx, cy, r, 5, -90f), color.copy(alpha = 0.12f))
    drawPath(polygon(cx, cy, r, 5, -90f), color.copy(alpha = 0.60f), style = Stroke(1.5f))
    drawPath(polygon(cx, cy, r * 0.50f, 5, -90f), color.copy(alpha = 0.18f))
    drawPath(polygon(cx, cy, r * 0.50f, 5, -90f), color.copy(alpha = 0.45f), style = Stroke(1f))
    drawLine(color.copy(alpha = 0.38f), Offset(cx, cy - r * 0.38f), Offset(cx, cy + r * 0.38f), 1f)
    // Legendary shields add a short horizontal bar that crosses the vertical line, plus a solid
    // inner pentagon.
    if (legendary) {
        drawLine(color.copy(alpha = 0.38f), Offset(cx - r * 0.18f, cy), Offset(cx + r * 0.18f, cy), 1f)
        drawPath(polygon(cx, cy, r * 0.22f, 5, -90f), color.copy(alpha = 0.65f))
    }
}

/**
 * Two triangles, one pointing up (-90°) and one pointing down (90°), overlap into a six-pointed
 * star. drift turns them together by up to 5.4° per 14-second spin cycle.
 */
private fun DrawScope.drawNexus(cx: Float, cy: Float, r: Float, color: Color, legendary: Boolean, spin: Float) {
    val drift = spin * 0.015f
    drawPath(polygon(cx, cy, r, 3, -90f + drift), color.copy(alpha = 0.12f))
    drawPath(polygon(cx, cy, r, 3, -90f + drift), color.copy(alpha = 0.55f), style = Stroke(1.5f))
    drawPath(polygon(cx, cy, r, 3, 90f + drift), color.copy(alpha = 0.12f))
    drawPath(polygon(cx, cy, r, 3, 90f + drift), color.copy(alpha = 0.55f), style = Stroke(1.5f))
    drawCircle(color.copy(alpha = 0.75f), r * 0.18f, Offset(cx, cy))
    if (legendary) drawCircle(color.copy(alpha = 0.30f), r * 0.35f, Offset(cx, cy), style = Stroke(1f))
}

/**
 * Dots orbit on the inner ring at radius 0.55r. 0.5 × spin turns them 180° per cycle, which is a
 * whole multiple of both the 90° and 60° dot spacings, so the restart at 0 lands on an identical
 * layout.
 */
private fun DrawScope.drawOrbit(cx: Float, cy: Float, r: Float, color: Color, legendary: Boolean, spin: Float) {
    drawCircle(color.copy(alpha = 0.14f), r, Offset(cx, cy))
    drawCircle(color.copy(alpha = 0.50f), r, Offset(cx, cy), style = Stroke(1.5f))
    drawCircle(color.copy(alpha = 0.22f), r * 0.55f, Offset(cx, cy), style = Stroke(1f))
    val dots = if (legendary) 6 else 4
    repeat(dots) { i ->
        val a = (i * 360f / dots + 0.5f * spin) * PI.toFloat() / 180f
        drawCircle(color.copy(alpha = 0.75f), r * 0.09f,
            Offset(cx + r * 0.55f * cos(a), cy + r * 0.55f * sin(a)))
    }
    drawCircle(color.copy(alpha = 0.85f), r * 0.18f, Offset(cx, cy))
}

// ── Glyph composable ──────────────────────────────────────────────────────────

@Composable
fun AchievementGlyph(
    achievement: EvolutionAchievement,
    modifier: Modifier = Modifier,
    size: Dp = 64.dp,
) {
    // Works out the colour, lock state, legendary flag and shape once per composition, and the
    // Canvas below draws from them.
    val rarityColor = AchievementRarity.color(achievement.rarity)
    val isLocked    = !achievement.isUnlocked
    // Rarity is compared case-insensitively to the literal "legendary"; every other rarity string
    // gets the non-legendary variants.
    val isLegendary = achievement.rarity.lowercase() == "legendary"
    // Keyed on the name, so the substring search reruns only when the name changes, not on every
    // recomposition.
    val shape       = remember(achievement.name) { glyphShapeFor(achievement.name) }

    val glow = if (isLocked) rarityColor.copy(alpha = 0.22f) else rarityColor

    // spin runs linearly from 0 to 360 over 14 s and then restarts at 0. Only the mandala, nexus
    // and orbit shapes read it.
    val infiniteTransition = rememberInfiniteTransition(label = "spin")
    val spin by infiniteTransition.animateFloat(
        initialValue = 0f, targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(14000, easing = LinearEasing)),
        label = "spinVal",
    )
    // pulseAlpha eases 0.4→0.9 over 1.8 s and then reverses, so a full in-and-out pulse takes 3.6
    // s.
    val pulseTransition = rememberInfiniteTransition(label = "pulse")
    val pulseAlpha by pulseTransition.animateFloat(
        initialValue = 0.4f, targetValue = 0.9f,
        animationSpec = infiniteRepeatable(tween(1800, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "pulseVal",
    )

    // The caller's modifier comes first, and the fixed size is appended after it.
    Canvas(modifier = modifier.size(size)) {
        // Inside the Canvas lambda, this.size is the draw area in pixels, not the Dp parameter of
        // the same name.
        val cx = this.size.width  / 2f
        val cy = this.size.height / 2f
        // The glyph radius is 84% of the smaller half-dimension, which leaves a margin for strokes
        // and ticks. For example, a 112 px square canvas gives cx = 56 and r ≈ 47.0.
        val r  = minOf(cx, cy) * 0.84f

        // Dispatches to one draw function; only the mandala also receives the pulse, and only
        // mandala, nexus and orbit receive spin.
        when (shape) {
            GlyphShape.MANDALA -> drawMandala(cx, cy, r, glow, isLegendary, pulseAlpha, spin)
            GlyphShape.CRYSTAL -> drawCrystal(cx, cy, r, glow, isLegendary)
            GlyphShape.RINGS   -> drawRings(cx, cy, r, glow, isLegendary)
            GlyphShape.DIAMOND -> drawDiamond(cx, cy, r, glow, isLegendary)
            GlyphShape.PEAK    -> drawPeak(cx, cy, r, glow, isLegendary)
            GlyphShape.SHIELD  -> drawShield(cx, cy, r, glow, isLegendary)
            GlyphShape.NEXUS   -> drawNexus(cx, cy, r, glow, isLegendary, spin)
            GlyphShape.ORBIT   -> drawOrbit(cx, cy, r, glow, isLegendary, spin)
        }
    }
}

// ── Detail bottom sheet ───────────────────────────────────────────────────────

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AchievementDetailSheet(
    achievement: EvolutionAchievement,
    onDismiss: () -> Unit,
) {
    val rarityColor = AchievementRarity.color(achievement.rarity)
    val stars       = AchievementRarity.stars(achievement.rarity)
    // Keyed on the name, like the glyph shape, so the hint search runs once per achievement.
    val hint        = remember(achievement.name) { unlockHintFor(achievement.name) }

    // Dismissing the sheet only calls onDismiss, and the caller must stop composing this sheet for
    // it to go away.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        containerColor = SageColors.bgCard,
        tonalElevation = 0.dp,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(bottom = 40.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Glyph hero
            Box(
                modifier = Modifier.size(120.dp).background(rarityColor.copy(alpha = 0.08f), Ck.panel),
                contentAlignment = Alignment.Center,
            ) {
                // The 80 dp glyph is centred in a 120 dp tinted box, and the lock overlay below is
                // drawn after it so it covers it.
                AchievementGlyph(achievement = achievement, size = 80.dp)
                // Locked achievements get a 55%-opaque base-colour layer filling the box, with a
                // lock icon centred on it.
                if (!achievement.isUnlocked) {
                    Box(
                        modifier = Modifier.fillMaxSize().background(SageColors.bgBase.copy(alpha = 0.55f), Ck.panel),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(CkIcons.Lock, null, modifier = Modifier.size(28.dp), tint = SageColors.textMuted)
                    }
                }
            }

            Spacer(Modifier.height(16.dp))

            // Name
            Text(
                text = if (achievement.isUnlocked) achievement.name else "???",
                color = SageColors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )

            Spacer(Modifier.height(8.dp))

            // Rarity badge + stars
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The badge shows the rarity label only once unlocked; locked achievements read
                // "Locked" in muted text.
                Surface(shape = Ck.panel, color = rarityColor.copy(alpha = 0.15f)) {
                    Text(
                        text = if (achievement.isUnlocked) AchievementRarity.label(achievement.rarity) else "Locked",
                        color = if (achievement.isUnlocked) rarityColor else SageColors.textMuted,
                        fontSize = 11.sp, fontWeight = FontWeight.SemiBold,
                        modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                    )
                }
                // Draws stars filled pips and then 5 − stars dim ones, giving five pips in total
                // when stars is between 0 and 5. repeat with a negative count draws nothing.
                Row { repeat(stars) { Box(Modifier.size(6.dp).background(rarityColor)); Spacer(Modifier.width(3.dp)) }
                      repeat(5 - stars) { Box(Modifier.size(6.dp).background(SageColors.accentDim)); Spacer(Modifier.width(3.dp)) } }
            }

            Spacer(Modifier.height(16.dp))

            // Description
            Text(
                text = achievement.description,
                color = SageColors.textMuted, fontSize = 13.sp,
                textAlign = TextAlign.Center, lineHeight = 19.sp,
            )

            Spacer(Modifier.height(20.dp))
            HorizontalDivider(thickness = 0.5.dp, color = SageColors.bgElevated)
            Spacer(Modifier.height(16.dp))

            // XP + date
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                Text("XP Reward", color = SageColors.textMuted, fontSize = 12.sp)
                // The sheet shows the XP reward for locked achievements too, unlike the card,
                // which hides it until unlock.
                Text("+${achievement.xpBonus} XP", color = rarityColor, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            }

            Spacer(Modifier.height(10.dp))

            // Three outcomes are possible. Unlocked with a date shows the date row, unlocked
            // without a date shows nothing, and locked shows the hint box.
            if (achievement.isUnlocked && achievement.unlockedAt != null) {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                    Text("Unlocked", color = SageColors.textMuted, fontSize = 12.sp)
                    // The unlock date is displayed as the raw string, with no formatting.
                    Text(achievement.unlockedAt, color = SageColors.textPrimary, fontSize = 12.sp)
                }
            } else if (!achievement.isUnlocked) {
                Spacer(Modifier.height(6.dp))
                Surface(modifier = Modifier.fillMaxWidth(), shape = Ck.panel, color = SageColors.bgBase) {
                    Text(
                        text = "Hint: $hint",
                        color = rarityColor, fontSize = 12.sp, lineHeight = 18.sp,
                        modifier = Modifier.padding(12.dp),
                    )
                }
            }
        }
    }
}

// ── Card composable ───────────────────────────────────────────────────────────

@Composable
fun AchievementCard(
    achievement: EvolutionAchievement,
    modifier: Modifier = Modifier,
) {
    val rarityColor = AchievementRarity.color(achievement.rarity)
    val stars       = AchievementRarity.stars(achievement.rarity)
    val isLocked    = !achievement.isUnlocked
    val isLegendary = achievement.rarity.lowercase() == "legendary"

    // remember keeps the flag across recompositions of this card, and it starts false again
    // whenever the card re-enters composition.
    var showDetail by remember { mutableStateOf(false) }

    val shimmerTransition = rememberInfiniteTransition(label = "shimmer")
    val shimmerPos by shimmerTransition.animateFloat(
        initialValue = -0.5f, targetValue = 1.5f,
        animationSpec = infiniteRepeatable(tween(2800, easing = LinearEasing)),
        label = "shimmerPos",
    )

    // Only unlocked legendary cards get the thicker, fully opaque border. All others use 1.5 dp at
    // alpha 0.22 when locked or 0.55 when unlocked.
    val cardBorder: BorderStroke = if (isLegendary && !isLocked)
        BorderStroke(2.5.dp, SolidColor(rarityColor))
    else
        BorderStroke(1.5.dp, SolidColor(rarityColor.copy(alpha = if (isLocked) 0.22f else 0.55f)))

    // The sheet is composed only while showDetail is true, and its dismiss callback resets the
    // flag, which removes it.
    if (showDetail) {
        AchievementDetailSheet(achievement = achievement, onDismiss = { showDetail = false })
    }

    // aspectRatio 0.72 makes the height width / 0.72, so a 108 dp wide card is 150 dp tall. A tap
    // anywhere on the card opens the detail sheet.
    Surface(
        modifier     = modifier.aspectRatio(0.72f).clickable { showDetail = true },
        shape        = Ck.panel,
        color        = SageColors.bgCard,
        border       = cardBorder,
    ) {
        // The Box stacks the content column first and the corner-tick overlay second, so the ticks
        // are drawn on top.
        Box(contentAlignment = Alignment.TopStart) {

            // ── Content ───────────────────────────────────────────────────
            Column(verticalArrangement = Arrangement.Top) {

                // ── Glyph zone (upper 56%) ────────────────────────────────
                Box(
                    modifier = Modifier.fillMaxWidth().weight(0.56f)
                        .background(rarityColor.copy(alpha = if (isLocked) 0.06f else 0.14f)),
                    contentAlignment = Alignment.Center,
                ) {
                    // The same glyph composable as the sheet, drawn at 56 dp, and the lock overlay
                    // on locked cards is drawn after it.
                    AchievementGlyph(achievement = achievement, size = 56.dp)
                    if (isLocked) {
                        Box(
                            modifier = Modifier.fillMaxSize().background(SageColors.bgBase.copy(alpha = 0.55f)),
                            contentAlignment = Alignment.Center,
                        ) {
                            Icon(CkIcons.Lock, null, modifier = Modifier.size(20.dp), tint = SageColors.textMuted)
                        }
                    }
                }

                // ── Info zone (lower 44%) ─────────────────────────────────
                Column(
                    modifier = Modifier.weight(0.44f).fillMaxWidth().background(SageColors.bgBase.copy(alpha = 0.88f)).padding(horizontal = 8.dp, vertical = 6.dp),
                    verticalArrangement = Arrangement.Top,
                ) {
                    // Names are cut to one line with an ellipsis to fit the narrow card.
                    Text(
                        text       = if (isLocked) "???" else achievement.name,
                        color      = if (isLocked) SageColors.textMuted else SageColors.textPrimary,
                        fontSize   = 10.sp, fontWeight = FontWeight.Bold,
                        maxLines   = 1, overflow = TextOverflow.Ellipsis,
                    )

                    Spacer(Modifier.height(2.dp))

                    // Locked cards show a fixed teaser instead of the description, capped at two
                    // lines.
                    Text(
                        text       = if (isLocked) "Keep going…" else achievement.description,
                        color      = SageColors.textMuted,
                        fontSize   = 8.sp,
                        maxLines   = 2, overflow = TextOverflow.Ellipsis,
                        lineHeight = 11.sp,
                    )

                    // The weighted spacer takes the leftover height of the info zone, pushing the
                    // pip row to its bottom edge.
                    Spacer(Modifier.weight(1f))

                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                        Row {
                            // When locked, the filled pips also use the dim colour, so all five
                            // look the same and hide the rarity.
                            repeat(stars) { Box(Modifier.size(4.dp).background(if (isLocked) SageColors.accentDim else rarityColor)); Spacer(Modifier.width(2.dp)) }
                            repeat(5 - stars) { Box(Modifier.size(4.dp).background(SageColors.accentDim)); Spacer(Modifier.width(2.dp)) }
                        }
                        // The XP label appears only once unlocked; SpaceBetween then pins it to
                        // the right edge opposite the pips.
                        if (!isLocked) Text("+${achievement.xpBonus} XP", color = rarityColor, fontSize = 8.sp, fontWeight = FontWeight.Bold)
                    }
                }
            }

            // ── Corner ticks on top ───────────────────────────────────────
            if (isLegendary && !isLocked) {
                // matchParentSize sizes the overlay to the Box after the column has been measured,
                // so the ticks never change the card's size.
                Box(Modifier.matchParentSize().cornerTicks(rarityColor, 10.dp))
            }
        }
    }
}
