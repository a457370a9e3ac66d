package app.ui.screens3

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.code.ui.PixelCanvas
import app.dashboard.CategoryBreakdown
import app.dashboard.ExpenseBudget
import app.dashboard.ExpenseItem
import app.dashboard.ExpenseUiState
import app.scene2.WatchFaceRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The expense screen's scene (ExpenseScreens.expenseContent, which the expense layer's ExpenseScreen calls with
 * its WatchFaceRenderer) runs CalendarStateLambda on each month state: the face gets the month's total, budget,
 * category shares and today's count, and a grown count rings its reset.
 */
@RunWith(RobolectricTestRunner::class)
class ExpenseWatchFaceTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun month(count: Int, items: List<ExpenseItem>): ExpenseUiState {
        val now = Calendar.getInstance()
        val budget = ExpenseBudget(200.0, "USD", 200.0, null, null, "month", true, null, null, null)
        return ExpenseUiState(items, 50.0, count,
            listOf(CategoryBreakdown("food", 30.0, 1), CategoryBreakdown("transport", 20.0, 1)),
            emptyList<Any>(), emptyList<Any>(), budget, emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), null,
            now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR), 1, 1, false, null)
    }

    private fun frames(n: Int) = repeat(n) {
        compose.mainClock.advanceTimeByFrame()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theFaceFollowsTheMonthAndAGrownCountRingsItsReset() {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().time)
        val soba = ExpenseItem("1", 30.0, "USD", 30.0, "food", "Soba", null, null, null, today + "T12:00:00", false)
        val bus = ExpenseItem("2", 20.0, "USD", 20.0, "transport", "Bus", null, null, null, "2001-01-01", false)
        val face = WatchFaceRenderer()
        val state = mutableStateOf(month(2, listOf(soba, bus)))
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { ExpenseScreens.expenseContent(face, state.value) }
        frames(5)
        assertEquals(50.0, face.currentLevel, 1e-9)
        assertEquals(200.0, face.maxLevel!!, 1e-9)
        val shares = (face.samples as List<*>).map { (it as Pair<*, *>).second as Double }
        assertEquals(listOf(0.6, 0.4), shares)
        assertEquals("one expense dated today", 1, face.count)
        assertTrue(face.fraction > 0.0 && face.fraction <= 1.0)
        assertFalse("the first load rings nothing", face.resetPending)

        state.value = month(3, listOf(soba, bus))
        Snapshot.sendApplyNotifications()
        frames(5)
        assertTrue("a new expense rings the face", face.resetPending)
    }

    @Test
    fun theSkylineWindowsAreLitAtNightAndNotAtNoon() {
        fun litWindows(hour: Double): Int {
            val fb = PixelCanvas(216, 384, 2)
            WatchFaceRenderer().render(fb, 10.0, hour, null)
            return (71..168).sumOf { y -> (128..194).count { x -> (fb.getPixel(x, y) and 0xFFFFFF) == 0xFFD27A } }
        }
        assertTrue("lamps in the skyline at midnight", litWindows(0.0) > 0)
        assertEquals("none at noon", 0, litWindows(12.0))
    }
}
