/*
 * Coroutine body that sets the renderer's firstFrame flag when the int state is positive. create
 * copies both captures into a fresh instance, and invoke runs that instance's body at once and
 * returns Unit.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableIntState;

import app.scene2.SceneRenderer8;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ConditionalFlagSetter extends SuspendLambda implements Function2 {
    public final SceneRenderer8 renderer;
    public final MutableIntState state;

    public ConditionalFlagSetter(SceneRenderer8 sceneRenderer8, MutableIntState mutableIntState, Continuation continuation) {
        super(2, continuation);
        this.renderer = sceneRenderer8;
        this.state = mutableIntState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConditionalFlagSetter(this.renderer, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConditionalFlagSetter coroutine = (ConditionalFlagSetter) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before the state is read.
        ResultKt.throwOnFailure(obj);
        // Only values above zero act: 0 or a negative value leaves firstFrame as it was, and
        // nothing here sets it back to false.
        if (this.state.getIntValue() > 0) {
            this.renderer.firstFrame = true;
        }
        return Unit.INSTANCE;
    }
}
