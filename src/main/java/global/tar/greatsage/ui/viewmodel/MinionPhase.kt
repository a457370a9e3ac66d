/*
 * Records one labelled phase with optional detail and the wall-clock time it happened.
 */
package global.tar.greatsage.ui.viewmodel

data class MinionPhase(
    val label: String,
    val detail: String? = null,
    val atMs: Long = System.currentTimeMillis(),
)
