package app.ui.screens3;

import android.content.Context;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.animation.ReliquaryScreen;
import app.dashboard.SystemViewModel;
import app.lists.ListUtils;
import global.tar.greatsage.data.RelicResult;
import global.tar.greatsage.data.ReliquaryState;
import global.tar.greatsage.data.SanctuaryState;
import global.tar.greatsage.data.SystemQuest;
import global.tar.greatsage.data.SystemUiState;
import global.tar.greatsage.ui.screens.SystemScreenItemBoxSheetKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Content for two animated-visibility blocks. Kind 0 shows the reliquary page and any other kind
 * shows the item box sheet. The constructor used fixes the kind, so the two constructors must keep
 * their differing parameter orders.
 */
public final class SystemScreenLambda2 implements Function3 {
    public final int kind;
    public final MutableState openState;
    public final Context context;
    public final SystemViewModel viewModel;
    public final State uiState;

    public SystemScreenLambda2(MutableState openState, Context context, SystemViewModel viewModel, State uiState) {
        this.kind = 1;
        this.openState = openState;
        this.context = context;
        this.viewModel = viewModel;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            // (Kind 0, the reliquary page over the lost ReliquaryScreen.ReliquaryPage, waits with its constructor in
            // SystemScreenLambda2UnbuiltKinds.java in pending/.)
            default: {
                AnimatedVisibilityScope AnimatedScope = (AnimatedVisibilityScope) obj;
                Composer Composer2 = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(AnimatedScope, "$this$AnimatedVisibility");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-741542666, changed, -1, "global.tar.greatsage.ui.screens.SystemScreen.<anonymous>.<anonymous>.<anonymous> (SystemScreen.kt:470)");
                }
                Composer2.startReplaceGroup(1861114057);
                Object obj5 = Composer2.rememberedValue();
                // Remembered once with no keys, like the close action in the other branch.
                if (obj5 == Composer.Companion.getEmpty()) {
                    MutableState open = this.openState;
                    obj5 = new StateResetAction(open, 19);
                    Composer2.updateRememberedValue(obj5);
                }
                Function0 onClose = (Function0) obj5;
                Composer2.endReplaceGroup();
                State state = this.uiState;
                Context ctx = this.context;
                SystemViewModel model = this.viewModel;
                // rememberComposableLambda keeps one lambda instance across recompositions while
                // updating the values it captures.
                ListUtils.VaultSheet("ITEM BOX", onClose,
                        ComposableLambdaKt.rememberComposableLambda(694321162, true, ComposableBodies.of(SystemScreenItemBoxSheetKt.systemScreenItemBoxSheet(ctx, model, state)),
                        Composer2, 54), Composer2, 438);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
