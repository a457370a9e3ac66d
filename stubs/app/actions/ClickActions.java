// Stands in for Glance's actionStartActivity (androidx.glance.appwidget.action.StartActivityIntentActionKt)
// under the name app.actions.ClickActions: fromIntent(intent) is the action that opens the intent, with
// no parameters.
package app.actions;

import android.content.Intent;

import androidx.glance.action.Action;
import androidx.glance.action.ActionParametersKt;
import androidx.glance.appwidget.action.StartActivityIntentActionKt;

public final class ClickActions {
    private ClickActions() {
    }

    public static Action fromIntent(Intent intent) {
        return StartActivityIntentActionKt.actionStartActivity(intent, ActionParametersKt.actionParametersOf());
    }
}
