package global.tar.greatsage.service

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.auth.AuthStore
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration
import java.time.Instant
import stubs.server.Routes.str
import stubs.server.Store
import stubs.server.StubServer

/** A sleep logged on the tile is sent by its worker, or kept for a retry while signed out. */
@RunWith(RobolectricTestRunner::class)
class SleepSendWorkerBackendTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = context.getSharedPreferences("sage_sleep_clock", 0)

    @Before
    fun start() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        // A WorkManager of this test's application (the one a device builds at the app's start).
        val config = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, config, WorkManagerTaskExecutor(config.taskExecutor)))
    }

    /** The next tests find the seeded store, not this test's records. */
    @After
    fun resetBackend() = Store.reset()

    /** The device's network is up and validated, as WorkManager's network constraint asks. */
    private fun networkUp() {
        val cm = context.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, caps) }
    }

    /** Bedtime, then a wake tap 7.5 hours later; the upload waits on WorkManager. */
    private fun sleepAndWake(): WorkInfo {
        val tile = Robolectric.buildService(SleepTileService::class.java).create().get()
        tile.onClick()
        prefs.edit().putLong("start", prefs.getLong("start", 0L) - 27_000_000L).apply()
        tile.onClick()
        networkUp()
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            val info = WorkManager.getInstance(context).getWorkInfosForUniqueWork("sleep_send").get().lastOrNull()
            if (info != null && (info.state.isFinished || info.state == WorkInfo.State.ENQUEUED && info.runAttemptCount > 0)) return info
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        error("the upload never ran")
    }

    @Test
    fun aLoggedSleepIsSentAndLeavesTheQueue() {
        AuthStore.saveTokenIfValid(context, "h.p.s")
        assertEquals(WorkInfo.State.SUCCEEDED, sleepAndWake().state)
        assertEquals("[]", prefs.getString("queue", null))
        val sent = Store.list("/sleep").single()
        assertEquals(450L, Duration.between(Instant.parse(sent.str("bedtime")), Instant.parse(sent.str("wakeTime"))).toMinutes())
    }

    @Test
    fun signedOutTheSleepStaysQueuedForARetry() {
        AuthStore.writeToken(context, null)
        assertEquals(WorkInfo.State.ENQUEUED, sleepAndWake().state)
        assertEquals(1, JSONArray(prefs.getString("queue", "[]")).length())
        assertTrue(Store.list("/sleep").isEmpty())
    }
}
