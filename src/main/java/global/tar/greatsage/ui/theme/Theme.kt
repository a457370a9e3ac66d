/*
 * Defines a dark and a light colour palette and maps each onto a Material 3 colour scheme. A
 * composable theme wrapper applies the chosen pair along with rounded shapes and typography. One
 * darkTheme flag picks both palette and scheme, so they always match. The wrapper also publishes
 * the palette to SageColors.palette for code that reads it directly. After composition it
 * recolours the window's system bars to the theme background.
 */
package global.tar.greatsage.ui.theme

import android.app.Activity
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat

/**
 * Arguments are positional, so their order must match SageColorPalette's constructor; moving or
 * inserting one shifts every later colour into a different field. The leading true marks the dark
 * set.
 */
val DarkSageColorPalette = SageColorPalette(
    true,
    Color(0xFF0A0A0A),
    Color(0xFF0A0A0A),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFF0A0A0A),
    Color(0xFF000000),
    Color(0xFF000000),
    Color(0xFFE8E8E8),
    Color(0xFF999999),
    Color(0xFF666666),
    Color(0xFFFFFFFF),
    Color(0xFF2E2E2E),
    Color(0xFFFFFFFF),
    Color(0xFFCCCCCC),
    Color(0xFF4A9E5C),
    Color(0xFF666666),
    Color(0xFF4A8FE0),
    Color(0xFFD71921),
    Color(0xFF4A8FE0),
    Color(0xFF4A9E5C),
    Color(0xFFD71921),
    Color(0xFFCCCCCC),
    Color(0xFFCCCCCC),
    Color(0xFFCCCCCC),
    Color(0xFFCCCCCC),
    Color(0xFF999999),
    Color(0xFF2A2A2A),
    Color(0xFFFFFFFF),
    Color(0xFF2E2E2E),
    Color(0xFF3A3A3A),
    Color(0xFF4A8FE0),
    Color(0xFF4A9E5C),
    Color(0xFFD71921),
    Color(0xFFD9A441),
    Color(0xFFE8A33A),
    Color(0xFF9B6FE0),
    Color(0xFF4A8FE0),
    Color(0xFF8A8A8A),
    Color(0xFFE8E8E8),
    Color(0xFF9A9A9A),
    Color(0xFF5C5C5C)
)
/**
 * Same positional layout as DarkSageColorPalette, argument for argument, with false first; both
 * lists must change together when the constructor does.
 */
val LightSageColorPalette = SageColorPalette(
    false,
    Color(0xFFE8E8E8),
    Color(0xFFE4E4E4),
    Color(0xFFF0F0F0),
    Color(0xFFFFFFFF),
    Color(0xFFE9E9E9),
    Color(0xFFFFFFFF),
    Color(0xFFFFFFFF),
    Color(0xFF0A0A0A),
    Color(0xFF4A4A4A),
    Color(0xFF8A8A8A),
    Color(0xFF000000),
    Color(0xFFD6D6D6),
    Color(0xFF000000),
    Color(0xFF4A4A4A),
    Color(0xFF15803D),
    Color(0xFF8A8A8A),
    Color(0xFF1D4ED8),
    Color(0xFFC8141C),
    Color(0xFF1D4ED8),
    Color(0xFF15803D),
    Color(0xFFC8141C),
    Color(0xFF4A4A4A),
    Color(0xFF4A4A4A),
    Color(0xFF4A4A4A),
    Color(0xFF4A4A4A),
    Color(0xFF4A4A4A),
    Color(0xFFE2E2E2),
    Color(0xFF000000),
    Color(0xFFD6D6D6),
    Color(0xFFBFBFBF),
    Color(0xFF1D4ED8),
    Color(0xFF15803D),
    Color(0xFFC8141C),
    Color(0xFFB07A18),
    Color(0xFFB07A18),
    Color(0xFF6D28D9),
    Color(0xFF1D4ED8),
    Color(0xFF6E6E6E),
    Color(0xFF0A0A0A),
    Color(0xFF6E6E6E),
    Color(0xFFA8A8A8)
)
/**
 * secondaryContainer, error and scrim are literals outside the palette; every other colour comes
 * from DarkSageColorPalette. Text on accents and on error uses bgBase, the near-black background.
 */
