/*
 * Listens to an ExoPlayer and mirrors its events into the shared MusicPlayer state. Errors become
 * a readable message, play and pause changes update the playing flag, track changes update the
 * current song, and one playback state clears the playing flag. After each update it refreshes the
 * island and calls MusicPlayer.session if one is set. Play and track changes also call pushWidget
 * with the application context of the Context given at construction.
 */
package app.overlay;

import android.content.Context;

import app.music.Song;
import app.strings.StringConcat;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.common.MediaItem;

import java.util.Iterator;
import java.util.Locale;
import androidx.media3.common.Player;
import androidx.media3.common.PlaybackException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PlayerListener implements Player.Listener {
    public final ExoPlayer audioPlayer;
    public final Context context;

    public PlayerListener(Context context, ExoPlayer audioPlayer) {
        this.context = context;
        this.audioPlayer = audioPlayer;
    }

    /**
     * Builds a message such as "Night Drive would not play: error code io network connection
     * failed" from the song title and the error code name, lowercased with underscores turned into
     * spaces.
     */
    @Override
    public final void onPlayerError(PlaybackException playbackError) {
        String str;
        Intrinsics.checkNotNullParameter(playbackError, "error");
        MusicPlayer.INSTANCE.getClass();
        Song currentSong = MusicPlayer.getCurrentSong();
        // Falls back to "That song" when there is no current song or it has no title.
        String str2 = "That song";
        if (currentSong != null && (str = currentSong.title) != null) {
            str2 = str;
        }
        // Locale.ROOT keeps the lowercasing independent of the device language.
        String lowerCase = playbackError.getErrorCodeName().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        String str3 = StringConcat.concat(str2, " would not play: ", StringsKt.replace(lowerCase, '_', ' ', false));
        // The error message is published through pendingSongs.
        MusicPlayer.pendingSongs.setValue(str3);
        ExoPlayer audioPlayer = this.audioPlayer;
        // Halts the player after an error, whether or not it was set to play.
        if (audioPlayer.getPlayWhenReady()) {
            audioPlayer.pause();
        } else {
            audioPlayer.pause();
        }
    }

    @Override
    public final void onIsPlayingChanged(boolean z) {
        MusicPlayer musicPlayer = MusicPlayer.INSTANCE;
        musicPlayer.getClass();
        Boolean valueOf = Boolean.valueOf(z);
        // The flag is written before showIsland and pushWidget, so both run after the new playing
        // value is in place.
        MusicPlayer.playing.setValue(valueOf);
        MusicPlayer.showIsland(musicPlayer);
        Context context = this.context;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        MusicPlayer.pushWidget(musicPlayer, applicationContext);
        Context applicationContext2 = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
        // session is read once into a local, so the null check and the call act on the same value.
        kotlin.jvm.functions.Function0 taggedAction = MusicPlayer.session;
        if (taggedAction != null) {
            taggedAction.invoke();
        }
    }

    /**
     * Finds the song whose id equals the new item's mediaId by a linear scan of
     * MusicPlayer.getSongs. If nothing matches, currentSong is set to null; a null item is
     * compared as a null id.
     */
    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int i) {
        Object obj;
        MusicPlayer musicPlayer = MusicPlayer.INSTANCE;
        musicPlayer.getClass();
        Iterator it = MusicPlayer.getSongs().iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                if (Intrinsics.areEqual(((Song) obj).id, mediaItem != null ? mediaItem.mediaId : null)) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        MusicPlayer.currentSong.setValue((Song) obj);
        musicPlayer.getClass();
        // The song is read back through getCurrentSong after being set, and nothing more happens
        // to the caches when it is null.
        Song currentSong = MusicPlayer.getCurrentSong();
        if (currentSong != null) {
            ImageUtils imageUtils = ImageUtils.INSTANCE;
            String str = currentSong.id;
            imageUtils.getClass();
            Intrinsics.checkNotNullParameter(str, "songId");
            // Removes the art entry stored under "art-" plus the song id and the hash entry for
            // that id, so neither cached value for this song survives the transition.
            ImageUtils.imageCacheA.remove("art-".concat(str));
            ImageUtils.hashCache.remove(str);
        }
        MusicPlayer.showIsland(musicPlayer);
        Context context = this.context;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        MusicPlayer.pushWidget(musicPlayer, applicationContext);
        Context applicationContext2 = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
        kotlin.jvm.functions.Function0 taggedAction = MusicPlayer.session;
        if (taggedAction != null) {
            taggedAction.invoke();
        }
    }

    /**
     * Only state 4 is handled; every other state returns at once without touching MusicPlayer.
     */
    @Override
    public final void onPlaybackStateChanged(int i) {
        if (i != 4) {
            return;
        }
        MusicPlayer musicPlayer = MusicPlayer.INSTANCE;
        musicPlayer.getClass();
        MusicPlayer.playing.setValue(Boolean.FALSE);
        MusicPlayer.showIsland(musicPlayer);
        Context context = this.context;
        Intrinsics.checkNotNullExpressionValue(context.getApplicationContext(), "getApplicationContext(...)");
        kotlin.jvm.functions.Function0 taggedAction = MusicPlayer.session;
        if (taggedAction != null) {
            taggedAction.invoke();
        }
    }
}
