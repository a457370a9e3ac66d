/*
 * Background WorkManager task that refreshes the step count through StepCounter, passing fromUI =
 * true, and always reports success.
 */
package global.tar.greatsage.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.overlay.StepCounter

class StepDayWorker(c: Context, p: WorkerParameters) : CoroutineWorker(c, p) {
    override suspend fun doWork(): Result {
        StepCounter.updateSteps(applicationContext, fromUI = true)
        return Result.success()
    }
}
