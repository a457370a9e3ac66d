package app.ui

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.test.core.app.ApplicationProvider
import app.dashboard.CurseUiState
import app.dashboard.SageViewModel3
import global.tar.greatsage.awaitIdle
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer
import stubs.server.Store

/**
 * The curse screen's load on entry against the stand-in, as the router shows it: curseScreen's effect runs
 * LifecycleLaunchSuspend, which launches RestoreStateCoroutine in the view model's scope (LoadStateCoroutine's state,
 * grid and trigger feed, restoreCachedState, the cache the root reads at the next start).
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class CurseScreenLoadBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    private fun ui(vm: SageViewModel3) = vm.state.value as CurseUiState

    // Opening the screen loads the page: the state and grid arrive, the most logged trigger of the feed shows as the
    // most common one, loading ends with no error, and the three bodies are cached under the root's keys.
    @Test
    fun openingTheScreenLoadsStateGridAndTriggersAndCachesThem() {
        repeat(3) { Store.create("/curse/triggers", JsonObject(mapOf("triggerType" to JsonPrimitive("late-night scrolling")))) }
        val cache = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("curse_cache", Context.MODE_PRIVATE)
        cache.edit().clear().commit()
        val vm = SageViewModel3().apply { authToken = "a.b.c"; cachePrefs = cache }
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { curseScreen(vm) }
        compose.mainClock.advanceTimeBy(500)
        awaitIdle { ui(vm).grid != null && !ui(vm).isLoading && cache.contains("at") }

        assertNotNull(ui(vm).state)
        assertNotNull(ui(vm).grid)
        assertFalse(ui(vm).isLoading)
        assertNull(ui(vm).error)
        assertEquals("late-night scrolling", ui(vm).mostCommonTrigger)
        assertTrue(cache.getString("state", null)!!.contains("runSeconds"))
        assertNotNull(cache.getString("grid", null))
        assertTrue(cache.getString("triggers", null)!!.contains("late-night scrolling"))
    }
}
