package screens

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.anim.Exercise
import app.anim.LiftStep
import global.tar.greatsage.data.PhysicalLift
import org.junit.Assert.assertEquals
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
 * The system screen's lift check (ScreenContentLambda kind 0) with no mode picked shows the lift picker, which runs
 * WorkoutModePickerContent: the lift's position among the quest's lifts, the stick-figure athlete (StickAthleteKt)
 * drawn for the lift, its name and target, and the two mode cards; "By hand" picks the manual mode, which the layer
 * then shows.
 */
@Config(qualifiers = "w411dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class LiftPickerAthleteTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun thePickerDrawsTheAthleteAndByHandPicksTheManualMode() {
        // The athlete's clock runs on every frame, so the test moves the clock itself.
        compose.mainClock.autoAdvance = false
        val mode = mutableStateOf<String?>(null)
        val open = mutableStateOf<Any?>(Unit)
        val steps = arrayListOf(LiftStep(12, "squat", false, true), LiftStep(20, "pushup", false, false))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Box {
                ScreenContentLambda(Exercise.SQUAT, PhysicalLift("squat", 12), false, mode, steps, { _: Any? -> }, open)
                    .invoke(this, currentComposer, 0)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitUntil(30_000) {
            compose.mainClock.advanceTimeBy(100)
            compose.onAllNodesWithText("By hand").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("1/2").assertExists()
        compose.onNodeWithText("SQUAT").assertExists()
        compose.onNodeWithText("12 reps").assertExists()
        compose.onNodeWithText("Camera").assertExists()
        // The athlete's draw block (FigureCanvasRenderer) runs when the picker is drawn, half a second on, with
        // the idle callout it has added by then.
        compose.mainClock.advanceTimeBy(500)
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        assertTrue(root.width > 0 && root.height > 0)
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        compose.onNodeWithText("By hand").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("manual", mode.value)
        // The layer now counts by hand.
        compose.waitUntil(30_000) {
            compose.mainClock.advanceTimeBy(100)
            compose.onAllNodesWithText("+1").fetchSemanticsNodes().isNotEmpty()
        }
    }
}
