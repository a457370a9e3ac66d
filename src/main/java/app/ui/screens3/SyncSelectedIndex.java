/*
 * Coroutine body that copies a source index into a trigger state and into the renderer's
 * selectedIndex. It does so only while prompting is enabled and the two states differ. create
 * builds a fresh copy over the same four captured objects for each run. invoke runs invokeSuspend
 * once straight through, since the body has no suspension point.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;

import app.scene.SceneRenderer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SyncSelectedIndex extends SuspendLambda implements Function2 {
    public final SceneRenderer $owner;
    public final MutableState<Boolean> $promptEnable;
    public final MutableState<Integer> $source;
    public final MutableState<Integer> $trigger;

    public SyncSelectedIndex(SceneRenderer sceneRenderer, MutableState<Boolean> promptEnable, MutableState<Integer> source, MutableState<Integer> trigger, Continuation continuation) {
        super(2, continuation);
        this.$owner = sceneRenderer;
        this.$promptEnable = promptEnable;
        this.$source = source;
        this.$trigger = trigger;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return new SyncSelectedIndex(this.$owner, this.$promptEnable, this.$source, this.$trigger, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SyncSelectedIndex task = (SyncSelectedIndex) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // E.g. enabled, source 3 and trigger 1 set both trigger and selectedIndex to 3; a repeat
        // run finds 3 equal to 3 and does nothing, and with prompting off nothing changes.
        if (((Boolean) this.$promptEnable.getValue()).booleanValue() && ((Number) this.$source.getValue()).intValue() != ((Number) this.$trigger.getValue()).intValue()) {
            MutableState<Integer> mutableState = this.$trigger;
            mutableState.setValue(Integer.valueOf(((Number) this.$source.getValue()).intValue()));
            this.$owner.selectedIndex = ((Number) this.$source.getValue()).intValue();
        }
        return Unit.INSTANCE;
    }
}
