// Stands in for: material3's FilterChipDefaults.Height (a Dp, which Java reads as a float) under the name
// material.ChipSizes, as the compiled schedule sheet reads it.
package material

import androidx.compose.material3.FilterChipDefaults

object ChipSizes {
    @JvmField val height: Float = FilterChipDefaults.Height.value
}
