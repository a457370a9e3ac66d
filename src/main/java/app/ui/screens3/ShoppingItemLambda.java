/*
 * Item content for a lazy list. It captures three lists, a map entry, a map, a count and a time,
 * and forwards them unchanged to TaskScreenKt.shopPulse each time the item composes. It holds no
 * state of its own, so what it shows depends only on the captured values and on what shopPulse
 * does with them.
 */
package app.ui.screens3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import app.ui.screens.TaskScreenKt;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ShoppingItemLambda implements Function3 {
    public final ArrayList list;
    public final ArrayList list2;
    public final ArrayList list3;
    public final Map.Entry entry;
    public final LinkedHashMap map;
    public final int count;
    public final ZonedDateTime time;

    public ShoppingItemLambda(ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, Map.Entry entry, LinkedHashMap linkedHashMap, int i, ZonedDateTime zonedDateTime) {
        this.list = arrayList;
        this.list2 = arrayList2;
        this.list3 = arrayList3;
        this.entry = entry;
        this.map = linkedHashMap;
        this.count = i;
        this.time = zonedDateTime;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        LazyItemScope lazyItemScope = (LazyItemScope) scope;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // The item is skipped only when bit 0 of changed is clear, bit 4 is set and the composer
        // is skipping: changed 16 can skip, while 17 always recomposes.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Every trace event started here is ended below under the same check.
                ComposerKt.traceEventStart(596244722, changed, -1, "global.tar.greatsage.ui.screens.shoppingTab.<anonymous> (TaskScreen.kt:551)");
            }
            // The trailing 0 passes no changed flags, so shopPulse treats its inputs as not known
            // to be unchanged.
            TaskScreenKt.shopPulse(this.list, this.list2, this.list3, this.entry, this.map, this.count, this.time, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
