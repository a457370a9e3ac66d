package app.worry

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import global.tar.greatsage.ui.screens.kugiri.KugiriActivity
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * The countdown's MOVE ON (KugiriActivity -> ScreenLambda kind 14 -> kugiriMoveOn) seals the lantern through
 * SealUnsentKugiri (POST /kugiri/<id>/seal at the stand-in): the running session is cleared, nothing is left
 * unsent, the activity closes, and the server's sealed list (SyncKugiri) holds it.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class KugiriMoveOnSealBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun moveOnSealsTheLanternAtTheServer() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        AuthStore.saveTokenIfValid(context, "h.p.s")
        KugiriStore.restoreSession(context)
        val lit = runBlocking {
            withContext(Dispatchers.IO, StartKugiri(context, "Missed the deadline", "Write the report", 1, null)
                as suspend CoroutineScope.() -> Result<Kugiri>)
        }.getOrThrow()
        // The lantern burnt down a moment ago: the countdown stands at zero and seals.
        val now = System.currentTimeMillis()
        val ended = Kugiri(lit.id, lit.what, lit.griefMin, lit.next, now - 61_000, now - 1_000, null)
        KugiriStore.saveSession(context, ended, JSONObject()
            .put("id", ended.id).put("what", ended.what).put("griefMin", ended.griefMin).put("next", ended.next)
            .put("startedAt", Instant.ofEpochMilli(ended.startedAt).toString())
            .put("endsAt", Instant.ofEpochMilli(ended.endsAt).toString()))

        compose.mainClock.autoAdvance = false
        val activity = Robolectric.buildActivity(KugiriActivity::class.java).setup().get()
        compose.waitUntil(20_000) {
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodesWithText("MOVE ON").fetchSemanticsNodes().isNotEmpty()
        }
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("MOVE ON").performClick()
        compose.waitUntil(20_000) {
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idle()
            activity.isFinishing
        }

        assertNull(KugiriStore.activeSession)
        val prefs = context.getSharedPreferences("kugiri", Context.MODE_PRIVATE)
        assertFalse(prefs.contains("unsent"))
        val sealed = runBlocking { loadSealed(context) }.first { it.id == lit.id }
        assertEquals("Missed the deadline", sealed.what)
        assertNotNull(sealed.sealedAt)
    }
}
