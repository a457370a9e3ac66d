package app.music

// Belongs in MusicRoom.kt (the file class MusicRoomKt, which PlayerControlsContent calls); kept here while its
// body, NowPlayingContent, waits for app.ui.screens3.SceneContentLambda2 (its volume row's content) to compile.

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The ground colours the now-playing page fades into: those of the cover art's gradient (CoverArtDrawer). */
private val NOW_PLAYING_GROUNDS = longArrayOf(0xFFFF8A6AL, 0xFF8A6CFFL, 0xFF6AE0FFL)

/**
 * The now-playing page (lost from the first commit; written from its restart, PlayerControlsContent, and its
 * body, NowPlayingContent, the scene host's content): [song] with its source, cover, title and artist, the
 * rename button, the playback wave at [position] seconds, previous / play-pause ([isPlaying]) / next, and the
 * volume row at [volume] (0..1, set through [onVolume]). The page fades into a ground colour of the cover
 * art's gradient, picked by the song's id. While [visible], back closes it ([onClose]). The body draws inside
 * a full-size box (the page's scene is not restored).
 */
@Composable
fun NowPlaying(
    song: Song,
    isPlaying: Boolean,
    position: Int,
    volume: Float,
    visible: Boolean,
    onClose: () -> Unit,
    onSource: () -> Unit,
    onRename: () -> Unit,
    onPrevious: () -> Unit,
    onPlayPause: () -> Unit,
    onNext: () -> Unit,
    onVolume: (Float) -> Unit,
) {
    androidx.activity.compose.BackHandler(enabled = visible, onBack = onClose)
    val ground = NOW_PLAYING_GROUNDS[Math.floorMod(song.id.hashCode(), NOW_PLAYING_GROUNDS.size)]
    val body = NowPlayingContent(
        ground, onClose, song, onSource, position, isPlaying, volume,
        onRename, onPrevious, onPlayPause, onNext, onVolume,
    ) as @Composable BoxScope.() -> Unit
    Box(Modifier.fillMaxSize()) { body() }
}
