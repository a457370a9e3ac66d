/*
 * Coroutine body that fires one short vibration. create copies the context into a fresh instance
 * bound to the given continuation. invoke builds that instance and runs its body at once,
 * returning Unit.
 */
package app.ui.screens3;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

public final class VibrateEffectTask extends compat.kotlin.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final Context $context;

    public VibrateEffectTask(Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new VibrateEffectTask(this.$context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VibrateEffectTask vibrateEffectTask = (VibrateEffectTask) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        vibrateEffectTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // If the lookup yields null or a non-Vibrator object, nothing happens; otherwise a 60 ms
        // one-shot effect at the default amplitude (-1) plays.
        Object systemService = this.$context.getSystemService("vibrator");
        Vibrator vibrator = systemService instanceof Vibrator ? (Vibrator) systemService : null;
        if (vibrator != null) {
            vibrator.vibrate(VibrationEffect.createOneShot(60L, -1));
        }
        return kotlin.Unit.INSTANCE;
    }
}
