package app.pledge

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.auth.AuthStore
import app.theme.GreatSageTheme
import app.ui3.ComposableSingletons
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.Store
import stubs.server.StubServer

/**
 * The wish list as the app root draws it (SceneInk over its cool stuff content): the stand-in's things stand on
 * shop scene (TitleScreen, the scene the screen names CoolStuffScene), each on the floor its price gives
 * (ProductClassifier, the scene's companion), and the floors panel counts them the same way.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class CoolStuffSceneBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    private fun count(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().size

    /** Drives the clock by hand (the scene animates without end) until [condition] holds. */
    private fun advanceUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        var turn = 0
        while (turn++ < 150 || System.currentTimeMillis() < end) {
            if (condition()) return
            compose.mainClock.advanceTimeBy(100)
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("the wish list did not get to: $what", condition())
    }

    @Test
    fun theServedThingsStandOnTheShopsFloorsByPrice() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AuthStore.saveTokenIfValid(activity, "h.p.s")
        fun thing(title: String, category: String, price: Double) = Store.create("/icarus/room/cool/items", JsonObject(mapOf(
            "title" to JsonPrimitive(title), "category" to JsonPrimitive(category), "price_usd" to JsonPrimitive(price),
        )))
        thing("Ricoh GR III", "camera", 899.0)
        thing("MacBook Air", "laptop", 1299.0)
        thing("Leica Q3", "camera", 5995.0)

        compose.mainClock.autoAdvance = false
        activity.setContent { GreatSageTheme.SceneInk(true, ComposableSingletons.coolStuffContent, currentComposer, 54) }
        advanceUntil("the served list") { count("COMPANY MRR") > 0 && count("1 thing") > 0 }
        // One thing under $1k (Sprint), one from $1k to $3k (Climb), one from $3k (Empire); the scene has drawn
        // frames of them meanwhile.
        assertEquals(3, count("1 thing"))
        compose.mainClock.advanceTimeBy(500)
        assertEquals(3, count("1 thing"))
    }
}
