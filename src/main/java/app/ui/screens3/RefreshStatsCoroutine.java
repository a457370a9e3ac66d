/*
 * Copies the current nutrition summary into a SceneRenderer8 as five progress ratios, a list of
 * meal type names and a workout count. invoke creates a fresh instance for the given continuation
 * and runs its body at once. The body never suspends, so the renderer is updated in one pass and
 * Unit is returned.
 */
package app.ui.screens3;

import androidx.compose.runtime.State;
import app.dashboard.MealEntry;
import app.dashboard.NutritionGoal;
import app.dashboard.NutritionSummary;
import app.dashboard.NutritionUiState;
import app.scene2.SceneRenderer8;
import java.util.ArrayList;

/** Updates the renderer's levels, meal types and workout count from the nutrition state. */
public final class RefreshStatsCoroutine extends compat.kotlin.SuspendLambda implements kotlin.jvm.functions.Function2 {

	public final SceneRenderer8 $stats;

	public final NutritionGoal goal;

	public final State state;

	/**
	 * The arity 2 passed to super matches the (scope, continuation) shape of invoke.
	 */
	public RefreshStatsCoroutine(SceneRenderer8 stats, NutritionGoal goal, State state, kotlin.coroutines.Continuation some) {
		super(2, some);
		$stats = stats;
		this.goal = goal;
		this.state = state;
	}

	@Override
	public kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation some) {
		return new RefreshStatsCoroutine(this.$stats, this.goal, this.state, some);
	}

	@Override
	public Object invoke(Object obj, Object obj2) {
		return ((RefreshStatsCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
	}

	@Override
	public Object invokeSuspend(Object obj) {
		kotlin.ResultKt.throwOnFailure(obj);
		// The state is read once, so every value written below comes from the same summary.
		NutritionSummary nutritionSummary = ((NutritionUiState) this.state.getValue()).summary;
		SceneRenderer8 calorieRenderer = this.$stats;
		final int calorieTarget = this.goal.calorieTarget;
		// Values are cast to double before dividing, so 1500 calories against a 2000 target gives
		// 0.75 rather than 0. A target of zero or less yields 0 instead of an infinite or NaN
		// ratio. Nothing clamps the ratio, so intake above the target gives a value over 1.
		double fillLevel = calorieTarget > 0 ? (double) nutritionSummary.calories / calorieTarget : 0;
		// The five ratios go, in order, into fillLevel, firstBar, secondBar, thirdBar
		// and stockLevel.
		calorieRenderer.fillLevel = (fillLevel);
		SceneRenderer8 proteinRenderer = this.$stats;
		final int proteinTarget = this.goal.proteinTarget;
		double firstBar = proteinTarget > 0 ? (double) nutritionSummary.protein / proteinTarget : 0;
		proteinRenderer.firstBar = (firstBar);
		SceneRenderer8 carbsRenderer = this.$stats;
		final int carbsTarget = this.goal.carbsTarget;
		double secondBar = carbsTarget > 0 ? (double) nutritionSummary.carbs / carbsTarget : 0;
		carbsRenderer.secondBar = (secondBar);
		SceneRenderer8 fatRenderer = this.$stats;
		final int fatTarget = this.goal.fatTarget;
		double thirdBar = fatTarget > 0 ? (double) nutritionSummary.fat / fatTarget : 0;
		fatRenderer.thirdBar = (thirdBar);
		SceneRenderer8 waterRenderer = this.$stats;
		final int waterTarget = this.goal.waterTargetMl;
		double stockLevel = waterTarget > 0 ? (double) nutritionSummary.waterMl / waterTarget : 0;
		waterRenderer.stockLevel = (stockLevel);
		SceneRenderer8 mealRenderer = this.$stats;
		Iterable iterable = nutritionSummary.meals;
		ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
		for (Object entry : iterable) {
			// One name per meal, in meal order; repeated types are kept.
			arrayList.add(((MealEntry) entry).mealType);
		}
		mealRenderer.getClass();
		// The list is replaced, not merged, so meals dropped from the summary disappear from the
		// renderer.
		mealRenderer.mealNames = arrayList;
		// Only the number of workouts is used, not their contents.
		this.$stats.extraCount = nutritionSummary.workouts.size();
		return kotlin.Unit.INSTANCE;
	}
}
