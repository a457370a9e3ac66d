/*
 * Turns a finished CameraX capture into a result for the consumer chosen by kind. Kinds 0 and 1
 * copy the first plane's bytes and decode them to a Bitmap. They rotate it upright by the reported
 * degrees, shrink it to a size cap and hand it to the target, closing the image in a finally
 * block. Any other kind gives the open ImageProxy to a waiting continuation, which then owns
 * closing it, and onError resumes that continuation with a failure.
 */
package app.mobility;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

import kotlinx.coroutines.CancellableContinuation;

import Z.v0_2;

import app.camera.FailedResult;
import app.camera.ImageResult2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.compose.runtime.MutableState;

import java.nio.ByteBuffer;
import kotlin.jvm.internal.Intrinsics;


// kind 0: mirrored capture stored in a state, 1: capture passed to a callback, other: resumes a continuation
public final class CameraCaptureCallback extends androidx.camera.core.ImageCapture.OnImageCapturedCallback {
    /**
     * Selects the branch in both callbacks, and so the type target must have; a mismatched pair
     * fails with ClassCastException on the first callback.
     */
    public final int kind;
    /**
     * A MutableState for kind 0, a Function1 taking the Bitmap for kind 1, and a
     * CancellableContinuation for any other kind.
     */
    public final Object target;

    public CameraCaptureCallback(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public void onCaptureSuccess(ImageProxy image) {
        switch (this.kind) {
            case 0:
                try {
                    Intrinsics.checkNotNullParameter(image, "image");
                    ByteBuffer byteBufferA = image.getPlanes()[0].getBuffer();
                    Intrinsics.checkNotNullExpressionValue(byteBufferA, "getBuffer(...)");
                    // Remaining counts the bytes from the buffer's position to its limit, so the
                    // array is exactly as large as what get then copies.
                    int iRemaining = byteBufferA.remaining();
                    byte[] bArr = new byte[iRemaining];
                    byteBufferA.get(bArr);
                    Bitmap bitmapDecodeByteArray = BitmapFactory.decodeByteArray(bArr, 0, iRemaining);
                    Matrix matrix = new Matrix();
                    matrix.postRotate(image.getImageInfo().getRotationDegrees());
                    // Scaling after rotating flips the already upright picture left to right,
                    // giving a mirror image; a reported 90 degrees first turns it a quarter turn,
                    // then mirrors it.
                    matrix.postScale(-1.0f, 1.0f);
                    Bitmap bitmapCreateBitmap = Bitmap.createBitmap(bitmapDecodeByteArray, 0, 0, bitmapDecodeByteArray.getWidth(), bitmapDecodeByteArray.getHeight(), matrix, true);
                    Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "createBitmap(...)");
                    // The cap is 1400 pixels on the longer side: a 4000x3000 bitmap gets 1400/4000
                    // = 0.35 and becomes 1400x1050, while a 1200x900 one gets about 1.17 and is
                    // kept as is, so nothing is upscaled.
                    float fMax = 1400.0f / ((float) Math.max(bitmapCreateBitmap.getWidth(), bitmapCreateBitmap.getHeight()));
                    if (fMax < 1.0f) {
                        bitmapCreateBitmap = Bitmap.createScaledBitmap(bitmapCreateBitmap, (int) (bitmapCreateBitmap.getWidth() * fMax), (int) (bitmapCreateBitmap.getHeight() * fMax), true);
                        Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "createScaledBitmap(...)");
                    }
                    ((MutableState) this.target).setValue(bitmapCreateBitmap);
                } catch (Throwable error) {
                    throw rethrow(error);
                } finally {
                    // close runs whether or not the steps above succeed; any throwable is
                    // rethrown.
                    image.close();
                }
                break;
            case 1:
                try {
                    Intrinsics.checkNotNullParameter(image, "image");
                    ByteBuffer byteBufferA2 = image.getPlanes()[0].getBuffer();
                    Intrinsics.checkNotNullExpressionValue(byteBufferA2, "getBuffer(...)");
                    int iRemaining2 = byteBufferA2.remaining();
                    byte[] bArr2 = new byte[iRemaining2];
                    byteBufferA2.get(bArr2);
                    Bitmap bitmapDecodeByteArray2 = BitmapFactory.decodeByteArray(bArr2, 0, iRemaining2);
                    Matrix matrix2 = new Matrix();
                    matrix2.postRotate(image.getImageInfo().getRotationDegrees());
                    // Same pipeline as kind 0 but without the mirror flip.
                    Bitmap bitmapCreateBitmap2 = Bitmap.createBitmap(bitmapDecodeByteArray2, 0, 0, bitmapDecodeByteArray2.getWidth(), bitmapDecodeByteArray2.getHeight(), matrix2, true);
                    Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap2, "createBitmap(...)");
                    // The cap here is 1600: a 3000x4000 bitmap gets 0.4 and becomes 1200x1600.
                    float fMax2 = 1600.0f / ((float) Math.max(bitmapCreateBitmap2.getWidth(), bitmapCreateBitmap2.getHeight()));
                    if (fMax2 < 1.0f) {
                        bitmapCreateBitmap2 = Bitmap.createScaledBitmap(bitmapCreateBitmap2, (int) (bitmapCreateBitmap2.getWidth() * fMax2), (int) (bitmapCreateBitmap2.getHeight() * fMax2), true);
                        Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap2, "createScaledBitmap(...)");
                    }
                    ((kotlin.jvm.functions.Function1) this.target).invoke(bitmapCreateBitmap2);
                } catch (Throwable error2) {
                    throw rethrow(error2);
                } finally {
                    image.close();
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(image, "image");
                CancellableContinuation cancellableContinuation = (CancellableContinuation) this.target;
                // Only an active continuation receives the image and must close it later; if it
                // was cancelled nothing else holds the image, so it is closed here.
                if (cancellableContinuation.isActive()) {
                    cancellableContinuation.resumeWith(new ImageResult2(image));
                } else {
                    image.close();
                }
                break;
        }
    }

    @Override
    public void onError(ImageCaptureException exception) {
        String message;
        switch (this.kind) {
            // Kinds 0 and 1 do nothing on error, so their state or callback is left untouched.
            case 0:
                break;
            case 1:
                break;
            default:
                v0_2.w("takePicture error: ", exception.getMessage(), "SageCamera");
                CancellableContinuation cancellableContinuation = (CancellableContinuation) this.target;
                if (cancellableContinuation.isActive()) {
                    // A null exception message falls back to "Capture failed."; an inactive
                    // continuation is not resumed at all.
                    cancellableContinuation.resumeWith(new FailedResult((message = exception.getMessage()) == null ? "Capture failed." : message));
                }
                break;
        }
    }

    private final void handleCaptureError(ImageCaptureException captureException) {
    }

    private final void handleCaptureFailure(ImageCaptureException captureException) {
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is without
        // being declared; the method never returns, and the RuntimeException type only lets
        // callers write throw rethrow(e).
        throw (T) thrown;
    }
}
