/*
 * Posts a short auto-cancelling notification about saving music. The music_downloads channel is
 * created at importance 2 the first time it is missing. Every post uses NOTE_ID, so a new message
 * replaces the previous one instead of stacking.
 */
package app.overlay;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class MusicNotifications {
    public static final MusicNotifications INSTANCE = new MusicNotifications();
    public static final int NOTE_ID = 23159;
    private static final String CHANNEL = "music_downloads";

    public static void postNotification(MusicNotifications notifications, Context c, String title, String text) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(text, "text");
        NotificationManager notificationManager = (NotificationManager) c.getSystemService(NotificationManager.class);
        // The channel is created only when missing. Its name and description are therefore set
        // once per install, not on each call.
        if (notificationManager.getNotificationChannel(CHANNEL) == null) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL, "Saving music", 2);
            notificationChannel.setDescription("Songs coming in, playlists saving, duplicates skipped");
            // Channel creation sits outside the try, so an exception here reaches the caller.
            notificationManager.createNotificationChannel(notificationChannel);
        }
        try {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(c, CHANNEL);
            builder.setSmallIcon(2131231158);
            builder.setContentTitle(title);
            builder.setContentText(text);
            builder.setAutoCancel(true);
            // Throwables from building or posting the notification are caught and dropped.
            notificationManager.notify(NOTE_ID, builder.build());
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }
}