private val DarkColorScheme = darkColorScheme(
    primary              = DarkSageColorPalette.accentCyan,
    onPrimary            = DarkSageColorPalette.bgBase,
    primaryContainer     = DarkSageColorPalette.accentCyanDim,
    onPrimaryContainer   = DarkSageColorPalette.textPrimary,

    secondary            = DarkSageColorPalette.accentAmber,
    onSecondary          = DarkSageColorPalette.bgBase,
    secondaryContainer   = Color(0xFF241A08),
    onSecondaryContainer = DarkSageColorPalette.textPrimary,

    tertiary             = DarkSageColorPalette.accentGold,
    onTertiary           = DarkSageColorPalette.bgBase,

    background           = DarkSageColorPalette.bgBase,
    onBackground         = DarkSageColorPalette.textPrimary,

    surface              = DarkSageColorPalette.bgCard,
    onSurface            = DarkSageColorPalette.textPrimary,

    surfaceVariant       = DarkSageColorPalette.bgElevated,
    onSurfaceVariant     = DarkSageColorPalette.textSecondary,

    surfaceDim           = DarkSageColorPalette.bgBase,
    surfaceBright        = DarkSageColorPalette.bgElevated,
    surfaceContainerLowest  = DarkSageColorPalette.bgBase,
    surfaceContainerLow     = DarkSageColorPalette.bgCard,
    surfaceContainer        = DarkSageColorPalette.bgCard,
    surfaceContainerHigh    = DarkSageColorPalette.bgElevated,
    surfaceContainerHighest = DarkSageColorPalette.bgElevated,

    outline              = DarkSageColorPalette.borderSubtle,
    outlineVariant       = DarkSageColorPalette.borderSubtle,
    error                = Color(0xFFEF4444),
    onError              = DarkSageColorPalette.bgBase,
    scrim                = Color(0xFF000000),

    inverseSurface       = DarkSageColorPalette.textPrimary,
    inverseOnSurface     = DarkSageColorPalette.bgBase,
)
/**
 * Uses accent and accentDim where the dark scheme uses the cyan fields, and sets secondary to
 * textSecondary. scrim and the inverse colours are omitted, so lightColorScheme's defaults apply.
 */
private val LightColorScheme = lightColorScheme(
    primary              = LightSageColorPalette.accent,
    onPrimary            = Color(0xFFFFFFFF),
    primaryContainer     = LightSageColorPalette.accentDim,
    onPrimaryContainer   = LightSageColorPalette.textPrimary,

    secondary            = LightSageColorPalette.textSecondary,
    onSecondary          = Color(0xFFFFFFFF),
    secondaryContainer   = LightSageColorPalette.bgElevated,
    onSecondaryContainer = LightSageColorPalette.textPrimary,

    tertiary             = LightSageColorPalette.accentGold,
    onTertiary           = Color(0xFFFFFFFF),

    background           = LightSageColorPalette.bgBase,
    onBackground         = LightSageColorPalette.textPrimary,

    surface              = LightSageColorPalette.bgCard,
    onSurface            = LightSageColorPalette.textPrimary,

    surfaceVariant       = LightSageColorPalette.bgElevated,
    onSurfaceVariant     = LightSageColorPalette.textSecondary,

    surfaceDim           = LightSageColorPalette.bgBase,
    surfaceBright        = LightSageColorPalette.bgCard,
    surfaceContainerLowest  = LightSageColorPalette.bgCard,
    surfaceContainerLow     = LightSageColorPalette.bgCard,
    surfaceContainer        = LightSageColorPalette.bgCard,
    surfaceContainerHigh    = LightSageColorPalette.bgElevated,
    surfaceContainerHighest = LightSageColorPalette.bgElevated,

    outline              = LightSageColorPalette.borderSubtle,
    outlineVariant       = LightSageColorPalette.borderSubtle,
    error                = LightSageColorPalette.red,
    onError              = Color(0xFFFFFFFF),
)
/**
 * Material components pick corners by size category, from 8 dp for extraSmall up to 28 dp for
 * extraLarge.
 */
private val SageShapes = Shapes(
    extraSmall = RoundedCornerShape(8.dp),
    small      = RoundedCornerShape(12.dp),
    medium     = RoundedCornerShape(18.dp),
    large      = RoundedCornerShape(22.dp),
    extraLarge = RoundedCornerShape(28.dp)
)
/**
 * darkTheme defaults to true, so callers get the dark palette unless they pass false.
 */
@Composable
fun GreatSageTheme(
    darkTheme: Boolean = true,
    content: @Composable () -> Unit
) {
    // Assigned during composition, before content runs, so code in content reading
    // SageColors.palette sees the set darkTheme selects; each recomposition reassigns it.
    SageColors.palette = if (darkTheme) DarkSageColorPalette else LightSageColorPalette

    val colorScheme = if (darkTheme) DarkColorScheme else LightColorScheme
    val view = LocalView.current
    // isInEditMode is true in layout previews, where there is no Activity window to recolour.
    if (!view.isInEditMode) {
        // Match the system bars to the theme background
        SideEffect {
            // The cast requires the view's context to be an Activity; any other context throws
            // ClassCastException.
            val window = (view.context as Activity).window
            // SideEffect runs after each successful composition, so the bars follow a changed
            // darkTheme. For example, darkTheme false paints both bars 0xFFE8E8E8.
            window.statusBarColor = colorScheme.background.toArgb()
            window.navigationBarColor = colorScheme.background.toArgb()
            // A light appearance draws dark bar icons, so it is on only in the light theme, whose
            // bar background is light.
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = !darkTheme
            WindowCompat.getInsetsController(window, view).isAppearanceLightNavigationBars = !darkTheme
        }
    }

    // Every Material component inside content reads the chosen scheme and SageShapes from here.
    MaterialTheme(
        colorScheme = colorScheme,
        shapes = SageShapes,
        typography = sageTypography,
        content = content
    )
}
