/*
 * Stateless singleton that, on each call, reads MastLive's current pnl color and returns it boxed
 * in a Color2, so the color is never cached.
 */
package app.island;

import kotlin.jvm.functions.Function0;
import compose.canvas.Color2;

public final class DefaultColorProvider implements Function0 {
    public static final DefaultColorProvider INSTANCE = new DefaultColorProvider();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        long color = MastLive.INSTANCE.pnlColor();
        return new Color2(color);
    }
}
