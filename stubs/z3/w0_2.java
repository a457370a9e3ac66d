// Stands in for Media3's MediaSessionService (androidx.media3.session.MediaSessionService) under the
// short name z3.w0_2: the service answers e(controller) with its session, handed to Media3 as
// onGetSession.
package z3;

import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionService;

public abstract class w0_2 extends MediaSessionService {
    public abstract Y_2 e(W_2 controllerInfo);

    @Override
    public final MediaSession onGetSession(MediaSession.ControllerInfo controllerInfo) {
        Y_2 session = e(new W_2(controllerInfo));
        return session == null ? null : session.session;
    }
}
