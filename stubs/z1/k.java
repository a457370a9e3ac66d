// Stands in for androidx.core's NotificationManagerCompat (androidx.core.app.NotificationManagerCompat)
// under the short name z1.k: the constructor takes the context (NotificationManagerCompat.from),
// a = cancel(id), b = notify(id, notification). Each call is handed on to the real class.
package z1;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class k {
    public final NotificationManagerCompat manager;

    public k(Context context) {
        this.manager = NotificationManagerCompat.from(context);
    }

    public final void a(int id) {
        manager.cancel(id);
    }

    @SuppressLint("MissingPermission")
    public final void b(int id, Notification notification) {
        manager.notify(id, notification);
    }
}
