/*
 * Coroutine body that checks the observed string source when it runs. If the source holds a
 * non-null value, it switches the category state to Atlas and clears AtlasScreenKt.nullState; a
 * null source leaves both untouched. create copies the two captured states into a new instance
 * bound to the given continuation, and invoke runs that fresh copy. The source is therefore read
 * when the coroutine runs, not when it was built.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.atlas.AtlasScreenKt;
import app.navigation.Category;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AtlasStateEffect extends SuspendLambda implements Function2 {
    public final MutableState<Category> $state;
    public final State<String> $source;

    public AtlasStateEffect(State<String> state, MutableState<Category> mutableState, Continuation continuation) {
        super(2, continuation);
        this.$source = state;
        this.$state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AtlasStateEffect(this.$source, this.$state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AtlasStateEffect) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (((String) this.$source.getValue()) != null) {
            this.$state.setValue(Category.Atlas);
            AtlasScreenKt.nullState.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
