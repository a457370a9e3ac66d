/*
 * Click handler that stores the target value in the float state and then launches a
 * SendSpeechSettings coroutine in the given scope. The coroutine receives the context, both states
 * and the float state.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import app.core.threads.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class LaunchFloatAnimation implements Function0 {
    public final float target;
    public final MutableFloatState floatState;
    public final CoroutineScope scope;
    public final Context context;
    public final MutableState state;
    public final MutableState state2;

    public LaunchFloatAnimation(float f, MutableFloatState mutableFloatState, CoroutineScope coroutineScope, Context context, MutableState mutableState, MutableState mutableState2) {
        this.target = f;
        this.floatState = mutableFloatState;
        this.scope = coroutineScope;
        this.context = context;
        this.state = mutableState;
        this.state2 = mutableState2;
    }

    @Override
    public final Object invoke() {
        MutableFloatState mutableFloatState = this.floatState;
        // The value is set before the launch, so the coroutine already sees the new target.
        mutableFloatState.setFloatValue(this.target);
        // The null context and start arguments fall back to their defaults, which the mask 3
        // signals.
        BuildersKt.launch$default(this.scope, null, null, new SendSpeechSettings(this.context, this.state, this.state2, mutableFloatState, null), 3, null);
        return Unit.INSTANCE;
    }
}
