// Stands in for Glance's actionStartActivity (androidx.glance.appwidget.action.StartActivityIntentActionKt)
// under the name action.ClickAction: startActivity(intent) is the action that opens the intent, with no
// parameters.
package action;

import android.content.Intent;

import androidx.glance.action.Action;
import androidx.glance.action.ActionParametersKt;
import androidx.glance.appwidget.action.StartActivityIntentActionKt;

public final class ClickAction {
    private ClickAction() {
    }

    public static Action startActivity(Intent intent) {
        return StartActivityIntentActionKt.actionStartActivity(intent, ActionParametersKt.actionParametersOf());
    }
}
