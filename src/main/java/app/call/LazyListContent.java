/*
 * Builds lazy list and grid content from one list of items and one content function, with kind
 * choosing the container. Kinds 0 and 1 call LazyListScope.items with the list size, a key
 * wrapper, a contentType wrapper and a per-row composable. Every other kind goes through
 * compat.compose.LazyGridItems.p on a grid scope. Only kind 0 adds an extra placeholder when the
 * list is empty.
 */
package app.call;

import app.island.ArcDrawAction;
import app.ui.evolution.ItemsLambda;
import app.ui.evolution.MappingLambda;
import app.ui.evolution.NullLambda;
import app.ui.screens3.DispatchLambda2;
import app.ui.screens3.SwitchLambda;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LazyListContent implements Function1 {

    /**
     * 0 is a LazyColumn, 1 a LazyRow, and 2 or any other value a LazyVerticalGrid. The argument
     * passed to invoke must be the matching scope, or the cast throws.
     */
    public final int kind;
    public final List items;
    public final Function1 content;

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                LazyListScope $this$LazyColumn = (LazyListScope) p0;
                Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
                List rows = this.items;
                // The placeholder is added on top of the items call. With an empty list, items
                // gets a count of 0 and adds no rows, so the placeholder is the only entry.
                if (rows.isEmpty()) {
                    PhoneRoomSingletons.INSTANCE.getClass();
                    f0.f_2.o($this$LazyColumn, null, PhoneRoomSingletons.emptyCallLogItemLambda, 3);
                }

                SwitchLambda switchLambda = new SwitchLambda(20);
                EmptyKeyLambda emptyKeyLambda = EmptyKeyLambda.INSTANCE;
                LazyItemContent itemContent = new LazyItemContent(1, rows, content);
                // The argument order follows LazyListScope.items: count, key, contentType, item
                // content. Both wrappers capture rows alongside their lambdas.
                $this$LazyColumn.items(rows.size(), new DispatchLambda2(6, switchLambda, rows), new DispatchLambda2(7, emptyKeyLambda, rows), (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, itemContent));
                return Unit.INSTANCE;
            case 1:
                LazyListScope $this$LazyRow = (LazyListScope) p0;
                Intrinsics.checkNotNullParameter($this$LazyRow, "$this$LazyRow");
                MappingLambda mappingLambda = new MappingLambda(4);
                NullLambda nullLambda = NullLambda.INSTANCE;
                LazyItemContent itemContent2 = new LazyItemContent(2, items, content);
                // Same shape as the column case, but with MappingLambda and NullLambda as the key
                // and contentType sources and LazyItemContent kind 2. Both list cases share
                // composable key -632812321.
                $this$LazyRow.items(items.size(), new DispatchLambda2(9, mappingLambda, items), new DispatchLambda2(10, nullLambda, items), (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, itemContent2));
                return Unit.INSTANCE;
            case 2:
                LazyGridScope $this$LazyVerticalGrid = (LazyGridScope) p0;
                Intrinsics.checkNotNullParameter($this$LazyVerticalGrid, "$this$LazyVerticalGrid");
                ArcDrawAction arcDrawAction = new ArcDrawAction(this.items, 3);
                ItemsLambda itemsLambda = new ItemsLambda(0, items, content);
                // Apart from the composable key, the only differences between the two grid cases
                // are ArcDrawAction kind 3 and ItemsLambda kind 0 here, against 4 and 1 in the
                // default branch.
                compat.compose.LazyGridItems.p($this$LazyVerticalGrid, items.size(), arcDrawAction, ComposableLambdaKt.composableLambdaInstance(1131505839, true, itemsLambda), 12);
                return Unit.INSTANCE;
            default:
                LazyGridScope $this$LazyVerticalGrid2 = (LazyGridScope) p0;
                Intrinsics.checkNotNullParameter($this$LazyVerticalGrid2, "$this$LazyVerticalGrid");
                ArcDrawAction arcDrawAction2 = new ArcDrawAction(this.items, 4);
                ItemsLambda itemsLambda2 = new ItemsLambda(1, items, content);
                compat.compose.LazyGridItems.p($this$LazyVerticalGrid2, items.size(), arcDrawAction2, ComposableLambdaKt.composableLambdaInstance(-984520208, true, itemsLambda2), 12);
                return Unit.INSTANCE;
        }
    }

    public LazyListContent(int i, List list, Function1 function1) {
        this.kind = i;
        this.items = list;
        this.content = function1;
    }

}
