/*
 * Renders the app's home dashboard as one vertically scrolling column that is rebuilt from the
 * DashboardViewModel's uiState whenever that state emits. On entering composition it asks the
 * ViewModel to refresh once. It then turns the state into display text: a greeting from the clock,
 * a subtitle from state or a rotating quote, and short summary lines for the four module tiles,
 * each cached with remember keyed on its source list. Navigation and theme changes go out through
 * the caller's callbacks; the only calls back into the ViewModel are refreshData, dismissNudge and
 * quickWater. The private composables below draw the XP and skills card, the water quick-add
 * buttons and the nutrition ring.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.R
import global.tar.greatsage.ui.components.Ck
import global.tar.greatsage.ui.components.IoIcons
import global.tar.greatsage.ui.components.SageGreetingCard
import global.tar.greatsage.ui.components.SageState
import global.tar.greatsage.ui.components.TrendsCard
import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.viewmodel.DashboardViewModel
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest
import global.tar.greatsage.ui.components.TierEmblem
import global.tar.greatsage.ui.viewmodel.DashboardEvolution
import java.io.File
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Canvas
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.math.roundToInt

/**
 * Shared tint for every water element (quick-add buttons, hydration bar, drop icons) so they stay
 * one colour.
 */
private val WaterBlue   = SageColors.blue
/**
 * Colour of the calorie ring while intake is at or under target; over target it switches to red.
 */
private val CalorieGreen = SageColors.green

/**
 * Fallback subtitle lines used when the state has no subtitle. The index into this list is taken
 * modulo its size, so the list must stay non-empty or that modulo throws.
 */
private val SAGE_QUOTES = listOf(
    "Excuses logged and discarded. What's next?",
    "Your future self is watching. Don't disappoint them.",
    "Discipline is choosing between what you want now and what you want most.",
    "I didn't analyze your schedule just for you to ignore it.",
    "Get back to work.",
    "Progress isn't negotiable. Neither am I.",
    "Small steps still move you forward. Stop overthinking.",
    "You said you'd do this today. I'm still waiting.",
    "Rest is earned, not defaulted to.",
    "I track everything. Yes, including that.",
    "Your consistency is your superpower. Use it.",
    "The only bad day is an untracked day.",
    "Kashikomarimashita. Now execute.",
    "I've seen your potential. Act like it.",
    "Every minute wasted is data I can't recover.",
)

/**
 * themeMode is compared only against "light"; any other string, including unknown ones, is treated
 * as dark. Each onNavigateTo callback is wired to exactly one tile or card and defaults to doing
 * nothing.
 */
