// Stand-in for CameraX's ImageCapture use case (androidx.camera.core, not served by any registry
// here): takePicture hands the camera's current image, as a frame (with its JPEG bytes as the plane), to the callback on the given
// executor; with no image yet, or when not bound, the callback gets onError.
package androidx.camera.core;

import android.graphics.Bitmap;

import app.ui.screens2.FrameProxy;

import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    private volatile Bitmap latest;
    private volatile long latestTimestamp;

    private ImageCapture() {
    }

    @Override
    public void onFrame(Bitmap image, long timestampNanos) {
        latestTimestamp = timestampNanos;
        latest = image;
    }

    public void takePicture(Executor executor, OnImageCapturedCallback callback) {
        Bitmap image = latest;
        if (image == null) {
            executor.execute(() -> callback.onError(new ImageCaptureException("no camera image to capture")));
            return;
        }
        FrameProxy frame = FrameProxy.captured(image.copy(Bitmap.Config.ARGB_8888, false), latestTimestamp);
        executor.execute(() -> callback.onCaptureSuccess(frame));
    }

    public abstract static class OnImageCapturedCallback {
        public void onCaptureSuccess(ImageProxy image) {
            image.close();
        }

        public void onError(ImageCaptureException exception) {
        }
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
