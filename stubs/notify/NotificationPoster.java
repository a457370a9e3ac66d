// Stands in for androidx.core's NotificationManagerCompat under the invented name
// notify.NotificationPoster: new NotificationPoster(context) is NotificationManagerCompat.from(context)
// and post(id, notification) its notify(id, notification).
package notify;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class NotificationPoster {
    private final NotificationManagerCompat manager;

    public NotificationPoster(Context context) {
        this.manager = NotificationManagerCompat.from(context);
    }

    @SuppressLint("MissingPermission")
    public void post(int id, Notification notification) {
        manager.notify(id, notification);
    }
}
