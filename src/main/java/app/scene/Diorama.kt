package app.scene

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * The diorama under the names its Kotlin callers use (the engine room's Deck: renderer, level 200,
 * fps 10): the compiled DioramaViewKt.Diorama with [renderer] as its scene, [level] as its size and
 * [fps] as its detail, the rest at their defaults (as DebtsCard passes 320 and 10 there). Used by
 * beside DioramaViewKt, which it hands on to.
 */
@Composable
fun Diorama(renderer: SceneLayer, modifier: Modifier = Modifier, level: Int = 216, fps: Int = 12) {
    // Defaults bits 8, 16 and 64: overrideX, overrideY and glassState left to DioramaViewKt.
    DioramaViewKt.Diorama(renderer, modifier, level, null, null, fps, null, currentComposer, 0, 8 or 16 or 64)
}
