// Stands in for androidx.compose.ui.graphics.BlendModeColorFilterHelper (the platform colour filter that tints
// with a colour under a blend mode) under the invented name compose.canvas.BlendModes, read as
// BlendModes.INSTANCE.create(colour as its raw long, blend mode as its int). Built through the real
// ColorFilter.tint and asAndroidColorFilter.
package compose.canvas

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import compat.compose.color

object BlendModes {
    // BlendMode is an int value class whose constructor only Compose itself can call: its own box-impl
    // turns the int the Java passes back into the value
    private fun blendMode(value: Int): BlendMode =
        BlendMode::class.java.getMethod("box-impl", Int::class.javaPrimitiveType).invoke(null, value) as BlendMode

    fun create(color: Long, blendMode: Int): android.graphics.ColorFilter =
        ColorFilter.tint(color(color), blendMode(blendMode)).asAndroidColorFilter()
}
