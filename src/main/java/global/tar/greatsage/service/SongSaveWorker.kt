/*
 * Background WorkManager task that saves one song by running SongSaveJob with this worker on the
 * IO dispatcher and returning its Result.
 */
package global.tar.greatsage.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.overlay.SongSaveJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SongSaveWorker(c: Context, p: WorkerParameters) : CoroutineWorker(c, p) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO, SongSaveJob(this@SongSaveWorker, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Result)
}
