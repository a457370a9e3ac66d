/*
 * A coroutine body that asks for the microphone permission through the given launcher when the
 * shared permission state is false, and does nothing when it is true.
 */
package app.coach;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RecordAudioPermissionEffect extends SuspendLambda implements Function2 {
    public final androidx.activity.result.ActivityResultLauncher launcher;
    public final MutableState permissionGranted;

    public RecordAudioPermissionEffect(androidx.activity.result.ActivityResultLauncher permissionLauncher, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.launcher = permissionLauncher;
        this.permissionGranted = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance that carries the same launcher and state.
        return new RecordAudioPermissionEffect(this.launcher, this.permissionGranted, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RecordAudioPermissionEffect) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the resume value is rethrown before the state is read.
        ResultKt.throwOnFailure(obj);
        // The state is only read here and never written.
        if (!((Boolean) this.permissionGranted.getValue()).booleanValue()) {
            this.launcher.launch("android.permission.RECORD_AUDIO");
        }
        return Unit.INSTANCE;
    }
}
