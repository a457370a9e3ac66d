/*
 * Coroutine body that asks for a quest's meal slot at most once per run. If the loader is active
 * and the meal-slot state is still null, it launches MealQuestJob in the view model's scope. The
 * job gets the quest id, its meal slot and a StateSetters that writes into the meal-slot and
 * status states. The body returns at once, and results arrive later through those setters.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.Continuation;
import app.core.threads.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import app.dashboard.MealQuestJob;
import app.dashboard.SystemViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import compat.kotlin.SuspendLambda;

import global.tar.greatsage.data.SystemQuest;
import kotlin.ResultKt;

public final class MealQuestLoader extends SuspendLambda implements Function2 {
    public final MutableState statusState;
    /**
     * Gate for the request; when false the body does nothing.
     */
    public final boolean active;
    public final SystemQuest quest;
    public final MutableState mealSlotState;
    public final SystemViewModel viewModel;

    public MealQuestLoader(boolean z, SystemViewModel systemViewModel, SystemQuest systemQuest, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.active = z;
        this.viewModel = systemViewModel;
        this.quest = systemQuest;
        this.mealSlotState = mutableState;
        this.statusState = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState = this.mealSlotState;
        // Copies every captured field into a new instance tied to the given continuation; the
        // first argument is ignored.
        return new MealQuestLoader(this.active, this.viewModel, this.quest, mutableState, this.statusState, continuation);
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((MealQuestLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Both conditions must hold. A non-null meal slot means the value is already known, so no
        // second request is sent.
        if (this.active && this.mealSlotState.getValue() == null) {
            SystemViewModel systemViewModel = this.viewModel;
            SystemQuest systemQuest = this.quest;
            Long l = new Long(systemQuest.getId());
            String mealSlot = systemQuest.getMealSlot();
            // Wraps both states so the job can write the slot and status back into the UI.
            StateSetters stateSetters = new StateSetters(this.mealSlotState, this.statusState, 2);
            systemViewModel.getClass();
            // Uses the view model's scope rather than this coroutine's, so the job keeps running
            // even if the coroutine that launched it is cancelled.
            BuildersKt.launch(ViewModelKt.getViewModelScope(systemViewModel), null, null, new MealQuestJob(systemViewModel, stateSetters, mealSlot, l, null), 3);
        }
        return Unit.INSTANCE;
    }
}
