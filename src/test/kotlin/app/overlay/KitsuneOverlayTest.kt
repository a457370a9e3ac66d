package app.overlay

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import app.scene2.PetBehavior
import global.tar.greatsage.service.SageAccessibilityService
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The fox outside the app: with a stage and "Outside Sage" on, the controller the accessibility service connects
 * (OverlayController2.init) puts up BubbleView, which draws the fox on its perch and the line a snapshot brings
 * (the alarm's, /kitsune/say) in its speech bubble, and the touch window over the fox, whose
 * DragTouchListener carries her: the touch window follows her and her new perch is kept ("perch2").
 */
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class KitsuneOverlayTest {
    private fun drawn(view: View, left: Int, top: Int, right: Int, bottom: Int): Int {
        val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(shot))
        var n = 0
        for (x in left.coerceAtLeast(0) until right.coerceAtMost(view.width))
            for (y in top.coerceAtLeast(0) until bottom.coerceAtMost(view.height)) if (shot.getPixel(x, y) ushr 24 != 0) n++
        return n
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(now, now, action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    @Test
    fun theFoxShowsOverOtherAppsSaysHerLineAndIsCarried() {
        val service = Robolectric.setupService(SageAccessibilityService::class.java)
        service.getSharedPreferences("kitsune", 0).edit().putInt("stage", 1).putBoolean("outside", true).putFloat("perch2", 0f).commit()
        // What the service's connect (onServiceConnected) starts the fox with.
        OverlayController2.init(service)
        try {
            // A few of the pet's frames (about 30 a second).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val view = OverlayController2.bubbleView!!
            val touchView = OverlayController2.touchView!!
            assertTrue(view.isAttachedToWindow && touchView.isAttachedToWindow)
            val metrics = service.resources.displayMetrics
            if (view.width == 0) {
                view.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
                view.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
            }
            val density = metrics.density
            val feet = OverlayController2.getPerchY().toInt()
            val x = OverlayController2.perchState.x.toInt()
            val w = OverlayController2.getTouchWidth().toInt()
            val h = OverlayController2.getTouchHeight().toInt()
            // The fox stands on her perch.
            assertTrue("no fox drawn", drawn(view, x - w / 2, feet - h, x + w / 2, feet) > 20)
            // The speech bubble sits above her feet line; it shows the line a snapshot brings.
            val bubbleTop = (feet - 30 * density - 8 * density - 80 * density).toInt()
            val bubbleBottom = (feet - 30 * density - 8 * density).toInt()
            val before = drawn(view, 0, bubbleTop, view.width, bubbleBottom) - drawn(view, x - w / 2, feet - h, x + w / 2, bubbleBottom)
            OverlayController2.requestSnapshot("alarm", "Wake up, the sun is out", 8_000L)
            shadowOf(Looper.getMainLooper()).idle()
            val after = drawn(view, 0, bubbleTop, view.width, bubbleBottom) - drawn(view, x - w / 2, feet - h, x + w / 2, bubbleBottom)
            assertTrue("no speech bubble drawn ($before -> $after)", after > before + 200)

            // Carried 200 px left and 300 px up: the touch window follows and her new perch is kept.
            val fromX = x.toFloat()
            val fromY = (feet - h / 2).toFloat()
            touch(touchView, MotionEvent.ACTION_DOWN, fromX, fromY)
            touch(touchView, MotionEvent.ACTION_MOVE, fromX - 100, fromY - 150)
            touch(touchView, MotionEvent.ACTION_MOVE, fromX - 200, fromY - 300)
            touch(touchView, MotionEvent.ACTION_UP, fromX - 200, fromY - 300)
            assertEquals((fromX - 200).toDouble(), OverlayController2.perchState.x, 0.5)
            assertEquals((fromX - 200 - w / 2.0).toInt(), OverlayController2.touchParams!!.x)
            val perch = service.getSharedPreferences("kitsune", 0).getFloat("perch2", 0f)
            assertTrue("perch not kept: $perch", perch > 250 && perch < 350)
        } finally {
            OverlayController2.release(service)
            service.getSharedPreferences("kitsune", 0).edit().clear().commit()
        }
    }

    @Test
    fun theTouchWindowTakesTouchesOnlyWhereTheFoxShows() {
        val service = Robolectric.setupService(SageAccessibilityService::class.java)
        service.getSharedPreferences("kitsune", 0).edit().putInt("stage", 1).putBoolean("inApp", true).putBoolean("outside", false).commit()
        OverlayController2.init(service)
        try {
            // A window of [pkg] comes to the front, as the system tells the service.
            fun inFront(pkg: String) {
                val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED)
                event.packageName = pkg
                service.onAccessibilityEvent(event)
                shadowOf(Looper.getMainLooper()).idle()
            }
            val notTouchable = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            // In the app ("inApp" on) the fox shows and her touch window takes touches.
            inFront(service.packageName)
            assertEquals(0, OverlayController2.touchParams!!.flags and notTouchable)
            // Over another app ("outside" off) she is hidden and taps go through to that app.
            inFront("com.example.other")
            assertEquals(notTouchable, OverlayController2.touchParams!!.flags and notTouchable)
        } finally {
            OverlayController2.release(service)
            // release keeps which app is in front; the other cases start outside the app.
            OverlayController2.inOwnActivity = false
            service.getSharedPreferences("kitsune", 0).edit().clear().commit()
        }
    }

    @Test
    fun theFoxOnAScreenNarrowerThanHerTouchWindowPouncesAndLandsAtItsEdge() {
        val pet = PetBehavior(7, 100.0)
        pet.react(13) // CROUCH, which pounces after 0.9 s
        // Frames as the overlay's: 100 px wide, speeds 70 and 260, margin half a 160 px touch window, limits, ground.
        repeat(20) { pet.update(0.1, 100.0, 70.0, 260.0, 80.0, 70.0, 800.0, 800.0) }
        assertEquals(80.0, pet.x, 0.0)
    }
}
