package app.overlay

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.exoplayer.ExoPlayer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.island.IslandManager
import app.island.ListItemSpec
import app.island.islandLabel
import app.music.Song
import app.music.SongCover
import global.tar.greatsage.data.MusicStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app's one music player: the song list being played, the current song, whether it plays, the
 * volume, a message about a song that would not play, and the ExoPlayer behind them. The playback
 * service hangs its notification refresh on [session] while it runs; the player's listener
 * (PlayerListener) keeps the state in step with the player's own callbacks.
 */
object MusicPlayer {
    /** The songs queued in the player, in play order. */
    @JvmField
    val songs: MutableState<List<Song>> = mutableStateOf(emptyList())

    @JvmField
    val currentSong: MutableState<Song?> = mutableStateOf(null)

    @JvmField
    val playing: MutableState<Boolean> = mutableStateOf(false)

    /** The "... would not play" message the now-playing sheet shows; null for none. */
    @JvmField
    val pendingSongs: MutableState<String?> = mutableStateOf(null)

    /** The player's volume, 0..1 (the settings slider writes it and hands it to the player). */
    @JvmField
    val volume: MutableFloatState = mutableFloatStateOf(1f)

    /** Refreshes the playback notification; set by the playback service while it runs. */
    @JvmField
    var session: (() -> Any?)? = null

    private var player: ExoPlayer? = null

    @JvmStatic
    fun getSongs(): List<Song> = songs.value

    @JvmStatic
    fun getCurrentSong(): Song? = currentSong.value

    @JvmStatic
    fun isPlaying(): Boolean = playing.value

    /**
     * The position in whole seconds and the share of the song played (0..1); (0, 0) before
     * anything was played. The song's own length stands in while the player does not know it yet.
     */
    @JvmStatic
    fun getProgress(): Pair<Int, Float> {
        val p = player ?: return 0 to 0f
        val position = p.currentPosition
        val duration = if (p.duration > 0) p.duration else (currentSong.value?.seconds ?: 0) * 1000L
        val fraction = if (duration > 0) (position.toFloat() / duration).coerceIn(0f, 1f) else 0f
        return (position / 1000).toInt() to fraction
    }

    /** The player, made on first use with the app's context, music audio focus and the volume. */
    @JvmStatic
    @Synchronized
    fun getPlayer(context: Context): ExoPlayer {
        player?.let { return it }
        val attributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
            .build()
        val made = ExoPlayer.Builder(context.applicationContext)
            .setAudioAttributes(attributes, true)
            .setHandleAudioBecomingNoisy(true)
            .build()
        made.volume = volume.floatValue
        made.addListener(PlayerListener(context.applicationContext, made))
        player = made
        return made
    }

    /** The song as a media item: its downloaded file when there is one, else its audio address. */
    @JvmStatic
    fun buildMediaItem(context: Context, song: Song): MediaItem {
        val local = MusicStore.local(context, song)
        val uri = if (local != null) Uri.fromFile(local) else Uri.parse(song.audio ?: "")
        val metadata = MediaMetadata.Builder().setTitle(song.title).setArtist(song.artist).build()
        return MediaItem.Builder().setMediaId(song.id).setUri(uri).setMediaMetadata(metadata).build()
    }

    /** Plays [list] from [index], and starts the playback service with its notification. */
    fun play(context: Context, list: List<Song>, index: Int) {
        if (list.isEmpty()) return
        val start = index.coerceIn(0, list.size - 1)
        val p = getPlayer(context)
        songs.value = list
        p.setMediaItems(list.map { buildMediaItem(context, it) }, start, 0L)
        p.prepare()
        p.play()
        currentSong.value = list[start]
        pendingSongs.value = null
        playing.value = true
        startService(context)
    }

    /**
     * Pauses a playing song, resumes a paused one (starting the queue if nothing was loaded). A song still loading
     * (asked to play, not yet playing) counts as playing, as the Pause button shows it: it pauses (the player's
     * play-when-ready, which PlayerListener clears on an error).
     */
    fun togglePlayPause(context: Context) {
        val p = getPlayer(context)
        if (p.playWhenReady) {
            p.pause()
            playing.value = false
        } else if (p.mediaItemCount == 0) {
            play(context, songs.value, 0)
            return
        } else {
            p.play()
            playing.value = true
        }
        session?.invoke()
    }

