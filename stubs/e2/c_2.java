// Stands in for Glance's app-widget background modifier (androidx.glance.appwidget.AppWidgetBackgroundModifier,
// what GlanceModifier.appWidgetBackground() adds) under the short name e2.c_2 (field a): the widget's root
// container is marked as its background.
package e2;

import androidx.glance.GlanceModifier;
import androidx.glance.appwidget.AppWidgetBackgroundModifier;

public final class c_2 {
    private c_2() {
    }

    public static final GlanceModifier a = AppWidgetBackgroundModifier.INSTANCE;
}
