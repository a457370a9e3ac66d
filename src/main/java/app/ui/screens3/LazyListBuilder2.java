/*
 * Lazy-list builder that registers one item per element of the captured list. The variant picks
 * the list kind and the helper lambdas. Variant 0 fills a LazyRow. Variants 1 and 2 fill a
 * LazyColumn. Each variant passes the list and the state to an ItemContentLambda that carries the
 * same variant number.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import animation.LazyListScope;
import app.chart.JobLambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.ui.evolution.MappingLambda;
import app.ui.forge.NullLambda2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LazyListBuilder2 implements Function1 {
    public final int variant;
    public final List items;
    public final MutableState state;

    public LazyListBuilder2(List list, MutableState mutableState, int i) {
        this.variant = i;
        this.items = list;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object arg) {
        MutableState mutableState = this.state;
        androidx.compose.foundation.lazy.LazyListScope lazyListScope = (androidx.compose.foundation.lazy.LazyListScope) arg;
        // The variant must agree with the scope this builder is handed: 0 checks a row receiver,
        // while every other value checks a column receiver.
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyRow");
                List list = this.items;
                // The item count is read from the list at build time, and both helper lambdas
                // index into that same list, so for a list of 3, indices 0 to 2 are used.
                compat.compose.LazyListCalls.items(lazyListScope, list.size(), new IndexedLambda(new JobLambda(28), list, 11), new IndexedLambda(NullResultLambda.INSTANCE, list, 12), ComposableLambdaKt.composableLambdaInstance(-632812321, true, new ItemContentLambda(list, mutableState, 0)), 0);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                List list2 = this.items;
                compat.compose.LazyListCalls.items(lazyListScope, list2.size(), new IndexedLambda(new DrawLambda2(16), list2, 17), new IndexedLambda(NullResultLambda4.INSTANCE, list2, 18), ComposableLambdaKt.composableLambdaInstance(-632812321, true, new ItemContentLambda(list2, mutableState, 1)), 0);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                List list3 = this.items;
                int size = list3.size();
                MappingLambda mappingLambda = new MappingLambda(13);
                NullLambda2 nullLambda = NullLambda2.INSTANCE;
                // Same pattern as the other cases, but the per-index helpers are DispatchLambda2
                // wrappers tagged 13 and 14 rather than IndexedLambda.
                compat.compose.LazyListCalls.items(lazyListScope, size, new DispatchLambda2(13, mappingLambda, list3), new DispatchLambda2(14, nullLambda, list3), ComposableLambdaKt.composableLambdaInstance(-632812321, true, new ItemContentLambda(list3, mutableState, 2)), 0);
                return Unit.INSTANCE;
        }
    }
}
