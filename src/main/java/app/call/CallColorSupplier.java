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
        return new Color2(IslandColors.Blue);
    }
}
