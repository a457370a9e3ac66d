package app.text

import androidx.compose.ui.graphics.PathFillType

/**
 * Lost from the first commit; written from its caller, the call screen's icon builders (ScreenLambda3): the fill
 * rule its vector paths take, the Material icons' default.
 */
object IconDefaults {
    val defaultFillType: PathFillType = PathFillType.NonZero
}
