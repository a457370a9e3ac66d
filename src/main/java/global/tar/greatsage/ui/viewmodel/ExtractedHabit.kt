/*
 * Holds a habit's name, with notes and trait affinity both nullable.
 */
package global.tar.greatsage.ui.viewmodel

data class ExtractedHabit(
    val name: String,
    val notes: String?,
    val traitAffinity: String?,
)
