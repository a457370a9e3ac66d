package global.tar.greatsage.notification

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.auth.AuthStore
import app.dashboard.ScheduleEvent
import app.quest.alarm.AlarmScheduler
import global.tar.greatsage.GreatSageApplication
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Routes.str
import stubs.server.Store
import stubs.server.StubServer

/**
 * The daily reminders the Application's start enqueues (the Japanese streak nudge at 21:00, the quest drop at
 * 08:00) run as WorkManager would run them, and a schedule event's alarm reaches AlarmReceiver.
 */
@RunWith(RobolectricTestRunner::class)
class DailyRemindersBackendTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val notifications get() = context.getSystemService(NotificationManager::class.java)

    @Before
    fun start() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        AuthStore.saveTokenIfValid(context, "h.p.s")
        val config = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, config, WorkManagerTaskExecutor(config.taskExecutor)))
        // The app's start, as MainActivityStartTest runs it: channels and the daily work.
        val app = GreatSageApplication()
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }.invoke(app, context)
        app.onCreate()
    }

    @After
    fun resetBackend() = Store.reset()

    /** The worker WorkManager would build for the unique work [name] when its delay is up, run once. */
    private fun runEnqueued(name: String): ListenableWorker.Result = runBlocking(Dispatchers.IO) {
        val wm = WorkManagerImpl.getInstance(context)
        // The start's enqueue is written on WorkManager's own executor.
        val end = System.currentTimeMillis() + 30_000
        while (wm.workDatabase.workSpecDao().getWorkSpecIdAndStatesForName(name).isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        val id = wm.workDatabase.workSpecDao().getWorkSpecIdAndStatesForName(name).single().id
        val spec = wm.workDatabase.workSpecDao().getWorkSpec(id)!!
        val config = wm.configuration
        val params = WorkerParameters(java.util.UUID.fromString(id), spec.input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            config.executor, wm.workTaskExecutor, config.workerFactory,
            WorkProgressUpdater(wm.workDatabase, wm.workTaskExecutor),
            WorkForegroundUpdater(wm.workDatabase, wm.processor, wm.workTaskExecutor))
        val worker = config.workerFactory.createWorkerWithDefaultFallback(context, spec.workerClassName, params) as CoroutineWorker
        worker.doWork()
    }

    @Test
    fun theMorningDropAndTheStreakNudgeArePosted() {
        assertEquals(ListenableWorker.Result.success(), runEnqueued("system_quest_morning"))
        val quest = shadowOf(notifications).getNotification(9301)!!
        assertEquals("sage_system_quest_channel", quest.channelId)
        assertEquals("Your quests have arrived", quest.extras.getString("android.title"))
        val waiting = Store.list("/system/quests").count { it.str("status") == "pending" }
        assertTrue(quest.extras.getCharSequence("android.text").toString().startsWith("$waiting quest"))

        // No study today on the stand-in: the nudge asks for a session.
        assertEquals(ListenableWorker.Result.success(), runEnqueued("japanese_streak_reminder"))
        val nudge = shadowOf(notifications).allNotifications.single { it.channelId == "sage_japanese_reminder_channel" }
        assertEquals("Time for Japanese", nudge.extras.getString("android.title"))
    }

    @Test
    fun anEventsAlarmPostsItsReminder() {
        val inAnHour = Date(System.currentTimeMillis() + 3_600_000L)
        val start = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US).format(inAnHour)
        AlarmScheduler.rescheduleAll(context, listOf(
            ScheduleEvent("ev-1", "Dentist", start, start, "", "Main St", "event", "none", "scheduled")))
        // What the alarm manager delivers when the event's alarm goes off (the start also armed the quest deadline).
        val fired = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .map { shadowOf(it.operation).savedIntent }.single { it.getStringExtra("event_id") == "ev-1" }
        AlarmReceiver().onReceive(context, fired)
        shadowOf(Looper.getMainLooper()).idle()
        val reminder = shadowOf(notifications).getNotification("ev-1".hashCode())!!
        assertEquals("Dentist", reminder.extras.getString("android.title"))
        assertEquals("Starts in ~10 minutes — Main St", reminder.extras.getCharSequence("android.text").toString())
    }
}
