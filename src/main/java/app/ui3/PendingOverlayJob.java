/*
 * Coroutine body that takes one queued Escalation out of PendingRequests by key and acts on it. If
 * an entry exists, it gets the FloatingBubble and SageOverlayManager instances for the view
 * model's context. It shows the bubble when overlay permission is granted and the bubble is
 * hidden. It then hands a DelayedQueryJob carrying the permission result, the manager, the
 * escalation, the view model and the key to I7.C_2.u along with the view model's viewModelScope. A
 * null key or a key with no entry does nothing.
 */
package app.ui3;

import android.content.Context;
import android.provider.Settings;

import androidx.lifecycle.ViewModelKt;

import app.dashboard.DelayedQueryJob;
import app.dashboard.IntegrationViewModel2;
import app.overlay.Escalation;
import app.overlay.FloatingBubble;
import app.overlay.FloatingBubbleCompanion;
import app.overlay.PendingRequests;
import app.overlay.SageOverlayManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PendingOverlayJob extends SuspendLambda implements Function2 {
    public final String $key;
    public final IntegrationViewModel2 $viewModel;

    public PendingOverlayJob(String str, IntegrationViewModel2 integrationViewModel2, Continuation continuation) {
        super(2, continuation);
        this.$key = str;
        this.$viewModel = integrationViewModel2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PendingOverlayJob(this.$key, this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PendingOverlayJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String str = this.$key;
        // With a null key there is nothing to look up and nothing is removed.
        if (str == null) {
            return Unit.INSTANCE;
        }
        IntegrationViewModel2 integrationViewModel2 = this.$viewModel;
        PendingRequests.INSTANCE.getClass();
        // remove both fetches and drops the entry, so a second run with the same key finds nothing
        // and does no overlay work.
        Escalation escalation = (Escalation) PendingRequests.entries.remove(str);
        if (escalation != null) {
            FloatingBubbleCompanion companion = FloatingBubble.Companion;
            Context context = integrationViewModel2.context;
            FloatingBubble floatingBubbleInstance = companion.getInstance(context);
            SageOverlayManager sageOverlayManagerInstance = SageOverlayManager.Companion.getInstance(context);
            // Read once and reused, so the bubble decision and the DelayedQueryJob see the same
            // answer.
            boolean canDrawOverlays = Settings.canDrawOverlays(context);
            // Without overlay permission the bubble is not shown here, but the DelayedQueryJob is
            // still handed off, carrying false.
            if (canDrawOverlays && !floatingBubbleInstance.isShowing()) {
                floatingBubbleInstance.show();
            }
            I7.C_2.u(ViewModelKt.getViewModelScope(integrationViewModel2), null, null, new DelayedQueryJob(canDrawOverlays, sageOverlayManagerInstance, escalation, integrationViewModel2, str, null), 3);
        }
        return Unit.INSTANCE;
    }
}
