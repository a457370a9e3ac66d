/*
 * Adds the rows of a contact list screen to the LazyColumn scope it receives. Rows go in a fixed
 * order: title, search and bonds always, then a circle row only when showCircle is set, then an
 * empty-state row only when the filtered list is empty and loading has finished, then one header
 * and one group row per letter. The captured MutableStates are shared between rows: dialogState
 * goes to both the bonds and empty rows, and selectedState to both the circle and group rows. The
 * instance holds no state of its own beyond the captured values.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.dashboard.ContactUiState;
import app.dashboard.MealPlanViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

public final class LazyListBuilder implements Function1 {
    /**
     * When false, the "circle" row is left out entirely, not just hidden.
     */
    public final boolean $showCircle;
    public final List $filteredItems;
    public final ContactUiState $state2;
    public final SortedMap $groupedItems;
    public final List $circleBonds;
    public final List $circleItems;
    /**
     * Only the title row's content receives this value.
     */
    public final float $topPadding;
    public final MutableState $titleState;
    public final MealPlanViewModel $viewModel;
    public final Map $bondMap;
    public final MutableState $dialogState;
    public final MutableState $selectedState;
    /**
     * Passed to the empty-state row; it has no effect when that row is not added.
     */
    public final boolean $showCreate;

    public LazyListBuilder(boolean showCircle, List list, ContactUiState contactUiState, SortedMap sortedMap, List list2, List list3, float f, MutableState titleState, MealPlanViewModel viewModel, Map bondMap, MutableState dialogState, MutableState selectedState, boolean showCreate) {
        this.$showCircle = showCircle;
        this.$filteredItems = list;
        this.$state2 = contactUiState;
        this.$groupedItems = sortedMap;
        this.$circleBonds = list2;
        this.$circleItems = list3;
        this.$topPadding = f;
        this.$titleState = titleState;
        this.$viewModel = viewModel;
        this.$bondMap = bondMap;
        this.$dialogState = dialogState;
        this.$selectedState = selectedState;
        this.$showCreate = showCreate;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast fails if the argument is not a LazyListScope, so this must only be used as a
        // LazyColumn content block.
        androidx.compose.foundation.lazy.LazyListScope lazyListScope = (androidx.compose.foundation.lazy.LazyListScope) obj;
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        ContactUiState contactUiState = this.$state2;
        MutableState titleState = this.$titleState;
        List list2 = this.$circleBonds;
        List list3 = this.$circleItems;
        float f = this.$topPadding;
        // circleBonds is captured here and again by the bonds row, so both rows read the same
        // list.
        f0.f_2.o(lazyListScope, "title", ComposableLambdaKt.composableLambdaInstance(830677953, true, new ScreenContentLambda(list2, list3, f, contactUiState, titleState)), 2);
        MealPlanViewModel viewModel = this.$viewModel;
        f0.f_2.o(lazyListScope, "search", ComposableLambdaKt.composableLambdaInstance(603870200, true, new ScreenLambda4(5, contactUiState, viewModel)), 2);
        MutableState dialogState = this.$dialogState;
        Map map = this.$bondMap;
        // dialogState is shared with the empty-state row, so both rows read and write one dialog
        // state.
        f0.f_2.o(lazyListScope, "bonds", ComposableLambdaKt.composableLambdaInstance(773121785, true, new ScreenComposable(map, list2, dialogState, 0)), 2);
        boolean showCircle = this.$showCircle;
        MutableState selectedState = this.$selectedState;
        if (showCircle) {
            f0.f_2.o(lazyListScope, "circle", ComposableLambdaKt.composableLambdaInstance(-578672100, true, new ListItemsLambda(list3, selectedState, 0)), 2);
        }
        // Both conditions must hold: an empty list while isLoading is true adds no empty row, so
        // that row does not flash during a load.
        if (this.$filteredItems.isEmpty() && !contactUiState.isLoading) {
            boolean showCreate = this.$showCreate;
            f0.f_2.o(lazyListScope, "empty", ComposableLambdaKt.composableLambdaInstance(-866832493, true, new UiLambda(showCreate, dialogState, 0)), 2);
        }
        // A SortedMap iterates in ascending key order, so groups appear alphabetically; an empty
        // map adds no header or group rows.
        for (Map.Entry entry : (Set<Map.Entry>) this.$groupedItems.entrySet()) {
            Character key = (Character) entry.getKey();
            List value = (List) entry.getValue();
            // Headers use the "h-" prefix and groups use "g-", so letter A yields two distinct
            // keys, "h-A" and "g-A", which cannot collide with the fixed keys such as "title".
            String str = "h-" + key;
            ComposableLambda composableLambdaInstance = ComposableLambdaKt.composableLambdaInstance(-1231316001, true, new ScreenLambda4(6, key, value));
            // Record the header's item index so it stays pinned while scrolling.
            ArrayList headerIndexes = lazyListScope.c;
            // The index list is created on the first group only and then reused for every later
            // header.
            if (headerIndexes == null) {
                headerIndexes = new ArrayList<>();
                lazyListScope.c = headerIndexes;
            }
            headerIndexes.add(Integer.valueOf(lazyListScope.b.R));
            lazyListScope.n(str, null, composableLambdaInstance);
            // The group row shares selectedState with the circle row. With groups A and B the key
            // order is title, search, bonds, then h-A, g-A, h-B, g-B.
            f0.f_2.o(lazyListScope, "g-" + key, ComposableLambdaKt.composableLambdaInstance(140786268, true, new ListItemsLambda(value, selectedState, 2)), 2);
        }
        return Unit.INSTANCE;
    }
}
