/*
 * Tears down one input texture set up by TaskDispatcher kind 2. accept() clears the session's
 * active fields under its lock and stops frame callbacks. It then releases the texture and surface
 * and lowers the host's pending count before refreshing it.
 */
package app.dispatch;

import app.ui.screens2.CameraListener;

import function.ResultConsumer;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/** Releases an input texture and its surface once the request no longer uses them. */
public final class TextureReleaseConsumer implements ResultConsumer {
    public final ResultHost host;
    public final CameraListener session;
    public final SurfaceTexture texture;
    public final Surface surface;

    public TextureReleaseConsumer(ResultHost host, CameraListener session, SurfaceTexture texture, Surface surface) {
        this.host = host;
        this.session = session;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object payload) {
        ResultHost self = this.host;
        CameraListener session = this.session;
        SurfaceTexture texture = this.texture;
        Surface surface = this.surface;
        synchronized (session.lock) {
            session.activeSession = null;
            session.activeSurface = null;
        }
        // The listener is cleared before release, so no frame callback reaches the host for a
        // released texture.
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        self.internalPendingCount--;
        self.refresh();
    }
}
