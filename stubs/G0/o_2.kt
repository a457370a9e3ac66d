// Stand-in for compose-ui-graphics' tint filter factory (ColorFilter.Companion.tint, as the platform
// filter that BlendModeColorFilter wraps) under the short name G0.o_2: o_2.a.a(color, blendMode) gives
// the android.graphics.ColorFilter for a packed colour and a blend mode int (5 = SrcIn).
@file:Suppress("unused", "ClassName")

package G0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import compat.compose.color

class o_2 private constructor() {
    fun a(color: Long, blendMode: Int): android.graphics.ColorFilter =
        ColorFilter.tint(color(color), blendMode(blendMode)).asAndroidColorFilter()

    // BlendMode is an int value class whose constructor Kotlin code outside Compose cannot call; its own
    // box-impl turns the int back into the value
    private fun blendMode(value: Int): BlendMode =
        BlendMode::class.java.getMethod("box-impl", Int::class.javaPrimitiveType).invoke(null, value) as BlendMode

    companion object {
        @JvmField val a = o_2()
    }
}
