/*
 * Shows the day's habits, split into those still pending and those checked in today, and lets the
 * user create new ones. HabitScreen reads the state flow of HabitViewModel and asks it to refresh
 * once when the screen enters composition. Every action goes back through the view model: checkIn
 * from a card, createHabit from the bottom sheet, and clearError from the snackbar. The draft for
 * a new habit is held in local Compose state inside HabitScreen. HabitCard and the trait badge
 * both look up traits in TRAIT_OPTIONS by the same name string that the picker stores.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Autorenew
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.FitnessCenter
import androidx.compose.material.icons.filled.LocalFireDepartment
import androidx.compose.material.icons.filled.Loop
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material.icons.filled.Restaurant
import androidx.compose.material.icons.filled.SelfImprovement
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.ui.components.SageLoadingIndicator
import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.viewmodel.HabitViewModel
import global.tar.greatsage.ui.viewmodel.SageHabit

private val StreakColor = Color(0xFFFFA726)
private val DoneColor = Color(0xFF4ADE80)
private val PendingColor = Color(0xFF60A5FA)

/**
 * Trait choices for the sheet's picker and for the card badge. The picker stores only the name,
 * which is the first argument, and later passes it on as traitAffinity. HabitCard finds the entry
 * again by comparing that name, so a stored name that matches no entry here shows no badge.
 */
private val TRAIT_OPTIONS = listOf(
    TraitOption("discipline", "Discipline", Icons.Default.EmojiEvents, Color(0xFFFF6B6B)),
    TraitOption("physical", "Physical", Icons.Default.FitnessCenter, Color(0xFF4ADE80)),
    TraitOption("nutrition", "Nutrition", Icons.Default.Restaurant, Color(0xFFFFA726)),
    TraitOption("productivity", "Productivity", Icons.Default.Bolt, Color(0xFF818CF8)),
    TraitOption("social", "Social", Icons.Default.People, Color(0xFF4ECDC4)),
    TraitOption("mental", "Mental", Icons.Default.SelfImprovement, Color(0xFF45B7D1)),
    TraitOption("adaptability", "Adaptability", Icons.Default.Autorenew, Color(0xFFFD79A8)),
)

/**
 * Only the first value of each pair, the emoji, is read in this file. The icon picker ignores the
 * label. The default icon used by the sheet matches the emoji of the last entry.
 */
private val HABIT_ICONS = listOf(
    "💪" to "Exercise",
    "📖" to "Reading",
    "🧘" to "Meditate",
    "💊" to "Vitamins",
    "✍️" to "Journal",
    "🚶" to "Walk",
    "💤" to "Sleep early",
    "✅" to "Custom",
)

