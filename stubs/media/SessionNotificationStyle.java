// Stands in for Media3's MediaStyleNotificationHelper.MediaStyle (androidx.media3.session) under the
// invented name media.SessionNotificationStyle, made from the app's ControllerKey (the session); its
// callers set the compact-view buttons through the field compactActions, handed on as
// setShowActionsInCompactView when the notification is built.
package media;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.media3.session.MediaStyleNotificationHelper;

public final class SessionNotificationStyle extends MediaStyleNotificationHelper.MediaStyle {
    /** Indices of the buttons shown in the collapsed view. */
    public int[] compactActions;

    public SessionNotificationStyle(ControllerKey session) {
        super(session.session);
    }

    @Override
    public void apply(NotificationBuilderWithBuilderAccessor builder) {
        if (compactActions != null) {
            setShowActionsInCompactView(compactActions);
        }
        super.apply(builder);
    }
}
