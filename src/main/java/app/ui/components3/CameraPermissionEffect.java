/*
 * Coroutine body that asks for the camera permission when it runs and the shared granted state
 * reads false. create builds a new body with the same launcher and state for a new continuation.
 * invoke builds one through create and runs invokeSuspend on it directly, where the check and the
 * launch happen.
 */
package app.ui.components3;

import androidx.compose.runtime.MutableState;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CameraPermissionEffect extends SuspendLambda implements Function2 {
    public final ActivityResultLauncher permissionLauncher;
    public final MutableState grantedState;

    public CameraPermissionEffect(ActivityResultLauncher launcher, MutableState state, Continuation completion) {
        super(2, completion);
        this.permissionLauncher = launcher;
        this.grantedState = state;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CameraPermissionEffect(this.permissionLauncher, this.grantedState, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CameraPermissionEffect effect = (CameraPermissionEffect) this.create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows before any permission work if the resumed result carries a failure.
        ResultKt.throwOnFailure(result);
        // The state must hold a non-null Boolean, since unboxing null throws a
        // NullPointerException. When it already reads true, nothing is launched.
        if (!(Boolean) this.grantedState.getValue()) {
            this.permissionLauncher.launch("android.permission.CAMERA");
        }
        return Unit.INSTANCE;
    }
}
