package global.tar.greatsage.service

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.auth.AuthStore
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** SleepSendWorker's queue rules that need no server: an empty queue is done, an unreadable one fails the run. */
@RunWith(RobolectricTestRunner::class)
class SleepSendQueueRulesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = context.getSharedPreferences("sage_sleep_clock", 0)

    @Before
    fun start() {
        val config = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, config, WorkManagerTaskExecutor(config.taskExecutor)))
        AuthStore.writeToken(context, null)
    }

    private fun runOnce(): WorkInfo {
        val request = OneTimeWorkRequest.Builder(SleepSendWorker::class.java).build()
        val wm = WorkManager.getInstance(context)
        wm.enqueue(request)
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            val info = wm.getWorkInfoById(request.id).get()
            if (info != null && (info.state.isFinished || info.runAttemptCount > 0 && info.state == WorkInfo.State.ENQUEUED)) return info
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        error("the worker never ran")
    }

    @Test
    fun anEmptyQueueIsDoneEvenSignedOut() {
        prefs.edit().putString("queue", "[]").commit()
        assertEquals(WorkInfo.State.SUCCEEDED, runOnce().state)
        assertEquals("[]", prefs.getString("queue", null))
    }

    @Test
    fun anUnreadableQueueFailsTheRunInsteadOfAskingForARetry() {
        prefs.edit().putString("queue", "{broken").commit()
        assertEquals(WorkInfo.State.FAILED, runOnce().state)
        assertEquals("{broken", prefs.getString("queue", null))
    }
}
