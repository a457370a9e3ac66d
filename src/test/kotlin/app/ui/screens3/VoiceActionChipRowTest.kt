package app.ui.screens3

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import global.tar.greatsage.data.SageEvent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The voice thread's action chips (VoiceComposables2.VoiceActionChipRow, as ThreadContent draws a turn's offered
 * actions) label each chip through the chip content (ActionChipLambda): the option's label upper-cased; a tap reports the
 * option's value once, after which the row is decided.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class VoiceActionChipRowTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aChipShowsItsLabelUpperCasedAndReportsItsValue() {
        val chosen = mutableListOf<String>()
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            VoiceActionChipRow(
                listOf(SageEvent.ActionOption("Approve", "yes", "primary"), SageEvent.ActionOption("Reject", "no", "danger")),
                null,
            ) { chosen += it }
        }
        repeat(5) {
            compose.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idle()
        }
        compose.onNodeWithText("APPROVE", useUnmergedTree = true).assertExists()
        compose.onNodeWithText("Approve", useUnmergedTree = true).assertDoesNotExist()

        compose.onNodeWithText("REJECT").performSemanticsAction(SemanticsActions.OnClick)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("no"), chosen)
    }
}
