/*
 * Adapts a Runnable or an OggPacketReader to a Choreographer frame callback, which runs the task
 * or refreshes the layout on the posted frame. The frame time is ignored.
 */
package app.glyph;

import android.view.Choreographer;

import app.overlay.OggPacketReader;

/**
 * Frame callback that runs a Runnable or updates the overlay layout
 */
public final class FrameCallbackWrapper implements Choreographer.FrameCallback {
    public final int kind;
    public final Object target;

    public FrameCallbackWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        switch (this.kind) {
            case 0:
                ((Runnable) this.target).run();
                break;
            case 1:
                ((Runnable) this.target).run();
                break;
            // Any kind other than 0 or 1 requires target to be an OggPacketReader.
            default:
                ((OggPacketReader) this.target).updateOverlayLayout();
                break;
        }
    }
}