@Composable
fun DashboardScreen(
    viewModel: DashboardViewModel,
    profilePicPath: String? = null,
    themeMode: String = "dark",
    onToggleTheme: () -> Unit = {},
    onNavigateToSchedule: () -> Unit = {},
    onNavigateToTasks: () -> Unit = {},
    onNavigateToNutrition: () -> Unit = {},
    onNavigateToHabits: () -> Unit = {},
    onNavigateToSleep: () -> Unit = {},
) {
    // Every new uiState emission recomposes the whole screen, which re-runs the hour and date
    // reads below.
    val state by viewModel.uiState.collectAsState()
    // Keyed on Unit, so the refresh runs once each time the screen enters composition, not on
    // recompositions; leaving and returning to the screen triggers it again.
    LaunchedEffect(Unit) { viewModel.refreshData() }

    // The hour is read fresh on each recomposition and not remembered, so the greeting only
    // changes when something else causes a recomposition.
    val hour = LocalTime.now().hour
    // Hours 5 to 11 give morning, 12 to 17 afternoon, 18 to 21 evening, and 22 through 4 fall to
    // the else branch. Example: at 03:40 the hour is 3, so the greeting is "Still up, Master?".
    val greeting = when {
        hour in 5..11  -> "Good morning, Master"
        hour in 12..17 -> "Good afternoon, Master"
        hour in 18..21 -> "Good evening, Master"
        else           -> "Still up, Master?"
    }

    // Because remember has no keys, the chosen quote stays fixed until the screen leaves
    // composition. Example: a slot number of 57,000,001 gives 57,000,001 % 15 = 1, the second
    // quote.
    val quote = remember {
        // Quote picked from the current 30-second time slot when first composed
        SAGE_QUOTES[(System.currentTimeMillis() / 30_000).toInt() % SAGE_QUOTES.size]
    }
    // A non-blank subtitle from state always wins over the quote.
    val rawSubtitle = state.subtitle
    // Null, empty and whitespace-only subtitles all fall back to the quote.
    val subtitleLine = if (!rawSubtitle.isNullOrBlank()) rawSubtitle else quote

    // Read on each recomposition, so the header date follows the device date without a separate
    // timer.
    val today = LocalDate.now()
    // The day name is forced to English, while the pattern on the next line formats the month with
    // the default locale.
    val dayName = today.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.ENGLISH)
    // Example output with the day name above: "Monday, March 5".
    val monthDay = today.format(DateTimeFormatter.ofPattern("MMMM d"))

    // isDark decides only which toggle icon is shown; the colours come from SageColors.
    val isDark = themeMode != "light"

    // Background is applied before verticalScroll so it fills the viewport, and the status-bar
    // inset padding sits inside the scroll, so that gap scrolls away with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(SageColors.bgBase)
            .verticalScroll(rememberScrollState())
            .windowInsetsPadding(WindowInsets.statusBars)
            .padding(horizontal = 16.dp)
    ) {

        // ── Header ──
        Spacer(Modifier.height(12.dp))
        // SpaceBetween pins the date to the left edge and the theme toggle to the right edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The date line is built from dayName and monthDay computed above.
            Text(dayName + ", " + monthDay, color = SageColors.textPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            IconButton(onClick = onToggleTheme) {
                // The icon shows the current mode and its description names the mode a tap
                // switches to.
                if (isDark) {
                    Icon(painterResource(R.drawable.ic_moon_stars), "Switch to light mode", modifier = Modifier.size(22.dp), tint = SageColors.textSecondary)
                } else {
                    Icon(IoIcons.wbSunny, "Switch to dark mode", modifier = Modifier.size(22.dp), tint = SageColors.textSecondary)
                }
            }
        }

        // Next, the greeting card gets a fixed DORMANT state and a two-line text: the greeting
        // with a period, then the subtitle in quotes, for example Good morning, Master. followed
        // by "Get back to work." on its own line.
        Spacer(Modifier.height(10.dp))

        // ── Greeting card ──
        SageGreetingCard(
            SageState.DORMANT,
            "$greeting.\n\"$subtitleLine\"",
        )

        // The briefing and nudge panels below appear only while their state text is non-null, and
        // each brings its own trailing spacer so no empty gap is left when it is hidden.
        Spacer(Modifier.height(12.dp))

        // ── Today's Briefing ──
        state.briefingText?.let { briefing ->
            Surface(shape = Ck.panel, color = SageColors.bgCard) {
                // Top alignment keeps the icon level with the first line when the briefing wraps
                // over several lines.
                Row(modifier = Modifier.padding(14.dp), verticalAlignment = Alignment.Top) {
                    Icon(IoIcons.autoAwesome, null, modifier = Modifier.size(18.dp), tint = SageColors.amber)
                    Spacer(Modifier.width(10.dp))
                    Text(briefing, color = SageColors.textSecondary, fontSize = 13.sp, lineHeight = 18.sp)
                }
            }
            // Inside the let block, so this gap exists only when the briefing is shown.
            Spacer(Modifier.height(10.dp))
        }

        // ── Nudges ──
        state.nudgeText?.let { nudge ->
            Surface(shape = Ck.panel, color = SageColors.bgCard) {
                // Vertically centred because a nudge is expected to be short, unlike the briefing.
                Row(
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(IoIcons.lightbulb, null, modifier = Modifier.size(16.dp), tint = SageColors.textSecondary)
                    Spacer(Modifier.width(10.dp))
                    // weight(1f) gives the text all remaining width, which keeps the dismiss
                    // button pinned at the right edge however long the nudge is.
                    Text(nudge, color = SageColors.textSecondary, fontSize = 13.sp, modifier = Modifier.weight(1f))
                    // The panel stays on screen while state.nudgeText is non-null; dismissing goes
                    // through the ViewModel rather than local state.
                    IconButton(onClick = { viewModel.dismissNudge() }, modifier = Modifier.size(24.dp)) {
                        Icon(IoIcons.cancel, null, modifier = Modifier.size(12.dp), tint = SageColors.textMuted)
                    }
                }
            }
            Spacer(Modifier.height(10.dp))
        }

        // ── Evolution Card ──
        val evo = state.evolution
        // A level-1 profile with 0 XP hides the card; any XP or any level above 1 shows it.
        if (evo.totalXp > 0 || evo.level > 1) {
            EvolutionCard(evo, profilePicPath)
            Spacer(Modifier.height(10.dp))
        }

        // ── Quick Actions + Daily Summary ──
        QuickActionsRow(onWater250 = { viewModel.quickWater(250) }, onWater500 = { viewModel.quickWater(500) })
        // The quick-add buttons above call quickWater with 250 or 500 millilitres.
        Spacer(Modifier.height(10.dp))
        // Raw totals and targets are passed in; the card computes and clamps its own progress
        // values.
        NutritionSummaryCard(state.calories, state.calorieTarget, state.waterMl, state.waterTargetMl, onNavigateToNutrition)
        Spacer(Modifier.height(10.dp))

        // ── Trends ──
        if (state.calorieHistory.isNotEmpty() || state.weightHistory.isNotEmpty()) {
            // Shown when either history has data, so one empty series alone does not hide the
            // card.
            TrendsCard(state.calorieHistory, state.calorieTarget, state.weightHistory)
            Spacer(Modifier.height(10.dp))
        }

        // ── Module tiles (2x2) ──
        val events = state.events
        // Keyed on events, so date parsing and formatting rerun only when the events list changes,
        // not on every recomposition.
        val scheduleInfos = remember(events) {
            buildList {
                // An empty list yields a single line, so the tile is never given an empty list.
                if (events.isEmpty()) add("No events today")
                else {
                    // Pluralises on count: one event gives "1 event today", three give "3 events
                    // today".
                    add("${events.size} event${if (events.size > 1) "s" else ""} today")
                    // At most three events are listed after the count line.
                    events.take(3).forEach { ev ->
                        val startTime = try {
                            // Parses an ISO-8601 date-time with offset, converts it to the device
                            // zone and formats it like "9:05am"; any parse failure leaves
                            // startTime null and the line falls back to the bare title.
                            java.time.ZonedDateTime.parse(ev.startDate)
                                .withZoneSameInstant(java.time.ZoneId.systemDefault())
                                .format(java.time.format.DateTimeFormatter.ofPattern("h:mma")).lowercase()
                        } catch (_: Exception) { null }
                        // Example line: "9:05am Standup", or just "Standup" when the start could
                        // not be parsed.
                        add(if (startTime != null) "$startTime ${ev.title}" else ev.title)
                    }
                }
            }
        }
        // The task tile lines are rebuilt only when the tasks list changes.
        val tasks = state.tasks
        // Example: 5 tasks with 2 of priority "high" give "5 active", "2 high priority", then the
        // first two titles.
        val taskInfos = remember(tasks) {
            buildList {
                if (tasks.isEmpty()) add("No active tasks")
                else {
                    add("${tasks.size} active")
                    // Exact, case-sensitive match on "high", so "High" is not counted.
                    val high = tasks.count { it.priority == "high" }
                    // The priority line is left out entirely when no task is high priority.
                    if (high > 0) add("$high high priority")
                    tasks.take(2).forEach { add(it.title) }
                }
            }
        }
        // The habit tile lines are rebuilt only when the habits list changes.
        val habits = state.habits
        // Example: 3 habits with one reaching its target give "1/3 done today", up to two streak
        // lines and one pending line.
        val habitInfos = remember(habits) {
            buildList {
                if (habits.isEmpty()) add("No habits tracked")
                else {
                    // A habit counts as done if it is flagged done or its count has reached its
                    // target, so either condition alone is enough.
                    val done = habits.count { it.todayDone || it.todayCount >= it.targetCount }
                    add("$done/${habits.size} done today")
                    // Only habits with a streak above zero are listed, at most two, in list order.
                    habits.filter { it.currentStreak > 0 }.take(2).forEach { add("${it.name} · ${it.currentStreak}d streak") }
                    // Uses the exact negation of the done test above, so a habit is never both
                    // counted as done and listed as pending.
                    habits.filter { !it.todayDone && it.todayCount < it.targetCount }.take(1).forEach { add("${it.name} · pending") }
                }
            }
        }
        // A null sleep value means no record, which produces the single placeholder line.
        val sleep = state.sleep
        // Keyed on the sleep record, so the lines are rebuilt only when that record changes.
        val sleepInfos = remember(sleep) {
            buildList {
                if (sleep == null) add("No sleep logged")
                else {
                    // Integer division and remainder split minutes: 455 minutes give 7 hours and
                    // 35 minutes, shown as "7h 35m".
                    val h = sleep.durationMin / 60
                    val m = sleep.durationMin % 60
                    // Only the first character is uppercased, so "good" becomes "Good" and the
                    // rest is left as stored.
                    val q = sleep.quality.replaceFirstChar { it.uppercase() }
                    add("${h}h ${m}m · $q")
                    // The bedtime-to-wake line appears only when both times are present.
                    if (sleep.bedtime != null && sleep.wakeTime != null) {
                        add("${sleep.bedtime} → ${sleep.wakeTime}")
                    }
                    // Always added as the last line whenever a record exists.
                    add("last night")
                }
            }
        }

        // Both tiles take weight(1f), so each gets half the row; Top alignment keeps their headers
        // level when their line counts differ.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
            // Schedule and Tasks tiles share the first row; each tile gets its icon, title, accent
            // colour, info lines and its navigation callback.
            MiniTile(IoIcons.calendarMonth, "Schedule", SageColors.blue, scheduleInfos, onNavigateToSchedule, Modifier.weight(1f))
            MiniTile(IoIcons.assignment, "Tasks", SageColors.amber, taskInfos, onNavigateToTasks, Modifier.weight(1f))
        }
        // Same spacing between rows as between tiles in a row, giving an even 2x2 grid.
        Spacer(Modifier.height(10.dp))
        // Second row of the grid, built the same way as the first.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
            // Habits and Sleep tiles use the habitInfos and sleepInfos lists built above.
            MiniTile(IoIcons.loop, "Habits", SageColors.green, habitInfos, onNavigateToHabits, Modifier.weight(1f))
            MiniTile(IoIcons.bedtime, "Sleep", SageColors.blue, sleepInfos, onNavigateToSleep, Modifier.weight(1f))
        }

        // Bottom padding so the last row is not flush with the end of the scroll.
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Shows level, title and XP with a progress bar, then optional trait chips and an auto-scrolling
 * row of recent skills.
 */
