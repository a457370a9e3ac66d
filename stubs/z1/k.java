// Stand-in for androidx.core.app.NotificationManagerCompat under the short name z1.k (R8 member names):
// a = cancel, b = notify. Built from a context like NotificationManagerCompat.from.
package z1;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class k {
    private final NotificationManagerCompat manager;

    public k(Context context) {
        this.manager = NotificationManagerCompat.from(context);
    }

    public void a(int id) {
        manager.cancel(id);
    }

    @SuppressLint("MissingPermission")
    public void b(int id, Notification notification) {
        manager.notify(id, notification);
    }
}
