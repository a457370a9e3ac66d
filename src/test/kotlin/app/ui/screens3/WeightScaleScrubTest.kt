package app.ui.screens3

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.geometry.Offset
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The weight chart's scrub taps (WeightScale's SliderTapJob) go to SliderSeekHandler (kind 1): a tap selects the
 * nearest weigh-in, a second tap on it lets go (-1, the latest shown again).
 */
@RunWith(RobolectricTestRunner::class)
class WeightScaleScrubTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aTapSelectsTheNearestWeighInAndASecondTapLetsGo() {
        val weights = listOf("a", "b", "c", "d", "e")
        val scrub = mutableIntStateOf(-1)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            Box(Modifier.size(200.dp, 80.dp).testTag("scale").pointerInput(weights, SliderTapJob(weights, scrub)))
        }
        shadowOf(Looper.getMainLooper()).idle()
        val node = compose.onNodeWithTag("scale")
        // A quarter of the way across: of five weigh-ins, the second (index 1).
        node.performTouchInput { click(Offset(width * 0.25f, height / 2f)) }
        compose.waitForIdle()
        assertEquals(1, scrub.intValue)
        node.performTouchInput { click(Offset(width * 0.25f, height / 2f)) }
        compose.waitForIdle()
        assertEquals(-1, scrub.intValue)
    }
}
