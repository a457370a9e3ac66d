// Stands in for Media3's MediaSessionService (androidx.media3.session.MediaSessionService) under the
// invented name media.ListItem. The service answers onGetSession(ControllerDetails) with its
// session, handed to Media3 as onGetSession(ControllerInfo); the listener a subclass stores in
// sessionHolder (under lock) is handed to Media3 before each notification update.
package media;

import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionService;

public abstract class ListItem extends MediaSessionService {
    public final Object lock = new Object();
    public MediaSessionService.Listener sessionHolder;

    public abstract ControllerKey onGetSession(ControllerDetails controllerInfo);

    @Override
    public final MediaSession onGetSession(MediaSession.ControllerInfo controllerInfo) {
        ControllerKey session = onGetSession(new ControllerDetails(controllerInfo));
        return session == null ? null : session.session;
    }

    @Override
    public void onUpdateNotification(MediaSession session, boolean startInForegroundRequired) {
        synchronized (lock) {
            if (sessionHolder != null) {
                setListener(sessionHolder);
            }
        }
        super.onUpdateNotification(session, startInForegroundRequired);
    }
}
