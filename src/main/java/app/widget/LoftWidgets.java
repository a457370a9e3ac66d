/*
 * Holds the two text colours shared by the Loft card and the Loft composable. Loft reads the
 * context and widget size, converts the size to clamped pixels, picks title, subtitle and playing
 * flag from the triple with fallbacks, and places LoftBackgroundLambda in a Box that starts the
 * activity intent WidgetIntents builds for "music". After its group ends it registers a restart so
 * it can recompose on its own.
 */
package app.widget;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.glance.appwidget.protobuf.a0_2;

import androidx.glance.action.Action;
import app.worry.DispatchLambda;
import app.lists.ListUtils;
import androidx.glance.unit.ColorProvider;
import app.tls.UiHelpersKt;
import androidx.glance.GlanceModifier;
import compose.canvas.Color2;
import kotlin.Pair;
import kotlin.Triple;
import app.math.UiUtilsKt;
import androidx.glance.CompositionLocalsKt;
import androidx.glance.appwidget.action.StartActivityIntentActionKt;
import androidx.glance.action.ActionParametersKt;

public abstract class LoftWidgets {
    public static final ColorProvider primaryColor;
    /**
     * The same base colour at 75% alpha, for captions and subtitles.
     */
    public static final ColorProvider dimmedColor;

    static {
        long j = Color2.base;
        primaryColor = o2.h_2.a(j);
        long dimmed = Color2.withAlpha(j, 0.75f);
        dimmedColor = o2.h_2.a(dimmed);
    }

    /**
     * The triple's first element is a Pair2 of title and subtitle, its second a Boolean playing
     * flag and its third a Number progress; null means nothing to show.
     */
    public static final void Loft(Triple triple, Composer composer, int i) {
        Composer composer2;
        int i2;
        int coerceInInt;
        int coerceInInt2;
        Object obj;
        Object obj2;
        Composer startRestartGroup = composer.startRestartGroup(400404083);
        // When the caller leaves the triple's bits unset, Loft computes them itself: 4 if the
        // triple changed since last time, else 2.
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.changed(triple) ? 4 : 2) | i;
            composer2 = startRestartGroup;
        } else {
            composer2 = startRestartGroup;
            i2 = i;
        }
        if ((i2 & 3) != 2 || !composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(400404083, i2, -1, "global.tar.greatsage.widget.Loft (MusicWidget.kt:136)");
            }
            Context context = composer2.consume(CompositionLocalsKt.getLocalContext());
            long j = s1.g_2.unbox(composer2.consume(CompositionLocalsKt.getLocalSize()));
            float f = context.getResources().getDisplayMetrics().density;
            Action actionWrapper = StartActivityIntentActionKt.actionStartActivity(WidgetIntents.buildIntent(WidgetIntents.INSTANCE, context, "music", null, null, 12), ActionParametersKt.actionParametersOf());
            // Width in dp times density, clamped to 120..1400 px; e.g. 250 dp at density 2 gives
            // 500.
            coerceInInt2 = UiUtilsKt.coerceInInt((int) (s1.g_2.b(j) * f), 120, 1400);
            // Height is clamped to 120..1000 px, so 600 dp at density 2 gives 1200, cut to 1000.
            coerceInInt = UiUtilsKt.coerceInInt((int) (s1.g_2.a(j) * f), 120, 1000);
            // A missing triple, Pair2 or title falls back to the quiet text; the subtitle below
            // falls back in the same way.
            if (triple == null || (obj2 = triple.getFirst()) == null || (obj2 = ((Pair) obj2).getFirst()) == null) {
                obj2 = "The loft is quiet";
            }
            String str = (String) obj2;
            if (triple == null || (obj = triple.getFirst()) == null || (obj = ((Pair) obj).getSecond()) == null) {
                obj = "Add songs in Sage";
            }
            String str2 = (String) obj;
            // Without a triple the card shows as not playing.
            boolean booleanValue = triple != null ? ((Boolean) triple.getSecond()).booleanValue() : false;
            GlanceModifier modifierFactory = GlanceModifier.Companion;
            // The Box carries the start-activity action, and its content draws the card from the
            // values computed here.
            compat.glance.BoxKt.Box(ListUtils.withAction(UiHelpersKt.withSystemBarsPadding(modifierFactory).then(e2.c_2.a), actionWrapper), null, ComposableLambdaKt.rememberComposableLambda(-2087933611, true, new LoftBackgroundLambda(str, booleanValue, triple, coerceInInt2, coerceInInt, f, str2), composer2, 54), composer2, 384, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda keeps the same triple and flags so the runtime can rerun Loft on
            // its own.
            endRestartGroup.updateScope(new DispatchLambda(triple, i, 11));
        }
    }
}
