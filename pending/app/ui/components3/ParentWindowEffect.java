package app.ui.components3;

import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import app.chart.LayerKt;

/**
 * Coroutine body that configures a window through LayerKt. Nothing happens when the parent is not
 * a w1.p_2 or its a() returns null.
 */
public final class ParentWindowEffect extends compat.kotlin.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final View view;

    public ParentWindowEffect(View view, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.view = view;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Only the view is carried over; the value argument is ignored.
        return new ParentWindowEffect(view, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ParentWindowEffect) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(i7.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Window window;
        i7.a_2.e(result);
        w1.p_2 windowProvider = null;
        ViewParent parent = view.getParent();
        if (parent instanceof w1.p_2) {
            windowProvider = (w1.p_2) parent;
        }
        if (windowProvider != null && (window = windowProvider.a()) != null) {
            LayerKt.configureWindow(window);
        }
        return i7.A_2.a;
    }
}
