package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kept outside the build (this file stays in pending/). This is DropdownMenuContent's default kind, the task row's
 * menu entry (TaskScreen.kt:516), kept here: its label, ScreenLambdas.bodyLambda, is missing (the bodyLambda in
 * ScreenLambdasUnbuiltKinds is another screen's FoodItem row), and nothing in the build constructs this kind (the
 * task row that would, TaskRow, is missing). It goes back into the switch once that label is written.
 */
final class DropdownMenuContentUnbuiltKinds {
    public final int kind;
    public final Function0 onToggle;
    public final MutableState expandedState;

    DropdownMenuContentUnbuiltKinds(DropdownMenuContent content) {
        this.kind = content.kind;
        this.onToggle = content.onToggle;
        this.expandedState = content.expandedState;
    }

    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        switch (kind) {
            // Every kind other than 0 ends up here.
            default:
                {
                    androidx.compose.foundation.layout.ColumnScope menuScope = (androidx.compose.foundation.layout.ColumnScope) scopeObj;
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    Intrinsics.checkNotNullParameter(menuScope, "$this$DropdownMenu");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-488790381, changed, -1,
                                    "global.tar.greatsage.ui.screens.TaskRow.<anonymous>.<anonymous>.<anonymous> (TaskScreen.kt:516)");
                        }
                        ScreenLambdas.INSTANCE.getClass();
                        ComposableLambda bodyLambda = ScreenLambdas.bodyLambda;
                        composer.startReplaceGroup(95175126);
                        Function0 toggle = onToggle;
                        boolean toggleChanged = composer.changed(toggle);
                        Object action = composer.rememberedValue();
                        // Same remember rule as the item-card variant, with its own group key.
                        if (toggleChanged || action == Composer.Companion.getEmpty()) {
                            action = new StateCallbackLambda(toggle, expandedState, 7);
                            composer.updateRememberedValue(action);
                        }
                        Function0 onClick = (Function0) action;
                        composer.endReplaceGroup();
                        w0.p_2.b(bodyLambda, onClick, null, null, null, false, null, null, null, composer, 6);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
