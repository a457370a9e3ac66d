package app.compose.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * Used by the call screen (ScreenLambda3): the cache of the built MicOff icon, and the shadow-and-clip of the
 * round End button, the world cards and the code images.
 */
object ModifierUtils {
    /** Filled.MicOff, built on first use by the call screen's Mute control and kept for later compositions. */
    @JvmField var micOffIcon: ImageVector? = null

    /** A soft shadow cast in [shape], the content clipped to it. */
    @JvmStatic
    fun withShadowColor(modifier: Modifier, shape: Shape): Modifier = modifier.shadow(6.dp, shape, clip = true)
}
