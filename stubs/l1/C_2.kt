// Stands in for the FontWeight constants of Compose (androidx.compose.ui.text.font.FontWeight.Companion)
// under the short name l1.C_2 that the files use (l1.C_2.V / W / X / Y). The files' own names and
// defaults give the weights: V is the default weight of the themes' textStyle$default (Normal),
// W the medium label/unit weight, X the "semiBold" and Y the "bold" of KaiwaSlab.
// Declarations typed l1.C_2 are pointed at FontWeight itself.
package l1

import androidx.compose.ui.text.font.FontWeight

object C_2 {
    @JvmField val V: FontWeight = FontWeight.Normal
    @JvmField val W: FontWeight = FontWeight.Medium
    @JvmField val X: FontWeight = FontWeight.SemiBold
    @JvmField val Y: FontWeight = FontWeight.Bold
}
