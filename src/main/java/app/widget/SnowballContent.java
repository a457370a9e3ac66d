/*
 * Renders a Snowball widget header from a station, name, subtitle and highlight flag, as a chain
 * of Glance composable lambdas. The row case places one weighted child whose content is a fresh
 * instance of this class in the column case. The column case prints the station label and hands
 * name, subtitle and highlight on to a LoftColumnRowLambda. Each case opens and closes a trace
 * section only while tracing is active, and both return Unit.
 */
package app.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.scene3.SnowStation;

import java.util.Locale;
import androidx.compose.ui.unit.TextUnitKt;

/// <summary>
/// Lambda bodies for the Snowball widget: dispatch 0 is the title column,
/// any other value the row that holds it.
/// </summary>
public final class SnowballContent implements kotlin.jvm.functions.Function3 {
    public final int $dispatch;
    public final String name;
    public final boolean highlighted;
    /**
     * May be null; the column case then shows the fallback label instead of a title.
     */
    public final SnowStation station;
    public final String subtitle;

    public SnowballContent(SnowStation station, String name, String subtitle, boolean highlighted, int dispatch) {
        this.$dispatch = dispatch;
        this.station = station;
        this.name = name;
        this.subtitle = subtitle;
        this.highlighted = highlighted;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object changed) {
        switch ($dispatch) {
            case 0 -> {
                androidx.glance.layout.ColumnScope column = (androidx.glance.layout.ColumnScope) p1;
                Composer composer = (Composer) p2;
                int changedFlags = ((Number) changed).intValue();

                // The scope arrives as the receiver argument, so a null scope fails here before
                // anything is composed.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(column, "$this$Column");
                if (ComposerKt.isTraceInProgress()) {
                    // This is the same key the row case passes to rememberComposableLambda for
                    // this body.
                    ComposerKt.traceEventStart(
                            694709843,
                            changedFlags,
                            -1,
                            "global.tar.greatsage.widget.Snowball.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SnowballWidget.kt:146)"
                    );
                }
                // A station titled Alpine shows ALPINE, and no station shows SNOWBALL. Locale.ROOT
                // keeps the upper-casing the same whatever the device locale is.
                String label = (station != null ? station.title : "Snowball").toUpperCase(Locale.ROOT);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(label, "toUpperCase(...)");
                androidx.glance.unit.ColorProvider color = Snowball.faintColor;
                long fontSize = TextUnitKt.getSp(10);
                g8.k.Q(label, null, app.text.TextStyle.a(color, new app.units.FontRegistry(fontSize), new app.text.FontWeightValue(500), null, 120), 1, composer, 3072, 2);
                // The nested lambda receives only name, subtitle and highlighted. The station is
                // used only for the label above it.
                android.support.v4.media.session.b_2.n(null, 0, 2,
                        ComposableLambdaKt.rememberComposableLambda(
                                -444318609,
                                true,
                                new LoftColumnRowLambda(1, name, subtitle, highlighted),
                                composer,
                                54
                        ),
                        composer,
                        3072,
                        3);
                // Ends the section opened at the start of this case when tracing is on.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default -> {
                androidx.glance.layout.RowScope row = (androidx.glance.layout.RowScope) p1;
                Composer composer = (Composer) p2;

                int changedFlags = ((Number) changed).intValue();

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(row, "$this$Row");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                            1309849865,
                            changedFlags,
                            -1,
                            "global.tar.greatsage.widget.Snowball.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SnowballWidget.kt:145)"
                    );
                }
                // defaultWeight lets this child take the row's remaining space. Its content is a
                // new instance with dispatch 0, remembered under key 694709843.
                a.a_2.a(
                        row.defaultWeight(androidx.glance.GlanceModifier.Companion),
                        0,
                        0,
                        ComposableLambdaKt.rememberComposableLambda(
                                694709843,
                                true,
                                new SnowballContent(station, name, subtitle, highlighted, 0),
                                composer,
                                54
                        ),
                        composer,
                        3072,
                        6
                );
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
