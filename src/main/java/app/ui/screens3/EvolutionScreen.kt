package app.ui.screens3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.chart.SceneHost
import app.dialog.IslandScene
import app.ui.evolution.EvolutionSheet
import global.tar.greatsage.service.SageWallpaper
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The evolution page (EvolutionScreen.kt's EvolutionScenePage). The page itself is lost from the first
 * commit; its content lambdas stand (EvolutionSceneLambda2: the scene host's body, then the body inside
 * BoxWithConstraints; EvolutionContent; BookDetailLazyList and its items), and this is written from
 * what they capture and keep: the list state, the sheet, the ascent island, the callbacks the items hand
 * on (tongue switch, core, skill and card taps, the see-all links) and the hero's shown state.
 */

/**
 * The evolution page over [scene]: the island's level check runs once per hero (LevelProgressCoroutine),
 * the hero item shows while the list is at its very top (ScrollStateProbe 1), and the scene host's body
 * (EvolutionSceneLambda2, mode 1) follows the scroll, darkens the scene as the list leaves the top and
 * lays the page out in BoxWithConstraints.
 */
@Composable
fun EvolutionScenePage(
    sheet: EvolutionSheet,
    onToggleTongue: (String, Boolean) -> Unit,
    onCoreTap: (String?) -> Unit,
    onSkillTap: (Any?) -> Unit,
    onSkillsOpen: () -> Unit,
    onCardTap: (Any?) -> Unit,
    onCardsOpen: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val listState = rememberLazyListState()
    val island = remember { IslandScene() }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(sheet.hero) {
        (LevelProgressCoroutine(context, sheet.hero, island, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
    @Suppress("UNCHECKED_CAST")
    val atTop: State<Boolean> = remember(listState) { derivedStateOf(ScrollStateProbe(listState, 1) as () -> Boolean) }
    // The page draws over the first wallpaper scene (the scene host wants one; the page's own is not known).
    val scene = remember { SageWallpaper.sceneFor(context, SageWallpaper.options[0]) }
    val body = rememberComposableLambda(
        989833924, true,
        EvolutionSceneLambda2(listState, island, sheet, onToggleTongue, onCoreTap, onSkillTap, onSkillsOpen, onCardTap, onCardsOpen, atTop),
    )
    SceneHost.show(scene, modifier, null, null, 216, 0f, body, currentComposer, 0, 12)
}

/**
 * Lost from the first commit; written from its caller (EvolutionSceneLambda2, the LaunchedEffect keyed on
 * the list state): while the page stands, every new layout of [listState] sets the island's scroll
 * position (EventCollector 0).
 */
class SceneScrollEffect(
    private val listState: LazyListState,
    private val island: IslandScene,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { listState.layoutInfo }.collect(EventCollector(island, 0))
    }
}
