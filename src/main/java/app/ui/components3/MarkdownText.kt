package app.ui.components3

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

// The markdown text's pieces, lost from the first commit; written from their callers (here the
// value local whose default IconProvider's kind 6 gives: nothing).

/** The value handed to the markdown text below; nothing provided means none. */
@JvmField
val localValue: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
