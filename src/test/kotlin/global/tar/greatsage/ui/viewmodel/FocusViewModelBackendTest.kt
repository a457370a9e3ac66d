package global.tar.greatsage.ui.viewmodel

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import global.tar.greatsage.awaitIdle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** FocusViewModel's app caps against the stand-in backend at its own default URL (https://api.service.example). */
@RunWith(RobolectricTestRunner::class)
class FocusViewModelBackendTest {
    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    @Test
    fun aCapSetForAnAppComesBackInTheLimits() {
        val vm = FocusViewModel(ApplicationProvider.getApplicationContext<Application>())
        vm.setAuthToken("a.b.c")
        vm.setLimit("com.instagram.android", 20, "Instagram")
        awaitIdle { vm.uiState.value.limits.any { it.packageName == "com.instagram.android" } }
        val cap = vm.uiState.value.limits.first { it.packageName == "com.instagram.android" }
        assertEquals(20, cap.minutes)
        assertEquals("Instagram", cap.appLabel)
        assertEquals(0, cap.lockDaysLeft)
    }
}
