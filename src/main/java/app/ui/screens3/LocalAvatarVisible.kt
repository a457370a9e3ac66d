package app.ui.screens3

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Whether the chat's avatar scene is showing behind the content (tool cards then draw as world
 * glass). Nothing provided means no avatar. Lost from the first commit; written from its callers.
 */
val LocalAvatarVisible: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }
