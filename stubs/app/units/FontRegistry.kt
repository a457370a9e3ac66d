// Stands in for a boxed TextUnit (androidx.compose.ui.unit.TextUnit, whose box Java cannot make) under
// the name app.units.FontRegistry: the widgets' text styles wrap their font size in it, as the packed
// long (unit type in the high word, the float bits below) that app.text.TextStyle.a reads back.
package app.units

class FontRegistry(@JvmField val packed: Long)
