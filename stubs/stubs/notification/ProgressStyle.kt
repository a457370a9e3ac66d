// Stand-in for android.app.Notification.ProgressStyle (API 36, with its Segment and Point), which the
// compile platform (android-all 15) does not hold, and for Notification.Builder.setShortCriticalText (API 36).
// The stand-in keeps the settings; Notification.Builder.setStyle(ProgressStyle) builds the platform's own
// ProgressStyle from them by reflection, which callers only reach on API 36 and later.
package stubs.notification

import android.app.Notification
import android.graphics.drawable.Icon

class ProgressStyle {
    private var styledByProgress = true
    private var segments: List<Segment> = emptyList()
    private var points: List<Point> = emptyList()
    private var trackerIcon: Icon? = null
    private var progress = 0

    fun setStyledByProgress(styled: Boolean): ProgressStyle = apply { styledByProgress = styled }

    fun setProgressSegments(list: List<Segment>): ProgressStyle = apply { segments = list }

    fun setProgressPoints(list: List<Point>): ProgressStyle = apply { points = list }

    fun setProgressTrackerIcon(icon: Icon?): ProgressStyle = apply { trackerIcon = icon }

    fun setProgress(value: Int): ProgressStyle = apply { progress = value }

    class Segment(val length: Int) {
        var color = Notification.COLOR_DEFAULT
            private set

        fun setColor(value: Int): Segment = apply { color = value }
    }

    class Point(val position: Int) {
        var color = Notification.COLOR_DEFAULT
            private set

        fun setColor(value: Int): Point = apply { color = value }
    }

    /** The platform's ProgressStyle with these settings. */
    fun toPlatform(): Notification.Style {
        val style = Class.forName("android.app.Notification\$ProgressStyle")
        val segment = Class.forName("android.app.Notification\$ProgressStyle\$Segment")
        val point = Class.forName("android.app.Notification\$ProgressStyle\$Point")
        val int = Int::class.javaPrimitiveType
        fun part(cls: Class<*>, at: Int, color: Int): Any =
            cls.getConstructor(int).newInstance(at).also { cls.getMethod("setColor", int).invoke(it, color) }
        val s = style.getConstructor().newInstance()
        style.getMethod("setStyledByProgress", Boolean::class.javaPrimitiveType).invoke(s, styledByProgress)
        style.getMethod("setProgressSegments", List::class.java).invoke(s, segments.map { part(segment, it.length, it.color) })
        style.getMethod("setProgressPoints", List::class.java).invoke(s, points.map { part(point, it.position, it.color) })
        trackerIcon?.let { style.getMethod("setProgressTrackerIcon", Icon::class.java).invoke(s, it) }
        style.getMethod("setProgress", int).invoke(s, progress)
        return s as Notification.Style
    }
}

/** Notification.Builder.setStyle with the stand-in: the platform's ProgressStyle. */
fun Notification.Builder.setStyle(style: ProgressStyle): Notification.Builder = setStyle(style.toPlatform())

/** Notification.Builder.setShortCriticalText (API 36): the short text of a promoted notification's chip. */
fun Notification.Builder.setShortCriticalText(text: String): Notification.Builder = apply {
    Notification.Builder::class.java.getMethod("setShortCriticalText", String::class.java).invoke(this, text)
}
