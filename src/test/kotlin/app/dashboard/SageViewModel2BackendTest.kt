package app.dashboard

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import global.tar.greatsage.awaitIdle
import global.tar.greatsage.ui.viewmodel.FocusViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** SageViewModel2's screen-time refresh (LoadAppUsageAction with its LoadWellbeingLimits job) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SageViewModel2BackendTest {
    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    @Test
    fun aRefreshShowsTheCapsWithTodaysUse() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val caps = FocusViewModel(app)
        caps.setAuthToken("a.b.c")
        caps.setLimit("com.reddit.frontpage", 30, "Reddit")
        awaitIdle { caps.uiState.value.limits.any { it.packageName == "com.reddit.frontpage" } }
        @Suppress("UNCHECKED_CAST")
        val inner = System.getProperties()["stubs.server.handler"] as java.util.function.Function<Array<Any?>, Boolean>
        val seen = java.util.concurrent.CopyOnWriteArrayList<String>()
        System.getProperties()["stubs.server.handler"] = java.util.function.Function<Array<Any?>, Boolean> { seen += it[1] as String; inner.apply(it) }

        val vm = SageViewModel2(app)
        vm.authToken = "a.b.c"
        vm.refresh()
        awaitIdle { (vm.mutableState.value as FocusUiState).limits.isNotEmpty() }
        val state = vm.mutableState.value as FocusUiState
        assertFalse(state.loading)
        val cap = state.limits.map { it as FocusAppRow }.first { it.packageName == "com.reddit.frontpage" }
        assertEquals(30, cap.minutes)
        // Nothing was used today on the test device.
        assertEquals(0, cap.limitMin)
        // The token travels in the Authorization header, never in the request target.
        val targets = seen.filter { it.startsWith("/wellbeing/") }
        assertTrue(targets.toString(), targets.isNotEmpty() && targets.none { "token=" in it })
    }
}
