// Stands in for Media3's MediaSession (androidx.media3.session.MediaSession) under the invented name
// media.ControllerKey. The constructor takes what MediaSession.Builder would be given and builds
// the real session; getSession = getPlayer, release = release.
package media;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import androidx.media3.common.Player;
import androidx.media3.common.util.BitmapLoader;
import androidx.media3.session.MediaSession;

import java.util.List;

public class ControllerKey {
    public final MediaSession session;

    public ControllerKey(Context context, String id, Player player, PendingIntent sessionActivity, Object customLayout,
                         Object callback, Bundle extras, Bundle sessionExtras, Object bitmapLoader) {
        MediaSession.Builder builder = new MediaSession.Builder(context, player).setId(id)
                .setExtras(extras).setSessionExtras(sessionExtras);
        if (sessionActivity != null) {
            builder.setSessionActivity(sessionActivity);
        }
        if (customLayout instanceof List) {
            builder.setCustomLayout((List) customLayout);
        }
        if (callback instanceof MediaSession.Callback) {
            builder.setCallback((MediaSession.Callback) callback);
        }
        if (bitmapLoader instanceof BitmapLoader) {
            builder.setBitmapLoader((BitmapLoader) bitmapLoader);
        }
        this.session = builder.build();
    }

    public final Player getSession() {
        return session.getPlayer();
    }

    public final void release() {
        session.release();
    }
}
