package panels

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.dashboard.SageViewModel2
import app.dashboard.SleepViewModel
import app.navigation.Category
import app.ui.screens3.ComposeBlocks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The focus screen's clock is TimeoutWatcher (ThinkingOrbsKt.FocusScreen): a deep-work block that ran out while the
 * screen was closed is cleared when the Focus layer opens (the end reset in the "sage_focus" preferences, the
 * deep-work item offering blocks again); "End now" is UiActionLambda kind 8.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class FocusSessionClockTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun frames(n: Int = 10) {
        repeat(n) {
            // A tap's writes reach the recomposer here even when Compose's own apply dispatch is late on the main looper.
            Snapshot.sendApplyNotifications()
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aFinishedBlockIsClearedAndEndNowClearsTheEnd() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val prefs = app.getSharedPreferences("sage_focus", Context.MODE_PRIVATE)
        prefs.edit().putLong("end", System.currentTimeMillis() - 60_000L).putLong("len", 1_500_000L).commit()
        val layer = mutableStateOf<Any>(Category.Focus)
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            ComposeBlocks(18, SleepViewModel(), SageViewModel2(app), layer, false).invoke()
        }
        frames()
        assertEquals(0L, prefs.getLong("end", -1L))
        compose.onNodeWithText("25 min").assertExists()

        compose.onNodeWithText("25 min").performClick()
        frames()
        assertTrue(prefs.getLong("end", 0L) > System.currentTimeMillis())
        compose.onNodeWithText("End now").performClick()
        frames()
        assertEquals(0L, prefs.getLong("end", -1L))
        assertTrue(compose.onAllNodesWithText("End now").fetchSemanticsNodes().isEmpty())
    }
}
