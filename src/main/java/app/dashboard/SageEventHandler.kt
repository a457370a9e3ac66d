/*
 * Each SageEvent becomes a new copy of the dashboard's EvolutionUiState, written back through the
 * typed _state view of the view model's flow. Each event also has side effects: a celebration
 * haptic, an overlay event through ShellStateHolder, a spoken announcement when a TTS manager
 * exists, or a subtle notification. Every state change reads _state.value, builds a copy and
 * assigns it, so one branch touches only the fields it names. Achievement events change no state;
 * they only produce the haptic, the overlay badge and the announcement.
 */
package app.dashboard

import app.theme.SkillCategories
import global.tar.greatsage.data.SageEvent
import global.tar.greatsage.data.SageTTSManager
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import java.time.LocalDate
import app.ui.components3.AchievementArtFactory
import app.ui.components3.AchievementEarned
import app.ui.components3.HapticShortcuts
import app.ui.components3.LevelUpEvent
import app.ui.components3.ReadingState
import app.ui.components3.ShellStateHolder
import app.ui.components3.SkillAcquiredEvent
import app.ui.components3.SubtleNotification

// Applies events from the repository to the dashboard state and announces them
internal class SageEventHandler(
    private val viewModel: DashboardViewModel2,
) : FlowCollector<SageEvent> {
    /**
     * Event kinds not matched below fall into the empty else branch and are ignored.
     */
    override suspend fun emit(event: SageEvent) {
        when (event) {
            is SageEvent.SkillAcquired -> {
                // The acquired date is today's local date in ISO year-month-day form.
                val newSkill = EvolutionSkill(
                    event.skillName,
                    event.displayName,
                    event.description,
                    event.rarity,
                    event.tags,
                    LocalDate.now().toString(),
                )
                // The skill is appended without checking for an existing skill of the same name,
                // so a repeated event adds a second entry.
                viewModel._state.value = viewModel._state.value.copy(
                    skills = viewModel._state.value.skills + newSkill,
                )
                HapticShortcuts.celebrate()
                ShellStateHolder.setState(
                    SkillAcquiredEvent(event.displayName, event.rarity, event.xpAwarded),
                )
                // Speaks the Japanese name when present, falling back to the display name; nothing
                // is spoken when get() returns null.
                SageTTSManager.get()?.announceSkillAcquired(
                    event.japaneseName ?: event.displayName,
                    event.japaneseDescription,
                )
            }

            is SageEvent.LevelUp -> {
                // Only level and title change; a null newRank keeps the current title, so newLevel
                // 5 with no rank gives level 5 under the old title.
                viewModel._state.value = viewModel._state.value.copy(
                    progress = viewModel._state.value.progress.copy(
                        currentLevel = event.newLevel,
                        currentTitle = event.newRank ?: viewModel._state.value.progress.currentTitle,
                    ),
                )
                HapticShortcuts.celebrate()
                ShellStateHolder.setState(
                    LevelUpEvent(event.newLevel, event.skillName, event.newRank),
                )
                SageTTSManager.get()?.announceLevelUp(event.newLevel, event.newRank)
            }

            is SageEvent.AchievementEarned -> {
                HapticShortcuts.celebrate()
                // The badge only feeds the overlay and is not added to state; its id is the fixed
                // "new". With no rarity given, the tier comes from xpBonus through this package's
                // SkillCategories, not the imported theme one used for trait colours. A missing
                // author becomes "rules".
                val badge = EvolutionAchievement(
                    "new",
                    event.name,
                    event.description,
                    event.icon,
                    event.xpBonus,
                    LocalDate.now().toString(),
                    event.rarity ?: app.dashboard.SkillCategories.rarityTier(event.xpBonus),
                    AchievementArtFactory.fromJson(event.name, event.art),
                    event.flavor,
                    event.author ?: "rules",
                    event.track,
                    0,
                )
                ShellStateHolder.setState(
                    AchievementEarned(event.name, event.icon, event.xpBonus, badge),
                )
                SageTTSManager.get()?.announceAchievement(event.name)
            }

            is SageEvent.TraitUpdate -> {
                // Every trait whose name equals event.trait gets the new value. If none matches,
                // the list is unchanged but still written back.
                val updated = (viewModel._state.value.traits as List<EvolutionTrait>).map {
                    if (it.name == event.trait) it.copy(value = event.newValue) else it
                }
                viewModel._state.value = viewModel._state.value.copy(traits = updated)
                val delta = event.newValue - event.oldValue
                // Only increases show a note: a trait "focus" going from 3 to 5 with integer
                // values gives "+2 Focus". A drop or no change shows nothing.
                if (delta > 0) {
                    val color = SkillCategories.getSkillColor(event.trait)
                    // Only the first character is uppercased, so "focus" becomes "Focus" and an
                    // empty name stays empty.
                    val traitLabel = event.trait.replaceFirstChar { it.uppercase() }
                    ReadingState.addNotification(
                        SubtleNotification(color, "+$delta $traitLabel"),
                    )
                }
            }

            is SageEvent.SkillProgress -> {
                // Rows with this skill name are removed, then the fresh row goes in at index 0.
                // The list therefore keeps one row per skill name, with the latest update first.
                val current = (viewModel._state.value.buildingSkills as List<SkillProgressUi>).toMutableList()
                current.removeAll { it.name == event.skillName }
                current.add(
                    0,
                    SkillProgressUi(event.progressPct, event.skillName, event.displayName, event.rarity),
                )
                viewModel._state.value = viewModel._state.value.copy(buildingSkills = current)
            }

            else -> {}
        }
    }
}

/** DashboardViewModel2's state flow (an L7.U_2, a MutableStateFlow, in the Java class), typed. */
@Suppress("UNCHECKED_CAST")
internal val DashboardViewModel2._state: MutableStateFlow<EvolutionUiState>
    get() = state as MutableStateFlow<EvolutionUiState>
