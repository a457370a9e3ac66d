package app.ui.screens3

import app.theme.compose.ThemeColors

/**
 * Used by TopicQuizContent, the topic quiz's intro: the active scheme's accent and muted colours,
 * read when called, as the packed longs the compiled text calls take.
 */
object AppColors2 {
    @JvmStatic fun accent(): Long = ThemeColors.activeScheme.accent.value.toLong()

    @JvmStatic fun muted(): Long = ThemeColors.activeScheme.muted.value.toLong()
}
