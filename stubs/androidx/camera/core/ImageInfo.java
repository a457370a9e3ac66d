// Stand-in for CameraX's ImageInfo (androidx.camera.core, not served by any registry here): the
// metadata of one camera frame.
package androidx.camera.core;

public interface ImageInfo {
    /** When the frame was taken, in nanoseconds. */
    long getTimestamp();

    /** How far the frame must be turned clockwise to stand upright, in degrees. */
    int getRotationDegrees();
}
