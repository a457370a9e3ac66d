/*
 * Coroutine body that turns a content URI into a JPEG data URI string, or returns null on any
 * failure it catches. It opens the URI through the context's content resolver and decodes a
 * bitmap. It scales the bitmap so its longer side is at most 1280 pixels, compresses it at quality
 * 82 and Base64-encodes the bytes. create copies the captured context and URI into a fresh
 * instance, and invoke runs that copy.
 */
package app.code.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.ui.screens2.ScreenComposables;
import kotlin.jvm.internal.Intrinsics;

public final class ImageToDataUri extends SuspendLambda implements Function2 {
    public final Context $context;
    public final Uri $uri;

    public ImageToDataUri(Context context, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$uri = uri;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> callback) {
        return new ImageToDataUri(this.$context, this.$uri, callback);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        return ((ImageToDataUri) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object __value) {
        ResultKt.throwOnFailure(__value);
        InputStream stream;
        try {
            stream = this.$context.getContentResolver().openInputStream(this.$uri);
            // A null stream, or an exception while opening it, ends with null before any decoding
            // starts.
            if (stream == null) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
        Bitmap decodeStream;
        try {
            // A throwable from decoding is passed with the stream to closeWithSuppressed and then
            // rethrown. If it is an Exception, it is caught below and the result is null.
            decodeStream = BitmapFactory.decodeStream(stream);
        } catch (Throwable th) {
            try {
                ScreenComposables.closeWithSuppressed(stream, th);
                throw th;
            } catch (Exception e) {
                return null;
            }
        }
        try {
            ScreenComposables.closeWithSuppressed(stream, null);
            // decodeStream is null when the data could not be decoded, which skips encoding and
            // falls through to null.
            if (decodeStream != null) {
                // The scale factor is capped at 1, so small images are never enlarged. For
                // example, 4000x3000 gives 0.32 and becomes 1280x960, while 800x600 gives 1.6,
                // which is capped to 1 and left as is.
                float min = Math.min(1.0f, 1280.0f / Math.max(decodeStream.getWidth(), decodeStream.getHeight()));
                if (min < 1.0f) {
                    decodeStream = Bitmap.createScaledBitmap(decodeStream, (int) (decodeStream.getWidth() * min), (int) (decodeStream.getHeight() * min), true);
                }
                Intrinsics.checkNotNull(decodeStream);
                ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
                decodeStream.compress(Bitmap.CompressFormat.JPEG, 82, stream2);
                // Flag 2 is Base64.NO_WRAP, which keeps the encoded text on a single line as a
                // data URI requires.
                return "data:image/jpeg;base64," + Base64.encodeToString(stream2.toByteArray(), 2);
            }
        } catch (Exception e) {
            // Any failure while encoding yields no data URI.
        }
        return null;
    }
}
