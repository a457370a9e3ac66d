/*
 * Wraps a MainHandler; the shared MAIN instance is created once, when the class loads, from a new
 * MainHandler and the main Looper.
 */
package app.api;

import android.os.Looper;

import app.handler.MainHandler;

public final class MainLooperHolder {
    public static final MainLooperHolder MAIN = new MainLooperHolder(new MainHandler(), Looper.getMainLooper());
    public final MainHandler handler;

    public MainLooperHolder(MainHandler handler, Looper looper) {
        this.handler = handler;
    }
}
