package app.overlay

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.LruCache
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections

/**
 * The music notification's pictures: the cover art of each song (under "art-" plus the song id; a
 * downloaded cover, or a grey wallpaper scene while there is none), the progress wave bitmaps, each
 * song's track colour, and the ids whose cover download has started. The cover download (a task
 * thread of the playback service) fetches and scales the cover here, puts it under the same key and
 * drops its id again when done.
 */
object ImageUtils {
    /** Cover art by "art-" + song id. */
    @JvmField
    val imageCacheA: LruCache<String, Bitmap> = LruCache(16)

    /** The notification's progress waves, by "wave-" + song id, whole percent and playing. */
    @JvmField
    val imageCacheB: LruCache<String, Bitmap> = LruCache(64)

    /** Each song's opaque track colour, by song id. */
    @JvmField
    val hashCache: HashMap<String, Int> = HashMap()

    /** Song ids whose cover download runs. */
    @JvmField
    val keySet: MutableSet<String> = Collections.synchronizedSet(HashSet())

    /** The colour in grey (its luminance in red, green and blue), with its alpha kept. */
    @JvmStatic
    fun toGray(color: Int): Int {
        val gray = (Color.red(color) * 0.299f + Color.green(color) * 0.587f + Color.blue(color) * 0.114f)
            .toInt().coerceIn(0, 255)
        return Color.argb(Color.alpha(color), gray, gray, gray)
    }

    /** A copy of the picture with its corners rounded (a radius of a tenth of its shorter side). */
    @JvmStatic
    fun roundCorners(bitmap: Bitmap): Bitmap {
        val out = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val radius = minOf(bitmap.width, bitmap.height) / 10f
        canvas.drawRoundRect(RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()), radius, radius, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        return out
    }

    /** The bytes at [uri] (the song's cover address). */
    @JvmStatic
    fun fetchBytes(uri: String): ByteArray {
        val connection = URL(uri).openConnection() as HttpURLConnection
        connection.connectTimeout = 15_000
        connection.readTimeout = 15_000
        try {
            return connection.inputStream.use { it.readBytes() }
        } finally {
            connection.disconnect()
        }
    }

    /**
     * The cover cut to the notification's picture (900 x 400, as the scene drawn while there is no
     * cover): scaled to fill it, centred, the overflow cut off, with rounded corners.
     */
    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap): Bitmap {
        val width = 900
        val height = 400
        val scale = maxOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        val scaledWidth = (bitmap.width * scale).toInt().coerceAtLeast(width)
        val scaledHeight = (bitmap.height * scale).toInt().coerceAtLeast(height)
        val scaled = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true)
        val cropped = Bitmap.createBitmap(scaled, (scaledWidth - width) / 2, (scaledHeight - height) / 2, width, height)
        return roundCorners(cropped)
    }
}
