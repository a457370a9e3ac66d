// Stands in for Glance's ActionCallback (androidx.glance.appwidget.action.ActionCallback) under the
// short name f2.a_2: the widget actions spell the callback a(context); Glance's onAction (run when
// the widget's button is tapped, through actionRunCallback) hands it on.
package f2;

import android.content.Context;

import androidx.glance.GlanceId;
import androidx.glance.action.ActionParameters;
import androidx.glance.appwidget.action.ActionCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface a_2 extends ActionCallback {
    Unit a(Context context);

    @Override
    default Object onAction(Context context, GlanceId glanceId, ActionParameters parameters,
            Continuation<? super Unit> continuation) {
        return a(context);
    }
}
