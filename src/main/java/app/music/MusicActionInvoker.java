/*
 * Holds one playback command, chosen by Q, to run against a MusicPlayer with a context each time
 * it is invoked.
 */
package app.music;

import android.content.Context;

import app.overlay.MusicPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MusicActionInvoker implements Function0 {
    public final int Q;
    public final MusicPlayer R;
    public final Context S;

    public MusicActionInvoker(MusicPlayer musicPlayer, Context context, int i) {
        this.Q = i;
        this.R = musicPlayer;
        this.S = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 toggles play and pause, 1 pauses, 2 skips to the previous track, and any other value
        // falls back to toggling; every branch returns Unit.
        switch (this.Q) {
            case 0:
                this.R.togglePlayPause(this.S);
                return Unit.INSTANCE;
            case 1:
                this.R.pause(this.S);
                return Unit.INSTANCE;
            case 2:
                this.R.skipPrevious(this.S);
                return Unit.INSTANCE;
            default:
                this.R.togglePlayPause(this.S);
                return Unit.INSTANCE;
        }
    }
}
