/*
 * Coroutine body that finds the window of the dialog hosting a view and makes it a full-screen,
 * transparent, edge-to-edge window. invoke builds a fresh instance bound to the given continuation
 * through create, then runs invokeSuspend on it, which does all the work in one step with no
 * suspension point.
 */
package app.chart;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class DialogWindowConfigurator extends compat.kotlin.SuspendLambda implements kotlin.jvm.functions.Function2 {
    /**
     * View whose direct parent is checked for a dialog window; further ancestors are not looked
     * at.
     */
    public final View $dialogRoot;

    public DialogWindowConfigurator(View view, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$dialogRoot = view;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new DialogWindowConfigurator(this.$dialogRoot, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DialogWindowConfigurator) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result is a failure, before any window is touched.
        kotlin.ResultKt.throwOnFailure(result);
        Window window = null;
        // Only a parent of type androidx.compose.ui.window.DialogWindowProvider exposes the window. With any other parent, this step leaves
        // the window as is.
        androidx.compose.ui.window.DialogWindowProvider windowProvider = this.$dialogRoot.getParent() instanceof androidx.compose.ui.window.DialogWindowProvider ? (androidx.compose.ui.window.DialogWindowProvider) this.$dialogRoot.getParent() : null;
        if (windowProvider != null) {
            window = windowProvider.getWindow();
        }
        // Stretch the dialog window edge to edge with a transparent, undimmed background.
        if (window != null) {
            // -1 is MATCH_PARENT for both width and height.
            window.setLayout(-1, -1);
            window.setDimAmount(0.0f);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setStatusBarColor(0);
            window.setNavigationBarColor(0);
            // 16 is SOFT_INPUT_ADJUST_RESIZE, so the window resizes when the keyboard shows.
            window.setSoftInputMode(16);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // An empty inset-type mask means the window fits no system insets; together with
            // cutout mode 3 (always) and decor not fitting system windows, content draws under
            // bars and cutouts and must pad itself.
            attributes.setFitInsetsTypes(0);
            attributes.layoutInDisplayCutoutMode = 3;
            window.setAttributes(attributes);
            androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
