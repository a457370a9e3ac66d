/*
 * Immutable description of one incoming chat notification: the app key and package, sender, text,
 * optional conversation title, group flag, arrival time, whether a reply action exists, and the
 * notification key. PendingResponse embeds one of these, so all nine fields also count toward that
 * record's equality. appDisplayName turns the app key into a readable label.
 */
package app.integration;


import L0.L_2;

import Z.v0_2;

import q0.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationEvent {
    public final String app;
    public final String packageName;
    public final String sender;
    public final String message;
    public final String conversationTitle;
    public final boolean isGroup;
    public final long timestamp;
    public final boolean hasReplyAction;
    public final String notificationKey;

    /**
     * app, sender, message and notificationKey must be non-null, and the checks throw otherwise.
     * packageName and conversationTitle may be null.
     */
    public NotificationEvent(String app, String packageName, String sender, String message, String conversationTitle, boolean isGroup, long timestamp, boolean hasReplyAction, String notificationKey) {
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(sender, "sender");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(notificationKey, "notificationKey");
        this.app = app;
        this.packageName = packageName;
        this.sender = sender;
        this.message = message;
        this.conversationTitle = conversationTitle;
        this.isGroup = isGroup;
        this.timestamp = timestamp;
        this.hasReplyAction = hasReplyAction;
        this.notificationKey = notificationKey;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NotificationEvent)) {
            return false;
        }
        NotificationEvent notificationEvent = (NotificationEvent) o;
        if (!Intrinsics.areEqual(this.app, notificationEvent.app)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageName, notificationEvent.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sender, notificationEvent.sender)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, notificationEvent.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.conversationTitle, notificationEvent.conversationTitle)) {
            return false;
        }
        // Both booleans are compared by value, so the same message with and without a reply action
        // counts as a different event.
        if (this.isGroup != notificationEvent.isGroup) {
            return false;
        }
        if (this.timestamp != notificationEvent.timestamp) {
            return false;
        }
        return this.hasReplyAction == notificationEvent.hasReplyAction && Intrinsics.areEqual(this.notificationKey, notificationEvent.notificationKey);
    }

    public final int hashCode() {
        int hash = i_2.e(i_2.e(i_2.e(this.app.hashCode() * 31, 31, this.packageName), 31, this.sender), 31, this.message);
        String title = this.conversationTitle;
        // A null conversationTitle adds 0 here instead of calling hashCode on it.
        int groupHash = L_2.g((hash + (title == null ? 0 : title.hashCode())) * 31, 31, this.isGroup);
        return this.notificationKey.hashCode() + L_2.g(L_2.h(this.timestamp, groupHash, 31), 31, this.hasReplyAction);
    }

    /**
     * The app's name as shown: known app keys map to fixed spellings; any other key only gets its
     * first character uppercased (as global.tar.greatsage.integration.NotificationEvent does).
     */
    public final String appDisplayName() {
        // app is non-null after the constructor checks, so switching on it cannot throw.
        switch (app) {
            case "whatsapp": return "WhatsApp";
            case "telegram": return "Telegram";
            case "sms": return "SMS";
            case "signal": return "Signal";
            // Keys match case-sensitively: "discord" becomes "Discord", and "WhatsApp" falls
            // through and stays "WhatsApp". An empty key is returned as is, because substring(0,
            // 1) would throw on it.
            default: return app.isEmpty() ? app : app.substring(0, 1).toUpperCase(java.util.Locale.ROOT) + app.substring(1);
        }
    }

    public final String toString() {
        String app = this.app;
        String packageName = this.packageName;
        String sender = this.sender;
        String message = this.message;
        String conversationTitle = this.conversationTitle;
        boolean isGroup = this.isGroup;
        long timestamp = this.timestamp;
        boolean hasReplyAction = this.hasReplyAction;
        String notificationKey = this.notificationKey;
        StringBuilder sb = new StringBuilder("NotificationEvent(app=");
        sb.append(app);
        sb.append(", packageName=");
        sb.append(packageName);
        sb.append(", sender=");
        sb.append(sender);
        sb.append(", message=");
        sb.append(message);
        sb.append(", conversationTitle=");
        sb.append(conversationTitle);
        sb.append(", isGroup=");
        sb.append(isGroup);
        sb.append(", timestamp=");
        sb.append(timestamp);
        sb.append(", hasReplyAction=");
        sb.append(hasReplyAction);
        sb.append(", notificationKey=");
        return v0_2.n(sb, notificationKey, ")");
    }
}
