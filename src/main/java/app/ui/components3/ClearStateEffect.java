/*
 * Coroutine body that clears the overlay error state when it was started with isOverlayError true.
 * invoke builds a fresh copy through create with the given continuation and runs invokeSuspend at
 * once; since the body never suspends, Unit comes back straight away.
 */
package app.ui.components3;

import androidx.compose.runtime.MutableState;
import java.util.List;

public final class ClearStateEffect extends compat.kotlin.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final boolean $isOverlayError;
    public final MutableState overlayError$delegate;

    public ClearStateEffect(boolean isOverlayError, MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$isOverlayError = isOverlayError;
        this.overlayError$delegate = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each run gets a new instance carrying the same flag and state holder, so each invoke
        // works on its own instance.
        return new ClearStateEffect(this.$isOverlayError, this.overlayError$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearStateEffect clearStateEffect = (ClearStateEffect) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        clearStateEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // With the flag false nothing is written and the state keeps its current value.
        if (this.$isOverlayError) {
            List list = MenuOverlayKt.sections;
            this.overlayError$delegate.setValue(null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
