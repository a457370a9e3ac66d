package app.handler;

import android.os.Handler;
import android.os.Looper;

/**
 * MainLooperHolder.MAIN pairs it with the main looper: a Handler that posts to the main
 * thread.
 */
public final class MainHandler extends Handler {

    public MainHandler() {
        super(Looper.getMainLooper());
    }
}