@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun HabitScreen(viewModel: HabitViewModel) {
    val uiState by viewModel.uiState.collectAsState()
    var showAddSheet by remember { mutableStateOf(false) }
    var newHabitName by remember { mutableStateOf("") }
    var selectedIcon by remember { mutableStateOf("✅") }
    var selectedTrait by remember { mutableStateOf<String?>(null) }
    var newHabitNotes by remember { mutableStateOf("") }

    // Keyed on Unit, so it runs when the screen enters composition and not on each recomposition.
    // Leaving the screen and coming back triggers another refresh.
    LaunchedEffect(Unit) { viewModel.refreshHabits() }

    // The two filters are complementary, so each habit falls in exactly one list and keeps its
    // order from uiState.habits. They are recomputed on every recomposition.
    val doneHabits = uiState.habits.filter { it.todayDone }
    val pendingHabits = uiState.habits.filter { !it.todayDone }

    Box(modifier = Modifier.fillMaxSize().background(SageColors.bgBase).windowInsetsPadding(WindowInsets.statusBars)) {
        Column(modifier = Modifier.fillMaxSize()) {

            // ── Header ────────────────────────────────────────────
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(Icons.Default.Loop, null, Modifier.size(20.dp), tint = SageColors.textPrimary)
                Spacer(Modifier.width(10.dp))
                Text("HABITS", color = SageColors.textPrimary, fontSize = 12.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 3.sp)
                Spacer(Modifier.weight(1f))
                // The counter is hidden for an empty list, which also avoids showing 0/0 in the
                // completed colour. With 3 of 3 done, done == total and the text uses DoneColor.
                // With 2 of 3, it uses the secondary colour.
                if (uiState.habits.isNotEmpty()) {
                    val done = doneHabits.size
                    val total = uiState.habits.size
                    Text(
                        "$done/$total",
                        color = if (done == total) DoneColor else SageColors.textSecondary,
                        fontSize = 13.sp, fontWeight = FontWeight.SemiBold,
                    )
                    Spacer(Modifier.width(8.dp))
                }
                if (uiState.isLoading) {
                    SageLoadingIndicator(Modifier.size(16.dp))
                }
            }

            // The empty message appears only once loading has finished. An empty list that is
            // still loading goes to the else branch instead. There the LazyColumn has no sections
            // and holds only the bottom spacer, while the header shows the loading indicator.
            if (uiState.habits.isEmpty() && !uiState.isLoading) {
                // Empty state
                Box(Modifier.weight(1f).fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Icon(Icons.Default.Loop, null, Modifier.size(48.dp), tint = SageColors.textMuted)
                        Spacer(Modifier.height(16.dp))
                        Text("No habits yet", color = SageColors.textSecondary, fontSize = 16.sp, fontWeight = FontWeight.Medium)
                        Spacer(Modifier.height(8.dp))
                        Text("Tap + to create a daily habit.\nBuild streaks, build discipline.", color = SageColors.textMuted, fontSize = 13.sp, lineHeight = 18.sp, modifier = Modifier.padding(horizontal = 24.dp))
                    }
                }
            } else {
                LazyColumn(
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // Pending first
                    if (pendingHabits.isNotEmpty()) {
                        item { SectionLabel("PENDING") }
                        // Keys must be unique across the whole LazyColumn, not just within one
                        // section. This holds because a habit sits in only one of the two lists,
                        // as long as ids are unique within uiState.habits.
                        items(pendingHabits, key = { it.id }) { habit ->
                            HabitCard(habit) { viewModel.checkIn(habit.id) }
                        }
                    }
                    if (doneHabits.isNotEmpty()) {
                        item { SectionLabel("COMPLETED TODAY") }
                        items(doneHabits, key = { it.id }) { habit ->
                            HabitCard(habit) { viewModel.checkIn(habit.id) }
                        }
                    }
                    // Trailing space so the last card can scroll clear of the floating button,
                    // which overlays the bottom end of the Box.
                    item { Spacer(Modifier.height(80.dp)) }
                }
            }

            // ── Error ─────────────────────────────────────────────
            uiState.error?.let {
                // The snackbar sits in the Column after the weighted list or empty state, so it
                // takes its natural height at the bottom. It stays visible until clearError is
                // called or error becomes null.
                Snackbar(modifier = Modifier.padding(16.dp), action = {
                    TextButton(onClick = { viewModel.clearError() }) { Text("Dismiss") }
                }) { Text(it) }
            }
        }

        // ── FAB ───────────────────────────────────────────────────
        FloatingActionButton(
            onClick = { showAddSheet = true },
            modifier = Modifier.align(Alignment.BottomEnd).padding(24.dp),
            containerColor = SageColors.textPrimary,
            contentColor = SageColors.bgBase,
        ) { Icon(Icons.Default.Add, "New habit") }
    }

    // ── Add Habit Bottom Sheet ───────────────────────────────────
    if (showAddSheet) {
        // Rendered outside the Box and shown only while showAddSheet is true. Swiping the sheet
        // away or tapping outside it only clears that flag.
        ModalBottomSheet(
            onDismissRequest = { showAddSheet = false },
            containerColor = SageColors.bgCard,
        ) {
            Column(Modifier.padding(horizontal = 24.dp, vertical = 16.dp)) {
                Text("New Habit", color = SageColors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.height(16.dp))

                OutlinedTextField(
                    value = newHabitName, onValueChange = { newHabitName = it },
                    modifier = Modifier.fillMaxWidth(), placeholder = { Text("Habit name", color = SageColors.textMuted) },
                    singleLine = true, colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = SageColors.textPrimary, unfocusedTextColor = SageColors.textPrimary,
                        cursorColor = SageColors.textPrimary, focusedBorderColor = SageColors.textPrimary,
                        unfocusedBorderColor = SageColors.borderSubtle,
                    ),
                )
                Spacer(Modifier.height(12.dp))

                // Icon picker
                Text("Icon", color = SageColors.textSecondary, fontSize = 13.sp)
                Spacer(Modifier.height(6.dp))
                // Eight 40dp tiles plus seven 6dp gaps take 362dp, so a FlowRow wraps them.
                // The trait picker below uses FlowRow too.
                FlowRow(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Selection is a plain string comparison against selectedIcon. Exactly one
                    // tile is highlighted, and tapping the selected tile keeps it selected.
                    HABIT_ICONS.forEach { (icon, _) ->
                        Surface(
                            modifier = Modifier.size(40.dp).clip(RoundedCornerShape(10.dp)).clickable { selectedIcon = icon },
                            shape = RoundedCornerShape(10.dp), color = if (selectedIcon == icon) SageColors.textPrimary.copy(0.2f) else SageColors.bgElevated,
                        ) {
                            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                Text(icon, fontSize = 20.sp)
                            }
                        }
                    }
                }
                Spacer(Modifier.height(20.dp))
                Spacer(Modifier.height(16.dp))

                // Trait picker
                Text("Trait", color = SageColors.textSecondary, fontSize = 13.sp)
                Spacer(Modifier.height(6.dp))
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    TRAIT_OPTIONS.forEach { option ->
                        val selected = selectedTrait == option.name
                        Surface(
                            modifier = Modifier.clickable { selectedTrait = if (selected) null else option.name },
                            shape = RoundedCornerShape(10.dp),
                            color = if (selected) option.color.copy(0.2f) else SageColors.bgElevated,
                        ) {
                            Text(option.label, color = if (selected) option.color else SageColors.textSecondary, fontSize = 12.sp, fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal, modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp))
                        }
                    }
                }
                Spacer(Modifier.height(16.dp))

                OutlinedTextField(
                    value = newHabitNotes, onValueChange = { newHabitNotes = it },
                    modifier = Modifier.fillMaxWidth(), placeholder = { Text("Notes (optional)", color = SageColors.textMuted) },
                    singleLine = false, maxLines = 4, minLines = 2, colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = SageColors.textPrimary, unfocusedTextColor = SageColors.textPrimary,
                        cursorColor = SageColors.textPrimary, focusedBorderColor = SageColors.textPrimary,
                        unfocusedBorderColor = SageColors.borderSubtle,
                    ),
                )
                Spacer(Modifier.height(20.dp))

                // The name is checked twice: enabled greys the button out for a blank name, and
                // onClick checks again before creating. As a worked case, a name of "  Read  " is
                // sent as "Read", and notes of "   " trim to empty and are sent as null.
                Button(
                    onClick = {
                        if (newHabitName.isNotBlank()) {
                            viewModel.createHabit(
                                name = newHabitName.trim(),
                                icon = selectedIcon,
                                traitAffinity = selectedTrait,
                                notes = newHabitNotes.trim().ifBlank { null },
                            )
                            // Resets the draft to the same defaults as the remembered initial
                            // values, then closes the sheet. The next opening starts empty, with
                            // the default icon and no trait.
                            newHabitName = ""; selectedIcon = "✅"; selectedTrait = null; newHabitNotes = ""
                            showAddSheet = false
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = newHabitName.isNotBlank(),
                    colors = ButtonDefaults.buttonColors(containerColor = SageColors.textPrimary, contentColor = SageColors.bgBase),
                ) { Text("Create Habit") }
                Spacer(Modifier.height(24.dp))
            }
        }
    }
}

