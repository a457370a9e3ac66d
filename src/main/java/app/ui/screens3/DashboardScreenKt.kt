/*
 * Renders the home dashboard from one DashboardUiState. DashboardScreen collects the view model's
 * state, asks it to refresh, and passes the state and navigation callbacks to DashboardPage.
 * DashboardPage picks a wallpaper scene and stacks DayPane, TradingCard and MastStrip in a
 * scrolling column. The cards share one frosted look through pondGlass and CardShape, the colour
 * constants, and Board as a titled container. money, signedMoney, fmt1 and pnlInk format amounts,
 * with gains in mint and losses in alertRed. Rings and rotors animate, but in inspection mode they
 * draw in their static state.
 */
@file:JvmName("DashboardScreenKt")
@file:JvmMultifileClass
package app.ui.screens3

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.data.MastStore
import global.tar.greatsage.service.SageWallpaper
import app.code.ui.ListItems
import app.chart.LocalSceneInsets
import app.chart.SceneHost
import app.chart.Sparkline
import app.dashboard.DashboardProductRevenue
import app.dashboard.DashboardRevenue
import app.dashboard.DashboardSnowball
import app.dashboard.DashboardTrading
import app.dashboard.DashboardUiState
import app.dashboard.DashboardViewModel
import app.dashboard.SageTask
import app.dashboard.ScheduleEvent
import app.home.DayDigest
import app.home.SkyCities
import app.scene.LandscapeScene
import app.scene.SceneLayer
import app.theme.TextStyles
import app.theme.compose.ThemeColors
import app.ui.effects.frostedGlass
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import kotlin.math.abs

/**
 * Shared palette: white at fixed alphas for secondary text (inkDim), stronger text (inkSoft) and
 * divider lines (ruleInk). The opaque colours below mark alerts, warnings and the accent of each
 * metric.
 */
val inkDim = Color.White.copy(alpha = 0.62f)

val inkSoft = Color.White.copy(alpha = 0.8f)

val ruleInk = Color.White.copy(alpha = 0.14f)

val alertRed = Color(0xFFFF6B5A)

val amber = Color(0xFFFFB648)

val mint = Color(0xFF7CE0A2)

val coral = Color(0xFFFF8A6B)

val waterBlue = Color(0xFF6FD3FF)

/**
 * pondGlass uses this shape for its background, and cards also clip to it before clickable, so the
 * glass and the touch ripple share one outline.
 */
val CardShape = RoundedCornerShape(22.dp)

/**
 * Unfilled part of progress bars and rings.
 */
val trackInk = Color.White.copy(alpha = 0.12f)

/**
 * Titled card: a glass background, a header row drawn by LabelWithSubtitle, then the caller's
 * content in a 14dp padded column; a null onClick leaves the card without a click handler.
 */
@Composable
@JvmName("dashboardSection")
fun Board(
    title: String,
    status: String?,
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    variant: ListItems? = null,
    layer: SceneLayer? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // pondGlass comes first so its blur and tint fill the card, and clip comes next so the
    // clickable ripple stays within CardShape; then() with a bare Modifier adds nothing when there
    // is no handler.
    val base = modifier.pondGlass().clip(CardShape)
        .then(if (onClick != null) Modifier.clickable { onClick() } else Modifier)
    Box(base) {
        // invoke receives each colour as the Long form of its packed Color.value, followed by the
        // current composer and a 0 flags argument.
        val header: @Composable (Color, Color) -> Unit = { titleColor, statusColor ->
            LabelWithSubtitle(title, variant, status).invoke(titleColor.value.toLong(), statusColor.value.toLong(), currentComposer, 0)
        }
        Box(Modifier) {
            Column(Modifier.padding(14.dp)) {
                // Title and status are both drawn in inkDim.
                header(inkDim, inkDim)
                Spacer(Modifier.height(10.dp))
                content()
            }
        }
    }
}

/**
 * Works from one state snapshot: it derives progress fractions, resolves the city and time zone,
 * chooses the wallpaper scene, and then lays out the cards inside SceneHost.
 */
