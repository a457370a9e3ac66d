package app.music

import android.content.Context
import android.graphics.Bitmap
import android.graphics.HardwareRenderer
import android.graphics.PixelFormat
import android.graphics.RenderNode
import android.hardware.HardwareBuffer
import android.media.ImageReader
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import app.dialog.ThemeIcons
import app.overlay.MusicPlayer
import global.tar.greatsage.data.MusicStore
import java.io.File
import kotlin.random.Random
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer

/**
 * The music room draws over the first commit's record player (app.dialog.WatchFace), which the first commit's
 * PlaylistStateUpdater sets from the playing song (one the stand-in keeps): the record's spindle is the accent
 * taken from the song's art (ThemeIcons).
 */
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class MusicRoomSceneBackendTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(context, "h.p.s")
    }

    @After
    fun resetPlayer() {
        MusicPlayer.currentSong.value = null
        MusicPlayer.playing.value = false
    }

    private fun advanceUntil(what: String, condition: () -> Boolean) {
        repeat(100) {
            if (condition()) return
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(what, condition())
    }

    /** The window as drawn, through the hardware renderer (a software Canvas refuses Compose's layers). */
    private fun capture(view: View): Bitmap {
        val w = view.width.coerceAtLeast(1)
        val h = view.height.coerceAtLeast(1)
        val node = RenderNode("music-room").apply { setPosition(0, 0, w, h) }
        view.draw(node.beginRecording())
        node.endRecording()
        val reader = ImageReader.newInstance(w, h, PixelFormat.RGBA_8888, 1,
            HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE or HardwareBuffer.USAGE_GPU_COLOR_OUTPUT)
        val renderer = HardwareRenderer().apply { setSurface(reader.surface); setContentRoot(node) }
        renderer.createRenderRequest().setWaitForPresent(true).syncAndDraw()
        val image = reader.acquireNextImage()
        val plane = image.planes[0]
        val bitmap = Bitmap.createBitmap(plane.rowStride / plane.pixelStride, h, Bitmap.Config.ARGB_8888)
        bitmap.copyPixelsFromBuffer(plane.buffer)
        image.close()
        renderer.destroy()
        reader.close()
        return bitmap
    }

    @Test
    fun theRoomDrawsTheRecordPlayerInThePlayingSongsAccent() {
        val file = File(context.cacheDir, "harbour lights.mp3").apply { writeBytes(Random(System.nanoTime()).nextBytes(4000)) }
        val song = (MusicStore.upload(context, Uri.fromFile(file)) as MusicStore.Sent.Started).job.song!!
        val accent = ThemeIcons.findMostSaturated(ThemeIcons.renderIcon(song.title))
        assertNotEquals("the song's art gives no accent of its own", 8023295, accent)
        MusicPlayer.currentSong.value = song

        compose.mainClock.autoAdvance = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { musicScreen() }
        advanceUntil("the room did not show the playing song's bar") {
            compose.onAllNodes(hasText(song.title) and hasText(song.artist) and hasClickAction()).fetchSemanticsNodes().isNotEmpty()
        }
        val want = accent or 0xFF000000.toInt()
        advanceUntil("the room's scene did not draw the record in the song's accent") {
            val shot = capture(activity.window.decorView)
            val pixels = IntArray(shot.width * shot.height)
            shot.getPixels(pixels, 0, shot.width, 0, 0, shot.width, shot.height)
            pixels.any { it == want }
        }
    }
}
