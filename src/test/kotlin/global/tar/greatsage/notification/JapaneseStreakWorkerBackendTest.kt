package global.tar.greatsage.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.auth.AuthStore
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.Store
import stubs.server.StubServer
import java.time.LocalDate
import java.time.ZoneId

/** The evening Japanese reminder (JapaneseStreakWorker) reads the streak from the progress: a running streak is checked in on, a day already studied gets nothing. */
@RunWith(RobolectricTestRunner::class)
class JapaneseStreakWorkerBackendTest {
    private val context = RuntimeEnvironment.getApplication() as Context

    @Before
    fun start() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        val config = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, config, WorkManagerTaskExecutor(config.taskExecutor)))
        AuthStore.saveTokenIfValid(context, "h.p.s")
    }

    @After
    fun resetBackend() = Store.reset()

    private fun studied(daysAgo: Long) {
        val day = LocalDate.now().minusDays(daysAgo)
        val at = day.atTime(20, 0).atZone(ZoneId.systemDefault()).toInstant()
        Store.create("/japanese/results", Json.parseToJsonElement(
            """{"vocab_id":"v$daysAgo","drill_type":"recognition","correct":"true","date":"$day","createdAt":"$at"}""") as JsonObject)
    }

    private fun runWorker(): List<Notification> {
        val request = OneTimeWorkRequestBuilder<JapaneseStreakWorker>().build()
        val wm = WorkManager.getInstance(context)
        wm.enqueue(request)
        val end = System.currentTimeMillis() + 30_000
        while (wm.getWorkInfoById(request.id).get()?.state?.isFinished != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, wm.getWorkInfoById(request.id).get()?.state)
        return shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
    }

    @Test
    fun aTwoDayStreakNotYetKeptTodayIsCheckedInOn() {
        @Suppress("UNCHECKED_CAST")
        val inner = System.getProperties()["stubs.server.handler"] as java.util.function.Function<Array<Any?>, Boolean>
        val seen = java.util.Collections.synchronizedList(mutableListOf<String>())
        System.getProperties()["stubs.server.handler"] = java.util.function.Function<Array<Any?>, Boolean> { seen += it[1] as String; inner.apply(it) }
        studied(1)
        studied(2)
        val posted = runWorker().single()
        assertEquals("Streak check-in", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("2 day streak. Five minutes is all it takes to keep it going.", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val all = seen.toList().filter { it.startsWith("/japanese/") }
        assertTrue(all.toString(), all.isNotEmpty() && all.none { "token=" in it })
    }

    @Test
    fun aDayAlreadyStudiedPostsNothing() {
        studied(0)
        studied(1)
        assertTrue(runWorker().isEmpty())
    }
}