@Composable
fun DashboardPage(
    state: DashboardUiState,
    title: String,
    onOpenSchedule: () -> Unit,
    onOpenWorkouts: () -> Unit,
    onOpenSystem: () -> Unit,
    onOpenRevenue: () -> Unit,
    onOpenSnowball: () -> Unit,
    onOpenTrading: () -> Unit,
    onAddWater: (Int) -> Unit,
    onPlace: (String, ZoneId) -> Unit,
    wallpaper: String,
    wallpaperDim: String,
    page: Int = 0,
) {
    // The date is read in the device zone on every recomposition. The weekday is always in
    // English, while dateLabel uses the default locale's month names.
    val today = LocalDate.now()
    val weekday = today.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.ENGLISH)
    val dateLabel = today.format(DateTimeFormatter.ofPattern("MMMM d"))
    val context = LocalContext.current
    val evolution = state.evolution
    val level = evolution.level
    // Each level spans level * 100 XP, never less than 100.
    val xpBand = (level * 100).coerceAtLeast(100)
    // Progress is the remainder of total XP within the band. Example: level 3 gives a 300 XP band,
    // and 1250 XP gives 1250 % 300 = 50, a fraction of about 0.167.
    val xpFraction = (evolution.totalXp % xpBand).toFloat() / xpBand
    val system = state.system
    val rank = system?.rank ?: "E"
    val overall = system?.ovr ?: 0
    val streak = system?.streakDays ?: 0
    // A zero or negative target gives 0 instead of dividing by zero; the same holds for water
    // below.
    val kcalFraction = if (state.calorieTarget > 0) state.calories.toFloat() / state.calorieTarget else 0f
    val waterFraction = if (state.waterTargetMl > 0) state.waterMl.toFloat() / state.waterTargetMl else 0f
    // Each fraction is clamped to 0..1 before averaging, so overeating cannot lift nutrition above
    // 1: calories at 1.4 and water at 0.5 average to 0.75.
    val nutrition = listOf(kcalFraction, waterFraction).map { it.coerceIn(0f, 1f) }.average().toFloat()
    // system!! is reached only when total is above 0, and that can only happen when system is
    // non-null.
    val questFraction = if ((system?.total ?: 0) > 0) system!!.done.toFloat() / system.total else 0f
    val done = system?.done ?: 0
    val total = system?.total ?: 0
    val trading = state.trading
    // A zero or negative balance counts as no equity (null).
    val equity = if (trading != null) trading.balance.takeIf { it > 0.0 } else null
    val digest = DayDigest(level, xpFraction, rank, overall, streak, nutrition, questFraction, done, total, equity)

    // The preferences handle is remembered and fetched once. The pinned city is read once into
    // state, so a later change to the stored value is not picked up here.
    val prefs = remember { context.getSharedPreferences("sage_home", Context.MODE_PRIVATE) }
    val pinnedCity = remember { mutableStateOf(prefs.getString("city", "") ?: "") }
    val pinned = pinnedCity.value
    // A pinned city brings its own zone; otherwise the device zone names the city.
    val (city, zone) = if (pinned.isNotBlank()) {
        // A pinned name missing from cityToZone falls back to the device zone's id.
        pinned to ZoneId.of(SkyCities.cityToZone[pinned] ?: ZoneId.systemDefault().id)
    } else {
        val systemZone = ZoneId.systemDefault()
        (SkyCities.zoneToCity[systemZone.id] ?: "") to systemZone
    }
    // Keyed on city and zone id, so onPlace runs on first composition and again only when either
    // of them changes.
    LaunchedEffect(city, zone.id) { onPlace(city, zone) }

    val count = state.tasks.size + state.events.size
    // An unknown wallpaper id falls back to the first option, so options must not be empty or
    // options[0] throws.
    val option = remember(wallpaper) {
        SageWallpaper.options.firstOrNull { it.id == wallpaper } ?: SageWallpaper.options[0]
    }
    // pondDay follows the count only for the pond wallpaper, so other wallpapers do not rebuild
    // their scene when tasks or events change.
    val pondDay = if (option.id == "pond") count else 0
    val scene: SceneLayer = remember(option.id, pondDay) {
        // The pond scene is built from the combined number of tasks and events.
        if (option.id == "pond") LandscapeScene(count) else SageWallpaper.sceneFor(context, option)
    }
    val insets = LocalSceneInsets.current
    // Only the kyoto option gets a fixed scene dim of 0.55; every other option passes null.
    val sceneDim = if (option.id == "kyoto") 0.55 else null
    val userDim = SageWallpaper.parseDim(wallpaperDim)
    SceneHost(
        scene = scene,
        sceneDim = sceneDim,
        userDim = userDim,
        tint = option.tint,
        scrim = 0.35f,
    ) {
        // The insets padding sits outside verticalScroll, so it stays fixed while content scrolls.
        // The 16dp padding comes after the scroll, so it moves with the content.
        Column(
            Modifier.fillMaxSize().padding(insets).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(title, color = Color.White, style = TextStyles.display)
            // A blank city shows the zone id instead.
            Text(city.ifBlank { zone.id }, color = inkDim, style = TextStyles.label)
            // Arguments are passed by position: onOpenSystem becomes DayPane's onOpenQuests,
            // onOpenWorkouts its onOpenMeals, and onOpenSchedule its onOpenSpending.
            DayPane(state, onOpenSystem, onOpenWorkouts, onOpenSchedule, onAddWater)
            TradingCard(state.trading)
            MastStrip(onOpenTrading)
        }
    }
}

