package app.handler;

import android.os.Handler;
import android.os.Looper;

/**
 * Lost from the first commit, written from its callers (MainLooperHolder.MAIN pairs it with the main
 * looper): a Handler that posts to the main thread.
 */
public final class MainHandler extends Handler {

    public MainHandler() {
        super(Looper.getMainLooper());
    }
}
