// Stands in for the constructor of androidx.compose.ui.graphics.Shadow(color, offset, blurRadius) in
// the form the compiled files call ("new Shadow(colorLong, offsetLong, blur)"): Java cannot call the
// real constructor, whose parameters are value classes. Those
// 3-argument calls go to ShadowCtor.create.
package compat.compose

import androidx.compose.ui.graphics.Shadow

object ShadowCtor {
    @JvmStatic
    fun create(colorRaw: Long, offsetRaw: Long, blurRadius: Float): Shadow =
        Shadow(color(colorRaw), offset(offsetRaw), blurRadius)
}
