// Kept out of the build: the ScreenContentLambda's kind 0 (the live music island's open view over the missing PixelBuffer
// progress effect, Outline and BubbleState of app.music), which nothing in the tree constructs; its constructor and branch
// kept here, whose kind 1 (the walk's ready sheet) is in the build.
package app.music

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import app.island.ScreenLambda
import app.island.islandOpen
import app.overlay.MusicPlayer

class ScreenContentLambdaUnbuiltKinds private constructor(private val kind: Int, private val state: Any, private val flag: Boolean, private val note: Any?, private val callback: Any?) : @Composable () -> Unit {

    /**
     * Kind 0 reuses the generic slots: the song goes in note and the context in callback, and
     * invoke casts them back, so the slot order must match those casts.
     */
    constructor(player: MusicPlayer, song: Song, flag: Boolean, context: Context) : this(0, player, flag, song, context)

    @Composable override fun invoke() {
        if (kind == 0) {
        // Progress is remembered, so it survives recomposition, and BubbleState reads the same
        // holder.
        val progress = remember { mutableFloatStateOf(0f) }
        val player = state as MusicPlayer
        // The effect object is remembered per player, so a different player gives a new key and
        // restarts the effect.
        LaunchedEffect(Unit, remember(player) { PixelBuffer(player, progress, null) })
        val song = note as Song
        val context = callback as Context
        islandOpen(Outline(song, flag, 0), ScreenLambda(15, player, context), BubbleState(0, progress, song, player, context, flag))
        return
    }
    }
}
