// Stands in for Glance's clickable modifier (androidx.glance.action.ActionKt.clickable) under the name
// click.ClickModifier: the modifier runs the action when the widget element is tapped.
package click;

import androidx.glance.GlanceModifier;
import androidx.glance.action.Action;
import androidx.glance.action.ActionKt;

public final class ClickModifier {
    private ClickModifier() {
    }

    public static GlanceModifier clickable(GlanceModifier modifier, Action action) {
        return ActionKt.clickable(modifier, action);
    }
}
