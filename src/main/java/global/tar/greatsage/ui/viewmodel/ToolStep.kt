/*
 * Immutable step record with a status string; count, brief and report default to null, and list
 * fields default to empty.
 */
package global.tar.greatsage.ui.viewmodel

data class ToolStep(
    val stepId: Int,
    val tool: String,
    val label: String,
    val detail: String?,
    val status: String,
    val count: Int? = null,
    val sources: List<String> = emptyList(),
    val phases: List<MinionPhase> = emptyList(),
    val brief: String? = null,
    val report: String? = null,
)
