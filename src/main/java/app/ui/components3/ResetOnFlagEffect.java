/*
 * Coroutine body that reads the given Boolean state and fires HapticShortcuts.tick when it is
 * true. invoke makes a fresh copy through create and runs invokeSuspend at once; the body never
 * suspends, so Unit comes back straight away.
 */
package app.ui.components3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import java.util.List;

public final class ResetOnFlagEffect extends compat.kotlin.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final MutableState fabHidden$delegate;

    public ResetOnFlagEffect(MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fabHidden$delegate = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ResetOnFlagEffect(this.fabHidden$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetOnFlagEffect resetOnFlagEffect = (ResetOnFlagEffect) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        resetOnFlagEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        State flag = this.fabHidden$delegate;
        List list = MenuOverlayKt.sections;
        // The holder must contain a Boolean: another type throws ClassCastException, and a null
        // value throws NullPointerException on unboxing; the state is only read, never written.
        if (((Boolean) flag.getValue()).booleanValue()) {
            HapticShortcuts.INSTANCE.getClass();
            HapticShortcuts.tick();
        }
        return kotlin.Unit.INSTANCE;
    }
}
