package app.music

import android.content.Context
import android.graphics.Bitmap
import android.graphics.HardwareRenderer
import android.graphics.PixelFormat
import android.graphics.RenderNode
import android.hardware.HardwareBuffer
import android.media.ImageReader
import android.net.Uri
import android.view.View
import app.dialog.ThemeIcons
import global.tar.greatsage.data.MusicStore
import java.io.File
import kotlin.random.Random
import org.junit.Assert.assertNotEquals

/**
 * A song the stand-in keeps (a new "harbour lights.mp3" of random bytes, uploaded) and the accent taken from its
 * art (ThemeIcons), which must be its own, not the fallback.
 */
fun uploadedSongAndAccent(context: Context): Pair<Song, Int> {
    val file = File(context.cacheDir, "harbour lights.mp3").apply { writeBytes(Random(System.nanoTime()).nextBytes(4000)) }
    val song = (MusicStore.upload(context, Uri.fromFile(file)) as MusicStore.Sent.Started).job.song!!
    val accent = ThemeIcons.findMostSaturated(ThemeIcons.renderIcon(song.title))
    assertNotEquals("the song's art gives no accent of its own", 8023295, accent)
    return song to accent
}

/**
 * The window as drawn: Compose draws its layers through render nodes, which a software Canvas refuses, so the
 * window is recorded into a render node ([name]) and drawn by the hardware renderer (native graphics) into an image.
 */
fun capture(view: View, name: String): Bitmap {
    val w = view.width.coerceAtLeast(1)
    val h = view.height.coerceAtLeast(1)
    val node = RenderNode(name).apply { setPosition(0, 0, w, h) }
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

/** Whether the window as drawn ([capture]) has a pixel of exactly [color]. */
fun drawsColor(view: View, name: String, color: Int): Boolean {
    val shot = capture(view, name)
    val pixels = IntArray(shot.width * shot.height)
    shot.getPixels(pixels, 0, shot.width, 0, 0, shot.width, shot.height)
    return pixels.any { it == color }
}
