/*
 * Builds the body of the rooms widget's column from a list of RoomItem, an optional block pair and
 * a row limit. It composes a header from the room list and then, when a block exists, a tappable
 * block row. When there are neither rooms nor a block it adds a two-line empty message, and last
 * it adds one tappable row per room, up to the limit. RoomBlockLambda draws the block row and
 * RoomsLambda draws each room row. Taps on these rows start intents built by WidgetIntents with
 * the captured Context.
 */
package app.widget;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.glance.AndroidResourceImageProvider;
import androidx.glance.GlanceModifier;
import androidx.glance.layout.ColumnScope;

import app.compose.util.RebuildScreenKt;
import app.tls.ComposeHelpers;
import app.tls.UiHelpersKt;
import app.ui.screens3.ScreenContentLambda5;
import background.BackgroundModifier;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.glance.appwidget.action.StartActivityIntentActionKt;
import androidx.glance.action.ActionParametersKt;
import androidx.glance.action.ActionKt;

public final class RoomsColumnLambda implements Function3 {
    public final Pair block;
    public final Context context;
    public final List rooms;
    /**
     * Row budget shared by the block row and the room rows; the loop below spends it.
     */
    public final int maxRows;

    public RoomsColumnLambda(Pair block, Context context, List rooms, int maxRows) {
        this.block = block;
        this.context = context;
        this.rooms = rooms;
        this.maxRows = maxRows;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope Column = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(Column, "$this$Column");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-495716321, iIntValue, -1, "global.tar.greatsage.widget.Rooms.<anonymous>.<anonymous> (Widgets.kt:88)");
        }
        GlanceModifier.Companion companion = GlanceModifier.Companion;
        List rooms = this.rooms;
        // The header lambda receives the whole room list, not the capped slice that the row loop
        // uses.
        android.support.v4.media.session.b_2.n(UiHelpersKt.withNavigationPadding(companion), 0, 1, ComposableLambdaKt.rememberComposableLambda(-1270595525, true, new ScreenContentLambda5(rooms, 7), composer, 54), composer, 3072, 2);
        ComposeHelpers.Spacer(UiHelpersKt.withPadding(companion, 8), composer, 0);
        // The replace group wraps the conditional block row so the composer's slots stay aligned
        // when the block appears or disappears. It is closed by the endReplaceGroup below on both
        // paths.
        composer.startReplaceGroup(1455613667);
        Pair block = this.block;
        if (block != null) {
            GlanceModifier blockModifier = RebuildScreenKt.padSymmetric(BackgroundModifier.background(UiHelpersKt.withPadding(UiHelpersKt.withNavigationPadding(companion), 40), new AndroidResourceImageProvider(2131231513)), 10, 0);
            // Tapping the block row opens the "home" route. The row content is RoomBlockLambda in
            // mode 1, whose key 1344704 matches that body's trace start.
            android.support.v4.media.session.b_2.n(ActionKt.clickable(blockModifier, StartActivityIntentActionKt.actionStartActivity(WidgetIntents.buildIntent(WidgetIntents.INSTANCE, this.context, "home", null, null, 12), ActionParametersKt.actionParametersOf())), 0, 1, ComposableLambdaKt.rememberComposableLambda(1344704, true, new RoomBlockLambda(block, 1), composer, 54), composer, 3072, 2);
            ComposeHelpers.Spacer(UiHelpersKt.withPadding(companion, 6), composer, 0);
        }
        composer.endReplaceGroup();
        composer.startReplaceGroup(1455636387);
        // The message needs both conditions, so an empty list with a block shows only the block
        // row. The weighted spacer before the text takes the free height and places the message at
        // the bottom of the column.
        if (rooms.isEmpty() && block == null) {
            ComposeHelpers.Spacer(Column.defaultWeight(companion), composer, 0);
            ComposeHelpers.Text("Nothing waiting in a room.", null, Widgets.bodyStyle$default(14.0f, Widgets.baseBrush, 0, 4), 0, composer, 6, 10);
            ComposeHelpers.Text("Go for a walk, or call someone.", null, Widgets.bodyStyle$default(12.0f, Widgets.mutedBrush, 0, 4), 0, composer, 6, 10);
        }
        composer.endReplaceGroup();
        // Example: maxRows 3 with a block gives take(2), and maxRows 1 with a block decrements to
        // 0 and is raised to 1. With no block the && stops before the decrement, so maxRows 3
        // gives take(3). Kotlin's take rejects a negative count, so maxRows must not be negative
        // when there is no block.
        int limit = this.maxRows;
        // the block row uses one of the slots, leaving at least one for the rooms
        for (RoomItem roomItem : (List<RoomItem>) CollectionsKt.take(rooms, block != null && --limit < 1 ? 1 : limit)) {
            GlanceModifier rowModifier = UiHelpersKt.withPadding(UiHelpersKt.withNavigationPadding(companion), 44);
            // Each row's tap carries that room's key and quest. The row is drawn by RoomsLambda in
            // mode 2.
            android.support.v4.media.session.b_2.n(ActionKt.clickable(rowModifier, StartActivityIntentActionKt.actionStartActivity(WidgetIntents.buildIntent(WidgetIntents.INSTANCE, this.context, roomItem.key, roomItem.quest, null, 8), ActionParametersKt.actionParametersOf())), 0, 1, ComposableLambdaKt.rememberComposableLambda(1923044182, true, new RoomsLambda(roomItem, 2), composer, 54), composer, 3072, 2);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
