/*
 * Renders one animation frame of a SceneLayer and copies it into a shared pixel array with alpha
 * forced opaque. The hour comes from an override State or the wall clock. Elapsed time is the gap
 * between two nanosecond timestamps. The coroutine has no suspension points, so invoking it
 * finishes the whole frame synchronously.
 */
package app.scene;

import androidx.compose.runtime.State;

import app.code.ui.PixelCanvas;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.time.LocalTime;

public final class RenderCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public Object L$0;
    public final PixelCanvas $fb;
    public final long $frameTimeNanos;
    public final long $initialTimeNanos;
    public final int[] $pixels;
    public final SceneLayer $renderer;
    public final State<Double> $timeOfDayOverride;
    public final State<Double> $tiltOverride;

    public RenderCoroutine(int[] $pixels, PixelCanvas $fb, State<Double> $timeOfDayOverride, SceneLayer $renderer, long $frameTimeNanos, long $initialTimeNanos, State<Double> $tiltOverride, Continuation $completion) {
        super(2, $completion);
        this.$pixels = $pixels;
        this.$fb = $fb;
        this.$timeOfDayOverride = $timeOfDayOverride;
        this.$renderer = $renderer;
        this.$frameTimeNanos = $frameTimeNanos;
        this.$initialTimeNanos = $initialTimeNanos;
        this.$tiltOverride = $tiltOverride;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        RenderCoroutine renderCoroutine = new RenderCoroutine(this.$pixels, this.$fb, this.$timeOfDayOverride, this.$renderer, this.$frameTimeNanos, this.$initialTimeNanos, this.$tiltOverride, $completion);
        renderCoroutine.L$0 = value;
        return renderCoroutine;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        RenderCoroutine renderCoroutine = (RenderCoroutine) create(coroutineScope, continuation);
        renderCoroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        LocalTime time = LocalTime.now();
        Double override = this.$timeOfDayOverride.getValue();
        // Re-reading the State each frame lets a changed override take effect without restarting
        // the loop; with no override, 09:30 gives 9.5.
        double localHour = override != null ? override.doubleValue() : time.getHour() + (time.getMinute() / 60.0d);
        SceneLayer sceneLayer = this.$renderer;
        PixelCanvas pixelCanvas = this.$fb;
        // Example: a frame 2,500,000,000 ns after the initial timestamp gives 2.5 s.
        double elapsed = (this.$frameTimeNanos - this.$initialTimeNanos) / 1.0E9d;
        try {
            sceneLayer.render(pixelCanvas, elapsed, localHour, this.$tiltOverride.getValue());
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
        int[] pixels = this.$pixels;
        // The loop runs over the destination length, so the canvas array must be at least as long
        // as $pixels.
        for (int i = 0, length = pixels.length; i < length; i++) {
            // force the alpha channel to fully opaque
            pixels[i] = pixelCanvas.pixels[i] | 0xff000000;
        }
        return Unit.INSTANCE;
    }
}
