package app.chart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * The insets a layer measured for its content (LayerContent provides them: the top and bottom overlap with the
 * system bars, in dp); none (zero on both edges) outside a layer. Used by LayerContent, the permissive debrief
 * of app.ui.screens3.SceneContentLambda after the compiled layerPad modifier (LayerPadModifier).
 */
val LocalLayerPad: ProvidableCompositionLocal<LayerPad> = compositionLocalOf { LayerPad() }

/**
 * Pads the top and bottom edges by the nearest layer's [LocalLayerPad], read where the modifier is used:
 * composed body, LayerPadModifier (Layer.kt's layerPad).
 */
@Suppress("UNCHECKED_CAST")
fun Modifier.layerPadding(): Modifier = composed(factory = LayerPadModifier.INSTANCE as @Composable Modifier.() -> Modifier)
