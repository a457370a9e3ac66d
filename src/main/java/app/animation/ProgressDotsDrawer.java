/*
 * Draw callback whose constructor picks one of two modes that share the same fields. Mode 0 paints
 * a rounded progress bar into a Canvas DrawScope from an Animatable progress, split into count
 * segments when count is positive and drawn as one bar otherwise. Mode 1 shifts a packed offset by
 * an inset on both axes, then draws glass offsets and the tinted image into a recording DrawScope.
 */
package app.animation;

import app.scene3.GlassDrawing;

public final class ProgressDotsDrawer implements kotlin.jvm.functions.Function1 {
    public final int count;
    public final Object source;
    /**
     * Base color in mode 0; in mode 1 a packed offset with x in the high 32 bits and y in the low
     * 32 bits.
     */
    public final long value;
    public final long activeColor;
    public final int mode;

    /**
     * Mode 0: base color goes into value and the progress Animatable into source.
     */
    public ProgressDotsDrawer(long baseColor, androidx.compose.animation.core.Animatable progress, long activeColor, int count) {
        this.mode = 0;
        this.value = baseColor;
        this.count = count;
        this.source = progress;
        this.activeColor = activeColor;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        long value = this.value;
        int count = this.count;
        Object source = this.source;
        final long activeColor = this.activeColor;
        switch (mode) {
            case 0:
                androidx.compose.ui.graphics.drawscope.DrawScope Canvas = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                float height = A4.c_2.c(Canvas, "$this$Canvas");
                // Half the height on both axes gives each bar or segment fully rounded ends.
                float radius = height / 2.0f;
                long cornerRadius = androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(radius, radius);
                // The track color is derived from the base color with factor 0.16f and is drawn
                // under every active fill.
                final long trackColor = G0.v_2.c(value, 0.16f);
                int segments = this.count;
                if (segments > 0) {
                    // Split the bar into equal segments separated by a 4dp gap
                    float gap = compat.compose.DrawScopes.j0(Canvas, 4);
                    // Width left for segments after the count-1 gaps: a 300-wide bar with 4
                    // segments and a gap of 12 leaves 300 - 36 = 264, so each segment is 66 wide
                    // and segment i starts at 78 * i.
                    float available = F0.f_2.e(compat.compose.DrawScopes.f(Canvas)) - (segments - 1) * gap;
                    float segmentCount = segments;
                    float segmentWidth = available / segmentCount;
                    // Progress times the count tells how many segments are filled: progress 0.6
                    // over 4 segments gives 2.4, so segments 0 and 1 fill fully, segment 2 fills
                    // 0.4 of its width and segment 3 stays bare track.
                    final float filled = ((Number) ((androidx.compose.animation.core.Animatable) source).getValue()).floatValue() * segmentCount;
                    final long segmentRadius = cornerRadius;
                    for (int index = 0; index < segments; index++) {
                        final float left = (segmentWidth + gap) * index;
                        I0.d_2.G0(Canvas, trackColor, androidx.compose.ui.geometry.OffsetKt.Offset(left, 0.0f), androidx.compose.ui.geometry.SizeKt.Size(segmentWidth, height), segmentRadius, null, 240);
                        // filled minus index, clamped to 0..1, is this segment's own fraction; the
                        // active part is drawn only when it is above zero.
                        float fill = kotlin.ranges.RangesKt.coerceIn(filled - index, 0.0f, 1.0f);
                        if (fill > 0.0f) {
                            I0.d_2.G0(Canvas, activeColor, androidx.compose.ui.geometry.OffsetKt.Offset(left, 0.0f), androidx.compose.ui.geometry.SizeKt.Size(segmentWidth * fill, height), segmentRadius, null, 240);
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
                // With no positive count the track covers the whole size, and the active part
                // spans progress times width from the left edge.
                I0.d_2.G0(Canvas, trackColor, 0L, compat.compose.DrawScopes.f(Canvas), cornerRadius, null, 240);
                if (((Number) ((androidx.compose.animation.core.Animatable) source).getValue()).floatValue() > 0.0f) {
                    float width = F0.f_2.e(compat.compose.DrawScopes.f(Canvas));
                    I0.d_2.G0(Canvas, activeColor, 0L, androidx.compose.ui.geometry.SizeKt.Size(((Number) ((androidx.compose.animation.core.Animatable) source).getValue()).floatValue() * width, height), cornerRadius, null, 240);
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.ui.graphics.drawscope.DrawScope recordTranslations = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recordTranslations, "$this$record");
                // Unpacks x from the high 32 bits and y from the low 32 bits and adds the inset to
                // each: offset (10, 20) with inset 3 gives (13, 23).
                long offset = androidx.compose.ui.unit.IntOffsetKt.IntOffset(((int) (value >> 32)) + count, ((int) (value & 4294967295L)) + count);
                androidx.compose.ui.graphics.ImageBitmap image = (androidx.compose.ui.graphics.ImageBitmap) source;
                long tint = activeColor;
                // Glass offsets are drawn first, so the image drawn next at the same shifted
                // offset and tint lies on top of them.
                GlassDrawing.drawGlassOffsets(offset, tint, image, null, recordTranslations);
                I0.d_2.i0(recordTranslations, image, 0L, 0L, androidx.compose.ui.unit.IntOffsetKt.IntOffset(((int) (value >> 32)) + count, ((int) (value & 4294967295L)) + count), tint, 0.0f, null, 1, 486);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Mode 1: the image goes into source, the packed offset into value and the inset into count.
     */
    public ProgressDotsDrawer(androidx.compose.ui.graphics.ImageBitmap image, long offset, int inset, long tint) {
        this.mode = 1;
        this.source = image;
        this.value = offset;
        this.count = inset;
        this.activeColor = tint;
    }
}
