// Stands in for Glance's actionStartActivity (androidx.glance.appwidget.action.StartActivityIntentActionKt)
// under the short name f2.h_2: a(intent) is the action that opens the intent, with no parameters.
package f2;

import android.content.Intent;

import androidx.glance.action.Action;
import androidx.glance.action.ActionParametersKt;
import androidx.glance.appwidget.action.StartActivityIntentActionKt;

public final class h_2 {
    private h_2() {
    }

    public static Action a(Intent intent) {
        return StartActivityIntentActionKt.actionStartActivity(intent, ActionParametersKt.actionParametersOf());
    }
}
