package app.ui.screens3

import androidx.compose.runtime.mutableStateOf
import compose.canvas.Color2
import compose.canvas.ColorFactory

object ThemeColors2 {
    /**
     * Compose readers of currentTheme, such as getThemeBackground callers, recompose when it
     * changes.
     */
    val currentTheme = mutableStateOf(ThemePreset.Sakura)

    fun getThemeBackground(): Long = currentTheme.value.backgroundColor

    fun getAccentColor(): Long = ColorFactory.fromArgb(4294928990L)

    fun getBorderColor(): Long = Color2.withAlpha(Color2.borderBase, 0.34f)

    /**
     * Alpha variants of primaryBase range from 0.08 for shadow up to 0.82 for highlight.
     */
    fun getOverlayColor(): Long = Color2.withAlpha(Color2.primaryBase, 0.12f)

    fun getPrimaryColor(): Long = Color2.primaryBase

    fun getHighlightColor(): Long = Color2.withAlpha(Color2.primaryBase, 0.82f)

    fun getMutedColor(): Long = Color2.withAlpha(Color2.primaryBase, 0.20f)

    fun getSecondaryColor(): Long = Color2.withAlpha(Color2.primaryBase, 0.62f)

    fun getShadowColor(): Long = Color2.withAlpha(Color2.primaryBase, 0.08f)

    fun getDividerColor(): Long = Color2.withAlpha(Color2.primaryBase, 0.14f)

    fun getErrorColor(): Long = ColorFactory.fromArgb(4294096186L)
}
