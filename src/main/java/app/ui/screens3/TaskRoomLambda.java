/*
 * Supplies the content of a task-room bottom sheet in two layers, chosen by variant. Any non-zero
 * variant is the outer ModalBottomSheet body, which wraps a GlassSheetBody whose content is a
 * remembered variant-0 instance carrying the same item, callback and state. Variant 0 remembers an
 * ActionLambda built from those three values and passes it, with the item, to boughtSheet. Actions
 * in that sheet are therefore handled with access to onDismiss and visibleState.
 */
package app.ui.screens3;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.actions.ActionLambda;
import app.chart.VeilKt;
import app.dashboard.ShoppingItem;
import app.ui.screens.TaskScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRoomLambda implements Function3 {
    public final Function2 onDismiss;
    public final ShoppingItem item;
    public final MutableState visibleState;
    /**
     * 0 selects the inner sheet body; every other value selects the outer modal content.
     */
    public final int variant;

    public TaskRoomLambda(ShoppingItem shoppingItem, Function2 function2, MutableState mutableState, int i) {
        this.variant = i;
        this.item = shoppingItem;
        this.onDismiss = function2;
        this.visibleState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0: {
                ColumnScope $this$GlassSheetBody = (ColumnScope) obj;
                Composer $composer = (Composer) obj2;
                int $dirty = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter($this$GlassSheetBody, "$this$GlassSheetBody");
                // The body is skipped only when the masked bits equal 16 and the composer may
                // skip; otherwise it composes.
                if (($dirty & 17) != 16 || !$composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1913074640, $dirty, -1, "global.tar.greatsage.ui.screens.TaskRoom.<anonymous>.<anonymous>.<anonymous> (TaskScreen.kt:193)");
                    }
                    $composer.startReplaceGroup(1021432936);
                    Function2 dismiss = this.onDismiss;
                    ShoppingItem shoppingItem = this.item;
                    // Both keys use changed, which checks equality, so an equal but new
                    // ShoppingItem keeps the cached handler; the bitwise or runs both calls, so
                    // each takes its slot.
                    boolean changed = $composer.changed(dismiss) | $composer.changed(shoppingItem);
                    Object onActionValue = $composer.rememberedValue();
                    if (changed || onActionValue == Composer.Companion.getEmpty()) {
                        // visibleState is not a key, so a cached handler keeps the state object
                        // from the time it was built.
                        onActionValue = new ActionLambda(dismiss, shoppingItem, this.visibleState, 16);
                        $composer.updateRememberedValue(onActionValue);
                    }
                    Function1 onAction = (Function1) onActionValue;
                    $composer.endReplaceGroup();
                    // The item goes both into the handler and directly to the sheet; 0 is the
                    // changed-flags argument.
                    TaskScreenKt.boughtSheet(
                            shoppingItem,
                            onAction,
                            $composer,
                            0
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ColumnScope $this$ModalBottomSheet = (ColumnScope) obj;
                Composer $composer2 = (Composer) obj2;
                int $dirty2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter($this$ModalBottomSheet, "$this$ModalBottomSheet");
                if (($dirty2 & 17) != 16 || !$composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1701806899, $dirty2, -1, "global.tar.greatsage.ui.screens.TaskRoom.<anonymous>.<anonymous> (TaskScreen.kt:192)");
                    }
                    // This branch makes a new variant-0 instance on every recomposition;
                    // rememberComposableLambda under key -1913074640, the same key the inner
                    // branch traces with, keeps one holder and updates it to the newest instance.
                    MutableState visible = this.visibleState;
                    VeilKt.GlassSheetBody(null,
                            ComposableLambdaKt.rememberComposableLambda(-1913074640, true, new TaskRoomLambda(this.item, this.onDismiss, visible, 0),
                                    $composer2, 54), $composer2, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
