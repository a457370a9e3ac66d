// Stands in for the FontWeight constants of Compose (androidx.compose.ui.text.font.FontWeight.Companion)
// under the name l1.FontWeight, the same shrunk class as l1.C_2 (same short fields W / X / Y, see there)
// beside the constants' own names. Declarations typed l1.FontWeight are pointed at FontWeight itself.
@file:Suppress("unused", "ClassName")

package l1

import androidx.compose.ui.text.font.FontWeight as RealFontWeight

object FontWeight {
    @JvmField val Normal: RealFontWeight = RealFontWeight.Normal
    @JvmField val Medium: RealFontWeight = RealFontWeight.Medium
    @JvmField val Bold: RealFontWeight = RealFontWeight.Bold
    @JvmField val W: RealFontWeight = C_2.W
    @JvmField val X: RealFontWeight = C_2.X
    @JvmField val Y: RealFontWeight = C_2.Y
    // The weight of a button's label (the curse screen's Done): the label weight W.
    @JvmField val ButtonLabel: RealFontWeight = C_2.W
}