    fun pause(context: Context) {
        getPlayer(context).pause()
        playing.value = false
        session?.invoke()
    }

    /** The next song in the queue (the first after the last). */
    fun next(context: Context) {
        val p = getPlayer(context)
        if (p.mediaItemCount == 0) {
            play(context, songs.value, 0)
            return
        }
        if (p.hasNextMediaItem()) p.seekToNextMediaItem() else p.seekTo(0, 0L)
        p.play()
        syncCurrent(p)
    }

    /** Back to the start of the song, or the song before when it has barely started. */
    fun skipPrevious(context: Context) {
        val p = getPlayer(context)
        p.seekToPrevious()
        syncCurrent(p)
    }

    private fun syncCurrent(p: ExoPlayer) {
        val id = p.currentMediaItem?.mediaId
        currentSong.value = songs.value.firstOrNull { it.id == id }
        playing.value = p.playWhenReady
        session?.invoke()
    }

    /**
     * Hands the current song to the music widget: its title, artist, whether it plays and the share
     * played go to the widget's preferences ("music_widget"; no title when nothing is current), and
     * SageStartupTask draws the placed widgets again.
     */
    @JvmStatic
    fun pushWidget(player: MusicPlayer, context: Context) {
        val song = player.currentSong.value
        val editor = context.getSharedPreferences("music_widget", Context.MODE_PRIVATE).edit()
        if (song == null) {
            editor.remove("title").remove("artist")
        } else {
            editor.putString("title", song.title).putString("artist", song.artist ?: "")
        }
        editor.putBoolean("playing", player.playing.value)
            .putFloat("progress", getProgress().second)
            .apply()
        CoroutineScope(Dispatchers.IO).launch { SageStartupTask(context).run() }
    }

    /**
     * Puts the music island up for the current song, or takes it down when nothing is current. The
     * island is added once; its slots read the current song and whether it plays, so later changes
     * (the next song, a pause) redraw it in place. Collapsed: the cover and the title, or the cover
     * alone; open: the cover, the title and the artist or the paused state. Used by the player's
     * listener after each playback change.
     */
    @JvmStatic
    fun showIsland(player: MusicPlayer) {
        if (player.currentSong.value == null) {
            if (IslandManager.hasIsland("music")) IslandManager.removeIsland("music")
            return
        }
        if (IslandManager.hasIsland("music")) return
        IslandManager.showIsland(
            ListItemSpec(
                "music", 2,
                leading = {
                    player.currentSong.value?.let { song ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            SongCover(song, Modifier.size(22.dp), RoundedCornerShape(11.dp))
                            Spacer(Modifier.width(8.dp))
                            islandLabel(song.title ?: "", maxWidth = 120.dp)
                        }
                    }
                },
                trailing = {
                    islandLabel(if (player.playing.value) "Playing" else "Paused", Color.White.copy(alpha = 0.6f), maxWidth = 80.dp)
                },
                secondary = {
                    player.currentSong.value?.let { SongCover(it, Modifier.size(20.dp), RoundedCornerShape(10.dp)) }
                },
                tertiary = {
                    player.currentSong.value?.let { song ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            SongCover(song, Modifier.size(44.dp), RoundedCornerShape(12.dp))
                            Spacer(Modifier.width(12.dp))
                            Column {
                                islandLabel(song.title ?: "", maxWidth = 200.dp)
                                islandLabel(
                                    if (player.playing.value) song.artist ?: "" else "Paused",
                                    Color.White.copy(alpha = 0.6f),
                                    maxWidth = 200.dp,
                                )
                            }
                        }
                    }
                },
            ),
        )
    }

    private fun startService(context: Context) {
        val intent = Intent().setComponent(
            ComponentName(context.packageName, "global.tar.greatsage.service.MusicPlaybackService"),
        )
        runCatching {
            if (Build.VERSION.SDK_INT >= 26) context.startForegroundService(intent) else context.startService(intent)
        }
    }
}
