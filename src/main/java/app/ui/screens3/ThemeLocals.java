package app.ui.screens3;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.ui.components3.HapticPlayer;

/**
 * The theme's feedback flag handed down the tree (ThemeFlagSync touches it before it copies the flag
 * state into HapticPlayer.enabled). Nothing provided means the player's current setting.
 */
public final class ThemeLocals {
    public static final ProvidableCompositionLocal LocalThemeFlag =
            CompositionLocalKt.staticCompositionLocalOf(() -> HapticPlayer.enabled);

    private ThemeLocals() {
    }
}
