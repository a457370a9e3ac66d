package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;

import app.core.threads.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * $case 0 builds a StateResetCoroutine, and every other value builds a ModelLoader. Both receive
 * the same context, owner and MutableIntState. Each invocation creates a new coroutine object and
 * hands it to $scope. (The ModelLoader branch waits in the kept-out LaunchEffectActionUnbuiltKinds.java: its
 * ToolSegment is missing.)
 */
public final class LaunchEffectAction implements Function0 {
    public final int $case;
    public final Context $context;
    public final DictItem $owner;
    public final CoroutineScope $scope;
    public final MutableIntState $retryState$delegate;

    public LaunchEffectAction(CoroutineScope coroutineScope, Context context, DictItem dictItem, MutableIntState mutableIntState, int i) {
        this.$case = i;
        this.$scope = coroutineScope;
        this.$context = context;
        this.$owner = dictItem;
        this.$retryState$delegate = mutableIntState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$case) {
            case 0:
                CoroutineScope coroutineScope = this.$scope;
                BuildersKt.u(coroutineScope, null, null, (kotlin.jvm.functions.Function2) (scope, c) -> StateResetCoroutineKt.StateResetCoroutine(this.$context, this.$owner, this.$retryState$delegate, (kotlin.coroutines.Continuation) c), 3);
                return Unit.INSTANCE;
            default:
                // The default branch (ModelLoader, whose ToolSegment is missing) waits in LaunchEffectActionUnbuiltKinds.
                return Unit.INSTANCE;
        }
    }
}
