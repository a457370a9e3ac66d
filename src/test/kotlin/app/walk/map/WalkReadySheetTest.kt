package app.walk.map

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A free walk's ready sheet is the body (ScreenContentLambda of app.music, kind 1): the walk page the root shows offers
 * the goal chips, and a tapped chip sets the walk's minutes (IntValueLambda kind 2).
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class WalkReadySheetTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After
    fun clearWalk() {
        WalkQuestManager.stateFlow.value = null
    }

    @Test
    fun aFreeWalksGoalChipSetsItsMinutes() {
        WalkQuestManager.startFreeSession("walk")
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { WalkPage() }
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodesWithText("30 min").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("WELLBEING · MOVE").assertExists()
        compose.onNodeWithText("Open").assertExists()
        compose.onNodeWithText("30 min").performSemanticsAction(SemanticsActions.OnClick)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(30, WalkQuestManager.state.value?.minutes)
    }
}
