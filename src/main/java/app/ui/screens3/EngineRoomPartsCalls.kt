package app.ui.screens3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The engine room's stat tile and card caption as its compiled caller (ScreenLambda4) calls them,
 * EngineRoomParts.stat / EngineRoomParts.monoCap with the composer passed along: Each hands on to
 * EngineRoomScreenKt.kt's Tile / Label.
 */

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "UnusedReceiverParameter")
fun EngineRoomParts.stat(caption: String, value: String, modifier: Modifier, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { Tile(caption, value, modifier) }
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "UnusedReceiverParameter")
fun EngineRoomParts.monoCap(composer: Composer, changed: Int, text: String) {
    val content: @Composable () -> Unit = { Label(text) }
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
