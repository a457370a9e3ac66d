/*
 * Supplies the body of a dropdown menu as a Compose content lambda that takes the menu's column
 * scope, the Composer and a change mask. The kind field picks the variant. Kind 0 emits one menu
 * item whose label is a shared composable lambda and whose click action is a remembered callback
 * built from onToggle and expandedState. Any other kind emits nothing and returns Unit.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class DropdownMenuContent implements Function3 {
    /**
     * Fixed at construction; in invoke only the value 0 produces any content.
     */
    public final int kind;
    public final Function0 onToggle;
    /**
     * Handed, together with onToggle, to the item's click callback; invoke never reads it
     * directly.
     */
    public final MutableState expandedState;

    public DropdownMenuContent(Function0 onToggle, MutableState expandedState, int kind) {
        this.kind = kind;
        this.onToggle = onToggle;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        switch (kind) {
            case 0:
                {
                    androidx.compose.foundation.layout.ColumnScope menuScope = (androidx.compose.foundation.layout.ColumnScope) scopeObj;
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    Intrinsics.checkNotNullParameter(menuScope, "$this$DropdownMenu");
                    // Skips only when bit 4 of changed is set, bit 0 is clear and the composer may
                    // skip, so the item from the last pass stays. For example, 16 can skip but 17
                    // always composes.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(305977846, changed, -1,
                                    "global.tar.greatsage.ui.screens.ItemCard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TaskScreen.kt:645)");
                        }
                        ScreenLambdas.INSTANCE.getClass();
                        ComposableLambda itemLabel = ScreenLambdas.itemMenuLambda;
                        // The keyed replace group keeps the remembered callback in one stable slot
                        // from pass to pass.
                        composer.startReplaceGroup(1541893169);
                        Function0 toggle = onToggle;
                        boolean toggleChanged = composer.changed(toggle);
                        Object action = composer.rememberedValue();
                        // A new callback is built only when onToggle changed or the slot is still
                        // empty, so ordinary recompositions hand the item the same instance.
                        if (toggleChanged || action == Composer.Companion.getEmpty()) {
                            action = new StateCallbackLambda(toggle, expandedState, 6);
                            composer.updateRememberedValue(action);
                        }
                        Function0 onClick = (Function0) action;
                        composer.endReplaceGroup();
                        w0.p_2.b(itemLabel, onClick, null, null, null, false, null, null, null, composer, 6);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
        // The task row's kind (any other) waits in DropdownMenuContentUnbuiltKinds (pending/).
        return Unit.INSTANCE;
    }
}
