package app.scene

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * A scene drawn as a diorama under the name its Kotlin caller uses (the away sheets' picture cards,
 * AwayHold.kt): the compiled DioramaViewKt.Diorama with [scene], [modifier], its default size, the
 * scene's fixed time [drift] (the point of the away time the card shows; the hold's SceneHost hands
 * the same 0..1 progress) and [layers] as its frame rate (8, or 1 still frame in inspection mode, as
 * the caller says). It lies beside DioramaViewKt, which it hands on to.
 */
@Composable
fun DioramaView(scene: SceneLayer, modifier: Modifier = Modifier, drift: Double? = null, layers: Int = 12) {
    // Defaults bits 4, 16 and 64: size, overrideY and glassState left to DioramaViewKt.
    DioramaViewKt.Diorama(scene, modifier, 216, drift, null, layers, null, currentComposer, 0, 4 or 16 or 64)
}
