/*
 * Coroutine body that launches the CAMERA permission request only when the state holds false.
 * create copies launcher and state into a fresh instance for each run, and invoke starts that copy
 * at once with Unit.
 */
package app.mobility;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import java.util.List;

public final class RequestCameraPermission extends compat.kotlin.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.activity.result.ActivityResultLauncher launcher;
    public final MutableState state;

    public RequestCameraPermission(androidx.activity.result.ActivityResultLauncher launcher, MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.launcher = launcher;
        this.state = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new RequestCameraPermission(this.launcher, this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RequestCameraPermission) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure.
        kotlin.ResultKt.throwOnFailure(result);
        List items = MobilityRoomKt.getPoses();
        // state must hold a Boolean or the cast fails; true skips the request. The body never
        // suspends, so any answer arrives through the launcher's own callback, not here.
        if (!((Boolean) this.state.getValue()).booleanValue()) {
            this.launcher.launch("android.permission.CAMERA");
        }
        return kotlin.Unit.INSTANCE;
    }
}
