/*
 * Renders the goal-selection screen in two modes: a first commit, and an append mode used when
 * onDone is supplied or the view model reports goals as locked. SystemSetup collects uiState from
 * SystemViewModel and seeds a local selection list from initialGoals or the saved goals. It draws
 * one GoalSelectRow per entry of GOAL_CARDS, and each row hands taps back so the parent toggles
 * ids in that list. Submitting passes the chosen ids, the device time-zone id and a mode string to
 * viewModel.saveConfig, whose completion lambda calls onDone. In append mode the saved goals
 * display as locked, and only ids not already saved are sent.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import global.tar.greatsage.ui.components.Ck
import global.tar.greatsage.ui.components.CkIcons
import global.tar.greatsage.ui.components.IoIcons
import global.tar.greatsage.ui.components.SageOrbitLoader
import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.theme.SageType
import global.tar.greatsage.ui.theme.spaceGrotesk
import global.tar.greatsage.ui.viewmodel.SystemViewModel

import java.util.TimeZone

/**
 * A goal entry pairing an id with its label, blurb and icon.
 * One selectable goal. The id is the value sent to the view model and matched against saved goals;
 * label and blurb are display only.
 */
private data class GoalCard(
    val id: String,
    val label: String,
    val blurb: String,
    val icon: androidx.compose.ui.graphics.vector.ImageVector,
)

/**
 * List order is display order. Only the id is compared against the locked and selected sets, so
 * changing an id breaks matching with goals that were already saved.
 */
private val GOAL_CARDS = listOf(
    GoalCard("build_muscle", "Build muscle", "Progressive bodyweight. Climb every few sessions.", IoIcons.fitnessCenter),
    GoalCard("get_stronger", "Get stronger", "Push · pull · legs. Harder numbers when you show up.", CkIcons.dojo),
    GoalCard("grip_strength", "Grip strength", "Pulls and holds. Hands that hold.", CkIcons.shield),
    GoalCard("speak_fluent", "Speak fluently", "Daily voice. Pace and clarity.", IoIcons.mic),
    GoalCard("japanese", "Japanese fluency", "Vocab drills that stick.", CkIcons.globe),
    GoalCard("code_daily", "Ship code", "One real programming act a day.", CkIcons.terminal),
    GoalCard("social_depth", "Real relationships", "Hard conversations. Presence.", IoIcons.people),
    GoalCard("money_discipline", "Money discipline", "Log, review, cut waste.", CkIcons.money),
    GoalCard("deep_mind", "Intellectual depth", "Read, write, recall.", CkIcons.brain),
    GoalCard("learn_daily", "Learn something new", "Daily niche. Own words + example. LLM judges.", IoIcons.lightbulb),
    GoalCard("iron_will", "Iron discipline", "Order. Finish the hard thing.", IoIcons.emojiEvents),
    GoalCard("walk_with_god", "Closer to God", "Daily Word: read, explain, obey. LLM judges.", IoIcons.menuBook),
)

/**
 * Entry screen for choosing goals. The onDone lambda is both the append-mode trigger and the way
 * the screen closes after a save or a tap on CLOSE.
 */
