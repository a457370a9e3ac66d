/*
 * Fills a LazyRow from fixed inputs. When showNoneItem is set, it hands the scope, the key "none"
 * and a ScreenLambda3 content lambda to f0.f_2.o. It then hands the list size, an ArcDrawAction
 * over the list and a QuestListItem content lambda to f0.f_2.q. Both content lambdas receive the
 * same onSelect and selectedKey, so the none entry and the list entries share one selection
 * callback and one selected key.
 */
package app.ui.screens3;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.island.ArcDrawAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

/**
 * Builds the LazyRow content: an optional leading "none" item, then one item per entry in {@code items}.
 */
public final class LazyRowContent implements Function1 {
    public final boolean showNoneItem;
    public final List items;
    public final Function1 onSelect;
    public final String selectedKey;
    public final String noneLabel;
    public final String noneSubtitle;
    public final Map extras;
    public final Double price;
    public final float spacing;

    public LazyRowContent(final boolean showNoneItem, final List items, final Function1 onSelect, final String selectedKey, final String noneLabel, final String noneSubtitle, final Map extras, final Double price, final float spacing) {
        this.showNoneItem = showNoneItem;
        this.items = items;
        this.onSelect = onSelect;
        this.selectedKey = selectedKey;
        this.noneLabel = noneLabel;
        this.noneSubtitle = noneSubtitle;
        this.extras = extras;
        this.price = price;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.foundation.lazy.LazyListScope lazyListScope = (androidx.compose.foundation.lazy.LazyListScope) obj;
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyRow");
        // The item keyed "none" is emitted only when showNoneItem is true. It always comes before
        // the list items.
        if (this.showNoneItem) {
            Function1 function1 = this.onSelect;
            String str = this.selectedKey;
            // The none entry gets noneLabel and noneSubtitle as its texts, alongside the shared
            // callback and key.
            f0.f_2.o(lazyListScope, "none", ComposableLambdaKt.composableLambdaInstance(136474659, true, new ScreenLambda3(function1, str, this.noneLabel, this.noneSubtitle, 1)), 2);
        }
        // The list is read on each invoke, so an empty list passes a count of 0.
        List list = this.items;
        // QuestListItem gets the same list that supplies the count, plus extras, price and
        // spacing, so the count and the per-entry data come from one list.
        f0.f_2.q(lazyListScope, list.size(), new ArcDrawAction(list, 2), ComposableLambdaKt.composableLambdaInstance(-1096620811, true, new QuestListItem(list, this.selectedKey, this.onSelect, this.extras, this.price, this.spacing)), 4);
        return Unit.INSTANCE;
    }
}
