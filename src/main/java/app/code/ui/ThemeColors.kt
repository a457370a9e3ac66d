package app.code.ui

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import app.theme.GreatSageTheme
import app.theme.compose.SchemeColors

/** Shared theme-color resolution. */
object ThemeColors {

    /**
     * Selects the palette source: "sage" and "siren" are built in, and any other name is looked up
     * in themePalettes.
     */
    val themeName = mutableStateOf("sage")
    // Color mode: "light", "dark", or "app" (follows the app's active scheme).
    val appName = mutableStateOf("app")
    @JvmField
    val backgroundAlpha = mutableFloatStateOf(0.70f)
    /** Theme palettes keyed by theme name, then "dark" / "light", then color key. */
    var themePalettes: Map<String, Map<String, Map<String, Color>>> = emptyMap()

    /** Hardcoded dark and light palettes for the "siren" theme. */
    val darkPalette: Map<String, String> = mapOf(
        Pair("background", "#0C1929"),
        Pair("backgroundPanel", "#12263F"),
        Pair("backgroundElement", "#1A3252"),
        Pair("text", "#F4F7FB"),
        Pair("textMuted", "#8CA0BC"),
        Pair("primary", "#FFFFFF"),
        Pair("secondary", "#7FA2FF"),
        Pair("accent", "#A9C1FF"),
        Pair("success", "#4CC9A0"),
        Pair("warning", "#F2B65A"),
        Pair("error", "#F0788A"),
        Pair("info", "#7FD3F0"),
        Pair("border", "#27405F"),
        Pair("borderActive", "#3A5A82"),
        Pair("borderSubtle", "#1B2F4A"),
        Pair("diffAdded", "#4CC9A0"),
        Pair("diffRemoved", "#F0788A"),
        Pair("diffAddedBg", "#123B3A"),
        Pair("diffRemovedBg", "#3B1F2E"),
        Pair("syntaxType", "#F2C97D"),
    )

    /**
     * Keep the same keys as darkPalette, or a key resolves in one mode only and falls back
     * elsewhere.
     */
    val lightPalette: Map<String, String> = mapOf(
        Pair("background", "#FFFFFF"),
        Pair("backgroundPanel", "#F4F6FB"),
        Pair("backgroundElement", "#E9EEF7"),
        Pair("text", "#0C1929"),
        Pair("textMuted", "#5B6B82"),
        Pair("primary", "#0C1929"),
        Pair("secondary", "#2F5BEA"),
        Pair("accent", "#4A73F0"),
        Pair("success", "#12805C"),
        Pair("warning", "#B26A00"),
        Pair("error", "#C4364B"),
        Pair("info", "#1B7FA3"),
        Pair("border", "#D5DCE8"),
        Pair("borderActive", "#B7C3D6"),
        Pair("borderSubtle", "#E6EBF3"),
        Pair("diffAdded", "#12805C"),
        Pair("diffRemoved", "#C4364B"),
        Pair("diffAddedBg", "#E2F5EE"),
        Pair("diffRemovedBg", "#FBE7EB"),
        Pair("syntaxType", "#8A5A00"),
    )

    /** Parse a #RRGGBB or #RRGGBBAA hex string into a Compose Color. */
    fun parseHexColor(hex: String): Color {
        val clean = hex.removePrefix("#")
        // Input stores alpha last, but Color(Int) expects ARGB, so alpha moves to the top byte.
        // Example: "#0C1929" becomes "0C1929ff", giving 0xFF0C1929.
        val padded = clean.padEnd(8, 'f') // if 6 chars, assume fully opaque
        val rgb = padded.substring(0, 6).toLong(16)
        val alpha = padded.substring(6, 8).toLong(16)
        // toInt wraps values above 0x7FFFFFFF to negative, which keeps the ARGB bit pattern Color
        // expects. Non-hex input throws NumberFormatException.
        return Color(((alpha shl 24) or rgb).toInt())
    }

    /** Determine if the current app theme is light mode. */
    fun isLightMode(): Boolean {
        // Anything other than "light" or "dark" follows the app scheme, not only "app".
        return when (appName.value) {
            "light" -> true
            "dark" -> false
            else -> !app.theme.ThemeColors.activeScheme.isDark // "app" follows the app's active scheme
        }
    }

    /** Resolve a theme color key from the dark or light palette of the given theme. */
    fun resolveColor(theme: String, key: String, dark: Boolean): Color {
        // An unknown theme or key yields Color.Unspecified, never null.
        when (theme) {
            "sage" -> return sageColor(key, dark) ?: Color.Unspecified
            "siren" -> {
                val palette = if (dark) darkPalette else lightPalette
                return palette[key]?.let { parseHexColor(it) } ?: Color.Unspecified
            }
            else -> {
                val palette = themePalettes[theme]?.get(if (dark) "dark" else "light")
                return palette?.get(key) ?: Color.Unspecified
            }
        }
    }

    /** Resolve a GreatSageTheme palette color for the "sage" theme, or null for an unknown key. */
    fun sageColor(key: String, dark: Boolean): Color? {
        // Several keys share one scheme slot. The diff backgrounds are the diff colors at 12%
        // alpha.
        val scheme = SchemeColors(if (dark) GreatSageTheme.darkScheme else GreatSageTheme.lightScheme)
        return when (key) {
            "text", "primary", "accent" -> scheme.text
            "textMuted" -> scheme.textMuted
            "secondary", "info", "syntaxType" -> scheme.secondary
            "success", "diffAdded" -> scheme.diffAdded
            "warning" -> scheme.warning
            "error", "diffRemoved" -> scheme.diffRemoved
            "border", "borderSubtle" -> scheme.border
            "borderActive" -> scheme.borderActive
            "background" -> scheme.background
            "backgroundPanel" -> scheme.backgroundPanel
            "backgroundElement" -> scheme.backgroundElement
            "diffAddedBg" -> scheme.diffAdded.copy(alpha = 0.12f)
            "diffRemovedBg" -> scheme.diffRemoved.copy(alpha = 0.12f)
            else -> null
        }
    }

    /** Get the theme override color if one exists for the given key. */
    @JvmStatic
    @JvmName("applyOverride")
    fun applyOverride(base: Color, key: String): Color {
        // Same lookup as resolveColor, but the mode comes from isLightMode and misses fall back to
        // base instead of Unspecified.
        return when {
            themeName.value == "sage" -> sageColor(key, !isLightMode()) ?: base
            themeName.value == "siren" -> {
                val palette = if (!isLightMode()) darkPalette else lightPalette
                palette[key]?.let { parseHexColor(it) } ?: base
            }
            else -> {
                val palette = themePalettes[themeName.value]?.get(if (!isLightMode()) "dark" else "light")
                palette?.get(key) ?: base
            }
        }
    }

    // The same answers under the names other callers use (Java reads them statically).
    fun isLight(): Boolean = isLightMode()

    @JvmStatic
    fun isDarkMode(): Boolean = !isLightMode()

    fun resolve(base: Color, key: String): Color = applyOverride(base, key)
}
