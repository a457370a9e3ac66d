package app.image;

import app.collections.MutableRef;
import androidx.media3.exoplayer.ExoPlayer;
import app.ui.compose.UiHelpers;

import coroutines.Continuation;

import continuations.ContinuationImpl;

/**
 * Saved state for one suspended awaitFirstFetcherFactory call. invokeSuspend re-enters that
 * function with this same object.
 */
public final class ImageFetchContinuation extends ContinuationImpl {
    // values kept across the suspension point
    public ExoPlayer holder;
    public MutableRef ref;
    public Object result;
    public int label;

    public ImageFetchContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored before re-entering, so the call can pick it up on the next
        // pass.
        this.result = obj;
        // high bit marks a resumed call
        this.label |= 0x80000000;
        return UiHelpers.awaitFirstFetcherFactory(null, this);
    }
}
