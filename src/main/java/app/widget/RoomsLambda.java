/*
 * One Function3 serves three room slots, chosen by the $r8$classId given at construction. Class 0
 * draws a header row, class 1 draws a quest title above its action text, and any other value draws
 * a whole room row that builds a class 1 instance for its text column. Every case wraps its
 * drawing in a paired trace start and end and returns Unit.
 */
package app.widget;

import Z.v0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.glance.appwidget.protobuf.a0_2;

import app.actions.ComposeLambda;
import androidx.glance.layout.ColumnScope;
import androidx.glance.layout.RowScope;
import kotlin.jvm.functions.Function3;

import global.tar.greatsage.data.SystemQuest;

import java.util.Locale;

public final class RoomsLambda implements Function3 {
    /**
     * This item is shared by all cases, but only case 0 handles null; cases 1 and default read
     * quest and action without a check.
     */
    public final RoomItem roomItem;
    /**
     * This selects the switch branch in invoke: 0 and 1 have their own cases, and every other
     * value falls to default.
     */
    public final int $r8$classId;

    public RoomsLambda(RoomItem roomItem, int i) {
        this.$r8$classId = i;
        this.roomItem = roomItem;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.$r8$classId;
        Object obj4 = kotlin.Unit.INSTANCE;
        RoomItem roomItem = this.roomItem;
        switch (i) {
            case 0:
                RowScope row = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(row, "$this$Row");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1398784270, intValue, -1, "global.tar.greatsage.widget.People.<anonymous>.<anonymous>.<anonymous> (Widgets.kt:203)");
                }
                // With no item the label stays "PEOPLE"; with an item whose recipient is "team a"
                // it becomes "QUEST · CALL TEAM A".
                String str = "PEOPLE";
                if (roomItem != null) {
                    WidgetIntents.INSTANCE.getClass();
                    // Locale.ROOT keeps the upper-casing the same whatever the device language is.
                    String upperCase = WidgetIntents.recipientName(roomItem.quest).toUpperCase(Locale.ROOT);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                    str = "QUEST \u00b7 CALL ".concat(upperCase);
                }
                // The brush follows the same null test: the base brush when an item exists and the
                // muted brush when it doesn't.
                g8.k.Q(str, null, Widgets.labelStyle(roomItem != null ? Widgets.baseBrush : Widgets.mutedBrush), 1, composer, 3072, 2);
                // row.defaultWeight gives this element the leftover width of the row, so the icon
                // that follows lands at the row's far end.
                g8.k.P(row.defaultWeight(androidx.glance.GlanceModifier.Companion), composer, 0);
                Widgets.Icon(2131231374, 14, Widgets.accentBrush, composer, 48, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return obj4;
            case 1:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(columnScope, "$this$Column");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1430892852, intValue2, -1, "global.tar.greatsage.widget.Rooms.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Widgets.kt:116)");
                }
                // The title uses 13.5f and weight 500, while the action below it uses 11.5f in the
                // muted brush.
                g8.k.Q(roomItem.quest.getTitle(), null, Widgets.bodyStyle$default(13.5f, null, 500, 2), 1, composer2, 3072, 2);
                androidx.glance.text.TextStyle textStyle = Widgets.bodyStyle$default(11.5f, Widgets.mutedBrush, 0, 4);
                g8.k.Q(roomItem.action, null, textStyle, 1, composer2, 3072, 2);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return obj4;
            default:
                RowScope row2 = (RowScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(row2, "$this$Row");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1923044182, intValue3, -1, "global.tar.greatsage.widget.Rooms.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Widgets.kt:113)");
                }
                // The row opens with a centered Box holding ComposeLambda variant 14 for the same
                // item, built on a B.f_2.R modifier with a fixed image resource.
                compat.glance.BoxKt.Box(B.f_2.R(g8.c_2.a0(32), new androidx.glance.AndroidResourceImageProvider(2131231525)), androidx.glance.layout.Alignment.Companion.getCenter(), ComposableLambdaKt.rememberComposableLambda(-155180364, true, new ComposeLambda(roomItem, 14), composer3, 54), composer3, 384, 0);
                g8.k.P(g8.c_2.d0(10), composer3, 0);
                // The text column is a class 1 RoomsLambda over the same item and takes the row's
                // remaining weight. Key -1430892852 matches the trace key inside case 1.
                a.a_2.a(row2.defaultWeight(androidx.glance.GlanceModifier.Companion), 0, 0, ComposableLambdaKt.rememberComposableLambda(-1430892852, true, new RoomsLambda(roomItem, 1), composer3, 54), composer3, 3072, 6);
                SystemQuest systemQuest2 = roomItem.quest;
                // The reward text is added only for positive XP; zero or negative XP leaves the
                // row without it.
                if (systemQuest2.getRewardXp() > 0) {
                    g8.k.Q(v0_2.e(systemQuest2.getRewardXp(), "+"), null, Widgets.bodyStyle(11.5f, Widgets.accentBrush, 500), 0, composer3, 0, 10);
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return obj4;
        }
    }
}
