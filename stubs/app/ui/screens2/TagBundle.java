// Stand-in for CameraX's frame metadata (androidx.camera.core.ImageInfo, not served by any registry
// here) under the name the pose code uses: the frame's timestamp and its rotation in degrees.
package app.ui.screens2;

import androidx.camera.core.ImageInfo;

public final class TagBundle implements ImageInfo {
    private final long timestamp;
    private final int rotationDegrees;

    public TagBundle(long timestamp, int rotationDegrees) {
        this.timestamp = timestamp;
        this.rotationDegrees = rotationDegrees;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    public int rotation() {
        return rotationDegrees;
    }

    @Override
    public int getRotationDegrees() {
        return rotationDegrees;
    }
}
