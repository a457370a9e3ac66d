// Stand-in for MediaPipe's MPImage (com.google.mediapipe.framework.image, tasks-vision is not served
// by any registry here): an image handed to a vision task.
package com.google.mediapipe.framework.image;

import android.graphics.Bitmap;

public class MPImage {
    /** The pixels handed to the task. */
    final Bitmap bitmap;

    MPImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
