// Stands in for app.ui5.M_2: material3's ColorSchemeKt under its short name (GreatSageTheme only):
// a = LocalColorScheme, e = lightColorScheme with the 29 colours primary..scrim and a default mask.
package app.ui5;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class M_2 {
    public static final ProvidableCompositionLocal a = ColorSchemeKt.getLocalColorScheme();

    private M_2() {
    }

    public static K_2 e(long primary, long onPrimary, long primaryContainer, long onPrimaryContainer, long inversePrimary,
                        long secondary, long onSecondary, long secondaryContainer, long onSecondaryContainer,
                        long tertiary, long onTertiary, long tertiaryContainer, long onTertiaryContainer,
                        long background, long onBackground, long surface, long onSurface, long surfaceVariant,
                        long onSurfaceVariant, long surfaceTint, long inverseSurface, long inverseOnSurface,
                        long error, long onError, long errorContainer, long onErrorContainer, long outline,
                        long outlineVariant, long scrim, int mask, Object marker) {
        return K_2.light(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                secondary, onSecondary, secondaryContainer, onSecondaryContainer,
                tertiary, onTertiary, tertiaryContainer, onTertiaryContainer,
                background, onBackground, surface, onSurface, surfaceVariant,
                onSurfaceVariant, surfaceTint, inverseSurface, inverseOnSurface,
                error, onError, errorContainer, onErrorContainer, outline,
                outlineVariant, scrim, mask);
    }
}
