package app.animation3

/**
 * Where a morphing shape is in its cycle (ShapeMath.computePhase): skipEase is how far it has
 * eased away from the sphere (0 inside the snapshot window), turnAmount how many turns it has
 * made, wrapLocal the time into the snapshot window (-1 after it) and seamSec the cycle time.
 */
data class PhaseState(
    @JvmField val skipEase: Double,
    @JvmField val turnAmount: Double,
    @JvmField val wrapLocal: Double,
    @JvmField val seamSec: Double,
) {
    /** The ease weight, under the name the shape drawers read. */
    @JvmField
    val settled: Double = skipEase

    /** The turns made, under the name the shape drawers read. */
    @JvmField
    val spin: Double = turnAmount

    /** The time into the snapshot window, under the name the shape drawers read. */
    @JvmField
    val offset: Double = wrapLocal

    /** The cycle time, under the name the shape drawers read. */
    @JvmField
    val elapsed: Double = seamSec
}
