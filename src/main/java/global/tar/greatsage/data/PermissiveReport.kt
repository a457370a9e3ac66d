/*
 * Bundles a PermissiveMetrics with scoring values; deltas and debrief may be null, and debrief
 * defaults to null when omitted.
 */
package global.tar.greatsage.data

data class PermissiveReport(
    val id: Long,
    val mode: String,
    val durationMs: Long,
    val metrics: PermissiveMetrics,
    val fluencyScore: Int,
    val traitDelta: Double,
    val xp: Int,
    val deltas: PermissiveDeltas?,
    val interrupted: Boolean,
    val debrief: PermissiveDebrief? = null
)