/**
 * Connects DashboardViewModel to DashboardPage: it collects state, triggers a refresh, and wraps
 * the water and place calls of the view model as callbacks.
 */
@Composable
fun DashboardScreen(
    viewModel: DashboardViewModel,
    title: String?,
    subtitle: String,
    onOpenTasks: () -> Unit,
    onOpenQuests: () -> Unit,
    onOpenSchedule: () -> Unit,
    onOpenWorkouts: () -> Unit,
    onToggleRun: (() -> Unit)?,
    onOpenMeals: () -> Unit,
    onOpenSystem: () -> Unit,
    onOpenRevenue: () -> Unit,
    onOpenSnowball: () -> Unit,
    onOpenTrading: () -> Unit,
    wallpaper: String,
    wallpaperDim: String,
) {
    // collectAsState recomposes the screen on each new state emission.
    val state by viewModel.state.collectAsState()
    // With a Unit key, refresh(false) runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.refresh(false) }
    DashboardPage(
        state = state as DashboardUiState,
        // The root hands on the profile picture's source here, null for an account without one.
        title = title ?: "",
        // The root's compiled call (GreatSageScreenContent) hands the layers in its own version's order:
        // Schedule, Tasks, Nutrition, (run), Wellbeing, Revenue, Expenses, System, Mast. The page's
        // spending line takes the Expenses one, its quest rings the System one.
        onOpenSchedule = onOpenRevenue,
        onOpenWorkouts = onOpenWorkouts,
        onOpenSystem = onOpenSnowball,
        onOpenRevenue = onOpenRevenue,
        onOpenSnowball = onOpenSnowball,
        onOpenTrading = onOpenTrading,
        onAddWater = { viewModel.addWater(it) },
        onPlace = { city, zone -> viewModel.setPlace(city, zone) },
        wallpaper = wallpaper,
        wallpaperDim = wallpaperDim,
    )
}

/**
 * Label and value sit on one row above a 5dp progress bar. The whole column is clickable, and
 * indication = null draws no ripple.
 */
@Composable
fun DayLine(label: String, value: String, fraction: Float, color: Color, onClick: () -> Unit) {
    Column(
        Modifier.fillMaxWidth().clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onClick,
        ),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f), color = Color.White.copy(alpha = 0.6f), style = TextStyles.label)
            Text(value, color = Color.White, style = TextStyles.display.copy(fontSize = 13.sp))
        }
        Spacer(Modifier.height(7.dp))
        Box(Modifier.fillMaxWidth().height(5.dp).clip(RoundedCornerShape(3.dp)).background(trackInk)) {
            Box(
                Modifier.fillMaxWidth(fraction.coerceIn(0f, 1f)).fillMaxHeight()
                    .clip(RoundedCornerShape(3.dp)).background(color),
            )
        }
    }
}

/**
 * Shows four rings (quests, lifts, kcal, water), a line of open quests, the level bar, an optional
 * spending bar, and a streak or penalty row, all read from one state.
 */
