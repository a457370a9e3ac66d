package app.call;

import kotlin.jvm.functions.Function0;
import app.island.IslandColors;

import compose.canvas.Color2;

/**
 * This always supplies IslandColors.Blue, as a new Color2 on each call.
 */
public final class CallColorSupplier implements Function0 {
    public static final CallColorSupplier INSTANCE = new CallColorSupplier();

    @Override
    public final Object invoke() {
        // A real boxed Color (G0.v_2.a), as WalkDefaultColor gives its accent: the island surface
        // (RingDrawer) reads the glow colour as one.
        return G0.v_2.a(IslandColors.Blue);
    }
}
