// Stands in for androidx.core's NotificationCompat.Action under the invented name notify.FrameTask:
// a notification button (icon, label, the PendingIntent it sends), whose callers read the intent
// from the field h (the real class keeps it as actionIntent / getActionIntent()).
package notify;

import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;

public class FrameTask extends NotificationCompat.Action {
    /** The PendingIntent the button sends. */
    public final PendingIntent h;

    public FrameTask(int icon, CharSequence title, PendingIntent intent) {
        super(icon, title, intent);
        this.h = intent;
    }

    /** The same button as a real action made elsewhere (Media3's action factory). */
    public FrameTask(NotificationCompat.Action action) {
        super(action.getIconCompat(), action.getTitle(), action.getActionIntent());
        this.h = action.getActionIntent();
    }
}
