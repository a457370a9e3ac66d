package theme

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import scene.SceneState

/**
 * Used by the meetings screen: a screen with a hero scene over its top [heroFraction] and the
 * [content] laid over the whole screen (the content keeps a gap for the hero itself). The scene is
 * drawn in plain shapes from [scene]: one round face per voice in a row, the speaking one larger
 * and brighter, and a light in the corner, red while the phone records and amber while the notes
 * are written; an open page dims the room.
 */
@Composable
fun HeroScaffold(scene: SceneState, heroFraction: Float, content: @Composable BoxScope.() -> Unit) {
    Box(Modifier.fillMaxSize()) {
        Canvas(Modifier.fillMaxWidth().fillMaxHeight(heroFraction)) {
            val dim = if (scene.pageOpen) 0.5f else 1f
            val faces = scene.speakers.take(6)
            if (faces.isNotEmpty()) {
                val gap = size.width / (faces.size + 1)
                val radius = minOf(gap * 0.32f, size.height * 0.16f)
                faces.forEachIndexed { i, speaker ->
                    val speaking = scene.live && speaker.id == scene.speakingId
                    val center = Offset(gap * (i + 1), size.height * 0.55f)
                    val r = if (speaking) radius * 1.25f else radius
                    drawCircle(Color.White.copy(alpha = (if (speaking) 0.9f else 0.45f) * dim), r, center)
                    if (speaker.me) drawCircle(Color.White.copy(alpha = 0.9f * dim), r + 4f, center, style = Stroke(2f))
                }
            } else {
                drawCircle(Color.White.copy(alpha = 0.2f * dim), size.minDimension * 0.18f, Offset(size.width / 2f, size.height * 0.55f))
            }
            val light = when {
                scene.recording -> Color(0xFFFF453A)
                scene.finishing -> Color(0xFFFFB340)
                else -> null
            }
            if (light != null) drawCircle(light, size.minDimension * 0.03f, Offset(size.width * 0.9f, size.height * 0.2f))
        }
        content()
    }
}
