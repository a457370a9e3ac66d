/*
 * Coroutine body that switches the category state to Meetings when the captured count is above
 * zero. A count of 0 or any negative value leaves the state as it was. The count is fixed at
 * construction, and create copies it into each new instance built for a continuation.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;

import app.navigation.Category;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MeetingsCountEffect extends SuspendLambda implements Function2 {
    public final int $count;
    public final MutableState<Category> $state;

    public MeetingsCountEffect(int count, MutableState<Category> state, Continuation continuation) {
        super(2, continuation);
        this.$count = count;
        this.$state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MeetingsCountEffect(this.$count, this.$state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MeetingsCountEffect) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (this.$count > 0) {
            this.$state.setValue(Category.Meetings);
        }
        return Unit.INSTANCE;
    }
}
