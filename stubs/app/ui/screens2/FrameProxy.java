// Stand-in for CameraX's ImageProxy (androidx.camera.core, not served by any registry here) under
// the name the pose code uses: one RGBA 8888 camera frame made from a bitmap, with one plane
// (4 bytes a pixel, no row padding), its size and its metadata. Closing it lets the analysis use
// case hand over the next frame. A capture (captured) also carries the image as JPEG bytes, the one plane
// getPlanes gives, as CameraX's in-memory capture does.
package app.ui.screens2;

import android.graphics.Bitmap;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

import java.nio.ByteBuffer;
import java.util.function.Consumer;

public final class FrameProxy implements ImageProxy {
    /** The frame's pixel planes. */
    public static final class Image {
        private final app.ui.screens2.PlaneProxy[] planes;

        Image(app.ui.screens2.PlaneProxy[] planes) {
            this.planes = planes;
        }

        public app.ui.screens2.PlaneProxy[] planes() {
            return planes.clone();
        }
    }

    public final Image image;
    public final int width;
    public final int height;
    public final TagBundle tags;
    private final Bitmap bitmap;
    private final Consumer<FrameProxy> onClose;
    private boolean closed;
    private app.ui.screens2.PlaneProxy[] encoded;

    /** A still capture of bitmap: its getPlanes is one plane of the image's JPEG bytes. */
    public static FrameProxy captured(Bitmap bitmap, long timestampNanos) {
        FrameProxy frame = new FrameProxy(bitmap, timestampNanos, 0, null);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        byte[] bytes = jpeg.toByteArray();
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes);
        buffer.rewind();
        frame.encoded = new app.ui.screens2.PlaneProxy[]{new app.ui.screens2.PlaneProxy(buffer, 1, bytes.length)};
        return frame;
    }

    public FrameProxy(Bitmap bitmap, long timestampNanos, int rotationDegrees, Consumer<FrameProxy> onClose) {
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4);
        bitmap.copyPixelsToBuffer(pixels);
        pixels.rewind();
        this.image = new Image(new app.ui.screens2.PlaneProxy[]{new app.ui.screens2.PlaneProxy(pixels, 4, width * 4)});
        this.tags = new TagBundle(timestampNanos, rotationDegrees);
        this.onClose = onClose;
    }

    @Override
    public ImageInfo getImageInfo() {
        return tags;
    }

    @Override
    public ImageProxy.PlaneProxy[] getPlanes() {
        return encoded != null ? encoded.clone() : image.planes();
    }

    @Override
    public Bitmap toBitmap() {
        return bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    @Override
    public synchronized void close() {
        if (closed) {
            return;
        }
        closed = true;
        if (onClose != null) {
            onClose.accept(this);
        }
    }
}
