package app.lists;

import androidx.glance.GlanceModifier;
import androidx.glance.action.Action;
import androidx.glance.action.ActionKt;

import compat.kotlin.ListUtilsKt;

/**
 * Helpers the files reach as app.lists.ListUtils. The list, range and rounding helpers of the Kotlin
 * library come from ListUtilsKt; withAction is the widgets' Glance clickable.
 */
public final class ListUtils extends ListUtilsKt {
    private ListUtils() {
    }

    /** The widget element of this modifier runs the action when tapped (Glance's clickable). */
    public static GlanceModifier withAction(GlanceModifier modifier, Action action) {
        return ActionKt.clickable(modifier, action);
    }
}
