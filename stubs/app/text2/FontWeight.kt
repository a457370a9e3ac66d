// Stands in for FontWeight constants of Compose (androidx.compose.ui.text.font.FontWeight.Companion) under the
// name app.text2.FontWeight (bold, heavy). bold is FontWeight.Bold (700); heavy is the weight between bold
// and black, FontWeight.ExtraBold (800). Declarations typed app.text2.FontWeight are pointed at FontWeight
// itself.
package app.text2

import androidx.compose.ui.text.font.FontWeight as UiFontWeight

object FontWeight {
    @JvmField val bold: UiFontWeight = UiFontWeight.Bold
    @JvmField val heavy: UiFontWeight = UiFontWeight.ExtraBold
}
