package app.music

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.evolution.ShelfSectionLambda

/*
 * The music library's pages (the first commit's MusicLibrary.kt), lost with their file; written
 * from their bodies.
 */

/**
 * The playlists shelf (lost from the first commit; written from its body, ShelfSectionLambda
 * kind 1, the scene host's content: the "Playlists" heading with the new-playlist button
 * ([onNew]), then the [playlists] two to a row, a tap on one handing it to [onOpen]). The body
 * draws inside a full-size box (the shelf's scene is not restored).
 */
@Composable
fun PlaylistsShelf(playlists: List<Playlist>, onNew: () -> Unit, onOpen: (Playlist) -> Unit) {
    val body = ShelfSectionLambda(playlists, onNew, onOpen) as @Composable BoxScope.() -> Unit
    Box(Modifier.fillMaxSize()) { body() }
}
