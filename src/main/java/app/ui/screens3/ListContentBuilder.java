/*
 * Two unrelated lambdas share this class, picked by the constructor used. Mode 0 fills a
 * LazyColumn for an expense screen: a header, then either a lone title slot or a run of sections,
 * each added only when the ExpenseUiState has data for it. Mode 1 sets a graphics layer's
 * rotation, translation, scale, alpha, shadow and clip from four Animatables and a float state.
 * The Object fields hold different types per mode and are cast back in invoke, so each field may
 * be read only by the mode that set it.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import animation.LazyListScope;
import app.dashboard.ExpenseItem;
import app.dashboard.ExpenseUiState;
import app.dashboard.ExpenseViewModel;
import app.island.ItemComparator;
import app.math.UiUtilsKt;
import kotlin.Unit;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.util.MapUtil;
import androidx.compose.animation.core.Animatable;
import animation.AnimatedFloat;
import shapes.DpConverter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.graphics.TransformOriginKt;

public final class ListContentBuilder implements Function1 {
    public final int $r8$classId;
    /**
     * In mode 0 the Object fields hold the back action, the view model, a boolean MutableState and
     * a second MutableState; in mode 1 they hold four Animatables.
     */
    public final Object $day;
    public final Object $onBack;
    public final Object $selected;
    public final State $state;
    public final Object $step;
    public final float $time;

    public ListContentBuilder(Function0 function0, ExpenseViewModel expenseViewModel, float f, MutableState mutableState, State state, MutableState mutableState2) {
        this.$r8$classId = 0;
        this.$onBack = function0;
        this.$step = expenseViewModel;
        this.$time = f;
        this.$day = mutableState;
        this.$state = state;
        this.$selected = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.$selected;
        Object obj3 = this.$day;
        Object obj4 = this.$step;
        Object obj5 = this.$onBack;
        switch (this.$r8$classId) {
            case 0:
                androidx.compose.foundation.lazy.LazyListScope lazyListScope = (androidx.compose.foundation.lazy.LazyListScope) obj;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                State state = this.$state;
                // The header item is always emitted first and receives the back action, the view
                // model, $time, the boolean state and the UI state.
                ComposableLambda composableLambdaInstance = ComposableLambdaKt.composableLambdaInstance(-1049220300, true, new ScreenContentLambda((Function0) obj5, (ExpenseViewModel) obj4, this.$time, (MutableState) obj3, state));
                int i = 3;
                compat.compose.LazyListCalls.item(lazyListScope, (Object) null, null, composableLambdaInstance, i);
                List list2 = ExpenseScreens.MONTH_NAMES;
                // When the boolean state held in $day is true, only the header and the title slot
                // appear, and every data section is left out.
                if (true == ((Boolean) ((MutableState) obj3).getValue()).booleanValue()) {
                    ComposableSlots.INSTANCE.getClass();
                    compat.compose.LazyListCalls.item(lazyListScope, (Object) null, null, ComposableSlots.titleSlot, i);
                } else {
                    compat.compose.LazyListCalls.item(lazyListScope, (Object) null, null, ComposableLambdaKt.composableLambdaInstance(1998197355, true, new ScreenContentItemLambda(state, 3)), i);
                    // Each summary section is added only when its collection in the current state
                    // is non-empty; the state is read afresh for every check.
                    if (!((ExpenseUiState) state.getValue()).byCategory.isEmpty()) {
                        compat.compose.LazyListCalls.item(lazyListScope, (Object) null, null, ComposableLambdaKt.composableLambdaInstance(457378054, true, new ScreenContentItemLambda(state, 4)), i);
                    }
                    if (!((ExpenseUiState) state.getValue()).byDay.isEmpty()) {
                        compat.compose.LazyListCalls.item(lazyListScope, (Object) null, null, ComposableLambdaKt.composableLambdaInstance(-453501689, true, new ScreenContentItemLambda(state, 5)), i);
                    }
                    if (!((ExpenseUiState) state.getValue()).monthlyTrend.isEmpty()) {
                        compat.compose.LazyListCalls.item(lazyListScope, (Object) null, null, ComposableLambdaKt.composableLambdaInstance(-1364381432, true, new ScreenContentItemLambda(state, 6)), i);
                    }
                    if (!((ExpenseUiState) state.getValue()).expenses.isEmpty()) {
                        Iterable iterable = ((ExpenseUiState) state.getValue()).expenses;
                        LinkedHashMap linkedHashMap = new LinkedHashMap();
                        // group the expenses by the first ten characters of their date
                        for (Object next : iterable) {
                            // The LinkedHashMap keeps groups in first-seen order until the sort
                            // below. take(10) leaves a date shorter than ten characters whole, so
                            // such a date becomes its own key.
                            String take = StringsKt.take(((ExpenseItem) next).date, 10);
                            Object obj6 = linkedHashMap.get(take);
                            if (obj6 == null) {
                                obj6 = new ArrayList();
                                linkedHashMap.put(take, obj6);
                            }
                            ((List) obj6).add(next);
                        }
                        // Groups are then sorted with ItemComparator(16). The sorted entry list
                        // backs the key lambda, the content-type lambda and the row content, so
                        // all three index the same order.
                        List list = CollectionsKt.sortedWith(MapUtil.entriesOf(linkedHashMap), new ItemComparator(16));
                        DrawLambda2 drawLambda2 = new DrawLambda2(8);
                        EmptyLambda emptyLambda = EmptyLambda.INSTANCE;
                        int size = list.size();
                        IndexedLambda indexedLambda = new IndexedLambda(drawLambda2, list, 13);
                        IndexedLambda indexedLambda2 = new IndexedLambda(emptyLambda, list, 14);
                        compat.compose.LazyListCalls.items(lazyListScope, size, indexedLambda, indexedLambda2, ComposableLambdaKt.composableLambdaInstance(-632812321, true, new ListItemContent(list, (ExpenseViewModel) obj4, (MutableState) obj2, 2)), 0);
                        // The paging item appears only when there is more than one page.
                        if (((ExpenseUiState) state.getValue()).totalPages > 1) {
                            compat.compose.LazyListCalls.item(lazyListScope, (Object) null, null, ComposableLambdaKt.composableLambdaInstance(-188221980, true, new ScreenLambda4(12, (ExpenseViewModel) obj4, state)), i);
                        }
                    } else if (!((ExpenseUiState) state.getValue()).isLoading) {
                        ComposableSlots.INSTANCE.getClass();
                        compat.compose.LazyListCalls.item(lazyListScope, (Object) null, null, ComposableSlots.bodySlot, i);
                    }
                    // This section is always emitted after the expense block, whatever the list
                    // holds.
                    compat.compose.LazyListCalls.item(lazyListScope, (Object) null, null, ComposableLambdaKt.composableLambdaInstance(1087317612, true, new ScreenContentItemLambda(state, 7)), i);
                    // The currency breakdown needs at least two currencies.
                    if (((ExpenseUiState) state.getValue()).byCurrency.size() > 1) {
                        compat.compose.LazyListCalls.item(lazyListScope, (Object) null, null, ComposableLambdaKt.composableLambdaInstance(1108826378, true, new ScreenContentItemLambda(state, 1)), i);
                    }
                    if (!((ExpenseUiState) state.getValue()).budgetHistory.isEmpty()) {
                        compat.compose.LazyListCalls.item(lazyListScope, (Object) null, null, ComposableLambdaKt.composableLambdaInstance(197946635, true, new ScreenContentItemLambda(state, 2)), i);
                    }
                }
                return unit;
            default:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                // Mode 1: the first Animatable's value p adds an X offset of 80·density·(1−p),
                // sets both scales to 0.9+0.1p, and sets alpha to p clamped to 0..1. For example,
                // p of 0.5 at density 2 gives an extra offset of 80 px and a scale of 0.95.
                float floatValue = ((Number) ((Animatable) obj5).getValue()).floatValue();
                graphicsLayerScope.setRotationZ(((Number) ((Animatable) obj4).getValue()).floatValue());
                float floatValue2 = ((Number) ((Animatable) obj3).getValue()).floatValue() + (graphicsLayerScope.getDensity() * 80 * (1.0f - floatValue));
                // The float state's value t adds a horizontal wobble of 3·density·sin(t), a
                // vertical one of 0.5·cos(t), and a Y tilt of 1.2·sin(0.7t).
                AnimatedFloat animatedFloat = new AnimatedFloat(this.$state);
                graphicsLayerScope.setTranslationX((graphicsLayerScope.getDensity() * 3 * ((float) Math.sin(((Number) animatedFloat.state.getValue()).floatValue()))) + floatValue2);
                graphicsLayerScope.setTranslationY((((Number) ((Animatable) obj4).getValue()).floatValue() / 26.0f) + (((float) Math.cos(((Number) animatedFloat.state.getValue()).floatValue())) * 0.5f));
                // X rotation is 180 degrees per unit of the fourth Animatable, plus the second
                // Animatable divided by $time times 6. This is float division, so a $time of 0
                // gives an infinite or NaN angle rather than throwing.
                graphicsLayerScope.setRotationX((((Number) ((Animatable) obj2).getValue()).floatValue() * 180.0f) + ((((Number) ((Animatable) obj4).getValue()).floatValue() / this.$time) * 6.0f));
                graphicsLayerScope.setRotationY((((float) Math.sin(((Number) animatedFloat.state.getValue()).floatValue() * 0.7f)) * 1.2f) + ((-((Number) ((Animatable) obj3).getValue()).floatValue()) / 40.0f));
                float floatValue3 = (0.1f * floatValue) + 0.9f;
                graphicsLayerScope.setScaleX(floatValue3);
                graphicsLayerScope.setScaleY(floatValue3);
                graphicsLayerScope.setAlpha(UiUtilsKt.coerceInFloat(floatValue, 0.0f, 1.0f));
                // The shadow, the corner radius of 28·density and the rounded(26) shape with clip
                // enabled are set on every call, and the pivot is the layer's center.
                graphicsLayerScope.setShadowElevation(graphicsLayerScope.getDensity() * 16.0f);
                compat.compose.DrawScopes.B(graphicsLayerScope, TransformOriginKt.TransformOrigin(0.5f, 0.5f));
                compat.compose.LayerCorners.setCornerRadius(graphicsLayerScope, graphicsLayerScope.getDensity() * 28);
                graphicsLayerScope.setShape(DpConverter.rounded(26));
                graphicsLayerScope.setClip(true);
                return unit;
        }
    }

    /**
     * Mode 1 constructor; of the AnimatedFloat it keeps only the inner float state.
     */
    public ListContentBuilder(Animatable actionSheet, Animatable actionSheet2, Animatable actionSheet3, Animatable actionSheet4, float f, AnimatedFloat animatedFloat) {
        this.$r8$classId = 1;
        this.$onBack = actionSheet;
        this.$step = actionSheet2;
        this.$day = actionSheet3;
        this.$selected = actionSheet4;
        this.$time = f;
        this.$state = animatedFloat.state;
    }
}
