package app.overlay

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.compose.material3.Text
import androidx.test.core.app.ApplicationProvider
import app.island.IslandManager
import app.island.IslandState
import app.island.ListItemSpec
import app.island.islandButton
import global.tar.greatsage.TestApplication
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/**
 * The island window's touches go through the touch layer (TouchOverlayView, laid over the content by IslandHost): a tap
 * on an island with no card runs its tap, a tap on one with a card opens it and a tap on the open card (with nothing
 * tappable in it) closes it again, a tap on a button of the open card runs the button (the layer hit-tests the taps
 * the content registers), and a finger held still runs the island's second action (the voice islands' close). The
 * islands are shown through IslandManager, as the app's islands are; the main looper is not idled while the island
 * window is up (its faces may ask for frames, see TestApplication).
 */
@RunWith(RobolectricTestRunner::class)
class IslandTouchLayerTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun islandWindowUp() {
        ShadowSettings.setCanDrawOverlays(true)
        IslandHost.init(context)
        IslandHost.show()
    }

    @After
    fun islandWindowDown() {
        TestApplication.clearIslands()
        IslandHost.hide()
        ShadowSettings.setCanDrawOverlays(false)
    }

    private fun touchLayer() = (IslandHost.rootView!!.parent as ViewGroup).getChildAt(1) as TouchOverlayView

    private fun event(action: Int, at: Long) =
        MotionEvent.obtain(at, SystemClock.uptimeMillis(), action, 200f, 20f, 0)

    private fun tap() {
        val layer = touchLayer()
        val at = SystemClock.uptimeMillis()
        layer.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, at))
        layer.dispatchTouchEvent(event(MotionEvent.ACTION_UP, at))
    }

    @Test
    fun aTapRunsTheIslandsTapOrOpensAndClosesItsCard() {
        var taps = 0
        IslandManager.showIsland(ListItemSpec("plain", 5, leading = { Text("p") }, trailing = {}, actionA = { taps++ }))
        tap()
        assertEquals(1, taps)
        assertNull(IslandManager.currentId.value)

        IslandManager.removeIsland("plain")
        IslandManager.showIsland(ListItemSpec("card", 5, leading = { Text("c") }, trailing = {}, tertiary = { Text("open") }))
        tap()
        assertEquals("card", IslandManager.currentId.value)
        assertEquals(IslandState.Expanded, IslandManager.getState())
        tap()
        assertNull(IslandManager.currentId.value)
    }

    @Test
    fun aHeldFingerRunsTheIslandsSecondActionAndNothingOnRelease() {
        var taps = 0
        var closes = 0
        IslandManager.showIsland(
            ListItemSpec("held", 5, leading = { Text("h") }, trailing = {}, actionA = { taps++ }, actionB = { closes++ }),
        )
        val layer = touchLayer()
        val at = SystemClock.uptimeMillis()
        layer.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, at))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(340))
        assertEquals(1, closes)
        layer.dispatchTouchEvent(event(MotionEvent.ACTION_UP, at))
        assertEquals(0, taps)
        assertEquals(1, closes)
    }

    @Test
    fun aTapOnAButtonOfTheOpenCardRunsIt() {
        var goes = 0
        IslandManager.showIsland(
            ListItemSpec("buttons", 5, leading = { Text("b") }, trailing = {}, tertiary = { islandButton("Go") { goes++ } }),
        )
        IslandManager.expandIsland("buttons")
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 30_000
        fun target() = IslandHost.tapTargets.targets.firstOrNull { it.coordinates?.isAttached == true }
        // Robolectric's window never draws, and the content hands its positions to the button's tap (onGloballyPositioned)
        // as it draws: the test draws it as the device's frames would.
        while (target() == null && System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(50))
            IslandHost.islandView?.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        }
        assertNotNull("the open card's button registers its tap with a position", target())
        val box = target()!!.coordinates!!.let { it.localBoundingBoxOf(it, true) }
        val centre = target()!!.coordinates!!.localToRoot(box.center)
        val location = IntArray(2).also { IslandHost.rootView!!.getLocationOnScreen(it) }
        val x = location[0] + centre.x
        val y = location[1] + centre.y
        val layer = touchLayer()
        val at = SystemClock.uptimeMillis()
        layer.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0))
        layer.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_UP, x, y, 0))
        assertEquals(1, goes)
        assertEquals("buttons", IslandManager.currentId.value)
    }
}
