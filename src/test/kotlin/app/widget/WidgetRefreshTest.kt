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
import global.tar.greatsage.widget.PeopleWidgetReceiver
import java.time.Duration
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A refresh of the rooms widget (WidgetIntents.launchRefresh(MultiWidget(1)), as a started quest clock and the board's
 * store ask for it) redraws a placed People widget, which shares the MultiWidget class, with its own face: Glance finds
 * placed widgets by class, and updateAll drew the rooms face (TODAY'S ROOMS) into the People widget.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetRefreshTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun texts(v: View?, out: MutableList<String> = ArrayList()): List<String> {
        if (v is TextView) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    @Test(timeout = 120_000)
    fun aRoomsRefreshDrawsThePeopleWidgetsOwnFace() {
        // Glance runs each widget's session as WorkManager work, here on this test's Application.
        val config = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, config, WorkManagerTaskExecutor(config.taskExecutor)))
        // Glance's manager keeps the receivers it found placed in a DataStore held in a static for the JVM, where an
        // earlier test's refresh (with no widget placed) listed none; a new process starts with its own, as this test does.
        GlanceAppWidgetManager::class.java.getDeclaredField("dataStoreSingleton").apply { isAccessible = true }
            .set(null, PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("GlanceAppWidgetManager") })
        val walk = JSONObject().put("id", 41).put("title", "Walk \u2014 25-minute walk").put("status", "pending")
            .put("verifyMethod", "PROOF").put("kind", "move").put("subject", "walk")
        context.getSharedPreferences("sage_widgets", 0).edit().putString("rooms", JSONArray(listOf(walk)).toString()).commit()
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        val people = AppWidgetProviderInfo().apply { provider = ComponentName(context, PeopleWidgetReceiver::class.java) }
        widgets.addInstalledProvider(people)
        widgets.addBoundWidget(7, people)

        WidgetIntents.launchRefresh(context, MultiWidget(1))
        val end = System.currentTimeMillis() + 60_000
        // The session paces its frames on the clock that Robolectric's paused main looper moves on.
        while (texts(widgets.getViewFor(7)).isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertEquals(listOf("PEOPLE"), texts(widgets.getViewFor(7)))
    }
}
