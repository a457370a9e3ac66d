// Stand-in for CameraX's ImageProxy.PlaneProxy (not served by any registry here) under the name the
// pose code uses: one plane of a frame's pixels with its strides.
package app.ui.screens2;

import java.nio.ByteBuffer;

public final class PlaneProxy implements androidx.camera.core.ImageProxy.PlaneProxy {
    private final ByteBuffer buffer;
    private final int pixelStride;
    private final int rowStride;

    public PlaneProxy(ByteBuffer buffer, int pixelStride, int rowStride) {
        this.buffer = buffer;
        this.pixelStride = pixelStride;
        this.rowStride = rowStride;
    }

    public ByteBuffer buffer() {
        buffer.rewind();
        return buffer;
    }

    public int pixelStride() {
        return pixelStride;
    }

    public int rowStride() {
        return rowStride;
    }

    @Override
    public ByteBuffer getBuffer() {
        return buffer();
    }

    @Override
    public int getPixelStride() {
        return pixelStride;
    }

    @Override
    public int getRowStride() {
        return rowStride;
    }
}
