// Stands in for Compose's TextUnit.Unspecified (androidx.compose.ui.unit.TextUnit.Companion) under
// the invented name units.FontRegistry: defaultSpacing is the "no value given" text unit that a style's
// letter spacing and line height default to, as the packed long the Java callers pass (unit type 0 =
// unspecified in the high bits, NaN in the low 32 bits, the layout compat.compose.textUnit reads).
package units

object FontRegistry {
    @JvmField
    val defaultSpacing: Long = Float.NaN.toRawBits().toLong() and 0xFFFFFFFFL
}
