package app.call

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import global.tar.greatsage.ui.screens.call.CallScreen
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
 * A ringing call on the in-call screen runs the body (ScreenLambda3 kind 5): the caller's name, "Calling you" with
 * the number, Decline and Answer; drawing it runs the avatar's glow (CallGlowDrawer's rings).
 */
@Config(qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class CallScreenRingingTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aRingingCallShowsTheCallerAndTheAnswerButtons() {
        // The avatar's rings run without end: the clock is moved by hand.
        compose.mainClock.autoAdvance = false
        val call = SageCall("c2", "+15550101", "Ada", null, CallState.Ringing, false, 0L, false, false)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { CallScreen(call, {}, null) }
        compose.waitUntil(30_000) {
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodesWithText("Answer").fetchSemanticsNodes().isNotEmpty()
        }
        assertTrue(compose.onAllNodesWithText("Decline").fetchSemanticsNodes().isNotEmpty())
        assertTrue(compose.onAllNodesWithText("Ada").fetchSemanticsNodes().isNotEmpty())
        assertTrue(compose.onAllNodesWithText("Calling you \u00b7 +15550101").fetchSemanticsNodes().isNotEmpty())
        val root = activity.window.decorView
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
    }
}
