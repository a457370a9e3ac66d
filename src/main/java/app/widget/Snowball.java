/*
 * Composes the snowball widget. It reads the context and the LocalSize, turns the size into pixel
 * bounds, and picks how much width the text column may use. It then passes all of this to
 * SnowballCanvasLambda inside a full-size Box that launches an activity intent built with
 * "snowball" when tapped. Skipping and restarting follow Compose's changed-bit rules, and the
 * restart lambda calls snowballWidget again with the same state and wide flag.
 */
package app.widget;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.glance.appwidget.protobuf.a0_2;

import app.scene3.OverworldScene;
import app.scene3.SnowWorldState;
import kotlin.jvm.functions.Function2;

public abstract class Snowball {
    /**
     * These colours are shared with SnowballColumnLambda. The base comes from G0.v_2.d; muted and
     * faint come from that base through G0.v_2.c with 0.7f and 0.5f; accent comes from a fixed
     * value.
     */
    public static final androidx.glance.unit.ColorProvider baseColor;
    public static final androidx.glance.unit.ColorProvider mutedColor;
    public static final androidx.glance.unit.ColorProvider faintColor;
    public static final androidx.glance.unit.ColorProvider accentColor;

    static {
        long j = G0.v_2.d;
        baseColor = o2.h_2.a(j);
        mutedColor = o2.h_2.a(G0.v_2.c(j, 0.7f));
        faintColor = o2.h_2.a(G0.v_2.c(j, 0.5f));
        accentColor = o2.h_2.a(androidx.compose.ui.graphics.ColorKt.Color(4281389400L));
    }

    public static final void snowballWidget(final SnowWorldState snowWorldState, final boolean wide, Composer composer, final int i) {
        int i2;
        Composer groupComposer = composer.startRestartGroup(908917883);
        // When the caller left the state bits unset, the composer is asked and the result is 4 if
        // the state changed or 2 if not. Bit 8 switches the check from changed to changedInstance.
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? groupComposer.changed(snowWorldState) : groupComposer.changedInstance(snowWorldState)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // The wide flag works the same way one field higher: 32 if changed and 16 if unchanged.
        if ((i & 48) == 0) {
            i2 |= groupComposer.changed(wide) ? 32 : 16;
        }
        // Mask 19 covers bit 0 and the unchanged bit of each parameter. Skipping therefore needs
        // both parameters unchanged (2 + 16 = 18) and bit 0 clear; any changed parameter forces a
        // recompose.
        if ((i2 & 19) == 18 && groupComposer.getSkipping()) {
            groupComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(908917883, i2, -1, "global.tar.greatsage.widget.Snowball (SnowballWidget.kt:118)");
            }
            Context context = groupComposer.consume(androidx.glance.CompositionLocalsKt.getLocalContext());
            long j = s1.g_2.unbox(groupComposer.consume(androidx.glance.CompositionLocalsKt.getLocalSize()));
            float f = context.getResources().getDisplayMetrics().density;
            androidx.glance.action.Action clickAction = androidx.glance.appwidget.action.StartActivityIntentActionKt.actionStartActivity(WidgetIntents.buildIntent(WidgetIntents.INSTANCE, context, "snowball", null, null, 12), androidx.glance.action.ActionParametersKt.actionParametersOf());
            // For example, 300 times density 2.75 gives 825, which is inside 120..1400. The first
            // value becomes the bitmap width in SnowballCanvasLambda and the second, clamped to
            // 120..1000, becomes its height.
            int coerceInInt = kotlin.ranges.RangesKt.coerceIn((int) (s1.g_2.b(j) * f), 120, 1400);
            int coerceInInt2 = kotlin.ranges.RangesKt.coerceIn((int) (s1.g_2.a(j) * f), 120, 1000);
            float columnFraction;
            // Only a wide layout with stations narrows the column; every other case uses the full
            // 1.0f. The formula repeats the canvas's wide scroll with the position taken as 2719 -
            // routeYAt(0). For 800x400 px the scene is 432 wide: d=1000 gives scroll 706.24 and
            // (1000-706.24)/432-0.07 = 0.61, clamped to 0.56, while d=100 gives scroll 0 and 0.16,
            // clamped to 0.4.
            if (wide && snowWorldState != null && !snowWorldState.stations.isEmpty()) {
                OverworldScene overworldScene = new OverworldScene(true);
                overworldScene.save = snowWorldState;
                int coerceInInt3 = kotlin.ranges.RangesKt.coerceIn((int) (((double) 216) * coerceInInt / coerceInInt2), 60, 900);
                double d = 2719 - overworldScene.routeYAt(0.0d);
                double d1 = coerceInInt3;
                columnFraction = (float) kotlin.ranges.RangesKt.coerceIn((d - Math.max(0.0d, d - (0.68d * d1))) / d1 - 0.07d, 0.4d, 0.56d);
            } else {
                columnFraction = 1.0f;
            }
            compat.glance.BoxKt.Box(androidx.glance.action.ActionKt.clickable(androidx.glance.layout.SizeModifiersKt.fillMaxSize(androidx.glance.GlanceModifier.Companion).then(e2.c_2.a), clickAction), androidx.glance.layout.Alignment.Companion.getCenter(), ComposableLambdaKt.rememberComposableLambda(-2052791463, true, new SnowballCanvasLambda(snowWorldState, wide, coerceInInt, coerceInInt2, f, j, columnFraction), groupComposer, 54), groupComposer, 384, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = groupComposer.endRestartGroup();
        // A restart lambda is registered only when the composer returns a scope for this group.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2() {
                @Override // kotlin.jvm.functions.Function2
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer2 = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // The rerun passes i | 1 through updateChangedFlags, so it reuses the caller's
                    // flags with bit 0 set.
                    Snowball.snowballWidget(snowWorldState, wide, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    return kotlin.Unit.INSTANCE;
                }
            });
        }
    }
}
