// Stands in for Media3's MediaSession.ControllerInfo (androidx.media3.session.MediaSession.ControllerInfo)
// under the invented name media.ControllerDetails: the controller asking for a session.
package media;

import androidx.media3.session.MediaSession;

public final class ControllerDetails {
    public final MediaSession.ControllerInfo info;

    public ControllerDetails(MediaSession.ControllerInfo info) {
        this.info = info;
    }
}
