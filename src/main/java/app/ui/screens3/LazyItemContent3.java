/*
 * Item content for lazy layouts, with mode choosing the kind. Mode 0 renders a ScheduleEvent grid
 * card for an indexed grid, and any other mode renders a bought ShoppingItem row. Both paths widen
 * the changed flags for the scope and the index, skip when nothing changed, and look up the item
 * by the index Compose passes. The shared items list must hold the element type the mode expects,
 * or the cast fails.
 */
package app.ui.screens3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.dashboard.ScheduleEvent;
import app.dashboard.ShoppingItem;
import global.tar.greatsage.ui.screens.ScheduleScreenKt;
import app.ui.screens.TaskScreenKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class LazyItemContent3 extends Lambda implements Function4 {
    public final ArrayList items;
    public final int mode;

    public LazyItemContent3(int i, ArrayList arrayList) {
        // The value 4 is the parameter count: scope, index, Composer and flags.
        super(4);
        this.mode = i;
        this.items = arrayList;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i;
        switch (this.mode) {
            case 0:
                LazyGridItemScope lazyGridItemScope = (LazyGridItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // When the caller left the scope bits undecided, they are filled from
                // composer.changed: 4 if the scope changed and 2 if not. The index bits get 32 or
                // 16 the same way.
                if ((intValue2 & 6) == 0) {
                    i = (composer.changed(lazyGridItemScope) ? 4 : 2) | intValue2;
                } else {
                    i = intValue2;
                }
                if ((intValue2 & 48) == 0) {
                    i |= composer.changed(intValue) ? 32 : 16;
                }
                // Skipping happens only when the masked flags equal 146 and the composer is
                // skipping. For example, a changed index puts 32 in place of 16, the masked value
                // is no longer 146, and the card renders.
                if ((i & 147) != 146 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1229287273, i, -1, "androidx.compose.foundation.lazy.grid.itemsIndexed.<anonymous> (LazyGridDsl.kt:498)");
                    }
                    // The index goes straight into the list, so it must be within its bounds. The
                    // card also receives the index and its flag bits, i & 112.
                    ScheduleEvent scheduleEvent = (ScheduleEvent) this.items.get(intValue);
                    // A replace group keeps this card's slots apart from the surrounding item
                    // content across recompositions.
                    composer.startReplaceGroup(242123689);
                    ScheduleScreenKt.ScheduleEventGridCard(scheduleEvent, intValue, composer, i & 112);
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                int intValue3 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int intValue4 = ((Number) obj4).intValue();
                // Same flag widening as the grid branch. i3 starts as the incoming flags and gains
                // the scope and index bits only where they were undecided.
                int i2 = intValue4 & 6;
                int i3 = intValue4;
                if (i2 == 0) {
                    i3 = (composer2.changed(lazyItemScope) ? 4 : 2) | intValue4;
                }
                if ((intValue4 & 48) == 0) {
                    i3 |= composer2.changed(intValue3) ? 32 : 16;
                }
                if ((i3 & 147) != 146 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, i3, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                    }
                    ShoppingItem shoppingItem = (ShoppingItem) this.items.get(intValue3);
                    composer2.startReplaceGroup(-35811998);
                    // The row is passed flags 0 and gets only the item, not the index.
                    TaskScreenKt.boughtRow(shoppingItem, composer2, 0);
                    composer2.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
