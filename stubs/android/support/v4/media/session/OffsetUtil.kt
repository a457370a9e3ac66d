// Stands in for Compose's Offset (androidx.compose.ui.geometry.Offset) factory under the invented
// name android.support.v4.media.session.OffsetUtil, as the tick and ring drawers call it: offset and
// the compiled "of$compose_release$default" form both build the packed Offset long, handing on to
// the same factory as Offsets.
package android.support.v4.media.session

object OffsetUtil {
    @JvmStatic
    fun offset(x: Float, y: Float): Long = of(x, y)

    @JvmStatic
    @JvmName("of\$compose_release\$default")
    fun ofDefault(x: Float, y: Float): Long = of(x, y)
}
