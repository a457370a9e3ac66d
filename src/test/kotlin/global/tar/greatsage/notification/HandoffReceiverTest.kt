package global.tar.greatsage.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A text handed over from the laptop: the notification's action copies it and clears the notification. */
@RunWith(RobolectricTestRunner::class)
class HandoffReceiverTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun theHandedTextIsCopiedAndItsNotificationCleared() {
        val notifications = context.getSystemService(NotificationManager::class.java)
        notifications.notify(12, Notification.Builder(context, "handoff").setContentTitle("x").build())
        context.sendBroadcast(Intent().setClassName(context, HandoffReceiver::class.java.name)
            .putExtra(HandoffReceiver.ExtraText, "meeting notes").putExtra(HandoffReceiver.ExtraNotificationId, 12))
        shadowOf(Looper.getMainLooper()).idle()
        val clip = context.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("meeting notes", clip.getItemAt(0).text.toString())
        assertNull(shadowOf(notifications).getNotification(12))
    }
}
