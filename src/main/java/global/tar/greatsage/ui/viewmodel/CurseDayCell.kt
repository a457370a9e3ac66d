/*
 * A date string paired with a status string for one cell.
 */
package global.tar.greatsage.ui.viewmodel

data class CurseDayCell(
    val date: String,
    val status: String,
)
