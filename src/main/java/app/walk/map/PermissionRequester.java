/*
 * Runs once as a coroutine body to ask for runtime permissions while location access is not
 * granted. The shared permissionState decides which request goes out: before the first request it
 * asks for location, activity recognition and, from API 33, notifications together; after that it
 * asks only for activity recognition when that is still missing. create copies the captured values
 * onto a new continuation, and invoke runs the body at once because it never suspends.
 */
package app.walk.map;

import android.content.Context;
import android.os.Build;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.core.content.PermissionChecker;
import androidx.activity.result.ActivityResultLauncher;
import kotlinx.coroutines.CoroutineScope;
import compat.kotlin.SuspendLambda;
import kotlin.collections.CollectionsKt;

public final class PermissionRequester extends SuspendLambda implements Function2 {
    public final boolean locationGranted;
    public final Context context;
    public final ActivityResultLauncher launcher;
    public final MutableState permissionState;

    public PermissionRequester(boolean locationGranted, Context context, ActivityResultLauncher permissionLauncher, MutableState permissionState, Continuation continuation) {
        super(2, continuation);
        this.locationGranted = locationGranted;
        this.context = context;
        this.launcher = permissionLauncher;
        this.permissionState = permissionState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PermissionRequester(this.locationGranted, this.context, this.launcher, this.permissionState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PermissionRequester permissionRequester = (PermissionRequester) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        permissionRequester.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ActivityResultLauncher permissionLauncher = this.launcher;
        MutableState mutableState = this.permissionState;
        // Both branches require location to be missing, so once it is granted nothing is
        // requested, not even activity recognition.
        boolean granted = this.locationGranted;
        // checkSelfPermission returns 0 for granted, so any other result means activity
        // recognition is still missing and a one-item request is launched.
        if (!granted && WalkScreenKt.isRequested(mutableState) && PermissionChecker.checkSelfPermission(this.context, "android.permission.ACTIVITY_RECOGNITION") != 0) {
            permissionLauncher.launch(new String[]{"android.permission.ACTIVITY_RECOGNITION"});
        }
        // This tests the opposite isRequested result from the branch above, so when isRequested
        // gives the same answer both times, at most one request is launched per run.
        if (!granted && !WalkScreenKt.isRequested(mutableState)) {
            java.util.List stringList = CollectionsKt.createListBuilder();
            stringList.add("android.permission.ACCESS_FINE_LOCATION");
            stringList.add("android.permission.ACCESS_COARSE_LOCATION");
            stringList.add("android.permission.ACTIVITY_RECOGNITION");
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices leave
            // it out.
            if (Build.VERSION.SDK_INT >= 33) {
                stringList.add("android.permission.POST_NOTIFICATIONS");
            }
            permissionLauncher.launch(CollectionsKt.build(stringList).toArray(new String[0]));
        }
        return Unit.INSTANCE;
    }
}
