/*
 * Coroutine step that asks for the camera permission when it is not yet granted. It reads the
 * granted flag from Compose state and, only when that flag is false, launches the permission
 * launcher with the CAMERA permission string. invoke creates a fresh instance through create and
 * runs its body at once.
 */
package app.anim;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.ResultKt;
import kotlin.Unit;

public final class CameraPermissionRequest extends SuspendLambda implements Function2 {
    public final ActivityResultLauncher launcher;
    /**
     * Boolean state; true suppresses the request, so recomposition with permission already granted
     * starts no dialog.
     */
    public final MutableState grantedState;

    public CameraPermissionRequest(ActivityResultLauncher permissionLauncher, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.launcher = permissionLauncher;
        this.grantedState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a new instance with the same launcher and state for the given continuation.
        return new CameraPermissionRequest(this.launcher, this.grantedState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CameraPermissionRequest permission = (CameraPermissionRequest) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        permission.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure the coroutine was resumed with before touching state.
        ResultKt.throwOnFailure(obj);
        if (!((Boolean) this.grantedState.getValue()).booleanValue()) {
            this.launcher.launch("android.permission.CAMERA");
        }
        return Unit.INSTANCE;
    }
}
