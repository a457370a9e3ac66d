/*
 * Moves a collapsed overlay window along a straight line from a start point to an end point as a
 * float animator runs.
 */
package app.overlay

import android.animation.ValueAnimator
import android.view.ViewGroup
import android.view.WindowManager

class OverlayMoveListener(
    private val params: WindowManager.LayoutParams,
    private val startX: Int,
    private val finalX: Int,
    private val startY: Int,
    private val finalY: Int,
    private val overlay: SageOverlayManager,
    private val collapsedView: ViewGroup
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must produce Float values, or this cast fails.
        val fraction = animator.animatedValue as Float
        // A fraction of 0.5 from x 0 to x 100 places the window at 50.
        params.x = ((finalX - startX) * fraction + startX).toInt()
        params.y = ((finalY - startY) * fraction + startY).toInt()

        try {
            // Any exception is ignored, so a frame that arrives after the view has left the window
            // manager does not stop the animation.
            overlay.windowManager.updateViewLayout(collapsedView, params)
        } catch (_: Exception) {
        }
    }
}
