/*
 * Finds the dialog window that hosts a view and applies the window configuration to it. It runs as
 * a coroutine body that finishes without suspending.
 */
package app.animation;

import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import app.chart.LayerKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import compat.kotlin.SuspendLambda;
import androidx.compose.ui.window.DialogWindowProvider;

public final class DialogWindowEffect extends SuspendLambda implements Function2 {
    public final View $view;

    public DialogWindowEffect(View $receiver, Continuation $completion) {
        super(2, $completion);
        this.$view = $receiver;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // Each start gets a fresh instance bound to the same view; the scope argument is not kept.
        return new DialogWindowEffect($view, $completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object object) {
        DialogWindowEffect effect = (DialogWindowEffect) create((CoroutineScope) coroutineScope, (Continuation) object);
        Unit unit = Unit.INSTANCE;
        // The body runs to completion here, and Unit is returned whatever invokeSuspend produced.
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result handed in by the coroutine machinery is rethrown before any window is
        // touched.
        ResultKt.throwOnFailure(result);
        DialogWindowProvider dialogWindowHost = null;
        ViewParent parent = $view.getParent();
        // Only a direct parent that is a DialogWindowProvider counts. Any other parent, or none, leaves
        // every window untouched.
        if (parent instanceof DialogWindowProvider) {
            dialogWindowHost = (DialogWindowProvider) parent;
        }
        Window window = dialogWindowHost != null ? dialogWindowHost.getWindow() : null;
        if (window != null) {
            LayerKt.configureWindow(window);
        }
        return Unit.INSTANCE;
    }
}
