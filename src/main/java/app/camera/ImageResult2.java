package app.camera;

import androidx.camera.core.ImageProxy;

/**
 * A still capture that succeeded: the captured image, which whoever takes it must close. What a
 * capture awaited through CameraCaptureCallback (its default kind) resumes with. Lost from the first
 * commit; written from its caller.
 */
public final class ImageResult2 {
    public final ImageProxy image;

    public ImageResult2(ImageProxy image) {
        this.image = image;
    }
}
