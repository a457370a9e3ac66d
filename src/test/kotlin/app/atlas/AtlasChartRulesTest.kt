package app.atlas

import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The atlas chart's rules: a candle's colour follows whether its move is good for the series (a
 * rise is bad where down is good, a flat one is neither), the date labels (day without its zero,
 * the time only for a timestamp, any odd text as it came), the slot under a finger (clamped to the
 * candles, none without candles), and the tick felt only when the picked candle changes and the
 * chart is not silent.
 */
@RunWith(RobolectricTestRunner::class)
class AtlasChartRulesTest {
    private fun candle(open: Double, close: Double) = AtlasCandle("2026-03-07", open, maxOf(open, close), minOf(open, close), close, null)

    @Test
    fun aMoveIsGoodOrBadByTheSeriesAndDatesReadShort() {
        assertEquals(1, candle(10.0, 12.0).trendSign(true))
        assertEquals(-1, candle(10.0, 12.0).trendSign(false))
        assertEquals(1, candle(12.0, 10.0).trendSign(false))
        assertEquals(0, candle(10.0, 10.0).trendSign(true))

        assertEquals("7 Mar", formatDate("2026-03-07"))
        assertEquals("17 Dec 09:30", formatDate("2026-12-17T09:30:00Z"))
        assertEquals("last week", formatDate("last week"))
        assertEquals("2026-13-01", formatDate("2026-13-01"))
    }

    @Test
    fun aFingerPicksTheSlotUnderItClampedAndOnlyANewPickIsFelt() {
        val candles = List(31) { candle(1.0, 2.0) }
        assertEquals(3, AtlasChartBody.indexAt(30f, 95f, candles))
        assertEquals(0, AtlasChartBody.indexAt(30f, -40f, candles))
        assertEquals(30, AtlasChartBody.indexAt(30f, 5000f, candles))
        assertNull(AtlasChartBody.indexAt(30f, 95f, emptyList<AtlasCandle>()))

        val view = View(ApplicationProvider.getApplicationContext())
        val picked = mutableStateOf<Int?>(null)
        AtlasChartBody.updateSelection(false, view, picked, 3)
        assertEquals(3, picked.value)
        assertEquals(4, shadowOf(view).lastHapticFeedbackPerformed())

        val quiet = View(ApplicationProvider.getApplicationContext())
        // The same candle again, a release (null) and a silent chart: the state follows, nothing is felt.
        AtlasChartBody.updateSelection(false, quiet, picked, 3)
        AtlasChartBody.updateSelection(false, quiet, picked, null)
        assertNull(picked.value)
        AtlasChartBody.updateSelection(true, quiet, picked, 5)
        assertEquals(5, picked.value)
        assertEquals(-1, shadowOf(quiet).lastHapticFeedbackPerformed())
    }
}
