package app.overlay

import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import global.tar.greatsage.service.SageAccessibilityService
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

/**
 * The dictation bubble's drag rules (BubbleTouchListener, kind 0, on the bubble the service shows): a move
 * inside the touch slop is no drag; a drag moves the bubble by the finger, mirrored while it is anchored
 * right, kept on the screen and between 24 dp from the top and 96 dp from the bottom; on release it snaps to
 * the side its centre is on, 4 dp in, and its side and height are kept for the next time.
 */
@Config(qualifiers = "w400dp-h800dp-mdpi")
@RunWith(RobolectricTestRunner::class)
class DictateBubbleDragRulesTest {
    // The bubble's pill animates: the rule's clock, held still, keeps the looper's idle from running frames forever.
    @get:Rule val compose = createEmptyComposeRule()

    private val overlay = Robolectric.setupService(SageAccessibilityService::class.java).serviceLazy.value

    @After
    fun tearDown() {
        overlay.destroy()
        overlay.prefs.edit().clear().commit()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun touch(action: Int, x: Float, y: Float) {
        val event = MotionEvent.obtain(0L, 0L, action, x, y, 0)
        BubbleTouchListener(overlay, 0).onTouch(overlay.bubbleView, event)
        event.recycle()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aDragMovesTheBubbleWithinTheScreenAndItSnapsToTheNearerSide() {
        compose.mainClock.autoAdvance = false
        overlay.prefs.edit().clear().putInt("y", 300).commit()
        overlay.rightSide.value = true
        overlay.showBubble()
        shadowOf(Looper.getMainLooper()).idle()
        val params = overlay.overlayParams
        assertEquals(4 to 300, params.x to params.y)

        touch(MotionEvent.ACTION_DOWN, 200f, 400f)
        touch(MotionEvent.ACTION_MOVE, 202f, 401f)
        assertEquals(4 to 300, params.x to params.y)

        // Anchored right, a move to the left moves the bubble away from the right edge.
        touch(MotionEvent.ACTION_MOVE, 100f, -1000f)
        assertEquals(104 to 24, params.x to params.y)
        touch(MotionEvent.ACTION_MOVE, -400f, 2000f)
        assertEquals(400 - 56 to 800 - 96, params.x to params.y)

        // Released near the left edge: its centre is left of the middle, so it goes left.
        touch(MotionEvent.ACTION_UP, -400f, 2000f)
        assertFalse(overlay.getRightSide())
        assertEquals(Gravity.START or Gravity.TOP, params.gravity)
        assertEquals(4, params.x)
        assertFalse(overlay.prefs.getBoolean("right", true))
        assertEquals(704, overlay.prefs.getInt("y", 0))

        // Anchored left, the bubble follows the finger; past the middle it goes right.
        touch(MotionEvent.ACTION_DOWN, 0f, 0f)
        touch(MotionEvent.ACTION_MOVE, 300f, -100f)
        assertEquals(304 to 604, params.x to params.y)
        touch(MotionEvent.ACTION_UP, 300f, -100f)
        assertTrue(overlay.getRightSide())
        assertEquals(Gravity.END or Gravity.TOP, params.gravity)
        assertEquals(4, params.x)
        assertTrue(overlay.prefs.getBoolean("right", false))
        assertEquals(604, overlay.prefs.getInt("y", 0))
    }
}
