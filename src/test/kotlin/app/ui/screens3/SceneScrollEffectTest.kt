package app.ui.screens3

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.unit.dp
import app.dialog.IslandScene
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The evolution page's scroll effect (SceneScrollEffect, as EvolutionSceneLambda2 launches it, running
 * stateWatchCoroutine into EventCollector 0): each new layout of the list moves the ascent island's scroll
 * position, the first visible entry and the part of it scrolled past over the last index.
 */
@RunWith(RobolectricTestRunner::class)
class SceneScrollEffectTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun scrollingTheListMovesTheIslandsScrollPosition() {
        val island = IslandScene()
        val state = LazyListState()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            LaunchedEffect(state) { SceneScrollEffect(state, island, null).invoke(this) }
            LazyColumn(Modifier.height(100.dp), state) { items(14) { Box(Modifier.height(200.dp)) } }
        }
        compose.waitForIdle()
        // A quarter into the fourth of fourteen entries: 3.25 / 13.
        val itemPx = 200 * controller.get().resources.displayMetrics.density
        compose.runOnIdle { state.requestScrollToItem(3, (itemPx / 4).toInt()) }
        compose.waitForIdle()
        assertEquals(0.25, island.scrollProgress, 0.01)
        controller.pause().stop().destroy()
    }
}
