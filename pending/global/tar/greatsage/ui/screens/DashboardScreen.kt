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

private val WaterBlue   = SageColors.blue
private val CalorieGreen = SageColors.green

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
    val state by viewModel.uiState.collectAsState()
    // Keyed on Unit, so the refresh runs once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { viewModel.refreshData() }

    // Read on each recomposition. Hours 22 through 4 fall through to the late-night greeting.
    val hour = LocalTime.now().hour
    val greeting = when {
        hour in 5..11  -> "Good morning, Master"
        hour in 12..17 -> "Good afternoon, Master"
        hour in 18..21 -> "Good evening, Master"
        else           -> "Still up, Master?"
    }

    // The quote is remembered without keys, so it stays fixed while this screen remains in
    // composition and only changes on re-entry. Example: a time slot of 57,000,003 gives index
    // 57,000,003 % 15 = 3.
    val quote = remember {
        // Quote picked from the current 30-second time slot when first composed
        SAGE_QUOTES[(System.currentTimeMillis() / 30_000).toInt() % SAGE_QUOTES.size]
    }
    val rawSubtitle = state.subtitle
    // A null or blank subtitle falls back to the quote.
    val subtitleLine = if (!rawSubtitle.isNullOrBlank()) rawSubtitle else quote

    val today = LocalDate.now()
    // The day name is always English, while the month name from ofPattern follows the device's
    // default locale.
    val dayName = today.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.ENGLISH)
    val monthDay = today.format(DateTimeFormatter.ofPattern("MMMM d"))

    // Any mode other than "light", including unknown values, is treated as dark.
    val isDark = themeMode != "light"

    // The insets and horizontal padding come after verticalScroll, so they pad the scrolled
    // content and the status-bar gap scrolls away with it.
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
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(dayName + ", " + monthDay, color = SageColors.textPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            IconButton(onClick = onToggleTheme) {
                // The icon shows the mode a tap switches to, not the current one.
                if (isDark) {
                    Icon(painterResource(R.drawable.ic_moon_stars), "Switch to light mode", modifier = Modifier.size(22.dp), tint = SageColors.textSecondary)
                } else {
                    Icon(IoIcons.wbSunny, "Switch to dark mode", modifier = Modifier.size(22.dp), tint = SageColors.textSecondary)
                }
            }
        }

        Spacer(Modifier.height(10.dp))

        // ── Greeting card ──
        SageGreetingCard(
            SageState.DORMANT,
            "$greeting.\n\"$subtitleLine\"",
        )

        Spacer(Modifier.height(12.dp))

        // ── Today's Briefing ──
        state.briefingText?.let { briefing ->
            Surface(shape = Ck.panel, color = SageColors.bgCard) {
                Row(modifier = Modifier.padding(14.dp), verticalAlignment = Alignment.Top) {
                    Icon(IoIcons.autoAwesome, null, modifier = Modifier.size(18.dp), tint = SageColors.amber)
                    Spacer(Modifier.width(10.dp))
                    Text(briefing, color = SageColors.textSecondary, fontSize = 13.sp, lineHeight = 18.sp)
                }
            }
            Spacer(Modifier.height(10.dp))
        }

        // ── Nudges ──
        state.nudgeText?.let { nudge ->
            Surface(shape = Ck.panel, color = SageColors.bgCard) {
                Row(
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(IoIcons.lightbulb, null, modifier = Modifier.size(16.dp), tint = SageColors.textSecondary)
                    Spacer(Modifier.width(10.dp))
                    // Weight lets long nudges wrap, so the dismiss button keeps its space.
                    Text(nudge, color = SageColors.textSecondary, fontSize = 13.sp, modifier = Modifier.weight(1f))
                    IconButton(onClick = { viewModel.dismissNudge() }, modifier = Modifier.size(24.dp)) {
                        Icon(IoIcons.cancel, null, modifier = Modifier.size(12.dp), tint = SageColors.textMuted)
                    }
                }
            }
            Spacer(Modifier.height(10.dp))
        }

        // ── Evolution Card ──
        val evo = state.evolution
        // Hidden for a fresh profile with 0 XP at level 1. Either any XP or a higher level shows
        // it.
        if (evo.totalXp > 0 || evo.level > 1) {
            EvolutionCard(evo, profilePicPath)
            Spacer(Modifier.height(10.dp))
        }

        // ── Quick Actions + Daily Summary ──
        QuickActionsRow(onWater250 = { viewModel.quickWater(250) }, onWater500 = { viewModel.quickWater(500) })
        Spacer(Modifier.height(10.dp))
        NutritionSummaryCard(state.calories, state.calorieTarget, state.waterMl, state.waterTargetMl, onNavigateToNutrition)
        Spacer(Modifier.height(10.dp))

        // ── Trends ──
        if (state.calorieHistory.isNotEmpty() || state.weightHistory.isNotEmpty()) {
            TrendsCard(state.calorieHistory, state.calorieTarget, state.weightHistory)
            Spacer(Modifier.height(10.dp))
        }

        // ── Module tiles (2x2) ──
        val events = state.events
        // Rebuilt only when the events list changes. It adds a count line plus up to three event
        // lines.
        val scheduleInfos = remember(events) {
            buildList {
                if (events.isEmpty()) add("No events today")
                else {
                    // 1 gives "1 event" and 4 gives "4 events".
                    add("${events.size} event${if (events.size > 1) "s" else ""} today")
                    events.take(3).forEach { ev ->
                        val startTime = try {
                            // Needs an ISO zoned timestamp. A plain date or a string without a
                            // zone throws, and the line falls back to the title alone. 09:30 local
                            // renders as "9:30am".
                            java.time.ZonedDateTime.parse(ev.startDate)
                                .withZoneSameInstant(java.time.ZoneId.systemDefault())
                                .format(java.time.format.DateTimeFormatter.ofPattern("h:mma")).lowercase()
                        } catch (_: Exception) { null }
                        add(if (startTime != null) "$startTime ${ev.title}" else ev.title)
                    }
                }
            }
        }
        val tasks = state.tasks
        val taskInfos = remember(tasks) {
            buildList {
                if (tasks.isEmpty()) add("No active tasks")
                else {
                    add("${tasks.size} active")
                    // Counted over all tasks, not just the two titles shown.
                    val high = tasks.count { it.priority == "high" }
                    if (high > 0) add("$high high priority")
                    tasks.take(2).forEach { add(it.title) }
                }
            }
        }
        val habits = state.habits
        val habitInfos = remember(habits) {
            buildList {
                if (habits.isEmpty()) add("No habits tracked")
                else {
                    // A habit is done when flagged or when its count has reached the target. The
                    // pending filter below is the exact complement of this.
                    val done = habits.count { it.todayDone || it.todayCount >= it.targetCount }
                    add("$done/${habits.size} done today")
                    habits.filter { it.currentStreak > 0 }.take(2).forEach { add("${it.name} · ${it.currentStreak}d streak") }
                    habits.filter { !it.todayDone && it.todayCount < it.targetCount }.take(1).forEach { add("${it.name} · pending") }
                }
            }
        }
        val sleep = state.sleep
        val sleepInfos = remember(sleep) {
            buildList {
                if (sleep == null) add("No sleep logged")
                else {
                    // For example, 450 minutes shows as "7h 30m".
                    val h = sleep.durationMin / 60
                    val m = sleep.durationMin % 60
                    // Only the first character is uppercased: "good" becomes "Good", and an empty
                    // quality stays empty.
                    val q = sleep.quality.replaceFirstChar { it.uppercase() }
                    add("${h}h ${m}m · $q")
                    // The time range is added only when both ends are known.
                    if (sleep.bedtime != null && sleep.wakeTime != null) {
                        add("${sleep.bedtime} → ${sleep.wakeTime}")
                    }
                    add("last night")
                }
            }
        }

        // Each tile takes half the width. Top alignment keeps tiles with different line counts
        // aligned at their headers.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
            MiniTile(IoIcons.calendarMonth, "Schedule", SageColors.blue, scheduleInfos, onNavigateToSchedule, Modifier.weight(1f))
            MiniTile(IoIcons.assignment, "Tasks", SageColors.amber, taskInfos, onNavigateToTasks, Modifier.weight(1f))
        }
        Spacer(Modifier.height(10.dp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
            MiniTile(IoIcons.loop, "Habits", SageColors.green, habitInfos, onNavigateToHabits, Modifier.weight(1f))
            MiniTile(IoIcons.bedtime, "Sleep", SageColors.blue, sleepInfos, onNavigateToSleep, Modifier.weight(1f))
        }

        Spacer(Modifier.height(16.dp))
    }
}
