/*
 * Holds one profile signal: its kind, polarity, optional target trait, and evidence and source
 * counts.
 */
package global.tar.greatsage.ui.viewmodel

data class ProfileSignal(
    val id: String,
    val kind: String,
    val name: String,
    val description: String,
    val polarity: String,
    val targetTrait: String?,
    val evidenceCount: Int,
    val sourceCount: Int
)
