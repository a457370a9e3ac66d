package app.ui.forge

import java.util.Locale

// Used by the model sheet in ForgeSheets.kt, in the short token form the code room uses
// (CodeRoomParts' token counts).

/** The model row's context size in tokens, short: 1500 -> "1.5k", 1000000 -> "1.0M". */
fun forgeContextLabel(tokens: Long): String = when {
    tokens >= 1_000_000 -> String.format(Locale.US, "%.1fM", tokens / 1_000_000.0)
    tokens >= 1_000 -> String.format(Locale.US, "%.1fk", tokens / 1_000.0)
    else -> tokens.toString()
}
