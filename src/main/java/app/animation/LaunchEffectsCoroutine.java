/*
 * Coroutine body that starts two concurrent children in its scope. One child animates the first
 * Animatable toward depth; the other runs the spin animation on the second. invokeSuspend returns
 * right after both launches, so the children continue under the scope's job. create copies the
 * three captured values into a fresh instance bound to the new scope.
 */
package app.animation;

import androidx.compose.animation.core.Animatable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.core.threads.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchEffectsCoroutine extends SuspendLambda implements Function2 {
    public Object scope;
    public final Animatable first;
    /**
     * The target value passed to AnimateToValue for the first Animatable.
     */
    public final float depth;
    public final Animatable second;

    public LaunchEffectsCoroutine(Animatable actionSheet, float depthValue, 
                          Animatable actionSheet2, Continuation continuation) {
        super(2, continuation);
        this.first = actionSheet;
        this.depth = depthValue;
        this.second = actionSheet2;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LaunchEffectsCoroutine coroutine = new LaunchEffectsCoroutine(first, depth, second, continuation);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        LaunchEffectsCoroutine coroutine = (LaunchEffectsCoroutine) create((CoroutineScope) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // The null context and start arguments are replaced by defaults, as selected by the mask
        // 3.
        BuildersKt.launch$default(coroutineScope, null, null, 
                (Function2) (scope, c) -> AnimateToValueKt.AnimateToValue(first, depth, (Continuation) c), 3, null);
        // This launch does not wait for the first; the two animations run side by side, and
        // neither launch order nor completion order ties them together.
        BuildersKt.launch$default(coroutineScope, null, null, 
                (Function2) (scope, c) -> SpinAnimationKt.SpinAnimation(second, (Continuation) c), 3, null);
        return Unit.INSTANCE;
    }
}
