/*
 * Fires the rite's feedback effects in order: a glyph flash (when a pattern is configured), a
 * one-shot sound, and a vibration waveform. Sound and vibration each have their own try block, so
 * a failure in one does not stop the other. Errors are wrapped and dropped. `invoke` runs the body
 * synchronously through `create` and `invokeSuspend`, with no suspension.
 */
package app.animation;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.VibrationEffect;
import android.os.Vibrator;

import app.actions.SageOverlay;
import app.overlay.ArrayFlashJobKt;
import app.overlay.ScenePainter;
import app.overlay.GlyphManager;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PlayRiteEffects extends SuspendLambda implements Function2 {
    public Object scope;
    public final Context context;

    public PlayRiteEffects(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        PlayRiteEffects playRiteEffects = new PlayRiteEffects(this.context, continuation);
        playRiteEffects.scope = obj;
        return playRiteEffects;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        PlayRiteEffects playRiteEffects = (PlayRiteEffects) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        playRiteEffects.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Context context = this.context;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        GlyphManager glyphManager = GlyphManager.INSTANCE;
        ScenePainter flashPattern = GlyphManager.pattern;
        // When no pattern is configured, the flash step is skipped. The lambda passes the pattern
        // to `ArrayFlashJob` together with whatever continuation `playPattern` supplies.
        if (flashPattern != null) {
            GlyphManager.playPattern((kotlin.jvm.functions.Function1) c -> ArrayFlashJobKt.ArrayFlashJob(flashPattern, (Continuation) c));
        }
        try {
            // `MediaPlayer.create` returns null when the player cannot be created, so the null
            // check is what skips playback in that case.
            MediaPlayer mediaPlayerCreate = MediaPlayer.create(context, 2131755098);
            if (mediaPlayerCreate != null) {
                // Releases the player when playback ends. Without this, each rite would keep a
                // native player alive.
                mediaPlayerCreate.setOnCompletionListener(new ReleasePlayerListener(0));
                mediaPlayerCreate.start();
            }
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        try {
            SageOverlay.INSTANCE.getClass();
            Vibrator vibrator = SageOverlay.getVibrator(context);
            if (vibrator != null) {
                // Timings pair with amplitudes: 34 ms at 255, a 70 ms gap, 22 ms at 150, a 50 ms
                // gap, then 12 ms at 80. That makes three fading pulses over 188 ms in total. The
                // repeat index −1 plays the pattern once.
                vibrator.vibrate(VibrationEffect.createWaveform(new long[]{0, 34, 70, 22, 50, 12}, new int[]{0, 255, 0, 150, 0, 80}, -1));
            }
        } catch (Throwable th2) {
            ResultKt.createFailure(th2);
        }
        return Unit.INSTANCE;
    }
}
