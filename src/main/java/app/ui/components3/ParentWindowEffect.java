/*
 * Coroutine body that reads the captured view's parent once and passes its dialog window, if any,
 * to LayerKt.configureWindow. create builds a fresh instance around the same view for each start.
 * invoke creates one and runs invokeSuspend at once, which has no suspension point and finishes in
 * that single step.
 */
package app.ui.components3;

import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import app.chart.LayerKt;

/**
 * Coroutine body that configures a window through LayerKt. Nothing happens when the parent is not
 * a androidx.compose.ui.window.DialogWindowProvider or its a() returns null.
 */
public final class ParentWindowEffect extends compat.kotlin.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final View view;

    public ParentWindowEffect(View view, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.view = view;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The value argument is ignored; only the captured view and the new continuation are
        // carried over.
        return new ParentWindowEffect(view, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ParentWindowEffect) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Window window;
        // Rethrows if the coroutine was resumed with a failure, before any view access.
        kotlin.ResultKt.throwOnFailure(result);
        androidx.compose.ui.window.DialogWindowProvider windowProvider = null;
        // Only the direct parent is checked, not further ancestors.
        ViewParent parent = view.getParent();
        if (parent instanceof androidx.compose.ui.window.DialogWindowProvider) {
            windowProvider = (androidx.compose.ui.window.DialogWindowProvider) parent;
        }
        if (windowProvider != null && (window = windowProvider.getWindow()) != null) {
            LayerKt.configureWindow(window);
        }
        return kotlin.Unit.INSTANCE;
    }
}
