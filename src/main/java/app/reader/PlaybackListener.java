/*
 * Keeps the reader phase in step with the media player by reacting to player callbacks.
 */
package app.reader;

import androidx.media3.common.Player;

public final class PlaybackListener implements Player.Listener {
    public final ReaderState readerState;

    public PlaybackListener(ReaderState readerState) {
        this.readerState = readerState;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // 4: playback reached the end
        if (state == 4) {
            readerState.resetState();
        }
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int state) {
        // Only READING moves to PAUSED, and only when play-when-ready turns off with 2 as the
        // second argument, which Player.Listener defines as the change reason.
        if (!playWhenReady && state == 2 && readerState.getPhase() == ReadingState.READING) {
            readerState.setPhase(ReadingState.PAUSED);
        }
    }
}
