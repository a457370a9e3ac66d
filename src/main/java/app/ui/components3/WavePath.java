/*
 * Given a Path, traces one wavy stroke onto it: a cubic from x −1 to 0.5 whose control points sit
 * 0.4 on either side of the baseline, then a quadratic to x 1 whose control point sits 0.2 off it.
 * Every point passes through scaledX or scaledY with the same scale and size, so one instance
 * always draws the same stroke; lineIndex 2 puts the baseline at 0.9.
 */
package app.ui.components3;

import compose.canvas.PathBuilderExt;
import androidx.compose.ui.graphics.Path;
import app.ui.components2.ThinkingOrbsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WavePath implements Function1 {
    public final long size;
    public final int lineIndex;
    public final float scale;

    /**
     * The arguments arrive as scale, size, lineIndex, an order that differs from the field
     * declarations.
     */
    public WavePath(float scale, long size, int lineIndex) {
        this.lineIndex = lineIndex;
        this.size = size;
        this.scale = scale;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int lineIndex = this.lineIndex;
        Path path = (Path) obj;
        Intrinsics.checkNotNullParameter(path, "$this$p");
        long size = this.size;
        float scale = this.scale;
        // the wave's baseline shifts by 0.45 per line index
        path.moveTo(ThinkingOrbsKt.scaledX(scale, -1.0f, size), ThinkingOrbsKt.scaledY(scale, 0.45f * lineIndex, size));
        path.cubicTo(ThinkingOrbsKt.scaledX(scale, -0.5f, size), ThinkingOrbsKt.scaledY(scale, (lineIndex * 0.45f) - 0.4f, size), ThinkingOrbsKt.scaledX(scale, 0.0f, size), ThinkingOrbsKt.scaledY(scale, (lineIndex * 0.45f) + 0.4f, size), ThinkingOrbsKt.scaledX(scale, 0.5f, size), ThinkingOrbsKt.scaledY(scale, 0.45f * lineIndex, size));
        path.quadraticTo(ThinkingOrbsKt.scaledX(scale, 0.75f, size), ThinkingOrbsKt.scaledY(scale, (lineIndex * 0.45f) - 0.2f, size), ThinkingOrbsKt.scaledX(scale, 1.0f, size), ThinkingOrbsKt.scaledY(scale, lineIndex * 0.45f, size));
        return Unit.INSTANCE;
    }
}