@Composable
fun DayPane(
    state: DashboardUiState,
    onOpenQuests: () -> Unit,
    onOpenMeals: () -> Unit,
    onOpenSpending: () -> Unit,
    onAddWater: (Int) -> Unit,
) {
    val system = state.system
    val evolution = state.evolution
    // Same band rule as DashboardPage: level times 100, with a minimum of 100.
    val xpBand = (evolution.level * 100).coerceAtLeast(100)
    Column(Modifier.fillMaxWidth().pondGlass().padding(horizontal = 16.dp, vertical = 18.dp)) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            val questFraction = if ((system?.total ?: 0) > 0) system!!.done.toFloat() / system.total else 0f
            DayRing("${system?.done ?: 0}", "of ${system?.total ?: 0}", "QUESTS", questFraction, amber, onOpenQuests)
            val workouts = state.workouts
            val liftCount = workouts?.lifts?.size ?: 0
            // workouts!! is reached only when liftCount is above 0, so workouts is non-null there.
            // The ring shows doneCount out of the number of lifts.
            val liftFraction = if (liftCount > 0) workouts!!.doneCount.toFloat() / workouts.lifts.size else 0f
            // The lifts ring also opens the quests callback.
            DayRing("${workouts?.doneCount ?: 0}", "of $liftCount", "LIFTS", liftFraction, mint, onOpenQuests)
            val kcalFraction = if (state.calorieTarget > 0) state.calories.toFloat() / state.calorieTarget else 0f
            DayRing("${state.calories}", "of ${state.calorieTarget}", "KCAL", kcalFraction, coral, onOpenMeals)
            val waterFraction = if (state.waterTargetMl > 0) state.waterMl.toFloat() / state.waterTargetMl else 0f
            // Water is shown in litres with one decimal: 1750 of 3000 ml shows "1.8" over "of 3
            // L". Each tap adds 250 ml.
            DayRing(
                fmt1(state.waterMl / 1000.0),
                "of " + fmt1(state.waterTargetMl / 1000.0) + " L",
                "WATER",
                waterFraction,
                waterBlue,
                { onAddWater(250) },
            )
        }
        val open = system?.pending ?: emptyList()
        if (open.isNotEmpty()) {
            Spacer(Modifier.height(14.dp))
            // Shows up to three titles joined by middle dots; with five open items it appends " ·
            // +2". The line is cut to one line with an ellipsis.
            Text(
                "Still open: " + open.take(3).joinToString(" \u00b7 ") +
                    (if (open.size > 3) " \u00b7 +" + (open.size - 3) else ""),
                color = Color.White.copy(alpha = 0.78f),
                fontSize = 12.5.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        Spacer(Modifier.height(16.dp))
        // XP into the current band, shown as, for example, "50 / 300 XP".
        val xpInto = evolution.totalXp % xpBand
        DayLine("LEVEL ${evolution.level}", "$xpInto / $xpBand XP", xpInto.toFloat() / xpBand, Color.White, onOpenQuests)
        val expense = state.expenses
        if (expense != null) {
            Spacer(Modifier.height(14.dp))
            val budget = expense.budgetUsd
            val spent = expense.monthTotalUsd
            // Over budget counts only when the budget is positive.
            val over = budget > 0.0 && spent > budget
            // Colour is red when over budget, amber from a budgetPercent of 80, and mint
            // otherwise. Without a budget the bar stays empty and the value shows only the amount
            // spent.
            DayLine(
                "SPENT THIS MONTH",
                money(spent) + (if (budget > 0.0) " of " + money(budget) else ""),
                if (budget > 0.0) (spent / budget).toFloat() else 0f,
                if (over) alertRed else if (expense.budgetPercent >= 80) amber else mint,
                onOpenSpending,
            )
        }
        // The row appears for a positive streak or a pending penalty. A pending penalty replaces
        // the rank and OVR text.
        if ((system?.streakDays ?: 0) > 0 || system?.penaltyPending == true) {
            Spacer(Modifier.height(14.dp))
            Row(verticalAlignment = Alignment.Top) {
                Text(
                    "${system?.streakDays ?: 0} DAY STREAK",
                    Modifier.weight(1f),
                    color = Color.White.copy(alpha = 0.6f),
                    style = TextStyles.label,
                )
                if (system?.penaltyPending == true) {
                    Text("PENALTY WAITING", color = alertRed, style = TextStyles.label)
                } else {
                    Text(
                        "RANK ${system?.rank ?: "E"} \u00b7 OVR ${system?.ovr ?: 0}",
                        color = Color.White.copy(alpha = 0.6f),
                        style = TextStyles.label,
                    )
                }
            }
        }
    }
}

/**
 * Draws a ring with the value and caption centred inside and a coloured label below. The arc
 * length is the clamped fraction times the draw-in progress.
 */
@Composable
fun DayRing(
    value: String,
    caption: String,
    label: String,
    fraction: Float,
    color: Color,
    onClick: () -> Unit,
) {
    // LocalInspectionMode is true in tooling previews.
    val reduceMotion = LocalInspectionMode.current
    // Draw-in progress of the ring; previews start fully drawn.
    val sweep = remember { Animatable(if (reduceMotion) 1f else 0f) }
    // Keyed on fraction. Once sweep has reached 1, running animateTo(1f) again has nothing to
    // animate, so a new fraction is drawn at once.
    LaunchedEffect(fraction) {
        if (!reduceMotion) sweep.animateTo(1f)
    }
    Column(
        Modifier.clip(RoundedCornerShape(18.dp)).clickable(onClick = onClick).padding(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(Modifier.size(74.dp), contentAlignment = Alignment.Center) {
            Canvas(Modifier.fillMaxSize()) {
                // The arc is inset by half the stroke width so the 5dp stroke stays inside the
                // canvas.
                val stroke = Stroke(width = 5.dp.toPx(), cap = StrokeCap.Round)
                val inset = stroke.width / 2
                val arcSize = Size(size.width - stroke.width, size.height - stroke.width)
                drawArc(trackInk, 0f, 360f, false, Offset(inset, inset), arcSize, style = stroke)
                // The arc starts at -90 degrees, which is 12 o'clock, and sweeps clockwise.
                drawArc(
                    color,
                    -90f,
                    360f * fraction.coerceIn(0f, 1f) * sweep.value,
                    false,
                    Offset(inset, inset),
                    arcSize,
                    style = stroke,
                )
            }
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    value,
                    color = Color.White,
                    maxLines = 1,
                    style = TextStyles.display.copy(fontSize = if (value.length > 3) 15.sp else 20.sp),
                )
                Text(caption, color = Color.White.copy(alpha = 0.6f), fontSize = 9.sp, maxLines = 1)
            }
        }
        Spacer(Modifier.height(6.dp))
        Text(label, color = color, style = TextStyles.label.copy(fontSize = 9.sp))
    }
}

