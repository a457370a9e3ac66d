/*
 * Runs a WorkManager job that executes MusicSaveWork on the IO dispatcher and returns its Result.
 * The companion ensures the shared "music_downloads" channel exists and builds a progress
 * notification. That notification carries a Cancel action, which broadcasts the job's id to
 * MusicCancelReceiver.
 */
package global.tar.greatsage.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import app.overlay.MusicSaveWork
import global.tar.greatsage.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MusicSaveWorker(c: Context, p: WorkerParameters) : CoroutineWorker(c, p) {

    /**
     * MusicSaveWork, built from this worker and null, is the suspend block that withContext runs;
     * its Result becomes the worker's result.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO, MusicSaveWork(this@MusicSaveWorker, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Result)

    companion object {
        // Creates the channel only if it is missing, with a description, so calling this before
        // every notification is harmless.
        fun ensureChannel(context: Context) {
            val nm = context.getSystemService(NotificationManager::class.java)
            if (nm.getNotificationChannel("music_downloads") == null) {
                val channel = NotificationChannel("music_downloads", "Saving music", NotificationManager.IMPORTANCE_LOW)
                channel.description = "Playlists saving to the phone"
                nm.createNotificationChannel(channel)
            }
        }

        fun buildSaveNotification(context: Context, title: String, done: Int, total: Int, fraction: Float, id: String): ForegroundInfo {
            ensureChannel(context)
            // The request code comes from the id, so each id gets its own PendingIntent.
            // FLAG_UPDATE_CURRENT refreshes the extras on an existing one with the same code, and
            // FLAG_IMMUTABLE stops the receiver side from altering it.
            val cancel = PendingIntent.getBroadcast(
                context, id.hashCode(),
                Intent(context, MusicCancelReceiver::class.java).putExtra("id", id),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

            val notification = NotificationCompat.Builder(context, "music_downloads")
                .setSmallIcon(R.drawable.ic_stat_great_sage)
                .setContentTitle("Saving $title")
                .setContentText(
                    if (total > 0) "$done of $total songs · keeps going in the background"
                    else "Starting…")
                .setProgress(100, (fraction * 100).toInt(), total == 0)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setSilent(true)
                .addAction(0, "Cancel", cancel)
                .build()

            // Each call for a running save reuses id 23150, so the notification updates in place.
            // setOnlyAlertOnce keeps those updates from sounding again.
            return ForegroundInfo(23150, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        }
    }
}
