package global.tar.greatsage.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.AudioManager
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import app.overlay.ReplyMicLauncher

/**
 * Holds the microphone while the overlay waits for the user's spoken reply: a foreground service
 * of the microphone type (the overlay may record from the background only while one runs; the
 * overlay counts it, like the wake-word and ambient services, as a native mic owner), with the
 * audio in communication mode for the reply until the reply is taken or the overlay is dismissed.
 */
class SageReplyMicService : Service() {

    companion object {
        private const val TAG = "SageReplyMic"
        private const val CHANNEL_ID = "reply_mic_channel"
        private const val NOTIF_ID = 2002

        /** The running service, or null; set in onCreate and cleared in onDestroy. */
        @JvmField
        @Volatile
        var instance: SageReplyMicService? = null

        /** Starts the service unless the wake-word or ambient service (or this one) already holds the mic. */
        fun start(context: Context) = ReplyMicLauncher.start(context)

        /** Stops the service if it runs. */
        fun stop(context: Context) = ReplyMicLauncher.stop(context)

        /** Hands the audio back to normal mode once the reply has been recorded. */
        fun releaseCommMode(context: Context) {
            val am = context.getSystemService(AudioManager::class.java) ?: return
            if (am.mode == AudioManager.MODE_IN_COMMUNICATION) {
                am.mode = AudioManager.MODE_NORMAL
                Log.d(TAG, "Communication mode released")
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        // IMPORTANCE_LOW: the notification only shows that the microphone is held.
        val channel = NotificationChannel(CHANNEL_ID, "Sage reply microphone", NotificationManager.IMPORTANCE_LOW)
        channel.setShowBadge(false)
        getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        val notification: Notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("Sage")
            .setContentText("Listening for your reply")
            .setSmallIcon(android.R.drawable.ic_btn_speak_now)
            .setOngoing(true)
            .setSilent(true)
            .build()
        if (Build.VERSION.SDK_INT >= 34) {
            startForeground(NOTIF_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE)
        } else {
            startForeground(NOTIF_ID, notification)
        }
        // The reply is recorded on the voice-communication path until releaseCommMode.
        getSystemService(AudioManager::class.java)?.mode = AudioManager.MODE_IN_COMMUNICATION
        Log.d(TAG, "onCreate")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A reply belongs to one overlay session; after a kill nothing waits for it.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        releaseCommMode(this)
        instance = null
        Log.d(TAG, "onDestroy")
        super.onDestroy()
    }
}
