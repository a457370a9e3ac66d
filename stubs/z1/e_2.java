// Stand-in for androidx.core.app.NotificationCompat.Builder under the short name z1.e_2 (R8 member names):
// fields e = content title, f = content text, g = content intent, k = show when, l = uses chronometer,
// o = sub text, u = category, x = visibility, C = timeout (ms), F = the notification (icon, when),
// G = silent; a = addAction, l(flag, on) = setFlag, d = getExtras, c = build, static e = the
// length-limited char sequence. The fields are handed to the real builder when c() builds.
package z1;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

public final class e_2 {
    private final NotificationCompat.Builder builder;
    private int flags;

    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public boolean k = true;
    public boolean l;
    public CharSequence o;
    public String u;
    public int x;
    public long C;
    public boolean G;
    public final Notification F = new Notification();

    public e_2(Context context, String channelId) {
        this.builder = new NotificationCompat.Builder(context, channelId);
        this.F.when = System.currentTimeMillis();
    }

    /** NotificationCompat.Builder.limitCharSequenceLength: at most 5120 characters. */
    public static CharSequence e(CharSequence text) {
        if (text == null) return null;
        return text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public void a(int icon, CharSequence title, PendingIntent intent) {
        builder.addAction(icon, title, intent);
    }

    public void l(int flag, boolean on) {
        flags = on ? (flags | flag) : (flags & ~flag);
    }

    public Bundle d() {
        return builder.getExtras();
    }

    public Notification c() {
        builder.setContentTitle(e)
                .setContentText(f)
                .setContentIntent(g)
                .setShowWhen(k)
                .setUsesChronometer(l)
                .setSubText(o)
                .setCategory(u)
                .setVisibility(x)
                .setSilent(G)
                .setSmallIcon(F.icon)
                .setWhen(F.when)
                .setOngoing((flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((flags & Notification.FLAG_AUTO_CANCEL) != 0);
        if (C > 0L) builder.setTimeoutAfter(C);
        Notification notification = builder.build();
        notification.flags |= flags;
        return notification;
    }
}
