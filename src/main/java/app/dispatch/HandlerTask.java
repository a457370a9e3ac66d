package app.dispatch;

import java.util.List;
import kotlin.jvm.functions.Function2;

/**
 * Work posted to a Handler's thread (kind 1, as ComposeCallbacks posts it): hands the results list
 * and its timestamp to the callback there. Used by that caller, which passes only the list and the
 * long on and drops the two ints it was given.
 */
public final class HandlerTask implements Runnable {
    public final int kind;
    public final long timestamp;
    public final Function2 callback;
    public final List results;

    public HandlerTask(int kind, long timestamp, Function2 callback, List results) {
        this.kind = kind;
        this.timestamp = timestamp;
        this.callback = callback;
        this.results = results;
    }

    @Override
    public void run() {
        this.callback.invoke(this.results, Long.valueOf(this.timestamp));
    }
}
