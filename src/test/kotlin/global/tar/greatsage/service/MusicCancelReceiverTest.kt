package global.tar.greatsage.service

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.overlay.MusicSaveManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Cancel on a playlist's save notification (MusicSaveWorker's progress notice) stops that save through MusicCancelReceiver. */
@RunWith(RobolectricTestRunner::class)
class MusicCancelReceiverTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun cancelOnTheSaveNoticeDropsThatPlaylistsSave() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        MusicSaveManager.saveStates["p9"] = 0.4f
        MusicSaveManager.saveStates["p10"] = 0.1f
        val notice = MusicSaveWorker.buildSaveNotification(context, "Dawn Walk", 2, 5, 0.4f, "p9").notification
        assertEquals("Saving Dawn Walk", notice.extras.getCharSequence("android.title").toString())
        val cancel = notice.actions.single { it.title == "Cancel" }.actionIntent
        cancel.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(MusicSaveManager.saveStates.containsKey("p9"))
        assertEquals(0.1f, MusicSaveManager.saveStates["p10"])
        MusicSaveManager.saveStates.remove("p10")
    }
}
