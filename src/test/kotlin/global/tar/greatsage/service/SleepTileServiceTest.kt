package global.tar.greatsage.service

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SleepTileServiceTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = context.getSharedPreferences("sage_sleep_clock", 0)

    /** What androidx.startup's provider does at a device's app start. */
    @Before
    fun initWorkManager() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
    }

    @Test
    fun bedtimeThenWakeTapQueuesOneSleep() {
        val tile = Robolectric.buildService(SleepTileService::class.java).create().get()
        tile.onClick()
        val start = prefs.getLong("start", 0L)
        assertTrue(start > 0L)
        prefs.edit().putLong("start", start - 27_000_000L).apply()

        tile.onClick()
        assertFalse(prefs.contains("start"))
        val queue = JSONArray(prefs.getString("queue", "[]"))
        assertEquals(1, queue.length())
        assertTrue(queue.getJSONObject(0).has("bedtime"))
        assertEquals("Slept 7h 30m. Logged.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sleepUnderTwoMinutesIsDiscarded() {
        val tile = Robolectric.buildService(SleepTileService::class.java).create().get()
        tile.onClick()
        tile.onClick()
        assertFalse(prefs.contains("start"))
        assertEquals(0, JSONArray(prefs.getString("queue", "[]")).length())
        assertEquals("Too short. Nothing logged.", ShadowToast.getTextOfLatestToast())
    }
}