/**
 * Draws the points in the active theme's sparkline colour.
 */
@Composable
fun LineSparkline(points: List<Double>, modifier: Modifier) {
    Sparkline(points, ThemeColors.activeScheme.sparkline, modifier)
}

/**
 * Refreshes MastStore once on entry (skipped in previews) and shows a card with mode and link
 * status.
 */
@Composable
fun MastStrip(onClick: () -> Unit) {
    val context = LocalContext.current
    if (!LocalInspectionMode.current) {
        LaunchedEffect(Unit) { MastStore.refresh(context) }
    }
    // Nothing is drawn while status is null.
    val status = MastStore.status ?: return
    // Paper mode takes precedence over the connection state in the badge.
    Board("Mast", if (status.paper) "PAPER" else if (status.connected) "LIVE" else "OFFLINE", onClick) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            StatColumn("MODE", if (status.paper) "PAPER" else "LIVE", Modifier.weight(1f))
            StatRule()
            StatColumn(
                "LINK",
                if (status.connected) "UP" else "DOWN",
                Modifier.weight(1f),
                if (status.connected) mint else alertRed,
            )
        }
    }
}

/**
 * An empty list shows a placeholder that cannot be clicked. Otherwise the first four charges and
 * the total count go to ChargeList inside a clickable box clipped to CardShape.
 */
@Composable
fun RecentCard(charges: List<Any>, onClick: () -> Unit) {
    if (charges.isEmpty()) {
        Box(Modifier.fillMaxWidth().pondGlass()) {
            Text("No charges yet", Modifier.padding(16.dp), color = inkDim, fontSize = 12.sp)
        }
        return
    }
    Box(Modifier.clip(CardShape).clickable { onClick() }) {
        ChargeList(charges.take(4), charges.size, "RECENT CHARGES", "IN ALL")
    }
}

/**
 * Shows this month's revenue, the change from last month, and a sparkline of the monthly series.
 */
@Composable
@JvmName("revenueCard")
fun RevenueCard(revenue: DashboardRevenue?, onClick: () -> Unit) {
    val monthly = revenue?.monthly ?: emptyList()
    // Month-over-month change in percent, only when the previous month had revenue.
    val change = if (monthly.size >= 2 && monthly[monthly.size - 2] > 0.0) {
        (monthly.last() - monthly[monthly.size - 2]) / monthly[monthly.size - 2] * 100.0
    } else {
        null
    }
    // The badge is null with no revenue data, and otherwise STALE or LIVE.
    Board("Revenue", if (revenue == null) null else if (revenue.stale) "STALE" else "LIVE", onClick) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            StatColumn("THIS MONTH", money(monthly.lastOrNull() ?: 0.0), Modifier.weight(1f))
            StatRule()
            StatColumn(
                "VS LAST",
                if (change != null) (if (change >= 0.0) "+" else "") + fmt1(change) + "%" else "\u2014",
                Modifier.weight(1f),
                if (change != null) pnlInk(change) else Color.White,
            )
        }
        // The sparkline needs at least two points.
        if (monthly.size >= 2) {
            Spacer(Modifier.height(10.dp))
            LineSparkline(monthly, Modifier.fillMaxWidth().height(36.dp))
        }
    }
}

/**
 * Shows a header with the month range, a 104dp chart with a total line and one line per product on
 * a shared scale, and a legend of up to four entries.
 */
