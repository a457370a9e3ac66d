/*
 * A completion listener that releases the `MediaPlayer` once it finishes, for any `kind` value.
 */
package app.animation;

import android.media.MediaPlayer;

public final class ReleasePlayerListener implements MediaPlayer.OnCompletionListener {
    public final int kind;

    public ReleasePlayerListener(int i) {
        this.kind = i;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Both branches release the player, so the instance cannot be used again after this
        // callback.
        switch (kind) {
            case 0:
                mediaPlayer.release();
                return;
            default:
                mediaPlayer.release();
                return;
        }
    }
}
