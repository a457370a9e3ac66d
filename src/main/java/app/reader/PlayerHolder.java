/*
 * Wraps one ExoPlayer so handlers such as SeekHandler can share it.
 */
package app.reader;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerHolder {

    public final ExoPlayer player;

    public PlayerHolder(ExoPlayer player) {
        this.player = player;
    }
}
