// Stand-in for CameraX's ImageProxy (androidx.camera.core, not served by any registry here): one
// camera frame handed to an analyzer or to a capture callback. See app.ui.screens2.FrameProxy for
// the frames the stand-in camera delivers.
package androidx.camera.core;

import android.graphics.Bitmap;

public interface ImageProxy extends AutoCloseable {
    ImageInfo getImageInfo();

    Bitmap toBitmap();

    @Override
    void close();
}
