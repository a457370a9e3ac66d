/*
 * Runs a batch song save as WorkManager background work and shows its progress as a foreground
 * notification. doWork hands the worker to SongBatchSaveJob on the IO dispatcher and returns its
 * Result. showBatchNotification takes that same worker to report progress, and each call replaces
 * the one notification.
 */
package global.tar.greatsage.service

import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import app.overlay.SongBatchSaveJob
import global.tar.greatsage.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SongBatchWorker(c: Context, p: WorkerParameters) : CoroutineWorker(c, p) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO, SongBatchSaveJob(this@SongBatchWorker, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Result)

    companion object {
        // Creates the low-importance "music_downloads" channel on first use, then posts progress
        // under id 23153. For example, done=3 and total=10 shows "3 of 10" and a bar at 30%.
        fun showBatchNotification(worker: SongBatchWorker, ctx: android.content.Context, title: String, done: Int, total: Int) {
            val nm = ctx.getSystemService(android.app.NotificationManager::class.java)!!
            if (nm.getNotificationChannel("music_downloads") == null) {
                nm.createNotificationChannel(android.app.NotificationChannel(
                    "music_downloads", "Saving music",
                    android.app.NotificationManager.IMPORTANCE_LOW
                ))
            }
            // The fixed request code 77 with FLAG_UPDATE_CURRENT reuses one PendingIntent across
            // updates. Tapping Cancel sends MusicCancelReceiver the id "batch".
            val cancelPi = android.app.PendingIntent.getBroadcast(
                ctx, 77, Intent(ctx, MusicCancelReceiver::class.java).putExtra("id", "batch"),
                android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE
            )
            val n = NotificationCompat.Builder(ctx, "music_downloads")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText("$done of $total · keeps going in the background")
                .setProgress(total, done, false)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setSilent(true)
                .addAction(0, "Cancel", cancelPi)
                .build()
            // Makes the worker a data-sync foreground service; runCatching drops any failure, so
            // the save carries on without it.
            runCatching { worker.setForegroundAsync(ForegroundInfo(23153, n, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)) }
        }
    }
}
