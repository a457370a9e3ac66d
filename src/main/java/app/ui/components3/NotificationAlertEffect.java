/*
 * A coroutine body that plays a sound from a fixed resource id and then a haptic waveform on the
 * Context it was built with. create copies the Context into a new instance and stores the
 * launching CoroutineScope in L$0. invoke builds that instance and runs invokeSuspend once; it has
 * no suspension point and returns Unit.
 */
package app.ui.components3;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.VibrationEffect;
import android.os.Vibrator;
import app.actions.SageOverlay;
import app.animation.ReleasePlayerListener;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NotificationAlertEffect extends SuspendLambda implements Function2 {
    public final Context $context;
    public Object L$0;

    public NotificationAlertEffect(Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        NotificationAlertEffect continuation2 = new NotificationAlertEffect(this.$context, continuation);
        continuation2.L$0 = value;
        return continuation2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((NotificationAlertEffect) create((kotlinx.coroutines.CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows if the value this coroutine resumed with is a failure Result.
        ResultKt.throwOnFailure(value);
        kotlinx.coroutines.CoroutineScope $this$launch = (kotlinx.coroutines.CoroutineScope) this.L$0;
        Context fromContext = this.$context;

        try {
            // MediaPlayer.create returns null when it cannot build a player, hence the check; a
            // throwable is caught so the vibration below still runs.
            MediaPlayer player = MediaPlayer.create(fromContext, 2131755099);
            if (player != null) {
                player.setVolume(1.0f, 1.0f);
                // The listener is attached before start so it is already registered when playback
                // ends.
                player.setOnCompletionListener(new ReleasePlayerListener(1));
                player.start();
            }
        } catch (Throwable e) {
            // The failure Result is discarded, so an error only ends this step.
            ResultKt.createFailure(e);
        }

        // Short haptic pattern played alongside the alert sound
        try {
            SageOverlay.INSTANCE.getClass();
            Vibrator vibrator = SageOverlay.getVibrator(fromContext);
            if (vibrator != null) {
                // Timings alternate off and on: 0 ms off, then 40 ms at 255, 80 off, 30 at 180, 60
                // off, 60 at 255, 120 off and 20 at 90, which is 410 ms in total; -1 means no
                // repeat.
                vibrator.vibrate(VibrationEffect.createWaveform(new long[]{0L, 40L, 80L, 30L, 60L, 60L, 120L, 20L}, new int[]{0, 255, 0, 180, 0, 255, 0, 90}, -1));
            }
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }

        return Unit.INSTANCE;
    }
}
