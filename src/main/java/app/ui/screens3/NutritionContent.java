/*
 * Composable body that lays out a scrolling nutrition page as one layout node. The node holds a
 * header, plate summary, meal-log bar, water glass, weight scale, meal timeline, optional meal
 * plan grid, workouts block and meal record, followed by a bottom spacer. Data is read from the
 * captured states on each call: nutritionState supplies the NutritionUiState summary, history and
 * plan, nutritionStats supplies targets, and summaryState supplies insights. Child callbacks are
 * kept in the composer's remembered slots and rebuilt only when their keys change. Children must
 * be emitted strictly between the node start and endNode, and trace calls must close in matching
 * order.
 */
package app.ui.screens3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.chart.LambdaDispatch;
import app.chart.MultiLambda;
import app.dashboard.MealPlanInfo;
import app.dashboard.NutritionGoal;
import app.dashboard.NutritionInsights;
import app.dashboard.NutritionUiState;
import app.dashboard.NutritionViewModel;
import app.island.DispatchLambda;
import app.island.StateDrivenLambda;
import app.ui.kit.PieceUtils;

import java.util.List;
import java.util.WeakHashMap;
import androidx.compose.ui.node.ComposeUiNode;

/**
 * Every field is read inside invoke, so recomposition sees current values through the State
 * objects rather than through new field values.
 */
public final class NutritionContent implements kotlin.jvm.functions.Function2 {
    /**
     * Scroll state that goes, with a fill-max-size modifier, into B.f_2.O0 to build the base
     * modifier of the node.
     */
    public final androidx.compose.foundation.ScrollState modifier;
    /**
     * Height of the spacer placed directly under the page header.
     */
    public final float gap;
    public final NutritionGoal nutritionStats;
    public final NutritionViewModel viewModel;
    public final kotlin.jvm.functions.Function0 onAction;
    public final State nutritionState;
    /**
     * Read for the meal record and captured by its handler, which is rebuilt when this state
     * object changes.
     */
    public final MutableIntState selectedIndex;
    public final androidx.compose.foundation.layout.PaddingValues bottomInset;
    /**
     * Its int value feeds plateHero, and the same state object is captured by the meal-log
     * handler.
     */
    public final MutableIntState scrollOffset;
    public final MutableState isLoading;
    public final MutableState searchQuery;
    public final MutableState showDialog;
    public final MutableState onSelectItem;
    public final State summaryState;

    public NutritionContent(androidx.compose.foundation.ScrollState scrollState, float f, NutritionGoal nutritionGoal, NutritionViewModel nutritionViewModel, kotlin.jvm.functions.Function0 function0, State state, MutableIntState mutableIntState, androidx.compose.foundation.layout.PaddingValues paddingValues, MutableIntState mutableIntState2, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, State state2) {
        this.modifier = scrollState;
        this.gap = f;
        this.nutritionStats = nutritionGoal;
        this.viewModel = nutritionViewModel;
        this.onAction = function0;
        this.nutritionState = state;
        this.selectedIndex = mutableIntState;
        this.bottomInset = paddingValues;
        this.scrollOffset = mutableIntState2;
        this.isLoading = mutableState;
        this.searchQuery = mutableState2;
        this.showDialog = mutableState3;
        this.onSelectItem = mutableState4;
        this.summaryState = state2;
    }

