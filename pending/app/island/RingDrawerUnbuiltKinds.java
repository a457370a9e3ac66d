package app.island;

import app.music.SliderDragCoroutine;
import java.util.List;

/**
 * Kept outside the build (this file stays in pending/). This is RingDrawer's kind 3 (the slider animation
 * launch), kept here with the imports only it uses: it needs the missing SliderDragCoroutine, and nothing
 * in the build constructs it. Kinds 1 (the frame clock) and 2 (the glowing surface) are in
 * RingDrawer's switch, with IslandSurfaceContent.
 */
final class RingDrawerUnbuiltKinds {
    public final Object invoke(RingDrawer drawer, Object obj) {
        float f = drawer.amount;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object firstValue = drawer.first;
        Object secondValue = drawer.second;
        Object thirdValue = drawer.third;
        float amount = drawer.amount;
        switch (drawer.kind) {
            default:
                {
                    float target = (Float) obj;
                    List list = (List) thirdValue;
                    androidx.compose.animation.core.Animatable animatable = (androidx.compose.animation.core.Animatable) secondValue;
                    float step = amount;
                    // Hands target, step and list to a coroutine started in the stored scope, so
                    // the call returns before the animation runs.
                    SliderDragCoroutine job = new SliderDragCoroutine(animatable, target, step, list, null);
                    I7.C_2.u((kotlinx.coroutines.CoroutineScope) firstValue, null, null, job, 3);
                    return unit;
                }
        }
    }
}
