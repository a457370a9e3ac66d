/*
 * Fills a LazyColumn with the screen's content, using the state objects captured at construction.
 * Four items are always added in a fixed order, and each is a composable lambda holding the state
 * it reads. The fourth shares selectedIndex with the third and isVisible with the second. When the
 * items list is not empty, a header item follows, then one row for each list entry; the count,
 * keys and row content are all built from the same list instance.
 */
package app.worry;

import app.chart.SceneContentLambda;

import app.ui.screens3.ComposeSlotLambda;
import app.ui.screens3.DispatchLambda2;
import app.ui.screens3.LazyItemContent2;
import app.ui.screens3.ScreenContentLambda6;
import app.ui.screens3.ScreenLambda5;

import app.ui.evolution.MappingLambda;

import animation.LazyListScope;
import app.ui.screens3.ComposableBodies;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LazyContentBuilder implements Function1 {
    public final float padding;
    public final Function0 onClick;
    public final MutableState searchText;
    public final MutableState selected;
    public final MutableState isVisible;
    public final MutableIntState selectedIndex;
    public final boolean enabled;
    public final CoroutineScope scope;
    public final Context context;
    public final MutableState pendingAction;
    public final MutableState first;
    public final MutableState second;
    /**
     * State holding the list of entries shown as rows; its value is cast to List and must not be
     * null.
     */
    public final MutableState items;

    public LazyContentBuilder(float padding, Function0 onClick, MutableState searchText, MutableState selected, MutableState isVisible, MutableIntState selectedIndex, boolean enabled, CoroutineScope scope, Context context, MutableState pendingAction, MutableState first, MutableState second, MutableState items) {
        this.padding = padding;
        this.onClick = onClick;
        this.searchText = searchText;
        this.selected = selected;
        this.isVisible = isVisible;
        this.selectedIndex = selectedIndex;
        this.enabled = enabled;
        this.scope = scope;
        this.context = context;
        this.pendingAction = pendingAction;
        this.first = first;
        this.second = second;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.foundation.lazy.LazyListScope $this$LazyColumn = (androidx.compose.foundation.lazy.LazyListScope) obj;
        // Throws if the receiver scope is null, before any item is added.
        Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
        MutableState mutableState = searchText;
        MutableState mutableState2 = selected;
        float f = padding;
        Function0 function0 = onClick;
        // Each composableLambdaInstance key is a fixed number, which keeps each item's composable
        // identity stable from one call to the next.
        LazyListScope.item($this$LazyColumn, null, (Function3) ComposableLambdaKt.composableLambdaInstance(1859269849, true, new SceneContentLambda(f, function0, mutableState, mutableState2)), 3);
        MutableState mutableState3 = isVisible;
        LazyListScope.item($this$LazyColumn, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-1205682288, true, new ScreenLambda5(mutableState3, 6)), 3);
        MutableIntState mutableIntState = selectedIndex;
        LazyListScope.item($this$LazyColumn, null, (Function3) ComposableLambdaKt.composableLambdaInstance(1329925137, true, ComposableBodies.of(new ScreenContentLambda6(mutableIntState, 24))), 3);
        boolean z = enabled;
        CoroutineScope coroutineScope = scope;
        Context context = this.context;
        MutableState mutableState4 = pendingAction;
        MutableState mutableState5 = first;
        MutableState mutableState6 = second;
        // This item is given the enabled flag, the coroutine scope and context, and also the
        // pending action, first, second, selectedIndex and isVisible, so it holds the same state
        // objects as the earlier items.
        LazyListScope.item($this$LazyColumn, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-429434734, true, ComposableBodies.of(new ComposeSlotLambda(z, coroutineScope, context, mutableState4, mutableState5, mutableState6, mutableIntState, mutableState3))), 3);
        int stableFlags = KugiriScreenKt.initialIndex;
        // With an empty list, nothing is added after the four fixed items, not even the header.
        boolean isEmpty = ((List) items.getValue()).isEmpty();
        if (!isEmpty) {
            LazyListScope.item($this$LazyColumn, null, (Function3) ComposableLambdaKt.composableLambdaInstance(20687796, true, new ScreenLambda5(items, 7)), 3);
            // The list is read once here. That single instance goes to the count, the key
            // function, the content-type function and the row content, so all four agree even if
            // the state changes in the meantime.
            List list = (List) items.getValue();
            MappingLambda mappingLambda = new MappingLambda(25);
            Function1 function1 = NullKeyLambda.INSTANCE;
            // The arguments follow the order LazyListScope.items takes: count, key (from
            // MappingLambda through DispatchLambda2), content type (from NullKeyLambda, which is
            // always null), then row content.
            $this$LazyColumn.items(list.size(), new DispatchLambda2(19, mappingLambda, list), new DispatchLambda2(20, function1, list), (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new LazyItemContent2(list, 2)));
        }
        return Unit.INSTANCE;
    }
}
