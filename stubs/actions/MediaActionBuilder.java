// Stands in for Media3's MediaNotification.ActionFactory (androidx.media3.session) under the
// invented name actions.MediaActionBuilder: buildAction(session, icon, label, command) is the
// factory's createMediaAction for the session behind the app's ControllerKey, the button handed
// back as the app's notify.FrameTask.
package actions;

import androidx.core.graphics.drawable.IconCompat;
import androidx.media3.session.MediaNotification;

import media.ControllerKey;
import notify.FrameTask;

public final class MediaActionBuilder {
    private final MediaNotification.ActionFactory factory;

    public MediaActionBuilder(MediaNotification.ActionFactory factory) {
        this.factory = factory;
    }

    public FrameTask buildAction(ControllerKey session, IconCompat icon, CharSequence label, int command) {
        return new FrameTask(factory.createMediaAction(session.session, icon, label, command));
    }
}
