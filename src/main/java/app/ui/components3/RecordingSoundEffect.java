/*
 * Coroutine body that records a new VoiceState and picks a haptic event from the transition.
 * invokeSuspend first stores newState in the shared MutableState. If the previous value was null
 * or equal to the new one, it stops there. Otherwise it maps the transition to an AnalyticsEvent
 * and passes it to HapticPlayer.perform with the stored context.
 */
package app.ui.components3;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import app.dashboard.VoiceState;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import compat.kotlin.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class RecordingSoundEffect extends SuspendLambda implements Function2 {
    public final VoiceState newState;
    public final MutableState state;
    public final Context context;

    public RecordingSoundEffect(VoiceState newState, MutableState mutableState, Context context, Continuation continuation) {
        super(2, continuation);
        this.newState = newState;
        this.state = mutableState;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        VoiceState vs = this.newState;
        Context context = this.context;
        MutableState mutableState = this.state;
        return new RecordingSoundEffect(vs, mutableState, context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Each run gets a fresh copy from create. The body has no suspension points, so
        // invokeSuspend finishes before invoke returns Unit.
        RecordingSoundEffect f = (RecordingSoundEffect) create(coroutineScope, (Continuation) continuation);
        kotlin.Unit u = kotlin.Unit.INSTANCE;
        f.invokeSuspend(u);
        return u;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableState mutableState = this.state;
        VoiceState previous = (VoiceState) mutableState.getValue();
        VoiceState newState = this.newState;
        mutableState.setValue(newState);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // A null previous value means the state was unset, so the first assignment produces no
        // haptic, and repeating the same state produces none either.
        if (previous == null || previous == newState) {
            return unit;
        }

        VoiceState vs = VoiceState.RECORDING;
        AnalyticsEvent haptic = null;
        // Checks run in order. Entering RECORDING gives Wake and entering ERROR gives Error,
        // whatever the previous state was. Example: going from PROCESSING to STREAMING reaches the
        // Tick case. Going to IDLE from PLAYING or STREAMING gives Done, and any other pair gives
        // nothing.
        if (newState == vs) {
            haptic = AnalyticsEvent.Wake;
        } else if (newState == VoiceState.ERROR) {
            haptic = AnalyticsEvent.Error;
        } else {
            VoiceState vsProcessing = VoiceState.PROCESSING;
            if (previous == vs && newState == vsProcessing) {
                haptic = AnalyticsEvent.Tap;
            } else {
                VoiceState vsStreaming = VoiceState.STREAMING;
                if (previous == vsProcessing && newState == vsStreaming) {
                    haptic = AnalyticsEvent.Tick;
                } else if (newState == VoiceState.IDLE && (previous == VoiceState.PLAYING || previous == vsStreaming)) {
                    haptic = AnalyticsEvent.Done;
                }
            }
        }

        if (haptic != null) {
            HapticPlayer.INSTANCE.perform(this.context, haptic);
        }
        return unit;
    }
}
