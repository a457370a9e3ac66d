/*
 * Carries the overscroll settings with value semantics: equals, hashCode and toString all derive
 * from glowColor and drawPadding.
 */
package app.text2

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.PaddingValues

/**
 * Glow color and drawing padding of the overscroll effect.
 */
class OverscrollConfiguration {
    /**
     * Both values are fixed initializers, so any two instances compare equal and share a hash
     * code.
     */
    val glowColor: Color = Color(0xFF666666)
    val drawPadding: PaddingValues = androidx.compose.foundation.layout.PaddingValues()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This rejects null and any other class before the cast below.
        if (javaClass != other?.javaClass) return false

        other as OverscrollConfiguration

        if (glowColor != other.glowColor) return false
        if (drawPadding != other.drawPadding) return false

        return true
    }

    override fun hashCode(): Int {
        var result = glowColor.hashCode()
        result = 31 * result + drawPadding.hashCode()
        return result
    }

    override fun toString(): String {
        return "OverscrollConfiguration(glowColor=$glowColor, drawPadding=$drawPadding)"
    }
}
