package app.island

import android.os.Looper
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The island's routing rules (IslandManager with IslandShowTask, IslandAction and IslandTask): a show of a shown
 * id replaces it in place and a new id is appended with a later generation; the state is idle, compact, split, or
 * expanded while the current island has a tertiary face; an expand of an unknown id falls back to the lowest sort
 * order, and only an island with a tertiary face takes focus; removing the current island lets focus go; an
 * island with a tick leaves after it, a later show restarting the timer, and one without stays.
 */
@RunWith(RobolectricTestRunner::class)
class IslandRoutingRulesTest {
    private var savedListener: (() -> Unit)? = null

    private fun clear() {
        IslandManager.islands.toList().forEach { IslandManager.removeIsland(it.id) }
        IslandManager.setCurrentId(null)
        IslandManager.collapsed = false
    }

    @Before
    fun start() {
        savedListener = IslandManager.onStateChanged
        IslandManager.onStateChanged = null
        clear()
    }

    @After
    fun stop() {
        clear()
        IslandManager.onStateChanged = savedListener
    }

    private val face = composableLambdaInstance(1, true) { _: Composer?, _: Int -> }

    private fun island(id: String, order: Int, expandable: Boolean = false, tick: Long = 0L) =
        ListItemSpec(id, order, null, null, face, face, null, if (expandable) face else null, null, null, tick, 0)

    @Test
    fun showsReplaceInPlaceAndFocusGoesOnlyToAnExpandableIsland() {
        IslandManager.showIsland(island("timer", 2))
        assertEquals(IslandState.Compact, IslandManager.getState())
        IslandManager.showIsland(island("call", 1, expandable = true))
        assertEquals(IslandState.Split, IslandManager.getState())
        val again = island("timer", 5)
        IslandManager.showIsland(again)
        assertEquals(listOf("timer", "call"), IslandManager.islands.map { it.id })
        assertTrue(IslandManager.islands[0] === again)
        assertTrue((IslandManager.lastEvents["timer"] as Int) < (IslandManager.lastEvents["call"] as Int))

        // An unknown id falls back to the lowest sort order; that island has a tertiary face and takes focus.
        IslandManager.expandIsland("nobody")
        assertEquals("call", IslandManager.currentId.value)
        assertEquals(IslandState.Expanded, IslandManager.getState())
        IslandManager.expandIsland("timer")
        assertEquals("call", IslandManager.currentId.value)

        IslandManager.removeIsland("call")
        assertNull(IslandManager.currentId.value)
        assertNull(IslandManager.lastEvents["call"])
        assertEquals(IslandState.Compact, IslandManager.getState())
        IslandManager.removeIsland("timer")
        assertEquals(IslandState.Idle, IslandManager.getState())
    }

    @Test
    fun anIslandWithATickLeavesAfterItAndALaterShowRestartsTheTimer() {
        val looper = shadowOf(Looper.getMainLooper())
        IslandManager.showIsland(island("toast", 1, tick = 1000L))
        IslandManager.showIsland(island("steady", 2))
        looper.idleFor(Duration.ofMillis(600))
        IslandManager.showIsland(island("toast", 1, tick = 1000L))
        looper.idleFor(Duration.ofMillis(600))
        assertTrue(IslandManager.hasIsland("toast"))
        looper.idleFor(Duration.ofMillis(500))
        assertEquals(listOf("steady"), IslandManager.islands.map { it.id })
        looper.idleFor(Duration.ofSeconds(60))
        assertTrue(IslandManager.hasIsland("steady"))
    }
}
