package app.reader

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import app.state.PlayerStateHolder
import app.ui.screens2.ScreenComposables
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The reader page with its read-along state (MarkedPageContent) picks sentences with a long press and drag
 * (loadPagesCoroutine); the drag's end, DebouncedSaver, hands the picked sentences on. The running reader layer
 * shows its pages without the partner's controls, so no page of it has the gestures: the page is hosted here as the
 * pager page hosts it while the controls show.
 */
@Config(qualifiers = "w411dp-h800dp")
@RunWith(RobolectricTestRunner::class)
class ReaderPageSentencePickTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aLongPressAndDragHandsThePickedSentenceOn() {
        val page = ScreenComposables.parseMarkdown("Evening", 0xFF223344,
            "The first lamp was lit at dusk.\n\nThe second lamp burned by the water.")
        val items = PlayerStateHolder()
        var picked: Set<Int>? = null
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            ScreenComposables.MarkedPage(page, items, 28f, { picked = it }, {}, {})
        }
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitUntil(30_000) { compose.onAllNodes(hasText("The second lamp burned by the water.")).fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("The second lamp burned by the water.").performTouchInput {
            down(center)
            advanceEventTime(viewConfiguration.longPressTimeoutMillis + 200)
            moveBy(Offset(4f, 0f))
            up()
        }
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitUntil(10_000) { picked != null }
        assertEquals(items.selection, picked)
        assertEquals(1, picked!!.size)
    }
}
