/*
 * Turns an alarm broadcast into one of two notifications through NotificationHelper. The
 * quest-alarm action posts a quest notification. Every other action is treated as an event
 * reminder, which needs an event_id extra. Missing title, message and location extras fall back to
 * fixed text.
 */
package global.tar.greatsage.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.internal.StabilityInferred;

import app.quest.alarm.NotificationHelper;

/**
 * Posts a quest alarm notification, or a reminder when an event is ~10 minutes away.
 */
@StabilityInferred(parameters = 1)
public final class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();

        if ("global.tar.greatsage.QUEST_ALARM".equals(action)) {
            String title = intent.getStringExtra("quest_title");
            String message = intent.getStringExtra("quest_message");
            long id = intent.getLongExtra("quest_id", 0L);

            if (title == null) {
                title = "Quest";
            }

            if (message == null) {
                message = "Open the System.";
            }

            NotificationHelper n = NotificationHelper.INSTANCE;
            // The notification id stays in 8901..9899 because Java's % keeps the sign of quest_id.
            // For example, quest_id 1234 gives 9400 + 234 = 9634, a missing id gives 9400, and -3
            // gives 9397. Quests whose ids differ by a multiple of 500 get the same notification
            // id.
            n.postQuestNotification(context, "Quest · " + title, message, (int) (9400 + (id % 500)));
            return;
        }

        String eid = intent.getStringExtra("event_id");

        if (eid == null) {
            return;
        }

        String title = intent.getStringExtra("event_title");
        if (title == null) {
            title = "Upcoming event";
        }

        String where = intent.getStringExtra("event_location");
        if (where == null) {
            where = "";
        }

        StringBuilder body = new StringBuilder();
        body.append("Starts in ~10 minutes");
        if (where.length() > 0) {
            body.append(" — ").append(where);
        }

        NotificationHelper.INSTANCE.postEventReminder(context, title, body.toString(), eid);
    }
}
