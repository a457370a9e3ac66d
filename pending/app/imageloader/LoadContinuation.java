/*
 * Continuation for ImageLoaderImpl.load. Its fields keep the loader, request, options, listener
 * and bitmap across suspension points, and resuming it re-enters load with this object.
 */
package app.imageloader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.imageloader.request.ImageRequest;
import app.imageloader.request.RequestOptions;

import android.graphics.Bitmap;

public final class LoadContinuation extends ContinuationImpl {
    public ImageLoaderImpl loader;
    public ImageRequest request;
    public RequestOptions options;
    public LoadListener listener;
    public Bitmap bitmap;
    public Object result;
    public int label;
    public final ImageLoaderImpl this$0;

    public LoadContinuation(ImageLoaderImpl imageLoader, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = imageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering load, marking the call as a resumption
        // that carries result.
        this.label |= Integer.MIN_VALUE;
        return ImageLoaderImpl.load(this$0, null, 0, this);
    }
}
