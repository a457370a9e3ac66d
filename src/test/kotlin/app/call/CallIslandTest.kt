package app.call

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.island.IslandManager
import app.island.IslandMetrics
import app.island.IslandState
import app.island.ItemList
import app.island.SheetTransitionState
import app.island.renderIsland
import global.tar.greatsage.TestApplication
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The call island follows CallManager's calls (the collector DeferredRunner launches on Dispatchers.Default runs
 * CallIsland.showCallNotification): a call that ends at once leaves no island, and the island surface draws the
 * call island's ring with its colour (CallColorSupplier, read by RingDrawer as a Color).
 */
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class CallIslandTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Suppress("UNCHECKED_CAST")
    private val calls get() = CallManager.callsFlow as MutableStateFlow<Any?>

    private fun activeCall() =
        SageCall("c9", "+15550109", "Lin", null, CallState.Active, false, System.currentTimeMillis(), false, false)

    @After
    fun noCallsNoIslands() {
        calls.value = emptyList<SageCall>()
        TestApplication.clearIslands()
        Snapshot.sendApplyNotifications()
    }

    @Test
    fun aCallEndedAtOnceLeavesNoIsland() {
        val main = shadowOf(Looper.getMainLooper())
        main.idle()
        calls.value = listOf(activeCall())
        // The collector (on Dispatchers.Default) has posted the island's show, which the main looper has not run yet.
        val end = System.currentTimeMillis() + 30_000
        while (main.isIdle && System.currentTimeMillis() < end) Thread.sleep(5)
        assertFalse("the collector posts the call island's show", main.isIdle)
        calls.value = emptyList<SageCall>()
        // Time for the collector to take the end on its own thread.
        Thread.sleep(300)

        // The show lands first; what the collector does for the end takes the island down after it.
        val until = System.currentTimeMillis() + 30_000
        while (IslandManager.hasIsland("call") || !main.isIdle) {
            main.idle()
            if (System.currentTimeMillis() > until) break
            Thread.sleep(10)
        }
        main.idle()
        assertFalse("no call island is left up", IslandManager.hasIsland("call"))
    }

    @Test
    fun theCallIslandsRingDraws() {
        val state = SheetTransitionState(IslandMetrics(411f, 8f, 34f, 0f))
        compose.mainClock.autoAdvance = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { renderIsland(state, null, ItemList(), null) }
        calls.value = listOf(activeCall())
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.mainClock.advanceTimeBy(100)
            IslandManager.hasIsland("call") && state.state == IslandState.Compact
        }
        // Let the surface fade in, then draw it: the ring reads the island's colour slot.
        repeat(10) {
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("call", IslandManager.islands.single().id)
        val root = activity.window.decorView
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        assertTrue(IslandManager.hasIsland("call"))
    }
}
