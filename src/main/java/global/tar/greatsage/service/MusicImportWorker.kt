/*
 * Runs a WorkManager job that executes MusicImportLoop on the IO dispatcher and returns its Result
 * as the worker's outcome. The companion builds the ForegroundInfo used to show import progress,
 * creating the shared "music_downloads" channel when it is absent.
 */
package global.tar.greatsage.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import app.overlay.MusicImportLoop
import global.tar.greatsage.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MusicImportWorker(c: Context, p: WorkerParameters) : CoroutineWorker(c, p) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) { MusicImportLoop(this@MusicImportWorker).run() }

    companion object {
        /**
         * When total is 0, the text reads "Starting…" and the bar is indeterminate. Otherwise the
         * fraction scales to 0–100; for example, 0.37 gives 37.
         */
        fun buildProgressNotification(context: Context, type: String, done: Int, total: Int, fraction: Float): ForegroundInfo {
            val nm = context.getSystemService(NotificationManager::class.java)
            // The channel is created only if absent, so repeated calls are cheap. The first worker
            // to create it decides its settings, and this path sets no description.
            if (nm.getNotificationChannel("music_downloads") == null) {
                nm.createNotificationChannel(NotificationChannel("music_downloads", "Saving music", NotificationManager.IMPORTANCE_LOW))
            }

            val notification = NotificationCompat.Builder(context, "music_downloads")
                .setSmallIcon(R.drawable.ic_stat_great_sage)
                .setContentTitle("Bringing in $type")
                .setContentText(
                    if (total > 0) "$done of $total songs · on the server, keeps going if you close Sage"
                    else "Starting…")
                .setProgress(100, (fraction * 100).toInt(), total == 0)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setSilent(true)
                .build()

            // Id 23152 differs from the 23150 used by MusicSaveWorker, so an import and a save can
            // each show their own notification.
            return ForegroundInfo(23152, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        }
    }
}
