package app.ui.components3

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf

// The markdown text's pieces, lost from the first commit; written from their callers (here the
// value local whose default IconProvider's kind 6 gives: nothing).

/** The value handed to the markdown text below; nothing provided means none. */
@JvmField
val localValue: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }

/**
 * The markdown colours and code font below; the code room provides its theme's palette, and
 * nothing provided means none.
 */
@JvmField
val LocalMarkdownPalette: ProvidableCompositionLocal<MdPalette?> = compositionLocalOf { null }
