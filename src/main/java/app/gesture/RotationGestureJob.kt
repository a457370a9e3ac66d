/*
 * Reads raw pointer events and turns them into taps and circular drags. A press records the focus
 * point and clears the heading. When visible is true, it forwards the tap in screen coordinates to
 * OverlayController2's main handler. Otherwise it calls renderer.callOut if the tap lands in a box
 * just above the drop line, or asks the renderer to move toward the touch. After a press, moves of
 * at least 6dp from the focus yield a heading, and the wrapped change between consecutive headings
 * goes to the overlay as a bubble move or into renderer.addAnnoyance.
 */
package app.gesture

import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.overlay.ArrayPlayJob
import app.overlay.GlyphManager
import app.overlay.OverlayController2
import app.overlay.BarTapRunnable
import app.overlay.BubbleMoveRunnable
import app.scene2.PetBehavior

suspend fun AwaitPointerEventScope.rotationGestureJob(
    renderer: PetBehavior,
    view: View,
    radius: Int,
    startX: Float,
    startY: Float,
    strokeWidth: Float,
    density: Density,
    visible: MutableState<Boolean>,
    height: MutableIntState
) {
    // Reused buffer, filled by getLocationOnScreen on each press while visible is true.
    val origin = IntArray(2)
    var lastFocus: Offset? = null
    // NaN means no heading yet, so the first qualifying move after a press only records an angle
    // and a turn needs at least two moves.
    var lastAngle = Double.NaN
    while (true) {
        // The Initial pass delivers events here before descendants see them, and nothing is
        // consumed, so children still receive every event.
        awaitPointerEvent(PointerEventPass.Initial).let { event ->
            val change = event.changes.firstOrNull()
            if (change != null) {
                val pos = change.position
                val type = event.type
                if (type == PointerEventType.Press) {
                    lastFocus = pos
                    renderer.annoyance = 0.0
                    if (visible.value) {
                        // Pointer positions are local to the view; adding its on-screen origin
                        // gives screen coordinates for the overlay.
                        view.getLocationOnScreen(origin)
                        OverlayController2.let {
                            val screenX = pos.x + origin[0]
                            val screenY = pos.y + origin[1]
                            it.mainHandler.post(BarTapRunnable(screenX, screenY))
                        }
                    } else {
                        val dropTarget = if (renderer.targetY.isNaN()) (height.intValue - radius - startX).toDouble() else renderer.targetY
                        val dropLeft = (renderer.x) - (startY) / 2
                        val dropTop = dropTarget - strokeWidth * 0.45f
                        if (pos.x.toDouble() in dropLeft..dropLeft + startY && pos.y.toDouble() in dropTop..dropTarget) {
                            renderer.callOut()
                            if (renderer.state == 7) {
                                GlyphManager.pattern?.let { @Suppress("UNCHECKED_CAST") GlyphManager.playPattern(suspend { ArrayPlayJob(it) } as Function1<Any?, Any?>) }
                            }
                        } else {
                            // Aims 18dp below the touch point.
                            renderer.moveToward(
                                pos.x.toDouble(),
                                pos.y + with(density) { 18.dp.toPx() }.toDouble(),
                                with(density) { 48.dp.toPx() }.toDouble(),
                                with(density) { 44.dp.toPx() }.toDouble()
                            )
                        }
                    }
                    // Clearing the heading makes every press start a fresh rotation measurement.
                    lastAngle = Double.NaN
                } else if (type == PointerEventType.Move && lastFocus != null) {
                    val dx = pos.x - lastFocus.x
                    val dy = pos.y - lastFocus.y
                    // Shorter moves leave the focus unchanged, so small jitter adds up until it
                    // crosses 6dp.
                    if (!((Math.hypot(dx.toDouble(), dy.toDouble()).toFloat()) < with(density) { 6.dp.toPx() })) {
                        val angle = Math.atan2(dy.toDouble(), dx.toDouble())
                        if (!lastAngle.isNaN()) {
                            var deltaAngle = angle - lastAngle
                            // Wraps the change into [-π, π] so crossing the atan2 seam counts as a
                            // small turn: going from 3.0 to -3.0 gives -6.0, which becomes about
                            // 0.28.
                            while (deltaAngle > Math.PI) deltaAngle -= 2 * Math.PI
                            while (deltaAngle < -Math.PI) deltaAngle += 2 * Math.PI
                            if (visible.value) {
                                OverlayController2.let {
                                    it.mainHandler.post(BubbleMoveRunnable(deltaAngle))
                                }
                            } else {
                                renderer.addAnnoyance(deltaAngle)
                            }
                        }
                        lastFocus = pos
                        lastAngle = angle
                    }
                }
            }
        }
    }
}
