/*
 * A coroutine body that renders one frame of an OverworldScene into a PixelCanvas and copies it
 * into an int array. It writes heat into scene.scroll and picks an hour of day from fixedHour or
 * the wall clock. It then calls render with the elapsed value and copies every pixel with its top
 * byte set. create stores the launching scope in span before invokeSuspend runs.
 */
package app.scene3;

import kotlinx.coroutines.CoroutineScope;
import app.code.ui.PixelCanvas;
import kotlin.ResultKt;
import kotlin.Unit;
import java.time.LocalTime;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TimeSyncLambda extends SuspendLambda implements Function2 {
    public final OverworldScene scene;
    public final double heat;
    public final int[] pixels;
    public final PixelCanvas bitmap;
    public final long startTime;
    public final long endTime;
    public final Double fixedHour;
    /**
     * Holds the receiver passed to create; invoke always passes a CoroutineScope.
     */
    public Object span;

    public TimeSyncLambda(OverworldScene scene, double scroll, int[] pixels, PixelCanvas bitmap, long startTime, long endTime, Double fixedHour, Continuation completion) {
        super(2, completion);
        this.scene = scene;
        this.heat = scroll;
        this.pixels = pixels;
        this.bitmap = bitmap;
        this.startTime = startTime;
        this.endTime = endTime;
        this.fixedHour = fixedHour;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        TimeSyncLambda lambda = new TimeSyncLambda(this.scene, this.heat, this.pixels, this.bitmap, this.startTime, this.endTime, this.fixedHour, completion);
        lambda.span = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object p1) {
        return ((TimeSyncLambda) create((CoroutineScope) obj, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        double timeOfDay;
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.span;
        this.scene.scroll = this.heat;
        LocalTime now = LocalTime.now();
        OverworldScene overworldScene = this.scene;
        PixelCanvas pixelCanvas = this.bitmap;
        long startTime = this.startTime;
        long endTime = this.endTime;
        Double hour = this.fixedHour;
        // The difference is divided by 1e9, so startTime 3,000,000,000 and endTime 1,000,000,000
        // give 2.0.
        final double t = (startTime - endTime) / 1000000000.0;
        try {
            double d = 3600.0;
            if (hour != null) {
                timeOfDay = hour.doubleValue();
            } else {
                // The wall clock becomes fractional hours; for example, 14:30:36 gives 14 + 0.5 +
                // 0.01 = 14.51.
                timeOfDay = now.getHour() + (now.getMinute() / 60.0) + (now.getSecond() / d);
            }
            overworldScene.render(pixelCanvas, t, timeOfDay, null);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        // copy the rendered frame with full alpha
        int length = this.pixels.length;
        // bitmap.pixels must be at least as long as pixels, or the loop throws; only the top byte
        // of each value changes.
        for (int i = 0; i < length; i++) {
            this.pixels[i] = this.bitmap.pixels[i] | -16777216;
        }
        return Unit.INSTANCE;
    }
}
