/*
 * Coroutine body that copies the current Category from $modeState into the static
 * OverlayController2.cachedText as the enum constant's name, so Category.Library becomes
 * "Library". The value is read once per run, so the field changes only when the job runs again.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;

import app.navigation.Category;
import app.overlay.OverlayController2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ModeSyncJob extends SuspendLambda implements Function2 {
    public final MutableState<Category> $modeState;

    public ModeSyncJob(MutableState<Category> mutableState, Continuation continuation) {
        super(2, continuation);
        this.$modeState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ModeSyncJob(this.$modeState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ModeSyncJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // name() is final on enums, so it returns the declared constant name whatever toString
        // returns.
        OverlayController2.cachedText = this.$modeState.getValue().name();
        return Unit.INSTANCE;
    }
}
