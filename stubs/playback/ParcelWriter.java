// Stands in for Media3's Player.Listener (androidx.media3.common.Player.Listener) under the invented
// name playback.ParcelWriter, whose callbacks the app's listeners spell differently:
// onPlaybackError(PlaybackError) = onPlayerError, onPlayingChanged = onIsPlayingChanged,
// onItemTransition(reason, item) = onMediaItemTransition(item, reason), onStateChanged =
// onPlaybackStateChanged, onPlayWhenReadyChanged(reason, playWhenReady) = onPlayWhenReadyChanged
// (playWhenReady, reason). Media3 calls the real callbacks; each hands on to the app's spelling.
package playback;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

public interface ParcelWriter extends Player.Listener {
    default void onPlaybackError(PlaybackError error) {
    }

    default void onPlayingChanged(boolean isPlaying) {
    }

    default void onItemTransition(int reason, MediaItem mediaItem) {
    }

    default void onStateChanged(int playbackState) {
    }

    default void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
    }

    @Override
    default void onPlayerError(PlaybackException error) {
        onPlaybackError(new PlaybackError(error));
    }

    @Override
    default void onIsPlayingChanged(boolean isPlaying) {
        onPlayingChanged(isPlaying);
    }

    @Override
    default void onMediaItemTransition(MediaItem mediaItem, int reason) {
        onItemTransition(reason, mediaItem);
    }

    @Override
    default void onPlaybackStateChanged(int playbackState) {
        onStateChanged(playbackState);
    }

    @Override
    default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        onPlayWhenReadyChanged(reason, playWhenReady);
    }
}
