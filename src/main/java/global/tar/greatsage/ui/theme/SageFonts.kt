package global.tar.greatsage.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

/*
 * The app's three typefaces. Their font files are not part of the tree (src/main/res holds no
 * font), so each family is the platform family of the same kind: Space Mono and the dot-matrix
 * Doto are fixed-width, Space Grotesk is a sans-serif.
 */

/** Dot-matrix display face for large numerals. */
val Doto: FontFamily = FontFamily.Monospace

/** Terminal-flavoured mono face for labels and small text. */
val SpaceMono: FontFamily = FontFamily.Monospace

/** Sans-serif face for headings and body text. */
val SpaceGrotesk: FontFamily = FontFamily.SansSerif

/* The same families under the lower-case names some screens import. */

@get:JvmName("getSpaceGroteskLower")
val spaceGrotesk: FontFamily get() = SpaceGrotesk

@get:JvmName("getSpaceMonoLower")
val spaceMono: FontFamily get() = SpaceMono

@get:JvmName("getDotoLower")
val doto: FontFamily get() = Doto

/**
 * Material typography for GreatSageTheme: the Material type scale with every style set in
 * Space Grotesk.
 */
val sageTypography: Typography = Typography().let { base ->
    fun TextStyle.grotesk() = copy(fontFamily = SpaceGrotesk)
    Typography(
        displayLarge = base.displayLarge.grotesk(),
        displayMedium = base.displayMedium.grotesk(),
        displaySmall = base.displaySmall.grotesk(),
        headlineLarge = base.headlineLarge.grotesk(),
        headlineMedium = base.headlineMedium.grotesk(),
        headlineSmall = base.headlineSmall.grotesk(),
        titleLarge = base.titleLarge.grotesk(),
        titleMedium = base.titleMedium.grotesk(),
        titleSmall = base.titleSmall.grotesk(),
        bodyLarge = base.bodyLarge.grotesk(),
        bodyMedium = base.bodyMedium.grotesk(),
        bodySmall = base.bodySmall.grotesk(),
        labelLarge = base.labelLarge.grotesk(),
        labelMedium = base.labelMedium.grotesk(),
        labelSmall = base.labelSmall.grotesk(),
    )
}
