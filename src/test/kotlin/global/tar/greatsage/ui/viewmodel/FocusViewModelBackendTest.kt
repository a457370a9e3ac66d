package global.tar.greatsage.ui.viewmodel

import android.app.AppOpsManager
import android.app.Application
import android.app.usage.UsageStatsManager
import android.os.Looper
import android.os.Process
import androidx.test.core.app.ApplicationProvider
import global.tar.greatsage.awaitIdle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder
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
        @Suppress("UNCHECKED_CAST")
        val inner = System.getProperties()["stubs.server.handler"] as java.util.function.Function<Array<Any?>, Boolean>
        val seen = java.util.Collections.synchronizedList(mutableListOf<String>())
        System.getProperties()["stubs.server.handler"] = java.util.function.Function<Array<Any?>, Boolean> { seen += it[1] as String; inner.apply(it) }
        val vm = FocusViewModel(ApplicationProvider.getApplicationContext<Application>())
        vm.setAuthToken("a.b.c")
        vm.setLimit("com.instagram.android", 20, "Instagram")
        awaitIdle { vm.uiState.value.limits.any { it.packageName == "com.instagram.android" } }
        val cap = vm.uiState.value.limits.first { it.packageName == "com.instagram.android" }
        assertEquals(20, cap.minutes)
        assertEquals("Instagram", cap.appLabel)
        assertEquals(0, cap.lockDaysLeft)
        val all = seen.toList().filter { it.startsWith("/wellbeing/") }
        assertTrue(all.toString(), all.isNotEmpty() && all.none { "token=" in it })
    }

    @Test
    fun aCapIsNotLentToAnAppThatSharesTheLastWordOfItsPackage() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(context.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
        val now = System.currentTimeMillis()
        shadowOf(context.getSystemService(UsageStatsManager::class.java)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
            UsageStatsBuilder.newBuilder().setPackageName("com.example.android.notes")
                .setFirstTimeStamp(now - 60_000).setLastTimeStamp(now).setTotalTimeInForeground(25 * 60_000L).build())
        val vm = FocusViewModel(context)
        vm.setAuthToken("a.b.c")
        vm.setLimit("com.example.sketch.android", 15, "Sketch")
        awaitIdle { vm.uiState.value.limits.any { it.packageName == "com.example.sketch.android" } }
        // The notes app has no cap of its own, and the sketch app, unused today, shows no minutes of the notes app.
        assertNull(vm.uiState.value.apps.single { it.packageName == "com.example.android.notes" }.limitMin)
        assertEquals(0, vm.uiState.value.limits.first { it.packageName == "com.example.sketch.android" }.limitMin)
    }
}
