// Stands in for app.ui5.K_2 (also named app.ui5.BarTheme): the Material 3 ColorScheme that
// GreatSageTheme builds and installs, under the short name its Java calls. Java cannot call
// ColorScheme's constructors (they take Color values), so this class takes the raw Color longs and
// holds the real scheme.
package app.ui5

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

class K_2(@JvmField val scheme: ColorScheme) {

    /** ColorScheme's 36 colours, in its constructor's order. */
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
            c(primary), c(onPrimary), c(primaryContainer), c(onPrimaryContainer), c(inversePrimary),
            c(secondary), c(onSecondary), c(secondaryContainer), c(onSecondaryContainer),
            c(tertiary), c(onTertiary), c(tertiaryContainer), c(onTertiaryContainer),
            c(background), c(onBackground), c(surface), c(onSurface), c(surfaceVariant),
            c(onSurfaceVariant), c(surfaceTint), c(inverseSurface), c(inverseOnSurface),
            c(error), c(onError), c(errorContainer), c(onErrorContainer), c(outline),
            c(outlineVariant), c(scrim), c(surfaceBright), c(surfaceContainer),
            c(surfaceContainerHigh), c(surfaceContainerHighest), c(surfaceContainerLow),
            c(surfaceContainerLowest), c(surfaceDim),
        )
    )

    /**
     * The colour the theme gives the status and navigation bars: the scheme's background, as the
     * app's other theme (global.tar.greatsage.ui.theme) colours both bars.
     */
    @JvmField val barColor: Long = scheme.background.value.toLong()

    companion object {
        private fun c(argb: Long) = Color(argb.toULong())

        /**
         * lightColorScheme with its 29 colours from primary to scrim; a set bit i of mask leaves
         * colour i at lightColorScheme's default (surfaceTint's default is the primary given).
         */
        @JvmStatic
        fun light(
            primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long, inversePrimary: Long,
            secondary: Long, onSecondary: Long, secondaryContainer: Long, onSecondaryContainer: Long,
            tertiary: Long, onTertiary: Long, tertiaryContainer: Long, onTertiaryContainer: Long,
            background: Long, onBackground: Long, surface: Long, onSurface: Long, surfaceVariant: Long,
            onSurfaceVariant: Long, surfaceTint: Long, inverseSurface: Long, inverseOnSurface: Long,
            error: Long, onError: Long, errorContainer: Long, onErrorContainer: Long, outline: Long,
            outlineVariant: Long, scrim: Long, mask: Int,
        ): K_2 {
            val d = lightColorScheme()
            fun pick(i: Int, given: Long, default: Color) = if (mask and (1 shl i) != 0) default else c(given)
            val p = pick(0, primary, d.primary)
            return K_2(
                lightColorScheme(
                    primary = p,
                    onPrimary = pick(1, onPrimary, d.onPrimary),
                    primaryContainer = pick(2, primaryContainer, d.primaryContainer),
                    onPrimaryContainer = pick(3, onPrimaryContainer, d.onPrimaryContainer),
                    inversePrimary = pick(4, inversePrimary, d.inversePrimary),
                    secondary = pick(5, secondary, d.secondary),
                    onSecondary = pick(6, onSecondary, d.onSecondary),
                    secondaryContainer = pick(7, secondaryContainer, d.secondaryContainer),
                    onSecondaryContainer = pick(8, onSecondaryContainer, d.onSecondaryContainer),
                    tertiary = pick(9, tertiary, d.tertiary),
                    onTertiary = pick(10, onTertiary, d.onTertiary),
                    tertiaryContainer = pick(11, tertiaryContainer, d.tertiaryContainer),
                    onTertiaryContainer = pick(12, onTertiaryContainer, d.onTertiaryContainer),
                    background = pick(13, background, d.background),
                    onBackground = pick(14, onBackground, d.onBackground),
                    surface = pick(15, surface, d.surface),
                    onSurface = pick(16, onSurface, d.onSurface),
                    surfaceVariant = pick(17, surfaceVariant, d.surfaceVariant),
                    onSurfaceVariant = pick(18, onSurfaceVariant, d.onSurfaceVariant),
                    surfaceTint = pick(19, surfaceTint, p),
                    inverseSurface = pick(20, inverseSurface, d.inverseSurface),
                    inverseOnSurface = pick(21, inverseOnSurface, d.inverseOnSurface),
                    error = pick(22, error, d.error),
                    onError = pick(23, onError, d.onError),
                    errorContainer = pick(24, errorContainer, d.errorContainer),
                    onErrorContainer = pick(25, onErrorContainer, d.onErrorContainer),
                    outline = pick(26, outline, d.outline),
                    outlineVariant = pick(27, outlineVariant, d.outlineVariant),
                    scrim = pick(28, scrim, d.scrim),
                )
            )
        }
    }
}
