// Stands in for: material3's FilterChipTokens (internal to material3) under the name tokens.ChipTokens, as the
// compiled schedule sheet's inlined FilterChipDefaults.filterChipColors reads them: the colour roles as
// ColorSchemeKeyTokens ordinals (for MaterialLocals.colorOf) and the disabled opacities.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tokens

import androidx.compose.material3.tokens.FilterChipTokens

object ChipTokens {
    /** Unselected label text. */
    @JvmField val labelColor: Int = FilterChipTokens.UnselectedLabelTextColor.ordinal
    /** Unselected leading (and trailing) icon. */
    @JvmField val iconSize: Int = FilterChipTokens.UnselectedLeadingIconColor.ordinal
    /** Disabled leading (and trailing) icon, and its opacity. */
    @JvmField val padding: Int = FilterChipTokens.DisabledLeadingIconColor.ordinal
    @JvmField val paddingDp: Float = FilterChipTokens.DisabledLeadingIconOpacity
    /** Selected container (flat chip). */
    @JvmField val container: Int = FilterChipTokens.FlatSelectedContainerColor.ordinal
    /** Disabled selected container (flat chip), and its opacity. */
    @JvmField val stroke: Int = FilterChipTokens.FlatDisabledSelectedContainerColor.ordinal
    @JvmField val strokeWidth: Float = FilterChipTokens.FlatDisabledSelectedContainerOpacity
    /** Selected label text. */
    @JvmField val shape: Int = FilterChipTokens.SelectedLabelTextColor.ordinal
    /** Selected leading (and trailing) icon. */
    @JvmField val elevation: Int = FilterChipTokens.SelectedLeadingIconColor.ordinal
}
