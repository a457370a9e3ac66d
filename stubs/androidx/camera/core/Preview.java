// Stand-in for CameraX's Preview use case (androidx.camera.core, not served by any registry here):
// hands each camera image to the surface provider it is given (a PreviewView's).
package androidx.camera.core;

import android.graphics.Bitmap;

public final class Preview extends UseCase {
    /** Where the preview's frames are shown. */
    public interface SurfaceProvider {
        void onFrame(Bitmap image);
    }

    private volatile SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    @Override
    public void onFrame(Bitmap image, long timestampNanos) {
        SurfaceProvider provider = surfaceProvider;
        if (provider != null) {
            provider.onFrame(image);
        }
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
