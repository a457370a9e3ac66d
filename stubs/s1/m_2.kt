// Stands in for Compose's TextUnit value accessor (androidx.compose.ui.unit.TextUnit.value) under the
// short name s1.m_2: c(textUnit) is the number of a packed TextUnit long (its low 32 bits, the layout
// compat.compose.textUnit reads), e.g. the font size in sp.
package s1

import compat.compose.textUnit

object m_2 {
    @JvmStatic
    fun c(raw: Long): Float = textUnit(raw).value
}
