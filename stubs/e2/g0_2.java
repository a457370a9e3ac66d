// Stands in for Glance's GlanceAppWidgetReceiver (androidx.glance.appwidget.GlanceAppWidgetReceiver)
// under the short name e2.g0_2: the widget receivers return their widget from b(), which is handed
// to Glance as getGlanceAppWidget().
package e2;

import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;

public abstract class g0_2 extends GlanceAppWidgetReceiver {
    public abstract GlanceAppWidget b();

    @Override
    public final GlanceAppWidget getGlanceAppWidget() {
        return b();
    }
}
