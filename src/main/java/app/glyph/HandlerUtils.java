package app.glyph;

import android.os.Handler;
import android.os.Looper;

/**
 * Utility for creating async Handlers
 */
public abstract class HandlerUtils {
    /**
     * Messages from an async Handler are not held back by sync barriers. Handler.createAsync
     * requires API 28.
     */
    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
