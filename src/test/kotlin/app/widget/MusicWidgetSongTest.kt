package app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.music.Song
import app.overlay.MusicPlayer
import app.overlay.PlayerListener
import global.tar.greatsage.widget.MusicWidgetReceiver
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A song that starts playing shows on a placed music widget: the player's listener hands it to the widget
 * (MusicPlayer.pushWidget), and SageStartupTask draws the placed widgets again (MusicWidget.refresh).
 */
@RunWith(RobolectricTestRunner::class)
class MusicWidgetSongTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun texts(v: View?, out: MutableList<String> = ArrayList()): List<String> {
        if (v is TextView) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    @After
    fun clear() {
        MusicPlayer.currentSong.value = null
        MusicPlayer.playing.value = false
    }

    @Test(timeout = 120_000)
    fun aPlayingSongShowsOnThePlacedWidget() {
        val config = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, config, WorkManagerTaskExecutor(config.taskExecutor)))
        // A fresh store of placed Glance widgets, as a new process has (see WidgetRefreshTest).
        GlanceAppWidgetManager::class.java.getDeclaredField("dataStoreSingleton").apply { isAccessible = true }
            .set(null, PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("GlanceAppWidgetManager") })
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        val music = AppWidgetProviderInfo().apply { provider = ComponentName(context, MusicWidgetReceiver::class.java) }
        widgets.addInstalledProvider(music)
        widgets.addBoundWidget(9, music)

        MusicPlayer.currentSong.value = Song("s1", "Tidewater", "Aoi", 180, null, "", null, 0)
        PlayerListener(context, null).onIsPlayingChanged(true)
        val end = System.currentTimeMillis() + 60_000
        while ("Tidewater" !in texts(widgets.getViewFor(9)) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(texts(widgets.getViewFor(9)).toString(), "Tidewater" in texts(widgets.getViewFor(9)))
    }
}