@Composable
fun RevenueLines(totals: List<Double>, months: List<String>, products: List<DashboardProductRevenue>) {
    // Series with fewer than two points are dropped, so the step below never divides by zero.
    val lines = buildList {
        if (totals.size >= 2) {
            add(RevenueLine("TOTAL", totals, Color.White, true))
        }
        for (product in products) {
            if (product.monthly.size >= 2) {
                add(RevenueLine(product.product.uppercase(Locale.ROOT), product.monthly, productColor(product.product), false))
            }
        }
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text("MONTHLY CASH", color = inkDim, style = TextStyles.label)
        Spacer(Modifier.weight(1f))
        Text(
            if (months.size >= 2) monthLabel(months.first()) + "\u2013" + monthLabel(months.last()) else "TRAILING",
            color = inkDim,
            style = TextStyles.label,
        )
    }
    Spacer(Modifier.height(8.dp))
    Canvas(Modifier.fillMaxWidth().height(104.dp)) {
        // All lines share one maximum of at least 1.0, so an all-zero chart still has a scale and
        // its lines lie on the baseline.
        val max = lines.maxOfOrNull { line -> line.values.maxOrNull() ?: 0.0 }?.coerceAtLeast(1.0) ?: 1.0
        val inset = 4.dp.toPx()
        lines.forEach { line ->
            val step = size.width / (line.values.size - 1)
            val path = Path()
            line.values.forEachIndexed { index, value ->
                val x = index * step
                // y = height − inset − (height − 2·inset)·value/max. With height 100, inset 4, max
                // 200 and value 50, y = 100 − 4 − 92·0.25 = 73; the maximum lands at 4 and zero
                // lands at 96.
                val y = plotY(inset, max, value)
                if (index == 0) path.moveTo(x, y) else path.lineTo(x, y)
            }
            // The total line is 2dp wide and product lines are 1dp.
            drawPath(path, line.color, style = Stroke(if (line.isTotal) 2.dp.toPx() else 1.dp.toPx()))
        }
    }
    if (lines.isNotEmpty()) {
        Spacer(Modifier.height(8.dp))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // The legend lists at most four lines even when more are drawn.
            for (line in lines.take(4)) {
                Row(Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                    Box(Modifier.width(12.dp).height(2.dp).background(line.color))
                    Spacer(Modifier.width(5.dp))
                    Text(
                        line.label,
                        color = if (line.isTotal) Color.White else inkDim,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyles.label.copy(fontSize = 8.sp),
                    )
                }
            }
        }
    }
}

/** Y coordinate of [value] on a vertical scale from 0 to [max], keeping [inset] free at both ends. */
fun DrawScope.plotY(inset: Float, max: Double, value: Double): Float =
    size.height - inset - (size.height - inset * 2) * (value / max).toFloat()

/**
 * Draws a bar of thisMonth for up to four products behind a white-tinted icon that turns
 * counter-clockwise once every 9 s. The icon stays still in inspection mode.
 */
@Composable
fun RevenueRotor(products: List<DashboardProductRevenue>, modifier: Modifier) {
    val angle = if (LocalInspectionMode.current) {
        0f
    } else {
        rememberInfiniteTransition(label = "revenueSage").animateFloat(
            initialValue = 0f,
            targetValue = -360f,
            animationSpec = infiniteRepeatable(tween(9000, easing = LinearEasing), RepeatMode.Restart),
            label = "revenueSageAngle",
        ).value
    }
    val shown = products.take(4)
    // The scale uses the larger of lastMonth and thisMonth, but only thisMonth is drawn, so a
    // product whose revenue fell leaves headroom above its bar.
    val max = shown.maxOfOrNull { maxOf(it.lastMonth, it.thisMonth) }?.coerceAtLeast(1.0) ?: 1.0
    Box(modifier, contentAlignment = Alignment.Center) {
        Canvas(Modifier.fillMaxSize()) {
            if (shown.isEmpty()) return@Canvas
            val inset = 4.dp.toPx()
            // Each product gets an equal slot, and each bar stands at the centre of its slot:
            // width 200 with four products puts bars at 25, 75, 125 and 175.
            val slot = size.width / shown.size
            shown.forEachIndexed { index, product ->
                val x = slot * index + slot / 2
                drawLine(
                    productColor(product.product),
                    Offset(x, size.height - inset),
                    Offset(x, plotY(inset, max, product.thisMonth)),
                    strokeWidth = 3.dp.toPx(),
                    cap = StrokeCap.Round,
                )
            }
        }
        Image(
            painterResource(2131231158),
            contentDescription = null,
            modifier = Modifier.size(25.dp).graphicsLayer { rotationZ = angle },
            colorFilter = ColorFilter.tint(Color.White),
        )
    }
}

/**
 * Shows a header, the phase title, a two-line note and three progress bars. A null snowball falls
 * back to phase 1, the name "Snowball" and built-in targets.
 */
