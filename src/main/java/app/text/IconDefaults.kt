package app.text

import androidx.compose.ui.graphics.PathFillType

/**
 * Used by the call screen's icon builders (ScreenLambda3): the fill rule its vector paths take, the Material
 * icons' default.
 */
object IconDefaults {
    val defaultFillType: PathFillType = PathFillType.NonZero
}
