package global.tar.greatsage.service

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The voice lock's orb is (PaletteMapper kind 15), turned by its frame step (MultiLambda kind 20): its rings turn as
 * frames pass, and while a turn is judged (levelScale above 2) its arc is drawn over them.
 */
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class LockSageOrbTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun advance(ms: Long) {
        var left = ms
        while (left > 0) {
            compose.mainClock.advanceTimeBy(16)
            shadowOf(Looper.getMainLooper()).idle()
            left -= 16
        }
    }

    private fun pixels(root: View): IntArray {
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
    }

    /** Pixels with a strong colour channel: the orb's bright rings and arc on the black ground. */
    private fun bright(px: IntArray) = px.count { maxOf(it shr 16 and 0xFF, it shr 8 and 0xFF, it and 0xFF) > 200 }

    @Test
    fun theOrbTurnsAndDrawsItsArcWhileATurnIsJudged() {
        // The lock's view without its run (no microphone or voice model here).
        val lock = Robolectric.buildActivity(LockSageActivity::class.java).get()
        compose.mainClock.autoAdvance = false
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val host = controller.get()
        host.setContent { lock.LockContent() }
        try {
            advance(200)
            val root = host.window.decorView
            val before = pixels(root)
            advance(600)
            val turned = pixels(root)
            assertFalse("the rings turn", before.contentEquals(turned))

            lock.levelScale.floatValue = 3f
            Snapshot.sendApplyNotifications()
            advance(32)
            assertTrue("the arc is drawn over the rings", bright(pixels(root)) > bright(turned) + 200)
        } finally {
            // The orb turns without end: its composition goes with the activity.
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
