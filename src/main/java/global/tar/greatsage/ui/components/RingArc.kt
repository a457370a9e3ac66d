package global.tar.greatsage.ui.components

/** One drifting arc sliver on a ring. */
private data class RingArc(
    val ringIndex: Int,
    val startAngle: Float,
    val sweepAngle: Float,
    val velocityAngle: Float,
    val velocityOutward: Float,
    val rotationSpeed: Float,
)
