package app.camera;

import androidx.camera.core.ImageProxy;

/**
 * A still capture that succeeded: the captured image, which whoever takes it must close. What a
 * capture awaited through CameraCaptureCallback (its default kind) resumes with.
 */
public final class ImageResult2 {
    public final ImageProxy image;

    public ImageResult2(ImageProxy image) {
        this.image = image;
    }
}
