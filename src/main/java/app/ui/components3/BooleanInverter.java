/*
 * A two-argument suspend lambda that takes a Boolean and returns its negation. Each call builds a
 * fresh instance through create, stores the input on it and runs invokeSuspend on that copy, so
 * the receiving instance's own field is left untouched.
 */
package app.ui.components3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Suspend lambda that returns the negation of the boolean it receives. */
public final class BooleanInverter extends SuspendLambda implements Function2 {

    /**
     * Set only by create on the copy that actually runs.
     */
    public boolean value;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean input = (Boolean) obj;
        // Unboxing here fails at once with a NullPointerException on a null input, before any copy
        // is created.
        input.booleanValue();
        return ((BooleanInverter) create(input, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * create always passes arity 2, matching the two invoke arguments.
     */
    public BooleanInverter(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BooleanInverter booleanInverter = new BooleanInverter(2, continuation);
        booleanInverter.value = (Boolean) obj;
        return booleanInverter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result passed in is rethrown here, before the negation runs.
        ResultKt.throwOnFailure(obj);
        return !this.value;
    }
}
