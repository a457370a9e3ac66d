/*
 * Fills a LazyColumn with the black box screen when invoked with a LazyListScope. Two fixed items
 * come first: a top item using pad, ui and countdown, and a second item using ui and vm. Entries
 * are grouped by creation day and emitted as a keyed date item followed by that day's entries. A
 * footer item from ComposableSingletons5 closes the list.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.dashboard.BlackBoxEntry;
import app.dashboard.BlackBoxUiState;
import app.dashboard.CatalogViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.chart.JobLambda;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyListScope;
import app.ui.screens2.ScreenComposables;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds LazyColumn content. Variant 0 draws the integration screen (that kind waits in
 * pending/, LazyListBuilder3UnbuiltKinds), and every other variant draws the black box screen. ui, countdown, vm and harassmentNow are cast to different types per
 * variant, so a mismatched argument throws ClassCastException.
 */
public final class LazyListBuilder3 implements Function1 {
    public final int variant;
    public final Object ui;
    public final float $pad;
    public final Object vm;
    public final Object countdown;
    public final Object harassmentNow;

    /**
     * countdown and harassmentNow have to be MutableState and vm a CatalogViewModel, because
     * invoke casts them to those types.
     */
    public LazyListBuilder3(Object ui, float f, Object countdown, Object vm, Object harassmentNow, int i) {
        this.variant = i;
        this.ui = ui;
        this.$pad = f;
        this.countdown = countdown;
        this.vm = vm;
        this.harassmentNow = harassmentNow;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LazyListScope scope = (LazyListScope) obj;
        // The switch has only a default branch, so every variant value, 0 included, runs the black
        // box content below.
        switch (this.variant) {
            default:
                Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                // The first item receives the padding and the countdown state along with ui.
                compat.compose.LazyListCalls.item(scope, null, null, ComposableLambdaKt.composableLambdaInstance(-2005497685, true, new LazyItemContent(this.$pad, (BlackBoxUiState) this.ui, (MutableState) this.countdown)), 3);
                compat.compose.LazyListCalls.item(scope, null, null, ComposableLambdaKt.composableLambdaInstance(-1714346348, true, new ScreenLambda4(0, (BlackBoxUiState) this.ui, (CatalogViewModel) this.vm)), 3);
                BlackBoxUiState blackBoxUiState = (BlackBoxUiState) this.ui;
                // entries grouped by the day they were created, in first-seen order
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (Object obj2 : blackBoxUiState.entries) {
                    LocalDate createdDate = ScreenComposables.toLocalDate(((BlackBoxEntry) obj2).createdAt);
                    // The map starts with no lists; a date's list is made the first time that date
                    // is seen. For example, entries created on days A, B, A produce A:[e1,e3],
                    // B:[e2].
                    Object arrayList = linkedHashMap.get(createdDate);
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                        linkedHashMap.put(createdDate, arrayList);
                    }
                    ((List) arrayList).add(obj2);
                }
                // LinkedHashMap iteration returns the dates in first-seen order, so date sections
                // follow the order of the entries list and are not sorted.
                Iterator it = linkedHashMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    LocalDate localDate = (LocalDate) entry.getKey();
                    List list2 = (List) entry.getValue();
                    // The key "d-" plus the ISO date keeps each date header stable across
                    // recompositions, and two dates never share a key.
                    compat.compose.LazyListCalls.item(scope, "d-" + localDate, null, ComposableLambdaKt.composableLambdaInstance(796450736, true, new ShadedPaletteSource(localDate, 0)), 2);
                    // Row keys and content types come from IndexedLambda wrappers over the same
                    // per-day list that ListItemContent reads, so index i means the same entry in
                    // all three.
                    compat.compose.LazyListCalls.items(scope, list2.size(), new IndexedLambda(new JobLambda(14), list2, 2), new IndexedLambda(ThirdNullContentType.INSTANCE, list2, 3), ComposableLambdaKt.composableLambdaInstance(-632812321, true, new ListItemContent(list2, (CatalogViewModel) this.vm, (MutableState) this.harassmentNow, 0)), 0);
                }
                ComposableSingletons5.INSTANCE.getClass();
                // The footer is added after every date group, so it also appears when entries is
                // empty.
                compat.compose.LazyListCalls.item(scope, null, null, ComposableSingletons5.composable1, 3);
                return Unit.INSTANCE;
        }
    }
}