    @Override
    public final Object invoke(Object p1, Object arg2) {
        Composer composer = (Composer) p1;
        int changedFlags = ((Number) arg2).intValue();
        // When the low two bits equal 2 no parameter changed, so if the composer allows skipping,
        // the whole group is skipped and nothing below runs.
        if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // This trace start is paired with the trace end after endNode, and both are guarded by
            // the same isTraceInProgress check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(347965356, changedFlags, -1,
                        "global.tar.greatsage.ui.screens.NutritionScreen.<anonymous>.<anonymous>.<anonymous> (NutritionScreen.kt:162)");
            }
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier scrollModifier = B.f_2.O0(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), modifier, 14);
            // The nested trace around reading the window insets is opened and closed on its own,
            // before the node is started.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-675090670, 6, -1,
                        "androidx.compose.foundation.layout.<get-statusBars> (WindowInsets.android.kt:192)");
            }
            WeakHashMap insetsCache = app.layout.WindowInsets2.viewMap;
            app.layout.WindowInsets2 insets = app.layout.WindowInsets2.current(composer);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Status bar inset padding wraps the scroll modifier, and that result is the last
            // argument of the following call.
            androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.a_2.n(16, 0.0F, 2, androidx.compose.foundation.layout.WindowInsetsPaddingKt.windowInsetsPadding(scrollModifier, insets.statusBars));
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = e0.y_2.a(e0.m_2.h(12), androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierNode = z0.a_2.d(composer, paddedModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
            // A node can only be emitted with an applier; invalidApplier is raised when there is
            // none.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // When inserting, a new node is built from the ComposeUiNode constructor; otherwise
            // the node already at this slot is reused. In both cases endNode must follow.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            // Measure policy, resolved composition locals, composite key hash and modifier are
            // written onto the node, each paired with its ComposeUiNode setter.
            Updater.set_impl_2(nodeComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insert or when it differs from the value remembered
            // on the node composer.
            if (nodeComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
                L0.L_2.u(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(nodeComposer, modifierNode, ComposeUiNode.Companion.getSetModifier());
            float smallGap = 4;
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion, smallGap), composer, 6);
            State state2 = this.nutritionState;
            // An empty date string shows as today; for example, date "" gives the title Fuel ·
            // today · the kitchen.
            String range = ((NutritionUiState) state2.getValue()).summary.date;
            PieceUtils.PageHeader("Fuel \u00b7 " + String.valueOf(range.length() == 0 ? "today" : range) + " \u00b7 the kitchen",
                    "Nutrition", null,
                    ComposableLambdaKt.rememberComposableLambda(967147606, true, new ScreenContentItemLambda(state2, 8), composer, 54),
                    composer, 3120, 4);
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion, gap), composer, 0);
            // days holds the summary calories. plateHero takes the four summary values, each
            // followed by its target from nutritionStats, then the current scroll offset.
            int days = ((NutritionUiState) state2.getValue()).summary.calories;
            NutritionGoal nutritionGoal3 = nutritionStats;
            int calorieTarget = nutritionGoal3.calorieTarget;
            float goal = ((NutritionUiState) state2.getValue()).summary.protein;
            float proteinTarget = nutritionGoal3.proteinTarget;
            float avgCalories = ((NutritionUiState) state2.getValue()).summary.carbs;
            float carbsTarget = nutritionGoal3.carbsTarget;
            float avgProtein = ((NutritionUiState) state2.getValue()).summary.fat;
            float fatTarget = nutritionGoal3.fatTarget;
            IntState scrollOffsetState = scrollOffset;
            NutritionParts.plateHero(days, calorieTarget, goal, proteinTarget, avgCalories, carbsTarget, avgProtein, fatTarget, scrollOffsetState.getIntValue(), composer, 0);
            MutableState loadingState = isLoading;
            boolean booleanValue2 = (Boolean) loadingState.getValue();
            State queryState = this.searchQuery;
            String valueSequence3 = (String) queryState.getValue();
            // Each handler sits in its own replace group so its remembered slot is keyed
            // separately from the slots of the other handlers.
            composer.startReplaceGroup(258597075);
            NutritionViewModel nutritionViewModel = viewModel;
            boolean changedInstance = composer.changedInstance(nutritionViewModel);
            Object rememberedLogHandler = composer.rememberedValue();
            // A new MultiLambda is built on first composition or when the view model instance
            // changes. The states it captures are the same objects every time, so they are not
            // used as keys.
            if (changedInstance || rememberedLogHandler == Composer.Companion.getEmpty()) {
                rememberedLogHandler = new MultiLambda(6, loadingState, nutritionViewModel, queryState, scrollOffsetState);
                composer.updateRememberedValue(rememberedLogHandler);
            }
            kotlin.jvm.functions.Function1 onLog = (kotlin.jvm.functions.Function1) rememberedLogHandler;
            composer.endReplaceGroup();
            boolean dialogVisible = (Boolean) showDialog.getValue();
            // mealLogBar receives, in order, the loading flag, the query text, the remembered log
            // handler, onAction and the dialog flag.
            NutritionParts.mealLogBar(booleanValue2, valueSequence3, onLog, onAction, dialogVisible, composer, 0);
            int avgWaterMl = ((NutritionUiState) state2.getValue()).summary.waterMl;
            // The water handler is a LambdaDispatch on the view model with selector 12, recreated
            // only when the view model instance changes.
            composer.startReplaceGroup(258601444);
            boolean changedInstance1 = composer.changedInstance(nutritionViewModel);
            Object rememberedWaterHandler = composer.rememberedValue();
            if (changedInstance1 || rememberedWaterHandler == Composer.Companion.getEmpty()) {
                rememberedWaterHandler = new LambdaDispatch(nutritionViewModel, 12);
                composer.updateRememberedValue(rememberedWaterHandler);
            }
            kotlin.jvm.functions.Function1 onWater = (kotlin.jvm.functions.Function1) rememberedWaterHandler;
            composer.endReplaceGroup();
            // The glass shows the summary water amount against waterTargetMl from nutritionStats.
            NutritionParts.waterGlass(avgWaterMl, nutritionGoal3.waterTargetMl, onWater, composer, 0);
            NutritionBodyKt.weightScale(((NutritionUiState) state2.getValue()).weightHistory, composer, 0);
            List meals = ((NutritionUiState) state2.getValue()).summary.meals;
            composer.startReplaceGroup(258608846);
            // The meal handler depends only on nutritionState, so it is keyed on changes to that
            // state object rather than on the view model.
            boolean changed = composer.changed(state2);
            Object rememberedMealHandler = composer.rememberedValue();
            if (changed || rememberedMealHandler == Composer.Companion.getEmpty()) {
                rememberedMealHandler = new StateDrivenLambda(state2, 11);
                composer.updateRememberedValue(rememberedMealHandler);
            }
            kotlin.jvm.functions.Function1 onMeal = (kotlin.jvm.functions.Function1) rememberedMealHandler;
            composer.endReplaceGroup();
            NutritionParts.mealTimeline(meals, onMeal, composer, 0);
            MealPlanInfo mealPlan = ((NutritionUiState) state2.getValue()).mealPlan;
            // The group is opened whether or not a plan exists, so the groups after it keep the
            // same position in both cases. When mealPlan is null, only the empty group is
            // recorded.
            composer.startReplaceGroup(258618183);
            if (mealPlan != null) {
                e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion, smallGap), composer, 6);
                // The grid receives the same summary meal list that the timeline was given.
                List plateHero3 = ((NutritionUiState) state2.getValue()).summary.meals;
                composer.startReplaceGroup(-2048948683);
                boolean changedInstance2 = composer.changedInstance(nutritionViewModel);
                Object rememberedPlanHandler = composer.rememberedValue();
                if (changedInstance2 || rememberedPlanHandler == Composer.Companion.getEmpty()) {
                    rememberedPlanHandler = new DispatchLambda(8, nutritionViewModel, onSelectItem);
                    composer.updateRememberedValue(rememberedPlanHandler);
                }
                kotlin.jvm.functions.Function1 onPlanSelect = (kotlin.jvm.functions.Function1) rememberedPlanHandler;
                composer.endReplaceGroup();
                MealPlanScreen.MealPlanGrid(mealPlan, plateHero3, onPlanSelect, composer, 0);
            }
            composer.endReplaceGroup();
            // Workouts and calories are read again from the current state for the trained-today
            // block.
            NutritionBodyKt.trainedToday(((NutritionUiState) state2.getValue()).summary.workouts, ((NutritionUiState) state2.getValue()).summary.calories, composer, 0);
            NutritionInsights nutritionState2 = (NutritionInsights) summaryState.getValue();
            IntState selectedState = selectedIndex;
            int selected = selectedState.getIntValue();
            composer.startReplaceGroup(258630610);
            // The record handler captures both the view model and selectedIndex, so a change in
            // either rebuilds it. The non-short-circuit | keeps both changed calls running, since
            // each records its argument in a slot.
            boolean recordChanged = composer.changed(selectedState) | composer.changedInstance(nutritionViewModel);
            Object rememberedRecordHandler = composer.rememberedValue();
            if (recordChanged || rememberedRecordHandler == Composer.Companion.getEmpty()) {
                rememberedRecordHandler = new DispatchLambda(9, nutritionViewModel, selectedState);
                composer.updateRememberedValue(rememberedRecordHandler);
            }
            kotlin.jvm.functions.Function1 onRecord = (kotlin.jvm.functions.Function1) rememberedRecordHandler;
            composer.endReplaceGroup();
            MealRecordScreens.mealRecord(nutritionState2, selected, onRecord, composer, 0);
            // The closing spacer is the bottom padding from bottomInset plus 100; for example, a
            // 24 inset gives 124, leaving room below the last block at the end of the scroll.
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion, compat.compose.DrawScopes.paddingBottom(bottomInset) + 100), composer, 0);
            // Closes the node opened by startReusableNode; every child emitted above is inside it.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Unit is returned on both the skipped path and the composed path.
        return kotlin.Unit.INSTANCE;
    }
}
