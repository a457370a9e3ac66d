/*
 * Keeps one process-wide ExoPlayer that callers share instead of building their own. player is
 * volatile, so the unlocked first read sees a fully built instance after another thread publishes
 * it.
 */
package app.overlay;

import android.content.Context;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.ExoPlayer;

public final class ExoPlayerHolder {
    public static final ExoPlayerHolder INSTANCE = new ExoPlayerHolder();
    public static volatile ExoPlayer player;
    public static volatile String playerId;

    // lazily builds one shared player, double-checked under the holder's lock
    public final ExoPlayer getPlayer(Context context) {
        ExoPlayer audioPlayer = player;
        if (audioPlayer == null) {
            synchronized (this) {
                ExoPlayer audioPlayer2 = player;
                if (audioPlayer2 == null) {
                    // Building from the application context keeps the shared player from holding
                    // the caller's own context. The true flag lets the player handle audio focus
                    // itself, and it pauses when audio becomes noisy.
                    ExoPlayer built = new ExoPlayer.Builder(context.getApplicationContext())
                            .setAudioAttributes(new AudioAttributes.Builder().setContentType(1).setUsage(1).build(), true)
                            .setHandleAudioBecomingNoisy(true)
                            .setWakeMode(2)
                            .build();
                    player = built;
                    audioPlayer = built;
                } else {
                    audioPlayer = audioPlayer2;
                }
            }
        }
        return audioPlayer;
    }
}
