// Stands in for: androidx.compose.material3.ColorScheme under its short name (w0.K_2, written
// app.ui5.K_2): the compiled code builds it with all 36 colours as raw longs, in ColorScheme's
// constructor order (primary ... scrim, surfaceBright, surfaceContainer, surfaceContainerHigh,
// surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim).
package w0

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import compat.compose.color

class K_2(scheme: ColorScheme) : BarTheme(scheme) {
    constructor(
        primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long, inversePrimary: Long,
        secondary: Long, onSecondary: Long, secondaryContainer: Long, onSecondaryContainer: Long,
        tertiary: Long, onTertiary: Long, tertiaryContainer: Long, onTertiaryContainer: Long,
        background: Long, onBackground: Long, surface: Long, onSurface: Long, surfaceVariant: Long,
        onSurfaceVariant: Long, surfaceTint: Long, inverseSurface: Long, inverseOnSurface: Long,
        error: Long, onError: Long, errorContainer: Long, onErrorContainer: Long, outline: Long,
        outlineVariant: Long, scrim: Long, surfaceBright: Long, surfaceContainer: Long,
        surfaceContainerHigh: Long, surfaceContainerHighest: Long, surfaceContainerLow: Long,
        surfaceContainerLowest: Long, surfaceDim: Long,
    ) : this(
        ColorScheme(
            primary = color(primary), onPrimary = color(onPrimary), primaryContainer = color(primaryContainer),
            onPrimaryContainer = color(onPrimaryContainer), inversePrimary = color(inversePrimary),
            secondary = color(secondary), onSecondary = color(onSecondary), secondaryContainer = color(secondaryContainer),
            onSecondaryContainer = color(onSecondaryContainer), tertiary = color(tertiary), onTertiary = color(onTertiary),
            tertiaryContainer = color(tertiaryContainer), onTertiaryContainer = color(onTertiaryContainer),
            background = color(background), onBackground = color(onBackground), surface = color(surface),
            onSurface = color(onSurface), surfaceVariant = color(surfaceVariant), onSurfaceVariant = color(onSurfaceVariant),
            surfaceTint = color(surfaceTint), inverseSurface = color(inverseSurface), inverseOnSurface = color(inverseOnSurface),
            error = color(error), onError = color(onError), errorContainer = color(errorContainer),
            onErrorContainer = color(onErrorContainer), outline = color(outline), outlineVariant = color(outlineVariant),
            scrim = color(scrim), surfaceBright = color(surfaceBright), surfaceContainer = color(surfaceContainer),
            surfaceContainerHigh = color(surfaceContainerHigh), surfaceContainerHighest = color(surfaceContainerHighest),
            surfaceContainerLow = color(surfaceContainerLow), surfaceContainerLowest = color(surfaceContainerLowest),
            surfaceDim = color(surfaceDim),
        )
    )

    companion object {
        /**
         * lightColorScheme with its first 29 colours (primary ... scrim) as raw longs, where each
         * set bit i of [mask] takes the library's default for the i-th one (the surface container
         * colours always take theirs), as the compiled lightColorScheme$default call does; the
         * second mask is unused. Called by w0.M_2.e.
         */
        @JvmStatic
        fun light(
            primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long, inversePrimary: Long,
            secondary: Long, onSecondary: Long, secondaryContainer: Long, onSecondaryContainer: Long,
            tertiary: Long, onTertiary: Long, tertiaryContainer: Long, onTertiaryContainer: Long,
            background: Long, onBackground: Long, surface: Long, onSurface: Long, surfaceVariant: Long,
            onSurfaceVariant: Long, surfaceTint: Long, inverseSurface: Long, inverseOnSurface: Long,
            error: Long, onError: Long, errorContainer: Long, onErrorContainer: Long, outline: Long,
            outlineVariant: Long, scrim: Long, mask: Int, @Suppress("UNUSED_PARAMETER") mask1: Int,
        ): K_2 {
            val d = lightColorScheme()
            fun pick(i: Int, raw: Long, default: Color): Color = if (mask and (1 shl i) != 0) default else color(raw)
            return K_2(
                lightColorScheme(
                    primary = pick(0, primary, d.primary), onPrimary = pick(1, onPrimary, d.onPrimary),
                    primaryContainer = pick(2, primaryContainer, d.primaryContainer),
                    onPrimaryContainer = pick(3, onPrimaryContainer, d.onPrimaryContainer),
                    inversePrimary = pick(4, inversePrimary, d.inversePrimary), secondary = pick(5, secondary, d.secondary),
                    onSecondary = pick(6, onSecondary, d.onSecondary), secondaryContainer = pick(7, secondaryContainer, d.secondaryContainer),
                    onSecondaryContainer = pick(8, onSecondaryContainer, d.onSecondaryContainer),
                    tertiary = pick(9, tertiary, d.tertiary), onTertiary = pick(10, onTertiary, d.onTertiary),
                    tertiaryContainer = pick(11, tertiaryContainer, d.tertiaryContainer),
                    onTertiaryContainer = pick(12, onTertiaryContainer, d.onTertiaryContainer),
                    background = pick(13, background, d.background), onBackground = pick(14, onBackground, d.onBackground),
                    surface = pick(15, surface, d.surface), onSurface = pick(16, onSurface, d.onSurface),
                    surfaceVariant = pick(17, surfaceVariant, d.surfaceVariant),
                    onSurfaceVariant = pick(18, onSurfaceVariant, d.onSurfaceVariant),
                    surfaceTint = pick(19, surfaceTint, d.surfaceTint), inverseSurface = pick(20, inverseSurface, d.inverseSurface),
                    inverseOnSurface = pick(21, inverseOnSurface, d.inverseOnSurface), error = pick(22, error, d.error),
                    onError = pick(23, onError, d.onError), errorContainer = pick(24, errorContainer, d.errorContainer),
                    onErrorContainer = pick(25, onErrorContainer, d.onErrorContainer), outline = pick(26, outline, d.outline),
                    outlineVariant = pick(27, outlineVariant, d.outlineVariant), scrim = pick(28, scrim, d.scrim),
                )
            )
        }
    }
}
