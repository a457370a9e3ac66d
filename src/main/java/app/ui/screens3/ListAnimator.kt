/*
 * Unless the isEmpty flag is set, animates the Animatable linearly up to the item count, with the
 * tween growing by 70 ms per item.
 */
package app.ui.screens3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

class ListAnimator(
    private val isEmpty: Boolean,
    private val sheet: Animatable<Float, AnimationVector1D>,
    private val items: List<Any>,
) {
    suspend fun invoke(scope: CoroutineScope) {
        if (!isEmpty) {
            // For example, with 4 items the target is 4 and the duration is 4 * 70 + 500 = 780 ms.
            sheet.animateTo(items.size.toFloat(), tween(items.size * 70 + 500, easing = androidx.compose.animation.core.LinearEasing))
        }
    }
}
