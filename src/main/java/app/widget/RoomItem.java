/*
 * Immutable value for a room entry: equality compares key, action, icon and quest in turn, and the
 * hash folds the same fields with factor 31 so equal items hash alike. Action and quest are
 * rejected when null; key may be null.
 */
package app.widget;

import global.tar.greatsage.data.SystemQuest;

import app.text.Oscillator;
import app.text.Oscillator;
import kotlin.jvm.internal.Intrinsics;

public final class RoomItem {
    public final String key;
    public final String action;
    public final int icon;

    public final SystemQuest quest;

    public RoomItem(String str, String str2, int i, SystemQuest systemQuest) {
        Intrinsics.checkNotNullParameter(str2, "action");
        Intrinsics.checkNotNullParameter(systemQuest, "quest");
        this.key = str;
        this.action = str2;
        this.icon = i;
        this.quest = systemQuest;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomItem)) {
            return false;
        }
        RoomItem roomItem = (RoomItem) obj;
        // Intrinsics.areEqual lets two null keys compare equal.
        if (!Intrinsics.areEqual(this.key, roomItem.key) || !Intrinsics.areEqual(this.action, roomItem.action)) {
            return false;
        }
        if (this.icon != roomItem.icon) {
            return false;
        }
        return Intrinsics.areEqual(this.quest, roomItem.quest);
    }

    public final int hashCode() {
        // A null key contributes 0; the quest's hash is added last, which relies on quest being
        // non-null, as the constructor ensures.
        return this.quest.hashCode() + Oscillator.addInt(this.icon, Oscillator.addString((this.key == null ? 0 : this.key.hashCode()) * 31, 31, this.action), 31);
    }

    public final String toString() {
        return "RoomItem(key=" + this.key + ", action=" + this.action + ", icon=" + this.icon + ", quest=" + this.quest + ")";
    }
}