@Composable
private fun SectionLabel(title: String) {
    // A small muted caption that heads each section of the list.
    Text(title, modifier = Modifier.padding(vertical = 8.dp), color = SageColors.textMuted, fontSize = 10.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 2.sp)
}

@Composable
private fun HabitCard(habit: SageHabit, onCheckIn: () -> Unit) {
    val isDone = habit.todayDone
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = if (isDone) SageColors.bgCard.copy(0.6f) else SageColors.bgCard,
    ) {
        Row(
            modifier = Modifier.padding(16.dp).clickable(onClick = onCheckIn),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Icon
            Box(
                Modifier.size(44.dp).clip(RoundedCornerShape(12.dp)).background(if (isDone) DoneColor.copy(0.15f) else PendingColor.copy(0.1f)),
                contentAlignment = Alignment.Center,
            ) {
                Text(habit.icon, fontSize = 22.sp)
            }
            Spacer(Modifier.width(12.dp))

            // Name + info
            Column(Modifier.weight(1f)) {
                Text(
                    habit.name,
                    color = if (isDone) SageColors.textMuted else SageColors.textPrimary,
                    fontSize = 15.sp, fontWeight = FontWeight.Medium,
                    maxLines = 1, overflow = TextOverflow.Ellipsis,
                )
                Spacer(Modifier.height(2.dp))
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Streak
                    if (habit.currentStreak > 0) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(Icons.Default.LocalFireDepartment, null, Modifier.size(13.dp), tint = StreakColor)
                            Spacer(Modifier.width(2.dp))
                            Text("${habit.currentStreak}d", color = StreakColor, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
                        }
                    }
                    // Trait badge
                    val traitOpt = habit.traitAffinity?.let { t -> TRAIT_OPTIONS.firstOrNull { it.name == t } }
                    if (traitOpt != null) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(traitOpt.icon, contentDescription = traitOpt.label, modifier = Modifier.size(12.dp), tint = traitOpt.color.copy(0.8f))
                            Spacer(Modifier.width(2.dp))
                            Text("${traitOpt.label}", color = traitOpt.color.copy(0.8f), fontSize = 10.sp)
                        }
                    }
                }
            }

            // Check-in button
            Box(
                Modifier.size(36.dp).clip(RoundedCornerShape(10.dp)).background(if (isDone) DoneColor.copy(0.2f) else SageColors.bgElevated),
                contentAlignment = Alignment.Center,
            ) {
                // The icon's content description reads "Undo" or "Check in" depending on
                // todayDone. The Box itself has no click handler; taps are handled by the row's
                // onCheckIn.
                Icon(
                    if (isDone) Icons.Default.CheckCircle else Icons.Default.RadioButtonUnchecked,
                    contentDescription = if (isDone) "Undo" else "Check in",
                    modifier = Modifier.size(22.dp),
                    tint = if (isDone) DoneColor else SageColors.textMuted,
                )
            }
        }
    }
}
