// Stands in for: material3's ColorScheme as the compiled schedule sheet reads it under the name
// material.MaterialScheme (the inlined FilterChipDefaults.filterChipColors): the colour scheme with its slot for the
// filter chips' default colours, which ColorScheme keeps internal (defaultFilterChipColorsCached).
package material

import androidx.compose.material3.ColorScheme

class MaterialScheme(@JvmField val scheme: ColorScheme) {
    /** The filter chips' default colours built from this scheme, once built. */
    @JvmField var cachedFilterChipColors: FilterChipColors? = null
}
