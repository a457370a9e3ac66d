package app.text3

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import geometry.Size2
import graphics.ChartStyleConfig
import text.ArcadeState

/** Character style that draws text with a shader made from [brush] for the current size. */
internal class BrushSpan(
    private val brush: ChartStyleConfig,
    private val alpha: Float,
) : CharacterStyle(), UpdateAppearance {
    // Starts out unspecified until a size is set.
    val origin = mutableStateOf(Size2(9205357640488583168L))
    /**
     * Recomputed only when origin changes, so the shader is not rebuilt on every draw.
     */
    private val shader = derivedStateOf {
        if (origin.value.isSpecified) {
            brush.applyTo(origin.value, alpha = alpha)
        } else {
            // A null shader leaves the paint drawing plain text until a size is known.
            null
        }
    }

    override fun updateDrawState(tp: TextPaint) {
        ArcadeState.applyAlpha(tp, alpha)
        tp.setShader(shader.value)
    }
}
