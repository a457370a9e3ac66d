/*
 * Coroutine body that claims a pending quest reward. It reads a Pair from the observed state and
 * does nothing when the Pair is null. Otherwise it clears the repository's event flow and passes
 * the Pair's values to claimReward.
 */
package app.ui.screens3;

import androidx.compose.runtime.State;

import app.dashboard.SystemViewModel;
import app.observe.QuestRepository;

public final class PendingSyncCoroutine extends compat.kotlin.SuspendLambda implements kotlin.jvm.functions.Function2 {

    public final SystemViewModel source;
    public final State state;

    public PendingSyncCoroutine(SystemViewModel systemViewModel, State state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.source = systemViewModel;
        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Copies both captured references into a fresh instance for each launch.
        return new PendingSyncCoroutine(source, state, continuation);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Runs the body directly on a new instance; the body never suspends, so Unit is returned.
        PendingSyncCoroutine cast = (PendingSyncCoroutine) create((kotlinx.coroutines.CoroutineScope) first, (kotlin.coroutines.Continuation) second);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        cast.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object first) {
        kotlin.ResultKt.throwOnFailure(first);
        // The state is read once per run. The Pair's first element is a long and its second is the
        // quest id, and claimReward takes them in the reverse order.
        kotlin.Pair value = (kotlin.Pair) state.getValue();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        if (value == null) {
            return unit;
        }
        QuestRepository.INSTANCE.getClass();
        QuestRepository.eventFlow.setValue(null);
        long longValue = ((Number) value.getFirst()).longValue();
        int questId = ((Number) value.getSecond()).intValue();
        source.claimReward(questId, longValue);
        return unit;
    }
}
