@file:JvmName("ModifierExt")
@file:JvmMultifileClass

package modifiers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard.DashboardViewModel2
import app.dashboard.EvolutionUiState
import app.dashboard.EvolutionAchievement
import app.dashboard.setSwitch
import app.ui.evolution.EvolutionSheet
import app.ui.evolution.Skill
import app.ui.evolution.CoreStat
import app.ui.evolution.DayRow
import app.ui.evolution.SkillsKt
import app.ui.screens3.LevelProgressCoroutine
import app.dialog.IslandScene
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * Used by the root's Evolution layer, which names it StatusScreen, and ComposableSwitchRouter's restart, ModifierExt.DashboardRoute(viewModel): loads the evolution
 * board once and shows its state from the view model's flow. Once the board holds its sheet, the layer is the evolution page (showEvolutionSheet, EvolutionScreen.kt's
 * EvolutionScenePage) with its ascent island and list state, with the skill and card sheets its taps open (SkillsKt: SkillSheet, AllSkills, CardViewer, AllCards; a core's dossier)
 * and the tongue switch posted through the view model; before that: title, level and XP, the counts of skills and cards, the page's skeleton while loading (EvolutionSkeleton), the
 * error with Retry.
 */
@Composable
fun DashboardRoute(viewModel: DashboardViewModel2) {
    val current by viewModel.stateFlow.collectAsState()
    LaunchedEffect(viewModel) { viewModel.refresh() }
    val state = current as EvolutionUiState
    val sheet = state.sheet
    if (sheet != null) {
        EvolutionPage(viewModel, sheet)
        return
    }
    Column(
        Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(state.progress.currentTitle, style = MaterialTheme.typography.headlineSmall)
        Text("Level ${state.progress.currentLevel} · ${state.progress.totalXp} XP", style = MaterialTheme.typography.labelLarge)
        Text("${state.skills.size} skills · ${state.achievements.size} cards", style = MaterialTheme.typography.bodyMedium)
        // While the first board loads, the page's skeleton stands in for it.
        if (state.isLoading) app.ui.evolution.EvolutionSkeleton()
        state.error?.let { message ->
            Text(message, color = MaterialTheme.colorScheme.error)
            TextButton(onClick = { viewModel.refresh() }) { Text("Retry") }
        }
    }
}

/** The evolution page of [sheet] and the sheets its taps open. */
@Composable
private fun EvolutionPage(viewModel: DashboardViewModel2, sheet: EvolutionSheet) {
    var openSkill by remember { mutableStateOf<Skill?>(null) }
    var openCard by remember { mutableStateOf<EvolutionAchievement?>(null) }
    var allSkills by remember { mutableStateOf(false) }
    var allCards by remember { mutableStateOf(false) }
    var openCore by remember { mutableStateOf<String?>(null) }
    val island = remember { IslandScene() }
    val listState = rememberLazyListState()
    val context = LocalContext.current
    // The island's level check, once per hero (LevelProgressCoroutine: stage, progress, the "up" or "fail" to play).
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(sheet.hero) {
        (LevelProgressCoroutine(context, sheet.hero, island, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
    showEvolutionSheet(
        sheet, island,
        onCoreTap = { openCore = it },
        onSkillTap = { openSkill = it as? Skill },
        onCardTap = { openCard = it as? EvolutionAchievement },
        onSkillsOpen = { allSkills = true },
        onCardsOpen = { allCards = true },
        onToggleTongue = { key, on -> viewModel.setSwitch(key, on) },
        listState = listState,
        hour = null,
    )
    if (allSkills) {
        SkillsKt.AllSkills(sheet.skills as ArrayList<Skill>, { skill: Any? -> openSkill = skill as? Skill }, { allSkills = false }, currentComposer, 0)
    }
    if (allCards) {
        SkillsKt.AllCards(sheet.achievements as ArrayList<EvolutionAchievement>, { card: Any? -> openCard = card as? EvolutionAchievement }, { allCards = false }, currentComposer, 0)
    }
    openSkill?.let { skill -> SkillsKt.SkillSheet(skill, { openSkill = null }, currentComposer, 0) }
    openCard?.let { card -> SkillsKt.CardViewer(card, { openCard = null }, currentComposer, 0) }
    // A core's dossier: app.stats.ListUtils.renderCoreStat (the name the restart of CoreDossier calls)
    // opens CoreDossierSheet in a modal sheet: the stat, its daily scores from the history
    // (DayRow.cores, oldest first), its skills, close.
    val core = openCore?.let { key -> (listOf(sheet.charisma) + sheet.cores).filterIsInstance<CoreStat>().firstOrNull { it.key == key } }
    if (core != null) {
        app.stats.ListUtils.renderCoreStat(
            core,
            ArrayList(sheet.history.filterIsInstance<DayRow>().sortedBy { it.day }.mapNotNull { it.cores[core.key] }),
            ArrayList(sheet.skills.filter { (it as? Skill)?.core == core.key }),
        ) { openCore = null }
    }
}
