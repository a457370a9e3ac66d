package app.ui.screens3

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * StateResetAction reads it before it opens the settings' permissions, conversation and
 * notification pages. Only the member called.
 */

/** The key of the conversation the content below shows; none unless an ancestor provides one. */
@JvmField
val LocalConversation: ProvidableCompositionLocal<String?> = compositionLocalOf { null }
