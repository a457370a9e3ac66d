/*
 * Handler subclass bound to the looper passed in, optionally with a Handler.Callback; the variant
 * form binds the same way whatever the variant is.
 */
package app.ipc;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {
    public LooperHandler(Looper looper, int variant) {
        super(looper);
        switch (variant) {
            case 1:
                Looper.getMainLooper();
                return;
            default:
                Looper.getMainLooper();
                return;
        }
    }

    public LooperHandler(Looper looper) {
        super(looper);
    }

    public LooperHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
