@file:JvmName("ModifierExt")
@file:JvmMultifileClass

package modifiers

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.chart.SceneHost
import app.dialog.IslandScene
import app.ui.evolution.EvolutionSheet
import app.ui.screens3.EvolutionSceneLambda2
import app.ui.screens3.ScrollStateProbe
import global.tar.greatsage.service.SageWallpaper

/**
 * The evolution page (EvolutionScreen.kt's EvolutionScenePage; its restart, ChatScreenContent2's third kind,
 * names it ModifierExt.showEvolutionSheet and hands back what it takes: the sheet, the ascent island, the
 * core, skill and card taps, the two see-all links, the tongue switch, the list state and a Double). The
 * page is its content lambdas stand (EvolutionSceneLambda2: the scene host's body, then the body inside
 * BoxWithConstraints; EvolutionContent; BookDetailLazyList and its items), and this is used by them: the
 * hero item shows while the list is at its very top (ScrollStateProbe 1); the scene host's body
 * (EvolutionSceneLambda2, mode 1, whose key this keeps) follows the scroll into the island, darkens the
 * scene as the list leaves the top and lays the page out. [hour] reaches the scene host as its hour (null:
 * the time of day). The page draws over the first wallpaper scene (the host wants one; the page's own scene
 * is not known).
 */
@Composable
fun showEvolutionSheet(
    sheet: EvolutionSheet,
    island: IslandScene,
    onCoreTap: (String?) -> Unit,
    onSkillTap: (Any?) -> Unit,
    onCardTap: (Any?) -> Unit,
    onSkillsOpen: () -> Unit,
    onCardsOpen: () -> Unit,
    onToggleTongue: (String, Boolean) -> Unit,
    listState: LazyListState,
    hour: Double?,
) {
    val context = LocalContext.current
    @Suppress("UNCHECKED_CAST")
    val atTop: State<Boolean> = remember(listState) { derivedStateOf(ScrollStateProbe(listState, 1) as () -> Boolean) }
    val scene = remember { SageWallpaper.sceneFor(context, SageWallpaper.options[0]) }
    val body = rememberComposableLambda(
        989833924, true,
        EvolutionSceneLambda2(listState, island, sheet, onToggleTongue, onCoreTap, onSkillTap, onSkillsOpen, onCardTap, onCardsOpen, atTop),
    )
    // Defaults: maxSize (8) and sceneHeight (16).
    SceneHost.show(scene, Modifier, hour, null, 216, 0f, body, currentComposer, 0, 24)
}
