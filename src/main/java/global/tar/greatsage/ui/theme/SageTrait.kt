package global.tar.greatsage.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Trait palette keyed by lowercased trait name. The dark and light
 * variants share the same hue per trait group, just at two different
 * lightness/saturation points so each reads well on the active surface.
 *
 * Trait groupings:
 *   discipline/adaptability → amber
 *   physical                → green
 *   intellectual/mental     → sky blue
 *   coding/productivity     → indigo
 *   speaking/nutrition      → orange
 *   people/social           → teal
 *   languages               → pink
 *   financial               → yellow
 */
object SageTrait {
    /** Dark variant — saturated mid-tones. */
    private val onDark = mapOf(
        "discipline"   to Color(0xFFD97706),  // amber
        "adaptability" to Color(0xFFD97706),  // amber (same as discipline)
        "physical"     to Color(0xFF4ADE80),  // green
        "intellectual" to Color(0xFF45B7D1),  // sky blue
        "mental"       to Color(0xFF45B7D1),  // sky blue
        "coding"       to Color(0xFF818CF8),  // indigo
        "productivity" to Color(0xFF818CF8),  // indigo
        "speaking"     to Color(0xFFFFA726),  // orange
        "social"       to Color(0xFF4ECDC4),  // teal
        "people"       to Color(0xFF4ECDC4),  // teal
        "languages"    to Color(0xFFFD79A8),  // pink
        "financial"    to Color(0xFFFACC15),  // yellow
        "nutrition"    to Color(0xFFFFA726),  // orange
    )

    /** Light variant — same hues, deeper anchors. */
    private val onLight = mapOf(
        "discipline"   to Color(0xFFB45309),  // deep amber
        "adaptability" to Color(0xFFB45309),
        "physical"     to Color(0xFF15803D),  // deep green
        "intellectual" to Color(0xFF0369A1),  // deep sky blue
        "mental"       to Color(0xFF0369A1),  // deep sky blue
        "coding"       to Color(0xFF4338CA),  // deep indigo
        "productivity" to Color(0xFF4338CA),  // deep indigo
        "speaking"     to Color(0xFFC2410C),  // deep orange
        "social"       to Color(0xFF0F766E),  // deep teal
        "people"       to Color(0xFF0F766E),  // deep teal
        "languages"    to Color(0xFFBE185D),  // deep pink
        "financial"    to Color(0xFFA16207),  // deep yellow
        "nutrition"    to Color(0xFFC2410C),  // deep orange
    )

    /**
     * Returns the active trait colour for [name], or the theme's
     * "physical" green as a fallback for traits without a palette entry.
     */
    fun of(name: String): Color {
        // Map keys are all lowercase, and lowercase() uses the invariant locale. So "Physical" and
        // "PHYSICAL" match the same entry whatever the device language. An empty or unknown name
        // finds no key and falls through to the default.
        val palette = if (SageColors.isDark) onDark else onLight
        // The fallback literals equal each map's "physical" entry. If those entries change, change
        // these too, or unknown traits will stop matching physical.
        return palette[name.lowercase()] ?: Color(if (SageColors.isDark) 0xFF4ADE80 else 0xFF15803D)
    }
}
