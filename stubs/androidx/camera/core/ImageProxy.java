// Stand-in for CameraX's ImageProxy (androidx.camera.core, not served by any registry here): one
// camera frame handed to an analyzer or to a capture callback. See app.ui.screens2.FrameProxy for
// the frames the stand-in camera delivers. getPlanes: the frame's planes (an analysis frame's RGBA pixels; a
// capture's JPEG bytes in one plane, as CameraX's in-memory capture gives them).
package androidx.camera.core;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {
    ImageInfo getImageInfo();

    Bitmap toBitmap();

    PlaneProxy[] getPlanes();

    /** One plane of a frame: its bytes and strides. */
    interface PlaneProxy {
        ByteBuffer getBuffer();

        int getPixelStride();

        int getRowStride();
    }

    @Override
    void close();
}
