package app.quest.alarm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import global.tar.greatsage.R
import global.tar.greatsage.ui.MainActivity

/**
 * Posts the app's quest, study and event notifications on the channels the Application creates.
 * A tap opens MainActivity on the layer named by "navigate_to".
 */
object NotificationHelper {
    private const val QUEST_CHANNEL = "sage_system_quest_channel"
    private const val JAPANESE_CHANNEL = "sage_japanese_reminder_channel"
    private const val SCHEDULE_CHANNEL = "sage_schedule_channel"
    private const val JAPANESE_ID = 9201

    /** Daily quest drops and penalties (the morning and evening workers). */
    fun showQuest(context: Context, title: String, body: String, id: Int) {
        post(context, QUEST_CHANNEL, title, body, id, "system")
    }

    /** The nightly study nudge; "japanese" opens the System layer. */
    fun showJapaneseReminder(context: Context, title: String, body: String) {
        post(context, JAPANESE_CHANNEL, title, body, JAPANESE_ID, "japanese")
    }

    /** A quest's own alarm (AlarmReceiver, QUEST_ALARM). */
    fun postQuestNotification(context: Context, title: String, message: String, id: Int) {
        post(context, QUEST_CHANNEL, title, message, id, "system")
    }

    /** An upcoming calendar event; one notification per event id. */
    fun postEventReminder(context: Context, title: String, body: String, eventId: String) {
        post(context, SCHEDULE_CHANNEL, title, body, eventId.hashCode(), null)
    }

    /** The app mark drawn in one colour, for a notification's large icon. */
    @JvmStatic
    fun tintedIcon(context: Context, argb: Int): Bitmap {
        val size = (48 * context.resources.displayMetrics.density).toInt()
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val mark = ContextCompat.getDrawable(context, R.drawable.ic_stat_great_sage)!!.mutate()
        mark.colorFilter = PorterDuffColorFilter(argb, PorterDuff.Mode.SRC_IN)
        mark.setBounds(0, 0, size, size)
        mark.draw(Canvas(bitmap))
        return bitmap
    }

    private fun post(context: Context, channel: String, title: String, body: String, id: Int, navigateTo: String?) {
        val open = Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        if (navigateTo != null) open.putExtra("navigate_to", navigateTo)
        // The notification id is the request code, so each notification keeps its own tap intent.
        val tap = PendingIntent.getActivity(
            context, id, open, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        val notification = NotificationCompat.Builder(context, channel)
            .setSmallIcon(R.drawable.ic_stat_great_sage)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setContentIntent(tap)
            .setAutoCancel(true)
            .build()
        context.getSystemService(NotificationManager::class.java)?.notify(id, notification)
    }
}
