/*
 * Holds one limit's kind, status, utilization, reset time and timestamp.
 */
package global.tar.greatsage.data.code

data class PlanLimit(
    val kind: String,
    val status: String,
    val utilization: Double?,
    val resetsAt: Long?,
    val at: Long,
)
