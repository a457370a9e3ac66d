/*
 * Wraps an ordered list of day cells as one grid.
 */
package global.tar.greatsage.ui.viewmodel

data class CurseGrid(val days: List<CurseDayCell>)
