/*
 * Builds the header of the activity list as one lazy-list item. It counts the room's pending
 * responses and makes a subtitle from that count, or from the size of the activity log when
 * nothing is waiting. It then draws the page header followed by a spacer. Compose passes the item
 * scope, the composer and the change flags to invoke, and the whole body is skipped when the flags
 * and the composer allow it.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.dashboard.IntegrationUiState;
import app.integration.PendingResponse;
import global.tar.greatsage.integration.ResponseStatus;
import app.ui.components3.WaveMath;
import app.ui.kit.PieceUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

/**
 * Captures the room state and the spacer amount when the item is built, so invoke reads only these
 * two fields.
 */
public final class ActivityPageItem implements Function3 {
    public final IntegrationUiState $room;
    public final float $tx;

    public ActivityPageItem(IntegrationUiState room, float tx) {
        this.$room = room;
        this.$tx = tx;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // Recomposes unless the masked flags equal 16 and the composer is skipping; in that case
        // the earlier output is kept through skipToGroupEnd.
        if ((intValue & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1253948855, intValue, -1, "global.tar.greatsage.ui.screens.ActivityPage.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ActivityScreen.kt:78)");
            }
            IntegrationUiState room = this.$room;
            List responses = room.pendingResponses;
            int waiting;
            // An empty list gives zero waiting at once, without creating an iterator.
            if (responses != null && responses.isEmpty()) {
                waiting = 0;
            } else {
                Iterator it = responses.iterator();
                waiting = 0;
                while (it.hasNext()) {
                    // Only responses whose status is PENDING are counted; a count that wraps past
                    // the int maximum goes negative and is reported through throwCountOverflow.
                    if (((PendingResponse) it.next()).status == ResponseStatus.PENDING && ++waiting < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            // With 3 pending the subtitle reads "The post room · 3 waiting for your word"; with
            // none pending and 5 log entries it reads "The post room · 5 filed".
            String header = "The post room · " + (waiting > 0 ? waiting + " waiting for your word" : room.activityLog.size() + " filed");
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            PieceUtils.PageHeader(header, "Activity", androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, 16, 0.0f, 0.0f, 13), null, composer, 432, 8);
            // traceEventEnd runs only when spacerThenTracing returns true, closing the trace
            // section opened above.
            if (WaveMath.spacerThenTracing(modifierCompanion, this.$tx, composer, 0)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
