package global.tar.greatsage.ui.components

import kotlin.math.cos
import kotlin.math.sin

// rotates a point by yaw, then tilt, and maps it onto the screen around (cx, cy) with the given scale
class Proj(yaw: Float, tilt: Float, val cx: Float, val cy: Float, val scale: Float) {
    /**
     * Sines and cosines are computed once here, so each [at] call only multiplies and adds.
     */
    private val st = sin(tilt)
    private val ct = cos(tilt)
    private val sy = sin(yaw)
    private val cyw = cos(yaw)
    var px = 0f
    var py = 0f
    var pz = 0f
    fun at(x: Float, y: Float, z: Float) {
        val x1 = x * cyw + z * sy
        val z1 = -x * sy + z * cyw
        val y1 = y * ct - z1 * st
        val z2 = y * st + z1 * ct
        px = cx + x1 * scale
        // Screen y grows downward, so rotated y is subtracted from cy.
        py = cy - y1 * scale
        pz = z2
    }
}
