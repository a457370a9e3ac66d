/*
 * A kingdom's id, its name, its unlock level and whether it is unlocked.
 */
package global.tar.greatsage.ui.viewmodel

data class CurseKingdom(
    val id: Int,
    val name: String,
    val unlockLevel: Int,
    val unlocked: Boolean,
)
