// Stands in for: the members of the real VelocityTracker (androidx.compose.ui.input.pointer.util) that
// the compiled-form Java files call under its short name S0.d_2 and short member names, which Java
// cannot spell (name-mangled, value-class typed): a = addPosition(timeMillis, position),
// b = calculateVelocity(maximumVelocity). The files call `tracker.a(t, p)`
// as `VelocityTrackers.a(tracker, t, p)`. Offset and Velocity come in and go out as the long they wrap.
@file:JvmName("VelocityTrackers")

package compat.compose

import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.unit.Velocity

fun a(tracker: VelocityTracker, timeMillis: Long, position: Long) = tracker.addPosition(timeMillis, offset(position))

fun b(tracker: VelocityTracker, maximumVelocity: Long): Long {
    val max = Velocity(Float.fromBits((maximumVelocity ushr 32).toInt()), Float.fromBits(maximumVelocity.toInt()))
    val velocity = tracker.calculateVelocity(max)
    return (velocity.x.toRawBits().toLong() shl 32) or (velocity.y.toRawBits().toLong() and 0xFFFFFFFFL)
}
