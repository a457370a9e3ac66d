/*
 * Copies the boolean held in the captured state into the static HapticPlayer.enabled flag and then
 * finishes. It never suspends, so one invokeSuspend call runs it to completion.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.ui.components3.HapticPlayer;

public final class ThemeFlagSync extends SuspendLambda implements Function2 {
    public final MutableState $flagState;

    public ThemeFlagSync(MutableState state, Continuation continuation) {
        super(2, continuation);
        this.$flagState = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance bound to the new continuation and the same state.
        return new ThemeFlagSync(this.$flagState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThemeFlagSync) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failed result, before any work is done.
        ResultKt.throwOnFailure(obj);
        State state = this.$flagState;
        ProvidableCompositionLocal themeLocal = ThemeLocals.LocalThemeFlag;
        // Because of unboxing, a null state value throws instead of writing the flag.
        boolean enabled = (Boolean) state.getValue();
        // This is a static field, so every reader of HapticPlayer.enabled sees the latest value
        // written here.
        HapticPlayer.enabled = enabled;
        return Unit.INSTANCE;
    }
}