@Composable
private fun EvolutionCard(evo: DashboardEvolution, profilePicPath: String? = null) {
    // Each level needs level × 100 XP for the bar's span, so level 3 spans 300 XP.
    val xpForNext = evo.level * 100
    // Progress is the remainder of total XP within that span: level 3 with 450 XP gives 450 % 300
    // = 150, so 150 / 300 = 0.5. A level of 0 makes the span 0 and the bar 0.
    val xpProgress = if (xpForNext > 0) (evo.totalXp.toFloat() % xpForNext / xpForNext) else 0f
    // Animates the bar over 800 ms whenever the computed progress changes.
    val animatedXp by animateFloatAsState(targetValue = xpProgress, animationSpec = tween(800), label = "xp")

    // The card fills the width and uses the shared panel shape and card colour.
    Surface(modifier = Modifier.fillMaxWidth(), shape = Ck.panel, color = SageColors.bgCard) {
        Column(Modifier.padding(14.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // BottomEnd alignment places the tier emblem over the lower-right corner of the
                // avatar.
                Box(contentAlignment = Alignment.BottomEnd) {
                    // With a picture path, the avatar is loaded by Coil; without one, a plain
                    // circle shows the level number instead.
                    if (profilePicPath != null) {
                        val context = LocalContext.current
                        // The cropped 40 dp circle keeps pictures of any aspect ratio the same
                        // size as the fallback circle.
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data(if (profilePicPath.startsWith("http")) profilePicPath else File(profilePicPath))
                                .crossfade(true).build(),
                            contentDescription = "Avatar",
                            modifier = Modifier.size(40.dp).clip(CircleShape),
                            contentScale = ContentScale.Crop,
                        )
                    } else {
                        // Fallback avatar, the same 40 dp size as the picture, so the header
                        // layout does not shift between the two.
                        Box(
                            Modifier.size(40.dp).background(Brush.linearGradient(listOf(SageColors.accentPurple, SageColors.accentPurple)), CircleShape),
                            Alignment.Center,
                        ) {
                            // The level number stands in for the picture.
                            Text("${evo.level}", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                        }
                    }
                    // The emblem is drawn only over a real picture, since the fallback circle
                    // already shows the level.
                    if (profilePicPath != null) {
                        // The emblem gets the level, a 22 dp size and false as its last argument.
                        TierEmblem(evo.level, Modifier, 22.dp, false)
                    }
                }
                Spacer(Modifier.width(10.dp))
                // weight(1f) lets the text column take the space between the avatar and the
                // trailing icon.
                Column(Modifier.weight(1f)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Level, separator and title on one line, for example "LV 3 · " followed
                        // by the title.
                        Text("LV ${evo.level}", color = SageColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                        Text(" · ", color = SageColors.textMuted, fontSize = 15.sp)
                        Text(evo.title, color = SageColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                    }
                    // Shows the lifetime total XP, not the remainder the bar displays.
                    Text("${evo.totalXp} XP", color = SageColors.textMuted, fontSize = 11.sp)
                }
                // Small trailing icon at the right end of the header row.
                Icon(IoIcons.hub, null, Modifier.size(16.dp), SageColors.textMuted)
            }
            Spacer(Modifier.height(10.dp))
            // Track for the XP bar; the inner box fills the fraction given by animatedXp.
            Box(Modifier.fillMaxWidth().height(6.dp).clip(RoundedCornerShape(3.dp)).background(SageColors.bgElevated), Alignment.TopStart) {
                // fillMaxWidth with the animated fraction draws 0 to 1 of the track width.
                Box(Modifier.fillMaxHeight().fillMaxWidth(animatedXp).clip(RoundedCornerShape(3.dp))
                    .background(Brush.horizontalGradient(listOf(SageColors.accentPurple, SageColors.accentPurple))) )
            }

            // Top traits row
            if (evo.topTraits.isNotEmpty()) {
                // Gap shown only when trait chips follow.
                Spacer(Modifier.height(10.dp))
                // A plain Row, so every trait chip is laid out at once without scrolling.
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                    // One chip per trait, in list order.
                    for (trait in evo.topTraits) {
                        // Each chip sits on its own elevated surface with the tight corner shape.
                        Surface(
                            shape = Ck.tight,
                            color = SageColors.bgElevated,
                        ) {
                            // Stacks glyph, name and level, centred in the chip.
                            Column(
                                Modifier
                                    
                                    .padding(horizontal = 8.dp, vertical = 6.dp),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // Each trait's glyph is built from its image path, letter and
                                // colour at 28 dp.
                                TraitGlyph(
                                    filePath = trait.imagePath,
                                    letter = trait.letter,
                                    color = trait.color,
                                    size = 28.dp,
                                )
                                // Small gap between glyph and name.
                                Spacer(Modifier.height(4.dp))
                                // Names are cut to 8 characters to keep chips narrow; "Endurance"
                                // shows as "Enduranc".
                                Text(trait.name.take(8), color = SageColors.textPrimary, fontSize = 10.sp, fontWeight = FontWeight.SemiBold)
                                // The level uses the trait's own colour.
                                Text("Lv ${trait.level}", color = trait.color, fontSize = 9.sp, fontWeight = FontWeight.Bold)
                            }
                        }
                    }
                }
            }

            // The skill carousel is composed only when there are recent skills.
            if (evo.recentSkills.isNotEmpty()) {
                // Gap above the carousel.
                Spacer(Modifier.height(12.dp))
                // One list state is shared by the auto-scroll effect and the LazyRow, so the loop
                // reads and moves the same scroll position the user sees.
                val skillListState = rememberLazyListState()
// Snapping makes manual flings stop with an item aligned to the start, matching the auto-scroll
// targets.
val snapFlingBehavior = rememberSnapFlingBehavior(lazyListState = skillListState)

// Keyed on the skills list, so the loop restarts when the list changes and is cancelled when the
// card leaves composition.
LaunchedEffect(evo.recentSkills) {
    // This check repeats the outer isNotEmpty test inside the coroutine.
    if (evo.recentSkills.isNotEmpty()) {
        // Runs until the effect is cancelled.
        while (true) {
            // Waits 2.5 seconds between steps.
            kotlinx.coroutines.delay(2500)
            // Wraps to the first skill once the row is scrolled to its end. Example: 5 skills with
            // item 4 first visible gives 0. It counts from whatever is first visible, so a manual scroll moves
            // the starting point. The size is non-zero here, so the modulo is defined.
            val nextIndex = if (!skillListState.canScrollForward) 0
                else (skillListState.firstVisibleItemIndex + 1) % evo.recentSkills.size
            // animateScrollToItem suspends until the scroll finishes, so each delay starts after
            // the previous animation ends.
            skillListState.animateScrollToItem(
                index = nextIndex,
                scrollOffset = 0
            )
        }
    }
}

// Horizontal carousel of skill chips driven by the shared list state and snap behaviour.
LazyRow(
    state = skillListState,
    flingBehavior = snapFlingBehavior,
    horizontalArrangement = Arrangement.spacedBy(10.dp),
    contentPadding = PaddingValues(horizontal = 2.dp)
) {
    // Item state is remembered per composed item, so a chip scrolled out and back in is composed
    // again and replays its entry animation.
    itemsIndexed(evo.recentSkills) { index, skill ->
        var visible by remember { mutableStateOf(false) }
        
        // Scale springs from 0.8 to 1 with a medium bounce once visible flips to true.
        val entryScale by animateFloatAsState(
            targetValue = if (visible) 1f else 0.8f,
            animationSpec = spring(dampingRatio = Spring.DampingRatioMediumBouncy),
            label = "skill_scale_$index"
        )
        // Opacity fades from 0 to 1 over 300 ms alongside the scale.
        val entryAlpha by animateFloatAsState(
            targetValue = if (visible) 1f else 0f,
            animationSpec = tween(300),
            label = "skill_alpha_$index"
        )
        
        // Flips to visible after the first composition so the entry animation plays
        LaunchedEffect(Unit) { visible = true }
        
        // Scale and alpha come before clip, background and border, so the whole chip, border
        // included, animates as one.
        Box(
            modifier = Modifier
                
                .scale(entryScale)
                .alpha(entryAlpha)
                .clip(RoundedCornerShape(12.dp))
                .background(SageColors.bgElevated)
                .then(
                    if (skill.isNew) {
                        // Skills flagged as new get a 1 dp gradient border; others get no extra
                        // modifier.
                        Modifier.border(
                            1.dp,
                            Brush.horizontalGradient(listOf(SageColors.neonCyan, SageColors.neonGreen)),
                            RoundedCornerShape(12.dp)
                        )
                    } else Modifier
                )
                .animateContentSize(animationSpec = tween(300))
        ) {
            // Padding inside the chip around glyph and text.
            Row(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The same glyph used for traits, here at 30 dp.
                TraitGlyph(
                    skill.imagePath,
                    skill.letter,
                    skill.color,
                    30.dp
                )
                
                // Name above level, both left-aligned.
                Column(modifier = Modifier.padding(vertical = 2.dp)) {
                    // The skill name uses the skill's own colour.
                    Text(
                        text = skill.name,
                        color = skill.color,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 14.sp
                    )
                    // Level line in the secondary text colour.
                    Text(
                        text = "Lv ${skill.level}",
                        color = SageColors.textSecondary,
                        fontSize = 9.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }
}
            }
        }
    }
}


/**
 * Two equal-width tappable pills that add water, each calling its own callback.
 */
@Composable
private fun QuickActionsRow(
    onWater250: () -> Unit,
    onWater500: () -> Unit,
) {
    // spacedBy with weight(1f) on each pill splits the width evenly.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Each pair holds an amount and its callback, so the 250 pill calls onWater250 and shows
        // "+250ml".
        listOf(250 to onWater250, 500 to onWater500).forEach { (ml, onClick) ->
            Surface(
                modifier = Modifier
                    .weight(1f)
                    .clickable { onClick() },
                shape = Ck.panel,
                color = WaterBlue.copy(alpha = 0.08f),
            ) {
                // Icon and label are left-aligned inside each pill.
                Row(
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 11.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // Drop icon tinted to match the label.
                    Icon(
                        IoIcons.waterDrop,
                        null,
                        modifier = Modifier.size(16.dp),
                        tint = WaterBlue,
                    )
                    // Gap between icon and label.
                    Spacer(Modifier.width(8.dp))
                    // The label comes from the paired amount, so it always matches the callback it
                    // sits beside.
                    Text(
                        "+${ml}ml",
                        color = WaterBlue,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
        }
    }
}


/**
 * A tappable card with a calorie ring and a hydration bar; a tap anywhere on it calls onClick.
 */
@Composable
private fun NutritionSummaryCard(
    calories: Int,
    calorieTarget: Int,
    waterMl: Int,
    waterTarget: Int,
    onClick: () -> Unit,
) {
    // Calorie progress is capped at 1.2: 3000 of 2000 gives 1.5, stored as 1.2. A target of 0 or
    // less gives 0.
    val calProgress = if (calorieTarget > 0) (calories.toFloat() / calorieTarget).coerceIn(0f, 1.2f) else 0f
    // Animated over 600 ms toward the capped value.
    val animatedCalProgress by animateFloatAsState(targetValue = calProgress, animationSpec = tween(600), label = "cal")
    // Water progress is capped at 1, so the bar never overflows its track. A target of 0 or less
    // gives 0.
    val waterProgress = if (waterTarget > 0) (waterMl.toFloat() / waterTarget).coerceIn(0f, 1f) else 0f
    // Animated over 600 ms like the calorie ring.
    val animatedWaterProgress by animateFloatAsState(targetValue = waterProgress, animationSpec = tween(600), label = "water")

    // The whole surface handles the click; the "See all" text below has no handler of its own.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
        shape = Ck.panel,
        color = SageColors.BgCard,
    ) {
        // Inner padding matches the other dashboard panels.
        Column(modifier = Modifier.padding(14.dp)) {
            // Header row: icon, title, then "See all" pushed right by a weighted spacer.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    IoIcons.restaurant,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = SageColors.TextSecondary,
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text("Nutrition", color = SageColors.TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                Spacer(modifier = Modifier.weight(1f))
                // Text only; taps reach onClick through the surface.
                Text("See all", color = SageColors.TextMuted, fontSize = 11.sp)
            }

            Spacer(modifier = Modifier.height(12.dp))

            // SpaceEvenly places the ring and the hydration column with even gaps.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Calorie ring
                Box(
                    modifier = Modifier.size(60.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // Draws a full background circle first, then the progress arc over it.
                    Canvas(modifier = Modifier.size(60.dp)) {
                        // The stroke width is in pixels, not dp, so its thickness varies with
                        // screen density.
                        val stroke = 7f
                        // A full 360° track so the unfilled part of the ring stays visible.
                        drawArc(
                            color = SageColors.BgElevated,
                            startAngle = -90f,
                            sweepAngle = 360f,
                            useCenter = false,
                            style = Stroke(width = stroke, cap = StrokeCap.Butt),
                        )
                        // Red only when calories are strictly above target; at exactly the target
                        // it stays green. The sweep starts at the top (-90°) and runs clockwise,
                        // and is capped at one full turn, so any intake past the target shows a
                        // full red ring.
                        drawArc(
                            color = if (calories > calorieTarget) SageColors.Red else CalorieGreen,
                            startAngle = -90f,
                            sweepAngle = (animatedCalProgress.coerceAtMost(1f) * 360f),
                            useCenter = false,
                            style = Stroke(width = stroke, cap = StrokeCap.Butt),
                        )
                    }
                    // Centred over the ring by the Box's Center alignment.
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text("$calories", color = SageColors.TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                        Text("cal", color = SageColors.TextMuted, fontSize = 9.sp)
                    }
                }

                // Hydration
                Column(modifier = Modifier.weight(1f).padding(start = 16.dp)) {
                    // Drop icon and "ml / ml" totals in one line.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(IoIcons.waterDrop, contentDescription = null, modifier = Modifier.size(12.dp), tint = WaterBlue)
                        Spacer(modifier = Modifier.width(4.dp))
                        // Shows raw totals, so values above target appear here even though the bar
                        // is capped.
                        Text("${waterMl}ml / ${waterTarget}ml", color = SageColors.TextSecondary, fontSize = 11.sp)
                    }
                    // Gap between the totals line and the bar.
                    Spacer(modifier = Modifier.height(6.dp))
                    // Bar track; the inner box fills the animated water fraction.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(6.dp)
                            .clip(RoundedCornerShape(3.dp))
                            .background(SageColors.BgElevated),
                    ) {
                        // Filled part of the bar, in the shared water colour.
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .fillMaxWidth(animatedWaterProgress)
                                .clip(RoundedCornerShape(3.dp))
                                .background(WaterBlue),
                        )
                    }
                    // Small gap before the glasses line.
                    Spacer(modifier = Modifier.height(3.dp))
                    // Millilitres per glass
                    val glasses = 250f
                    // Both totals are divided by 250 and rounded to the nearest whole glass: 1300
                    // of 2000 ml gives "5 / 8 glasses", and 625 ml rounds 2.5 up to 3.
                    Text(
                        "${(waterMl / glasses).roundToInt()} / ${(waterTarget / glasses).roundToInt()} glasses",
                        color = SageColors.TextMuted,
                        fontSize = 9.sp,
                    )
                }
            }
        }
    }
}
