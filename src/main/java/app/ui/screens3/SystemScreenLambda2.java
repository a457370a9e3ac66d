/*
 * Provides the content for two AnimatedVisibility blocks on the system screen; the constructor's
 * parameter order picks which one. Kind 0 reads the current SystemUiState and shows ReliquaryPage,
 * but only when a reliquary is present. Kind 1 shows an "ITEM BOX" vault sheet whose content is
 * built from the context, view model and UI state. Both kinds use Compose remember slots to keep
 * their callbacks across recompositions. Close handlers are made once and keep the same open
 * state; handlers that use the context or view model are rebuilt when either instance changes.
 */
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

public final class SystemScreenLambda2 implements Function3 {
    /**
     * kind is set only by the constructors, 1 or 0. Each constructor writes the same four fields,
     * so the two kinds differ only in which branch runs.
     */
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

    public SystemScreenLambda2(State uiState, Context context, SystemViewModel viewModel, MutableState openState) {
        this.kind = 0;
        this.uiState = uiState;
        this.context = context;
        this.viewModel = viewModel;
        this.openState = openState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                AnimatedVisibilityScope AnimatedScope = (AnimatedVisibilityScope) obj;
                Composer Composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(AnimatedScope, "$this$AnimatedVisibility");
                if (ComposerKt.isTraceInProgress()) {
                    // The trace start is guarded by isTraceInProgress, and the matching
                    // traceEventEnd below checks the same flag, so the pair stays balanced.
                    ComposerKt.traceEventStart(36086332, changed, -1, "global.tar.greatsage.ui.screens.SystemScreen.<anonymous>.<anonymous> (SystemScreen.kt:427)");
                }
                State state = this.uiState;
                ReliquaryState reliquary = ((SystemUiState) state.getValue()).getReliquary();
                // With no reliquary nothing is composed, but the trace end still runs.
                if (reliquary != null) {
                    SanctuaryState sanctuary = ((SystemUiState) state.getValue()).getSanctuary();
                    List<SystemQuest> quests = ((SystemUiState) state.getValue()).getQuests();
                    String itemMessage = ((SystemUiState) state.getValue()).getItemMessage();
                    RelicResult relicResult = ((SystemUiState) state.getValue()).getRelicResult();
                    // Each startReplaceGroup here has a matching endReplaceGroup. The remembered
                    // values must be read in the same order on every composition, or slots would
                    // be matched to the wrong callbacks.
                    Composer.startReplaceGroup(1861045993);
                    Object closeValue = Composer.rememberedValue();
                    androidx.compose.runtime.Composer.Companion companion = androidx.compose.runtime.Composer.Companion;
                    // The close action has no key, so it is made on first composition only and
                    // then reused. It keeps the openState captured at that time.
                    if (closeValue == companion.getEmpty()) {
                        MutableState open = this.openState;
                        closeValue = new StateResetAction(open, 12);
                        Composer.updateRememberedValue(closeValue);
                    }
                    Function0 onClose = (Function0) closeValue;
                    Composer.endReplaceGroup();
                    Composer.startReplaceGroup(1861048111);
                    Context ctx = this.context;
                    boolean changedInstance = Composer.changedInstance(ctx);
                    SystemViewModel model = this.viewModel;
                    // The non-short-circuit | makes both changedInstance checks run on every pass,
                    // so the same slots are visited each time. The handler is rebuilt when the
                    // context or the view model is a different instance.
                    boolean invalid = changedInstance | Composer.changedInstance(model);
                    Object handlerValue = Composer.rememberedValue();
                    if (invalid || handlerValue == companion.getEmpty()) {
                        handlerValue = new ActionHandler2(0, ctx, model);
                        Composer.updateRememberedValue(handlerValue);
                    }
                    Function3 onAction = (Function3) handlerValue;
                    // The result of the a_2.y call is combined with the view-model check in the
                    // same way to decide whether the habit handler must be rebuilt.
                    boolean invalid1 = com.google.mediapipe.tasks.components.containers.a_2.y(Composer, 1861061186,
                            ctx) | Composer.changedInstance(model);
                    Object habitValue = Composer.rememberedValue();
                    if (invalid1 || habitValue == companion.getEmpty()) {
                        habitValue = new HabitActionHandler(ctx, model, 1);
                        Composer.updateRememberedValue(habitValue);
                    }
                    Function2 onHabit = (Function2) habitValue;
                    boolean invalid2 = com.google.mediapipe.tasks.components.containers.a_2.y(Composer, 1861074021,
                            ctx) | Composer.changedInstance(model);
                    Object firstValue = Composer.rememberedValue();
                    if (invalid2 || firstValue == companion.getEmpty()) {
                        firstValue = new HabitActionHandler2(ctx, model, 4);
                        Composer.updateRememberedValue(firstValue);
                    }
                    Function1 onFirst = (Function1) firstValue;
                    boolean invalid3 = com.google.mediapipe.tasks.components.containers.a_2.y(Composer, 1861080934,
                            ctx) | Composer.changedInstance(model);
                    Object secondValue = Composer.rememberedValue();
                    if (invalid3 || secondValue == companion.getEmpty()) {
                        secondValue = new HabitActionHandler2(ctx, model, 5);
                        Composer.updateRememberedValue(secondValue);
                    }
                    Function1 onSecond = (Function1) secondValue;
                    Composer.endReplaceGroup();
                    Composer.startReplaceGroup(1861088496);
                    boolean changedInstance1 = Composer.changedInstance(model);
                    Object messageResetValue = Composer.rememberedValue();
                    if (changedInstance1 || messageResetValue == companion.getEmpty()) {
                        // The two reset actions differ only by code: 6 is passed as the callback
                        // for a shown message and 7 for a shown relic result.
                        messageResetValue = new SystemUiResetAction(model, 6);
                        Composer.updateRememberedValue(messageResetValue);
                    }
                    Function0 onMessageShown = (Function0) messageResetValue;
                    Composer.endReplaceGroup();
                    Composer.startReplaceGroup(1861092304);
                    boolean changedInstance2 = Composer.changedInstance(model);
                    Object relicResetValue = Composer.rememberedValue();
                    if (changedInstance2 || relicResetValue == companion.getEmpty()) {
                        relicResetValue = new SystemUiResetAction(model, 7);
                        Composer.updateRememberedValue(relicResetValue);
                    }
                    Function0 onRelicShown = (Function0) relicResetValue;
                    boolean invalid4 = com.google.mediapipe.tasks.components.containers.a_2.y(Composer, 1861067883,
                            ctx) | Composer.changedInstance(model);
                    Object thirdValue = Composer.rememberedValue();
                    if (invalid4 || thirdValue == companion.getEmpty()) {
                        thirdValue = new HabitActionHandler2(ctx, model, 6);
                        Composer.updateRememberedValue(thirdValue);
                    }
                    Function1 onThird = (Function1) thirdValue;
                    Composer.endReplaceGroup();
                    // The reliquary, sanctuary, quests, message and relic result were all read
                    // from the same uiState value above. Each remembered callback is passed in its
                    // fixed position in the ReliquaryPage argument list.
                    ReliquaryScreen.ReliquaryPage(reliquary, sanctuary, quests, onClose, onAction, onHabit, onFirst, onSecond,
                            itemMessage, onMessageShown, relicResult, onRelicShown, null, null, null, onThird, null, Composer,
                            3072, 0);
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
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
                // As in kind 0, the close action is remembered once without keys, here with code
                // 19.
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
                // The sheet content is wrapped in rememberComposableLambda, which receives the
                // context, view model and state on each composition.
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
