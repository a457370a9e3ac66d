// Stands in for Media3's MediaSession (androidx.media3.session.MediaSession) under the short name
// z3.Y_2. The constructor takes what MediaSession.Builder would be given (context, id, player,
// session activity, custom layout, callback, extras, session extras, bitmap loader) and builds the
// real session; a = getPlayer, b = release.
package z3;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import androidx.media3.common.Player;
import androidx.media3.common.util.BitmapLoader;
import androidx.media3.session.MediaSession;

import java.util.List;

public class Y_2 {
    public final MediaSession session;

    public Y_2(Context context, String id, Player player, PendingIntent sessionActivity, Object customLayout,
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

    public final D2.G_2 a() {
        return new D2.G_2(session.getPlayer());
    }

    public final void b() {
        session.release();
    }
}
