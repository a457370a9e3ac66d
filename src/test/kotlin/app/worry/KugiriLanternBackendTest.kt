package app.worry

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import global.tar.greatsage.ui.screens.kugiri.KugiriActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * The kugiri form's "Light the lantern" (ComposeSlotLambda -> StartKugiri, POST /kugiri) against the stand-in: the
 * session comes back lit for the dial's minutes, is kept as the running one, and the countdown's activity opens.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class KugiriLanternBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun lightingTheLanternStartsTheSessionAtTheServer() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        AuthStore.saveTokenIfValid(context, "h.p.s")
        KugiriStore.activeSession = null
        compose.mainClock.autoAdvance = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { KugiriScreen(null, null, false) }
        compose.mainClock.advanceTimeBy(500)

        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("I overtraded and lost")
        fields[fields.fetchSemanticsNodes().size - 1].performTextInput("Close the charts")
        compose.mainClock.advanceTimeBy(500)
        compose.onNodeWithText("Light the lantern").performClick()
        // Success (and only success) opens the countdown's activity.
        compose.waitUntil(20_000) {
            compose.mainClock.advanceTimeBy(100)
            shadowOf(activity).peekNextStartedActivity() != null
        }

        val session = KugiriStore.activeSession!!
        assertEquals("I overtraded and lost", session.what)
        assertEquals("Close the charts", session.next)
        assertEquals(10 * 60 * 1000L, session.endsAt - session.startedAt)
        assertEquals(session, KugiriStore.getFreshSession())
        assertEquals(KugiriActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
