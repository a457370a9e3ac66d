@file:Suppress("unused", "ClassName")

package androidx.glance.appwidget.protobuf

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.DirectionsWalk
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull

/**
 * Shared helpers of the app held under this name (nothing here belongs to Glance): corner-radius
 * packing for rounded rectangles, the typed reads of JSON fields, and the walk icon (u0, the
 * material DirectionsWalk that the walk island and sheets show for a walk; a run shows the run icon).
 */
object a0_2 {

    /** CornerRadius(x, y) in its packed form (x in the high word). */
    @JvmStatic
    fun k(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    /** The field's text, or null when it is missing, JSON null or not a primitive. */
    @JvmStatic fun d0(element: JsonElement?): String? = (element as? JsonPrimitive)?.contentOrNull

    /** The field as a number, or null when it is missing or not numeric. */
    @JvmStatic fun b0(element: JsonElement?): Double? = (element as? JsonPrimitive)?.doubleOrNull

    /** The field as an int, or null when it is missing or not an int. */
    @JvmStatic fun c0(element: JsonElement?): Int? = (element as? JsonPrimitive)?.intOrNull

    @JvmStatic
    fun u0(): ImageVector = Icons.AutoMirrored.Filled.DirectionsWalk
}
