package app.camera;

/**
 * A still capture that failed, with the reason to show ("Capture failed." when the camera gave none).
 * What a capture awaited through CameraCaptureCallback (its default kind) resumes with.
 */
public final class FailedResult {
    public final String message;

    public FailedResult(String message) {
        this.message = message;
    }
}
