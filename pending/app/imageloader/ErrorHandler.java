/*
 * Coroutine context element registered under ExceptionHandlerKey, so a context that contains it
 * offers this object as its exception handler. It keeps a reference to its image loader, which
 * handleException does not read.
 */
package app.imageloader;

import app.core.threads.ExceptionHandler;
import app.core.threads.ExceptionHandlerKey;
import app.coroutines.AbstractContextElement;
import kotlin.coroutines.CoroutineContext;

public final class ErrorHandler extends AbstractContextElement implements ExceptionHandler {
    public final ImageLoaderImpl this$0;

    public ErrorHandler(ImageLoaderImpl imageLoader) {
        super(ExceptionHandlerKey.INSTANCE);
        this.this$0 = imageLoader;
    }

    @Override
    public final void handleException(Throwable th, CoroutineContext coroutineContext) {
        // Uncaught exceptions are ignored.
    }
}
