/*
 * Top-level content for the rooms widget. Unless the composer can skip it, it lays out a column
 * with system-bar padding and fills it with RoomsColumnLambda, passing on the block, context, room
 * list and row limit it was built with.
 */
package app.widget;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.glance.GlanceModifier;

import app.tls.UiHelpersKt;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layout.ColumnLayout;

public final class RoomsContentLambda implements Function2 {
    public final Pair block;
    public final Context context;
    public final List rooms;
    public final int maxRows;

    public RoomsContentLambda(Pair block, Context context, List rooms, int maxRows) {
        this.block = block;
        this.context = context;
        this.rooms = rooms;
        this.maxRows = maxRows;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // When the changed flags carry 2 in their low two bits and the composer reports that it
        // may skip, the body is left out and the content from the last composition is kept.
        if ((iIntValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(280878037, iIntValue, -1, "global.tar.greatsage.widget.Rooms.<anonymous> (Widgets.kt:87)");
            }
            GlanceModifier function1WithSystemBarsPadding = UiHelpersKt.withSystemBarsPadding(GlanceModifier.Companion);
            // The key -495716321 matches the trace start in RoomsColumnLambda.invoke, and the four
            // captured values are handed through unchanged.
            ColumnLayout.Column(function1WithSystemBarsPadding, 0, 0, ComposableLambdaKt.rememberComposableLambda(-495716321, true, new RoomsColumnLambda(this.block, this.context, this.rooms, this.maxRows), composer, 54), composer, 3072, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
