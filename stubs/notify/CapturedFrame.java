// Stands in for androidx.core's NotificationCompat.Builder under the invented name notify.CapturedFrame,
// whose callers write the builder's fields directly (notification.icon, contentTitle, contentText,
// contentIntent, customContentView, customBigContentView, priority, ongoing, category) and call
// setFlag/setStyle/build. build() hands every field on to a real NotificationCompat.Builder;
// cleanText is the builder's limitCharSequenceLength.
package notify;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

public final class CapturedFrame extends NotificationCompat.Builder {
    /** The notification under construction; callers set its small icon here. */
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public RemoteViews customContentView;
    public RemoteViews customBigContentView;
    public int priority;
    public boolean ongoing;
    public String category;
    private int flags;
    private NotificationCompat.Style style;

    public CapturedFrame(Context context, String channelId) {
        super(context, channelId);
    }

    /** Long texts are cut to the builder's limit (5120 characters). */
    public static CharSequence cleanText(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    /** Sets or clears one Notification.FLAG_* bit (2 ongoing, 8 only alert once, 16 auto cancel ...). */
    public void setFlag(int mask, boolean value) {
        flags = value ? (flags | mask) : (flags & ~mask);
    }

    @Override
    public NotificationCompat.Builder setStyle(NotificationCompat.Style style) {
        this.style = style;
        return this;
    }

    @Override
    public Notification build() {
        setSmallIcon(notification.icon);
        setContentTitle(contentTitle);
        setContentText(contentText);
        setContentIntent(contentIntent);
        setCustomContentView(customContentView);
        setCustomBigContentView(customBigContentView);
        setPriority(priority);
        setCategory(category);
        setOngoing(ongoing || (flags & Notification.FLAG_ONGOING_EVENT) != 0);
        setOnlyAlertOnce((flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
        setAutoCancel((flags & Notification.FLAG_AUTO_CANCEL) != 0);
        if (style != null) {
            super.setStyle(style);
        }
        return super.build();
    }
}
