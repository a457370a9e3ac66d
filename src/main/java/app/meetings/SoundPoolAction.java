/*
 * Zero-argument action with two uses chosen by the constructor. Variant 0 launches a
 * SyncWithCallbackCoroutine in a coroutine scope. Variant 1 calls ManualWorkoutScreenKt.build with
 * a SoundPool, an index, two states and the context, but only when the int read from the first
 * state is above zero. The Object fields hold different types per variant, and invoke casts them
 * according to the variant.
 */
package app.meetings;

import android.content.Context;
import android.media.SoundPool;

import androidx.compose.runtime.MutableState;

import app.anim.ManualWorkoutScreenKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class SoundPoolAction implements Function0 {
    // 0 launches the sync coroutine, anything else plays feedback.
    public final int variant;
    /**
     * Holds the CoroutineScope in variant 0 and the SoundPool in variant 1.
     */
    public final Object owner;
    public final Context context;
    /**
     * Holds the Meeting in variant 0 and a MutableState in variant 1.
     */
    public final Object subject;
    public final int index;
    /**
     * Holds the result callback in variant 0 and a second MutableState in variant 1.
     */
    public final Object handler;
    public final MutableState state;

    /**
     * Fixes the variant at 0; the casts in the first branch depend on these field types.
     */
    public SoundPoolAction(CoroutineScope coroutineScope, Context context, Meeting meeting, int i, Function1 function1, MutableState mutableState) {
        this.variant = 0;
        this.owner = coroutineScope;
        this.context = context;
        this.subject = meeting;
        this.index = i;
        this.handler = function1;
        this.state = mutableState;
    }

    /**
     * Fixes the variant at 1; its first state is the one tested before build runs.
     */
    public SoundPoolAction(MutableState mutableState, SoundPool soundPool, int i, MutableState mutableState2, MutableState mutableState3, Context context) {
        this.variant = 1;
        this.state = mutableState;
        this.owner = soundPool;
        this.index = i;
        this.subject = mutableState2;
        this.handler = mutableState3;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                BuildersKt.launch((CoroutineScope) this.owner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncWithCallbackCoroutine(this.context, (Meeting) this.subject, this.index, (Function1) this.handler, this.state, null));
                return Unit.INSTANCE;
            default:
                // A read of 0 or less does nothing, so nothing is built until that state is
                // positive.
                if (ManualWorkoutScreenKt.readInt(this.state) > 0) {
                    ManualWorkoutScreenKt.build((SoundPool) this.owner, this.index, (MutableState) this.subject, (MutableState) this.handler, this.context);
                }
                return Unit.INSTANCE;
        }
    }
}
