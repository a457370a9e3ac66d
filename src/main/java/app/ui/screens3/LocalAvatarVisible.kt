package app.ui.screens3

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Whether the chat's avatar scene is showing behind the content (tool cards then draw as world
 * glass). Nothing provided means no avatar.
 */
val LocalAvatarVisible: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }
