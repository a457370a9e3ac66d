/*
 * Supplies theme colors as Long values: the background follows the selected preset, while every
 * other color is fixed, mostly primaryBase at alphas from 0.08 for the shadow up to full for the
 * primary.
 */
package app.ui.screens3

import androidx.compose.runtime.mutableStateOf
import compose.canvas.Color2
import compose.canvas.ColorFactory

object ThemeColors2 {
    /**
     * Kept in Compose state, so composables that call getThemeBackground are tracked and recompose
     * when the preset changes; it starts on Sakura.
     */
    val currentTheme = mutableStateOf(ThemePreset.Sakura)

    @JvmStatic fun getThemeBackground(): Long = currentTheme.value.backgroundColor

    @JvmStatic fun getAccentColor(): Long = ColorFactory.fromArgb(4294928990L)

    /**
     * The only color built on borderBase rather than primaryBase.
     */
    @JvmStatic fun getBorderColor(): Long = Color2.withAlpha(Color2.borderBase, 0.34f)

    @JvmStatic fun getOverlayColor(): Long = Color2.withAlpha(Color2.primaryBase, 0.12f)

    @JvmStatic fun getPrimaryColor(): Long = Color2.primaryBase

    @JvmStatic fun getHighlightColor(): Long = Color2.withAlpha(Color2.primaryBase, 0.82f)

    @JvmStatic fun getMutedColor(): Long = Color2.withAlpha(Color2.primaryBase, 0.20f)

    @JvmStatic fun getSecondaryColor(): Long = Color2.withAlpha(Color2.primaryBase, 0.62f)

    @JvmStatic fun getShadowColor(): Long = Color2.withAlpha(Color2.primaryBase, 0.08f)

    @JvmStatic fun getDividerColor(): Long = Color2.withAlpha(Color2.primaryBase, 0.14f)

    @JvmStatic fun getErrorColor(): Long = ColorFactory.fromArgb(4294096186L)
}
