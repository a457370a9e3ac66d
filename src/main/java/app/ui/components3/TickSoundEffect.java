/*
 * Coroutine body that compares a target int with the value held in a shared MutableState. It
 * passes AnalyticsEvent.Tick to HapticPlayer.perform only when the target is larger, then stores
 * the target. The body never suspends, so invoke finishes it before returning.
 */
package app.ui.components3;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import compat.kotlin.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class TickSoundEffect extends SuspendLambda implements Function2 {
    public final int targetValue;
    public final Context context;
    public final MutableState valueState;

    public TickSoundEffect(int targetValue, Context context, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.targetValue = targetValue;
        this.context = context;
        this.valueState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int target = this.targetValue;
        Context context = this.context;
        MutableState mutableState = this.valueState;
        return new TickSoundEffect(target, context, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        TickSoundEffect f = (TickSoundEffect) create(coroutineScope, (Continuation) continuation);
        kotlin.Unit u = kotlin.Unit.INSTANCE;
        f.invokeSuspend(u);
        return u;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableState mutableState = this.valueState;
        int previous = ((Number) mutableState.getValue()).intValue();
        int target = this.targetValue;
        // Only increases trigger: previous 3 and target 4 ticks, while target 3 or 2 does not.
        if (target > previous) {
            HapticPlayer.INSTANCE.perform(this.context, AnalyticsEvent.Tick);
        }
        // The store comes after the comparison; storing first would make previous equal to target
        // and no tick would ever fire.
        mutableState.setValue(target);
        return kotlin.Unit.INSTANCE;
    }
}
