/*
 * Renders one row of a lazy list from a captured list, choosing the row type by mode. Mode 0 shows
 * an ActivityEntry through activityItem, mode 1 shows a FocusAppRow as a cap gauge, and any other
 * mode shows a Kugiri card followed by a 12 spacer. Each call receives the item scope, the row
 * index, the composer and changed flags. It fills in the flags the caller left undetermined, then
 * either skips or looks the row up by index and emits it inside its own replace group. The list
 * must be the one the lazy list was sized from, since the index goes straight into List.get.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.List;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import app.chart.ArtImageKt;
import app.dashboard.FocusAppRow;
import app.integration.ActivityEntry;
import app.ui.components2.ThinkingOrbsKt;
import app.worry.Kugiri;
import app.worry.KugiriScreenKt;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.SpacerKt;
import kotlin.text.StringsKt;

public final class LazyItemContent2 extends Lambda implements Function4 {
    public final int mode;
    public final List items;

    /**
     * mode is stored without validation; any value other than 0 or 1 falls to the Kugiri branch.
     */
    public LazyItemContent2(List list, int i) {
        super(4);
        this.mode = i;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.mode) {
            case 0:
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue2 = ((Number) obj4).intValue();
                int i;
                // When the flags masked with 6 carry no answer for the scope, the composer is
                // asked and the result is 4 if the scope changed or 2 if not. The index is handled
                // the same way under mask 48, giving 32 or 16.
                if ((intValue2 & 6) == 0) {
                    i = (composer.changed(itemScope) ? 4 : 2) | intValue2;
                } else {
                    i = intValue2;
                }
                if ((intValue2 & 48) == 0) {
                    i |= composer.changed(intValue) ? 32 : 16;
                }
                // Skips only when the flags masked with 147 equal 146 and the composer allows
                // skipping. For example, incoming flags 128 with scope and index unchanged give
                // 128|2|16 = 146, so the row is reused, while incoming 0 gives 18 and the row is
                // always emitted.
                if ((i & 147) != 146 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, i, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                    }
                    // Throws IndexOutOfBoundsException if the index lies outside items, and
                    // ClassCastException if the element is not an ActivityEntry.
                    ActivityEntry activityEntry = (ActivityEntry) this.items.get(intValue);
                    composer.startReplaceGroup(1696488121);
                    ArtImageKt.activityItem(activityEntry, composer, 0);
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                androidx.compose.foundation.lazy.LazyItemScope itemScope2 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int intValue3 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int intValue4 = ((Number) obj4).intValue();
                int i2;
                if ((intValue4 & 6) == 0) {
                    i2 = (composer2.changed(itemScope2) ? 4 : 2) | intValue4;
                } else {
                    i2 = intValue4;
                }
                if ((intValue4 & 48) == 0) {
                    i2 |= composer2.changed(intValue3) ? 32 : 16;
                }
                if ((i2 & 147) != 146 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, i2, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                    }
                    FocusAppRow focusAppRow = (FocusAppRow) this.items.get(intValue3);
                    composer2.startReplaceGroup(1914746651);
                    // A blank label falls back to the part of the package name after the last dot,
                    // or to the whole name if there is no dot; for instance, org.sample.notes
                    // shows as notes.
                    String str = focusAppRow.appLabel;
                    if (StringsKt.isBlank(str)) {
                        String str2 = focusAppRow.packageName;
                        str = StringsKt.substringAfterLast(str2, '.', str2);
                    }
                    // A null limit is passed on as 0.
                    Integer num = focusAppRow.limitMin;
                    ThinkingOrbsKt.showCapGauge(str, focusAppRow.packageName, focusAppRow.icon, num != null ? num.intValue() : 0, focusAppRow.minutes, focusAppRow.pendingMin, composer2, 0);
                    composer2.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.foundation.lazy.LazyItemScope itemScope3 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int intValue5 = ((Number) obj2).intValue();
                Composer composer3 = (Composer) obj3;
                int intValue6 = ((Number) obj4).intValue();
                int i3;
                if ((intValue6 & 6) == 0) {
                    i3 = (composer3.changed(itemScope3) ? 4 : 2) | intValue6;
                } else {
                    i3 = intValue6;
                }
                if ((intValue6 & 48) == 0) {
                    i3 |= composer3.changed(intValue5) ? 32 : 16;
                }
                if ((i3 & 147) != 146 || !composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, i3, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                    }
                    Kugiri kugiri = (Kugiri) this.items.get(intValue5);
                    composer3.startReplaceGroup(-2003514504);
                    KugiriScreenKt.SealedCard(kugiri, composer3, 0);
                    // The 12 spacer follows each card inside the same replace group, so
                    // consecutive cards are separated.
                    SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(Modifier.Companion, 12), composer3, 6);
                    composer3.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
