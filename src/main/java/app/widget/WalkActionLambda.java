/*
 * Draws the move card of the walk widget from an optional RoomItem, choosing between two bodies by
 * mode. The outer body (any mode other than 0) writes a "MOVE" label and a title, then a weighted
 * spacer, then a row built by a fresh instance in mode 0. That row holds two equally weighted
 * pills, Walk and Run, and each starts an intent from WidgetIntents. The room's quest decides
 * which pill opens it, and the other pill opens the free walk screen in its own mode.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.glance.GlanceModifier;
import androidx.glance.layout.ColumnScope;
import androidx.glance.layout.RowScope;

import app.tls.ComposeHelpers;
import app.tls.UiHelpersKt;
import global.tar.greatsage.data.SystemQuest;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class WalkActionLambda implements Function3 {
    public final int mode;
    /**
     * A null room means no quest is waiting, and both pills then open the free screen.
     */
    public final RoomItem room;
    public final Context context;

    public WalkActionLambda(RoomItem roomItem, Context context, int mode) {
        this.mode = mode;
        this.room = roomItem;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Mode 0 draws the two pills; every other value draws the column.
        switch (this.mode) {
            case 0: {
                RowScope Row = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(Row, "$this$Row");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1745607097, intValue, -1, "global.tar.greatsage.widget.Walk.<anonymous>.<anonymous>.<anonymous> (Widgets.kt:163)");
                }
                GlanceModifier walkModifier = Row.defaultWeight(androidx.glance.GlanceModifier.Companion);
                RoomItem roomItem = this.room;
                // a waiting quest opens the walk screen, unless it is a run
                Intent walkIntent;
                if (roomItem != null && !Intrinsics.areEqual(roomItem.quest.getSubject(), "run")) {
                    walkIntent = WidgetIntents.buildIntent(WidgetIntents.INSTANCE, this.context, "walk", roomItem.quest, null, 8);
                } else {
                    walkIntent = WidgetIntents.buildIntent(WidgetIntents.INSTANCE, this.context, "walk_free", null, new Pair("mode", "walk"), 4);
                }
                // Both pills use defaultWeight, so each gets half of the width the spacer between
                // them leaves.
                Widgets.Pill(2131231366, "Walk", walkModifier, walkIntent, false, composer, 48);
                ComposeHelpers.Spacer(UiHelpersKt.paddingOf(8), composer, 0);
                GlanceModifier runModifier = Row.defaultWeight(androidx.glance.GlanceModifier.Companion);
                Intent runIntent;
                // Example: a quest with subject "run" sends Walk to "walk_free" with mode "walk"
                // and sends Run to "walk" with the quest. Any other subject swaps the two. A null
                // room sends Walk to "walk_free" with mode "walk" and Run to "walk_free" with mode
                // "run". The test is an exact equality, so a subject such as "Run" does not count
                // as a run.
                if (roomItem != null && Intrinsics.areEqual(roomItem.quest.getSubject(), "run")) {
                    runIntent = WidgetIntents.buildIntent(WidgetIntents.INSTANCE, this.context, "walk", roomItem.quest, null, 8);
                } else {
                    runIntent = WidgetIntents.buildIntent(WidgetIntents.INSTANCE, this.context, "walk_free", null, new Pair("mode", "run"), 4);
                }
                Widgets.Pill(2131231262, "Run", runModifier, runIntent, false, composer, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ColumnScope Column = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(Column, "$this$Column");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-573351965, intValue2, -1, "global.tar.greatsage.widget.Walk.<anonymous>.<anonymous> (Widgets.kt:158)");
                }
                ComposeHelpers.Text("MOVE", null, Widgets.labelStyle(Widgets.mutedBrush), 0, composer2, 6, 10);
                GlanceModifier.Companion companion = GlanceModifier.Companion;
                ComposeHelpers.Spacer(UiHelpersKt.withPadding(companion, 4), composer2, 0);
                RoomItem roomItem = this.room;
                SystemQuest systemQuest;
                String title;
                // Any one of a null room, a null quest or a null title is enough to fall back to
                // "Get outside".
                if (roomItem == null || (systemQuest = roomItem.quest) == null || (title = systemQuest.getTitle()) == null) {
                    title = "Get outside";
                }
                ComposeHelpers.Text(title, null, Widgets.bodyStyle$default(15.0f, null, 500, 2), 2, composer2, 3072, 2);
                // The weighted spacer takes the free height and pushes the pill row to the bottom
                // of the card.
                ComposeHelpers.Spacer(Column.defaultWeight(companion), composer2, 0);
                // The key -1745607097 matches the trace start of the mode 0 body, which receives
                // the same room and context.
                android.support.v4.media.session.b_2.n(UiHelpersKt.withNavigationPadding(companion), 0, 0, ComposableLambdaKt.rememberComposableLambda(-1745607097, true, new WalkActionLambda(roomItem, this.context, 0), composer2, 54), composer2, 3072, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
