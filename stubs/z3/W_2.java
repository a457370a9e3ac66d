// Stands in for Media3's MediaSession.ControllerInfo (androidx.media3.session.MediaSession.ControllerInfo)
// under the short name z3.W_2: the controller asking a session service for its session.
package z3;

import androidx.media3.session.MediaSession;

public final class W_2 {
    public final MediaSession.ControllerInfo info;

    public W_2(MediaSession.ControllerInfo info) {
        this.info = info;
    }
}