@Composable
fun SystemSetup(
    viewModel: SystemViewModel,
    initialGoals: List<String> = emptyList(),
    initialStats: List<String> = emptyList(),
    onDone: (() -> Unit)? = null,
) {
    // Recomposes on every uiState emission. The fields read here are goals, goalsLocked, loading
    // and mealFuelEnabled.
    val state by viewModel.uiState.collectAsState()
    // Append mode follows from either signal. For example, onDone = null with goalsLocked = false
    // gives commit mode, while onDone = null with goalsLocked = true gives append mode without the
    // CLOSE button or the meal panel, since both of those also need onDone.
    val append = onDone != null || state.goalsLocked
    // Goals already committed; in append mode these cannot be deselected.
    val locked = remember(initialGoals, state.goals) {
        (if (initialGoals.isNotEmpty()) initialGoals else state.goals).toSet()
    }

    // A snapshot-state list, so each add or remove recomposes the rows. The remember has no keys,
    // so the list is filled only on first composition; if state.goals arrives later, locked is
    // recomputed but this list is not reseeded.
    val selected = remember {
        mutableStateListOf<String>().also { list ->
            val start = if (initialGoals.isNotEmpty()) initialGoals else state.goals
            list.addAll(start)
        }
    }

    // Fills the screen with the base colour and pads below the status bar so the header is not
    // drawn under it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(SageColors.bgBase)
            .windowInsetsPadding(WindowInsets.statusBars),
        contentAlignment = Alignment.TopStart,
    ) {
        // The cards and text can be taller than the screen, so the column scrolls. Its children
        // are spaced 16dp apart.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 28.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Shown only when there is a callback to close with. The clickable sits after clip and
            // background, so the tap area is rounded, and before padding, so the padded area also
            // responds.
            if (append && onDone != null) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    Text(
                        "CLOSE",
                        style = SageType.monoSmall,
                        color = SageColors.textMuted,
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(SageColors.bgElevated)
                            .clickable { onDone() }
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                    )
                }
            }

            // The heading and the blurb below switch wording on append so the user knows whether
            // removal is still possible.
            Text(
                text = if (append) "ADD A NEW GOAL" else "WHAT ARE YOU BUILDING?",
                style = SageType.monoLabel,
                color = SageColors.textPrimary,
                letterSpacing = 2.sp,
            )
            Text(
                text = if (append)
                    "Committed goals stay. You can only add. The System will issue quests toward every selected path."
                else
                    "Pick one or more. Once you commit, these cannot be removed — only expanded. The System becomes your source of truth for three years of days.",
                color = SageColors.textMuted,
                fontSize = 14.sp,
                lineHeight = 20.sp,
                fontFamily = spaceGrotesk,
            )

            // isLocked and isSelected are read fresh from locked and the snapshot list on each
            // recomposition, so a toggle redraws only with the new membership.
            GOAL_CARDS.forEach { card ->
                val isLocked = card.id in locked
                val isSelected = card.id in selected
                // Locking applies only in append mode; in commit mode previously saved goals can
                // still be deselected. The guard in onClick repeats the row's own disabled
                // clickable, so a locked id is never removed from selected.
                GoalSelectRow(
                    card = card,
                    selected = isSelected,
                    locked = isLocked && append,
                    onClick = {
                        if (isLocked && append) return@GoalSelectRow
                        if (isSelected) selected.remove(card.id) else selected.add(card.id)
                    },
                )
            }

            // The meal toggle shares the append-with-callback condition and appears only there.
            if (append && onDone != null) {
                Surface(
                    shape = Ck.panel,
                    color = SageColors.bgCard,
                    border = BorderStroke(1.dp, SageColors.borderSubtle),
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(14.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                            Text("TODAY FUEL", style = SageType.monoSmall, color = SageColors.textMuted)
                            Text(
                                "Breakfast, lunch, dinner from your nutrition table. Snap the named plate with a live finger count. Off until you cook at home.",
                                fontSize = 12.sp,
                                lineHeight = 16.sp,
                                color = SageColors.textMuted,
                                fontFamily = spaceGrotesk,
                            )
                        }
                        // Writes through viewModel.setMealFuelEnabled as soon as it is flipped and
                        // displays state.mealFuelEnabled. It is not part of the saveConfig call
                        // below.
                        Switch(
                            checked = state.mealFuelEnabled,
                            onCheckedChange = { viewModel.setMealFuelEnabled(it) },
                            colors = SwitchDefaults.colors(
                                checkedThumbColor = SageColors.bgBase,
                                checkedTrackColor = SageColors.accent,
                                uncheckedThumbColor = SageColors.textMuted,
                                uncheckedTrackColor = SageColors.bgElevated,
                            ),
                        )
                    }
                }
            }

            Surface(
                shape = Ck.panel,
                color = SageColors.bgCard,
                border = BorderStroke(1.dp, SageColors.borderSubtle),
                modifier = Modifier.fillMaxWidth(),
            ) { }

            // Enabled only with a selection, while not loading, and in append mode only when
            // something new is picked. Example: locked = {build_muscle} and selected =
            // [build_muscle] gives false; adding japanese makes it true. Blocking while loading
            // prevents a second save starting mid-request.
            val canSubmit = selected.isNotEmpty() && !state.loading &&
                (!append || selected.any { it !in locked })

            // toSend keeps only unsaved ids in append mode. For example, selected = [build_muscle,
            // japanese] with locked = {build_muscle} sends [japanese], and commit mode sends the
            // whole selection. The time zone is the JVM default zone id.
            Button(
                onClick = {
                    val tz = TimeZone.getDefault().id
                    val toSend = if (append) selected.filter { it !in locked } else selected.toList()
                    if (append && toSend.isEmpty()) {
                        // With nothing new to add, the screen just closes and saveConfig is not
                        // called.
                        onDone?.invoke()
                        return@Button
                    }
                    viewModel.saveConfig(
                        if (append) toSend else selected.toList(),
                        emptyList(),
                        tz,
                        if (append) "append" else "commit",
                    ) { onDone?.invoke() }
                },
                enabled = canSubmit,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp),
                shape = Ck.panel,
                colors = ButtonDefaults.buttonColors(
                    containerColor = SageColors.accent,
                    contentColor = SageColors.bgBase,
                    disabledContainerColor = SageColors.bgElevated,
                    disabledContentColor = SageColors.textMuted,
                ),
            ) {
                // While loading, a spinner replaces the label. canSubmit is false at the same
                // time, so the button also shows its disabled colours.
                if (state.loading) {
                    SageOrbitLoader(
                        size = 18.dp,
                        color = SageColors.textPrimary,
                    )
                } else {
                    Text(
                        if (append) "ADD GOALS" else "COMMIT · AWAKEN THE SYSTEM",
                        fontFamily = spaceGrotesk,
                        fontWeight = FontWeight.Bold,
                        fontSize = 13.sp,
                        letterSpacing = 0.5.sp,
                    )
                }
            }

            // The closing note applies only to the first commit.
            if (!append) {
                Text(
                    "After commit, open System daily. Quests are the work. Training history is read-only.",
                    fontSize = 11.sp,
                    color = SageColors.textMuted,
                    fontFamily = spaceGrotesk,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

/**
 * Stateless row: the parent owns selection and lock state and decides what a tap does.
 */
@Composable
private fun GoalSelectRow(
    card: GoalCard,
    selected: Boolean,
    locked: Boolean,
    onClick: () -> Unit,
) {
    // Locked takes precedence over selected. A locked row always gets the half-alpha accent border
    // even though it is also selected, which sets it apart from a new pick's full accent border.
    val border = when {
        locked -> SageColors.accent.copy(alpha = 0.5f)
        selected -> SageColors.accent
        else -> SageColors.borderSubtle
    }
    // Locked and selected rows share the same faint accent tint. Only border, badge and icon tint
    // need to differ between them.
    val bg = when {
        locked || selected -> SageColors.accent.copy(alpha = 0.08f)
        else -> SageColors.bgCard
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(bg)
            .border(1.dp, border, RoundedCornerShape(14.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = !locked,
                onClick = onClick,
            )
            .padding(14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(SageColors.bgElevated),
            contentAlignment = Alignment.Center,
        ) {
            // contentDescription is null because the label text beside it already names the goal.
            Icon(
                card.icon,
                contentDescription = null,
                tint = if (selected || locked) SageColors.accent else SageColors.textSecondary,
                modifier = Modifier.size(20.dp),
            )
        }
        Column(Modifier.weight(1f)) {
            // The label is uppercased at draw time, so the stored labels stay in normal case.
            Text(
                card.label.uppercase(),
                style = SageType.monoSmall,
                color = SageColors.textPrimary,
                letterSpacing = 1.sp,
            )
            Text(
                card.blurb,
                fontSize = 12.sp,
                lineHeight = 16.sp,
                color = SageColors.textMuted,
                fontFamily = spaceGrotesk,
            )
        }
        // Locked rows show a LOCKED tag in place of the selection dot, so they cannot look
        // toggleable.
        if (locked) {
            Text("LOCKED", style = SageType.monoSmall.copy(fontSize = 8.sp), color = SageColors.accent)
        } else {
            // The dot is filled and ringed with accent when selected. Otherwise it is a
            // base-colour circle with a subtle border.
            Box(
                modifier = Modifier
                    .size(18.dp)
                    .clip(CircleShape)
                    .border(
                        1.5.dp,
                        if (selected) SageColors.accent else SageColors.borderSubtle,
                        CircleShape,
                    )
                    .background(if (selected) SageColors.accent else SageColors.bgBase),
            )
        }
    }
}
