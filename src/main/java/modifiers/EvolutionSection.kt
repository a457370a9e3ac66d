@file:JvmName("ModifierExt")
@file:JvmMultifileClass

package modifiers

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.ui.evolution.EvolutionParser

/** How much later each section of the evolution page starts to rise than the one before it, in ms. */
private const val SECTION_STAGGER_MILLIS = 70L

/** How long a section takes to rise into place, in ms. */
private const val SECTION_RISE_MILLIS = 520

/** How far below its place a section starts, in dp. */
private const val SECTION_RISE_DP = 14

/**
 * Used by the evolution page's items (EvolutionScreen.kt): the next-title card (1) and the cores
 * section's title (1), radar (2), grid (3) and charisma band (4), each an index and a content lambda
 * (EvolutionSceneContent, EvolutionPageContent, EvolutionStackContent; the compiled files named it under
 * three ModifierExt classes). The section rises and fades in through the evolution screen's intro value
 * (EvolutionParser.animatedIntroProgress), staggered by [index]; under still motion it stands in place at
 * once.
 */
@Composable
fun sectionItem(index: Int, content: ComposableLambda) {
    val shown = EvolutionParser.animatedIntroProgress(1f, index * SECTION_STAGGER_MILLIS, SECTION_RISE_MILLIS, currentComposer, 0, 0)
    Box(
        Modifier.graphicsLayer {
            alpha = shown
            translationY = (1f - shown) * SECTION_RISE_DP.dp.toPx()
        }
    ) {
        // The compiled content lambda takes the composer and its change flags (none changed here).
        content.invoke(currentComposer, 0)
    }
}