@Composable
@JvmName("snowballCard")
fun SnowballCard(snowball: DashboardSnowball?, onClick: () -> Unit) {
    val phase = snowball?.phase ?: 1
    val phaseName = snowball?.phaseName?.takeUnless { it.isBlank() } ?: "Snowball"
    val note = snowball?.youAreHere?.takeUnless { it.isBlank() } ?: "The map lives on Icarus."
    // Days left takes precedence over the phase number in the badge. There is no badge when
    // snowball is null.
    val badge = if (snowball == null) null else if (snowball.daysLeft > 0) "${snowball.daysLeft} DAYS" else "PHASE $phase"
    Box(Modifier.fillMaxWidth().pondGlass().clip(CardShape).clickable(onClick = onClick)) {
        Column(Modifier.padding(horizontal = 16.dp, vertical = 14.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(painterResource(2131231158), contentDescription = null, modifier = Modifier.size(14.dp))
                Spacer(Modifier.width(8.dp))
                Text("SNOWBALL", color = inkDim, style = TextStyles.label)
                Spacer(Modifier.weight(1f))
                if (badge != null && !badge.isBlank()) {
                    Text(badge, color = inkDim, style = TextStyles.label)
                }
            }
            Spacer(Modifier.height(10.dp))
            Text(
                "Phase $phase \u00b7 $phaseName",
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = (-0.02).sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Spacer(Modifier.height(4.dp))
            Text(
                note,
                color = inkSoft,
                fontSize = 12.sp,
                lineHeight = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            Spacer(Modifier.height(14.dp))
            // The fallback targets of 25000, 10000 and 100000 apply only when no target value is
            // available.
            SnowballHair("Siren", snowball?.siren ?: 0.0, snowball?.sirenTarget ?: 25000.0)
            Spacer(Modifier.height(8.dp))
            SnowballHair("Apartment", snowball?.apartment ?: 0.0, snowball?.apartmentTarget ?: 10000.0)
            Spacer(Modifier.height(8.dp))
            SnowballHair("Book", snowball?.book ?: 0.0, snowball?.bookTarget ?: 100000.0)
        }
    }
}

/**
 * Animates value/target, clamped to 0..1, over 700 ms. A target of zero or less gives 0.
 */
@Composable
fun SnowballHair(label: String, value: Double, target: Double) {
    val progress = animateFloatAsState(
        if (target > 0.0) (value / target).toFloat().coerceIn(0f, 1f) else 0f,
        tween(700),
        label = label,
    )
    Row(verticalAlignment = Alignment.CenterVertically) {
        // A fixed 78dp label width lines the bars up across rows.
        Text(label.uppercase(Locale.ROOT), Modifier.width(78.dp), color = inkDim, style = TextStyles.label)
        Box(Modifier.weight(1f).height(3.dp).clip(CircleShape).background(trackInk)) {
            // Any saved amount keeps a visible sliver of the bar.
            Box(
                Modifier.fillMaxHeight()
                    .fillMaxWidth(progress.value.coerceAtLeast(if (value > 0.0) 0.02f else 0f))
                    .clip(CircleShape)
                    .background(Color.White),
            )
        }
        Spacer(Modifier.width(8.dp))
        Text(money(value), color = Color.White, style = TextStyles.numeric.copy(fontSize = 10.sp))
    }
}

/**
 * Shows the value above its label, both centred in the given modifier's width.
 */
@Composable
fun StatColumn(label: String, value: String, modifier: Modifier, color: Color = Color.White) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, color = color, maxLines = 1, style = TextStyles.numeric.copy(fontSize = 15.sp))
        Spacer(Modifier.height(2.dp))
        Text(label, color = inkDim, style = TextStyles.label)
    }
}

@Composable
fun StatRule() {
    Box(Modifier.width(1.dp).height(22.dp).background(ruleInk))
}

/**
 * Builds at most five rows, tasks first and then events, and remembers them until either list
 * changes.
 */
