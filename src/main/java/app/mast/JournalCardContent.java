/*
 * Compose content lambda for a journal card. It reads the displayed month and the selected date
 * from two states, remembers two callbacks, and hands entries, month, date and callbacks to
 * MastJournalKt.renderCalendar. Both callbacks capture the state objects themselves rather than
 * their current values. That is why they are remembered without keys and still see every later
 * change.
 */
package app.mast;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.gallery.StateSetterCallback;
import app.ui.screens3.StateUpdater2;
import app.util.SharedHelpers;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class JournalCardContent implements Function3 {
    public final List entries;
    public final MutableState monthState;
    public final MutableState selectedState;

    public JournalCardContent(List list, MutableState mutableState, MutableState mutableState2) {
        this.entries = list;
        this.monthState = mutableState;
        this.selectedState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$MastCard");
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(944635242, intValue, -1, "global.tar.greatsage.ui.screens.mast.JournalTab.<anonymous>.<anonymous> (MastJournal.kt:88)");
            }
            List list = this.entries;
            // A null list becomes the shared empty list, so renderCalendar always receives a
            // non-null list.
            if (list == null) {
                list = EmptyList.INSTANCE;
            }
            MutableState mutableState = this.monthState;
            // Reading the state during composition subscribes this lambda to month changes. A null
            // month fails the check below with an exception.
            YearMonth month = (YearMonth) mutableState.getValue();
            Intrinsics.checkNotNullExpressionValue(month, "access$JournalTab$lambda$6(...)");
            MutableState mutableState2 = this.selectedState;
            // The selected date is passed on unchecked and may be null.
            LocalDate selectedDate = (LocalDate) mutableState2.getValue();
            composer.startReplaceGroup(184780602);
            Object rememberedValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // Remembered with no keys, so the callback is built once for this position and kept
            // across recompositions.
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = new StateUpdater2(mutableState, mutableState2, 7);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            // The same create-once pattern applies to the second callback, which captures only the
            // selected-date state.
            Object rememberCached = SharedHelpers.rememberCached(composer, 184781896);
            if (rememberCached == companion.getEmpty()) {
                rememberCached = new StateSetterCallback(mutableState2, 25);
                composer.updateRememberedValue(rememberCached);
            }
            composer.endReplaceGroup();
            MastJournalKt.renderCalendar(list, month, selectedDate, function1, (Function1) rememberCached, composer, 27648);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
