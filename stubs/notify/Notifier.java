// Stands in for androidx.core's NotificationManagerCompat (androidx.core.app.NotificationManagerCompat)
// under the name notify.Notifier: the constructor takes the context (NotificationManagerCompat.from),
// cancel(id) is handed on to the real class.
package notify;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class Notifier {
    public final NotificationManagerCompat manager;

    public Notifier(Context context) {
        this.manager = NotificationManagerCompat.from(context);
    }

    public final void cancel(int id) {
        manager.cancel(id);
    }
}