@Composable
fun TodayCard(tasks: List<SageTask>, events: List<ScheduleEvent>, onClick: () -> Unit) {
    val rows = remember(tasks, events) {
        // Events are sorted by the text of startDate. Each row's time is converted to the device
        // zone as HH:mm.
        val eventRows = events.sortedBy { it.startDate }.map { event ->
            val time = try {
                // If parsing fails, the time is left blank and the event is still listed.
                ZonedDateTime.parse(event.startDate).withZoneSameInstant(ZoneId.systemDefault())
                    .format(DateTimeFormatter.ofPattern("HH:mm"))
            } catch (e: Exception) {
                null
            }
            TodayRow(time, event.title, inkDim)
        }
        // sortedBy is stable, so tasks of equal priority keep their input order: high, then
        // medium, then everything else.
        val taskRows = tasks.sortedBy {
            when (it.priority) {
                "high" -> 0
                "medium" -> 1
                else -> 2
            }
        }.map { task ->
            val color = when (task.priority) {
                "high" -> alertRed
                "medium" -> amber
                else -> inkDim
            }
            TodayRow(null, task.title, color)
        }
        (taskRows + eventRows).take(5)
    }
    // The header counts all tasks and events, not only the rows shown.
    Board("Today", "${events.size} events \u00b7 ${tasks.size} tasks", onClick) {
        rows.forEach { row ->
            Row(Modifier.fillMaxWidth().padding(vertical = 3.dp), verticalAlignment = Alignment.CenterVertically) {
                // A fixed 44dp time column keeps titles aligned; task rows leave it empty.
                Text(row.time ?: "", Modifier.width(44.dp), color = inkDim, style = TextStyles.label)
                Text(row.title, color = row.color, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}

/**
 * Shows a rotor coloured by today's P&L, signed figures for today and the month, and an equity
 * sparkline when the curve has at least two points.
 */
@Composable
fun TradingCard(trading: DashboardTrading?) {
    val curve = trading?.curve ?: emptyList()
    val todayPnl = trading?.todayPnl ?: 0.0
    val monthPnl = trading?.monthPnl ?: 0.0
    val selectedPoint = remember { mutableStateOf<Int?>(null) }
    // The badge appears only when at least one trade is open.
    val openLabel = if (trading != null && trading.openTrades > 0) "${trading.openTrades} OPEN" else null
    Board("Trading", openLabel) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            TradingRotor(todayPnl, Modifier.size(48.dp))
            Spacer(Modifier.width(12.dp))
            StatColumn("TODAY", signedMoney(todayPnl), Modifier.weight(1f), pnlInk(todayPnl))
            StatRule()
            StatColumn("MONTH", signedMoney(monthPnl), Modifier.weight(1f), pnlInk(monthPnl))
        }
        if (curve.size >= 2) {
            Spacer(Modifier.height(10.dp))
            LineSparkline(curve, Modifier.fillMaxWidth().height(36.dp))
        }
    }
}

/**
 * Draws a circle outline in mint, alertRed or inkSoft by the sign of pnl, around an icon that
 * turns clockwise once every 12 s. The icon stays still in inspection mode.
 */
@Composable
fun TradingRotor(pnl: Double, modifier: Modifier) {
    val angle = if (LocalInspectionMode.current) {
        0f
    } else {
        rememberInfiniteTransition(label = "tradingSage").animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(tween(12000, easing = LinearEasing), RepeatMode.Restart),
            label = "tradingSageAngle",
        ).value
    }
    Box(modifier, contentAlignment = Alignment.Center) {
        Canvas(Modifier.fillMaxSize()) {
            val ink = if (pnl > 0.0) mint else if (pnl < 0.0) alertRed else inkSoft
            // The radius leaves 1dp so the 1dp stroke is not cut off at the canvas edge.
            drawCircle(ink, radius = size.minDimension / 2 - 1.dp.toPx(), style = Stroke(1.dp.toPx()))
        }
        Image(
            painterResource(2131231158),
            contentDescription = null,
            modifier = Modifier.size(27.dp).graphicsLayer { rotationZ = angle },
            colorFilter = ColorFilter.tint(Color.White),
        )
    }
}

/**
 * Picks a colour by sign; zero gets the neutral inkSoft.
 */
@Composable
fun pnlInk(value: Double): Color = if (value > 0.0) mint else if (value < 0.0) alertRed else inkSoft

/**
 * Adds a sign, then formats the magnitude: −1234.5 gives "-$1,235", and zero gives "+$0".
 */
fun signedMoney(value: Double): String = (if (value >= 0.0) "+" else "-") + money(abs(value))

/**
 * Uses three bands: from 1e6 it shows millions, from 10000 thousands, and below that whole dollars
 * with grouping. Examples: 2500000 gives "$2.5M", 12300 gives "$12.3k", and 9999.6 gives
 * "$10,000". Negative values always take the last branch.
 */
fun money(value: Double): String =
    if (value >= 1E06) {
        "$" + fmt1(value / 1000000) + "M"
    } else if (value >= 10000.0) {
        "$" + fmt1(value / 1000) + "k"
    } else {
        "$" + String.format(Locale.US, "%,.0f", value)
    }

/**
 * Reads the last two characters as a month number, so a key ending "03" gives "MAR". A non-numeric
 * ending or a number outside 1..12 gives the last three characters in upper case.
 */
fun monthLabel(key: String): String {
    val month = key.takeLast(2).toIntOrNull()
    if (month != null) {
        val names = listOf("JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC")
        return names.getOrNull(month - 1) ?: key.takeLast(3).uppercase(Locale.ROOT)
    }
    return key.takeLast(3).uppercase(Locale.ROOT)
}

/**
 * Applies frosted glass and then a 38% black fill, both shaped by CardShape.
 */
@Composable
fun Modifier.pondGlass(): Modifier =
    frostedGlass(CardShape).background(Color.Black.copy(alpha = 0.38f), CardShape)

/** One decimal, without a trailing ".0". */
fun fmt1(value: Double): String {
    // Locale.US makes sure the decimal separator is "." so the ".0" check works: 2.0 gives "2",
    // 2.25 gives "2.3", and −3.0 gives "-3".
    val s = String.format(Locale.US, "%.1f", value)
    return if (s.endsWith(".0")) s.dropLast(2) else s
}
