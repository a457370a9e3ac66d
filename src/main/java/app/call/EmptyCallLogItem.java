/*
 * LazyColumn item body for an empty call list: a padded, styled notice asking for call log access.
 * It is registered through PhoneRoomSingletons and added by LazyListContent only when its rows are
 * empty.
 */
package app.call;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;

import app.observe.QuestStyles;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import w0.u3_2;
import androidx.compose.ui.unit.TextUnitKt;

public final class EmptyCallLogItem implements Function3 {

    public static final EmptyCallLogItem INSTANCE = new EmptyCallLogItem();

    EmptyCallLogItem() {

    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LazyItemScope $this$item = (LazyItemScope) p0;
        Composer $composer = (Composer) p1;
        int $changed = ((Number) p2).intValue();
        // A null item scope throws here, before anything is composed.
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // Because of the item scope parameter, the skip test uses mask 17 and value 16 instead of
        // 3 and 2. The body is skipped only when those bits match and the composer can skip.
        if (($changed & 17) != 16 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1746294464, $changed, -1, "global.tar.greatsage.ui.screens.call.ComposableSingletons$PhoneRoomKt.lambda-1.<anonymous> (PhoneRoom.kt:236)");
            }

            QuestStyles.INSTANCE.getClass();
            // The style comes from QuestStyles.getLabelStyle with surfaceStrongColor and the two
            // sp sizes 14 and 20.
            TextStyle tw = QuestStyles.getLabelStyle(QuestStyles.INSTANCE, TextUnitKt.getSp(14), QuestStyles.surfaceStrongColor, null, 0L, TextUnitKt.getSp(20), 12);

            String str = "No calls yet, or Sage can't read the call log. Allow Call log and they show here.";
            // The message, a modifier built from Modifier.Companion and 8, and the style computed
            // above are handed to u3_2.b.
            u3_2.b(str, androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.Modifier.Companion, 8), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, tw, $composer, 54, 0, 65532);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
