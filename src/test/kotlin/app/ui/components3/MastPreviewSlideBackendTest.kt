package app.ui.components3

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import app.mast.compose.MastParts
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * The Mast preview tool card's slide control against the stand-in, through the body (SlideToConfirmContent, its knob's
 * SlideDragGesture with ConfirmSlideEffect and ProgressOffsetAnimation per drag, ProgressStartAction and
 * priceRefreshLoop on release), hosted by MastParts.SlideButton; the order goes through placeOrderAction, which
 * keeps the outcome in MastStore.previewOutcomes.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class MastPreviewSlideBackendTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(context, "h.p.s")
    }

    // The outcome cache is the app's global; the next test (or a second run) starts without this preview's outcome.
    @After
    fun forgetOutcome() {
        global.tar.greatsage.data.MastStore.previewOutcomes.remove("pv-slide-1")
    }

    // A short slide springs back and sends nothing; a slide to the end places the preview (POST /mast/open), and the
    // stand-in's refusal (it has no broker) replaces the slider and is kept as the preview's outcome.
    @Test
    fun aSlideToTheEndPlacesThePreviewAndAShortSlideDoesNot() {
        val card = buildJsonObject {
            put("kind", JsonPrimitive("mast_preview")); put("side", JsonPrimitive("buy"))
            put("preview", JsonPrimitive("pv-slide-1")); put("level", JsonPrimitive("2")); put("volume", JsonPrimitive(0.5))
            put("entry", JsonPrimitive(1.1)); put("sl", JsonPrimitive(1.09)); put("tp", JsonPrimitive(1.12))
        }
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { ToolCardView(card, Modifier) }
        compose.onNodeWithText("Slide to buy").assertIsDisplayed()

        compose.onNodeWithText("\u2192").performTouchInput { swipe(center, center + Offset(40f, 0f), 300) }
        compose.waitForIdle()
        assertNull(MastParts.savedResult("pv-slide-1"))
        compose.onNodeWithText("Slide to buy").assertIsDisplayed()

        compose.onNodeWithText("\u2192").performTouchInput { swipe(center, center + Offset(3000f, 0f), 600) }
        val refusal = "The stand-in server has no broker or market data."
        compose.waitUntil(30_000) {
            compose.mainClock.advanceTimeBy(100)
            compose.onAllNodesWithText(refusal).fetchSemanticsNodes().isNotEmpty()
        }
        assertEquals(refusal, MastParts.savedResult("pv-slide-1"))
        assertTrue(compose.onAllNodesWithText("Slide to buy").fetchSemanticsNodes().isEmpty())
    }
}
