/*
 * Coroutine block that requests the contacts, phone, call log and microphone permissions, but only
 * when haveCallPhone is false and the Triple held in $permissionLauncher is null. It never
 * suspends, so invoke copies itself through create and runs invokeSuspend straight through to its
 * Unit result.
 */
package app.call;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RequestCallPermissions extends SuspendLambda implements Function2 {

    public final boolean $haveCallPhone$inlined;
    public final kotlin.Triple $permissionLauncher;
    public final androidx.activity.result.ActivityResultLauncher $permissionRequestRef;

    public RequestCallPermissions(boolean z, kotlin.Triple state, androidx.activity.result.ActivityResultLauncher permissionRequest, Continuation completion) {
        super(2, completion);
        this.$haveCallPhone$inlined = z;
        this.$permissionLauncher = state;
        this.$permissionRequestRef = permissionRequest;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create ignores the scope and returns a fresh instance with the same three captured
        // values and the new continuation, so each launch runs on its own copy.
        RequestCallPermissions arg = (RequestCallPermissions) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        arg.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new RequestCallPermissions(this.$haveCallPhone$inlined, this.$permissionLauncher, this.$permissionRequestRef, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result delivered on resume is rethrown before any permission request is made.
        ResultKt.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        if (!this.$haveCallPhone$inlined && this.$permissionLauncher == null) {
            String[] strArr = {"android.permission.READ_CONTACTS", "android.permission.CALL_PHONE", "android.permission.READ_CALL_LOG", "android.permission.RECORD_AUDIO"};
            this.$permissionRequestRef.launch(strArr);
        }
        return unit;
    }

}
