package app.reader;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Seeks the player to the Long position passed in.
 */
public final class SeekHandler implements Function1 {
    public final PlayerHolder holder;
    public final int mode;

    public SeekHandler(PlayerHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object o) {
        switch (mode) {
            // Mode 0 dereferences the holder and its player without checks, so both must be
            // non-null.
            case 0: {
                long longValue = ((Long) o).longValue();
                ((ExoPlayer) holder.player).seekTo(longValue);
                return Unit.INSTANCE;
            }
        }
        long t = ((Long) o).longValue();
        // In other modes, a missing holder or player skips the seek.
        PlayerHolder playerHolder = holder;
        if (playerHolder != null) {
            ExoPlayer player = playerHolder.player;
            if (player != null) {
                ((ExoPlayer) player).seekTo(t);
            }
        }
        return Unit.INSTANCE;
    }
}
