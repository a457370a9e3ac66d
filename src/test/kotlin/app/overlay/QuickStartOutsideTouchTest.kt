package app.overlay

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The quick start sheet (OverlayController): a tap outside its window (OutsideTouchListener) slides it out. */
@RunWith(RobolectricTestRunner::class)
class QuickStartOutsideTouchTest {
    @Test
    fun aTapOutsideTheSheetSlidesItOut() {
        OverlayController.showOverlay()
        val view = View(ApplicationProvider.getApplicationContext())
        view.setOnTouchListener(OutsideTouchListener())
        val now = SystemClock.uptimeMillis()
        val outside = MotionEvent.obtain(now, now, MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0)
        view.dispatchTouchEvent(outside)
        outside.recycle()
        assertFalse(OverlayController.overlayVisible.value)
    }
}
