package app.overlay;

import java.io.IOException;

/**
 * Kept outside the build (this file stays in pending/). These are CancelHandler's OkHttp parts: the
 * okhttp3.Callback it implemented (Y7.e_2: onResponse as d, onFailure as g, resuming the waiting
 * continuation) and its default kind, which cancels the call (okhttp3's RealCall as c8.h_2, its
 * cancel as e, its canceled flag as e0): a copy of OkHttp's suspending call, which nothing in the
 * tree constructs. Kept here.
 */
final class CancelHandlerLibraryKinds implements Y7.e_2 {
    public final int kind;
    public final Object resource;
    public final Object receiver;

    CancelHandlerLibraryKinds(CancelHandler handler) {
        this.kind = handler.kind;
        this.resource = handler.resource;
        this.receiver = handler.receiver;
    }

    @Override
    public void d(c8.h_2 call, Y7.B_2 response) {
        ((kotlinx.coroutines.CancellableContinuation) receiver).resumeWith(response);
    }

    /**
     * Failures resume the continuation with the exception only while call.e0 is false; otherwise
     * nothing is resumed.
     */
    @Override
    public void g(c8.h_2 call, IOException e) {
        if (!call.e0) {
            ((kotlinx.coroutines.CancellableContinuation) receiver).resumeWith(kotlin.ResultKt.createFailure(e));
        }
    }

    public final Object invoke(Object cause) {
        switch (kind) {
            default:
                {
                    Throwable error = (Throwable) cause;
                    // Anything thrown while cancelling the call is swallowed, so this handler
                    // itself never throws.
                    try {
                        ((c8.h_2) resource).e();
                    } catch (Throwable ignored) {}
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
