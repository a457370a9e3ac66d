/*
 * Runs as a disposable-effect body that writes three fields on the shared SkyRenderer and then,
 * unless muted, plays a bell sound and a fading vibration pattern. The renderer fields are written
 * before the mute check, so both paths update them. Errors while creating the player or starting
 * the vibration are caught and dropped, so one failing does not stop the other. The returned
 * disposer receives the scope, the renderer and the player, which is null when no player could be
 * started.
 */
package app.ui.screens3;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

import androidx.compose.runtime.DisposableEffectScope;

import app.chart.EffectDisposer;
import app.dialog.SkyRenderer;
import app.gallery.PipUtils;
import global.tar.greatsage.R;

/**
 * Captures the values the effect applies; invoke reads them once per run and changes none of its
 * own fields.
 */
public final class AlertEffect implements kotlin.jvm.functions.Function1 {
    public final SkyRenderer soundState;
    public final double dawnBlend;
    public final java.lang.Double level;
    public final boolean muted;
    public final Context context;

    public AlertEffect(SkyRenderer skyRenderer, double d, java.lang.Double d2, boolean z, Context context) {
        this.soundState = skyRenderer;
        this.dawnBlend = d;
        this.level = d2;
        this.muted = z;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        final SkyRenderer skyRenderer = this.soundState;
        double d = this.dawnBlend;
        java.lang.Double d2 = this.level;
        boolean z = this.muted;
        Context context = this.context;
        DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(disposableEffectScope, "$this$DisposableEffect");
        skyRenderer.dawnBlend = d;
        if (d2 == null) {
            d2 = 0.0d;
        }
        // A null level is stored as 0.0, so the renderer receives a number rather than null.
        skyRenderer.moonProximity = d2;
        final double d3 = 86.0d;
        // scrollOffset gets the fixed 86.0 on every run, whatever the captured values are.
        skyRenderer.scrollOffset = d3;
        // When muted, the method returns before the pip flag, sound and vibration, and hands back
        // a DisposeAction for the renderer instead of an EffectDisposer.
        if (z) {
            return new DisposeAction(skyRenderer, 1);
        }
        PipUtils.INSTANCE.getClass();
        Boolean valueOf = Boolean.TRUE;
        // The flag is set to true before playback starts; nothing in this method sets it back.
        PipUtils.inPipState.setValue(valueOf);
        Vibrator vibrator = null;
        Object result;
        try {
            // MediaPlayer.create returns null when the resource can't be prepared; both that case
            // and a thrown error leave mediaPlayer null below.
            MediaPlayer create = MediaPlayer.create(context, R.raw.ancient_bell);
            result = create;
            if (result != null) {
                create.setVolume(1f, 1f);
                create.start();
            } else {
                result = null;
            }
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        MediaPlayer mediaPlayer = (MediaPlayer) (result instanceof kotlin.Result.Failure ? null : result);

        try {
            VibratorManager vibratorManager = (VibratorManager) context.getSystemService(VibratorManager.class);
            if (vibratorManager != null) {
                vibrator = vibratorManager.getDefaultVibrator();
            }
            // Timings and amplitudes pair up by index: even slots are silent gaps and odd slots
            // vibrate at 255, 220, 180, 140, 100, 70 and 40, while pulses shorten from 700 to 200
            // ms. The pattern lasts 4770 ms in all, and repeat index -1 plays it once.
            long[] timings = new long[14];
            timings[0] = 250;
            timings[1] = 700;
            timings[2] = 120;
            timings[3] = 500;
            timings[4] = 150;
            timings[5] = 400;
            timings[6] = 200;
            timings[7] = 350;
            timings[8] = 300;
            timings[9] = 300;
            timings[10] = 450;
            timings[11] = 250;
            timings[12] = 600;
            timings[13] = 200;
            int[] amplitudes = new int[]{0, 255, 0, 220, 0, 180, 0, 140, 0, 100, 0, 70, 0, 40};

            // A missing VibratorManager leaves vibrator null, and the pattern is skipped without
            // error.
            if (vibrator != null) {
                vibrator.vibrate(VibrationEffect.createWaveform(timings, amplitudes, -1));
            }
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
        // The disposer receives the player even when it is null, together with the scope and the
        // renderer whose fields were set above.
        return new EffectDisposer(disposableEffectScope, skyRenderer, mediaPlayer);
    }
}
