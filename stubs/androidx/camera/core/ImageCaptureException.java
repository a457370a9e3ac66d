// Stand-in for CameraX's ImageCaptureException (androidx.camera.core, not served by any registry
// here): why a capture failed.
package androidx.camera.core;

public final class ImageCaptureException extends Exception {
    public ImageCaptureException(String message) {
        super(message);
    }
}
