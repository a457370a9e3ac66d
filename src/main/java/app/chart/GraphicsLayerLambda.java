/*
 * Supplies one-argument lambdas for graphicsLayer, Canvas and drawBehind blocks, choosing the body
 * by classId and reading only the two captured floats. Cases 0, 2, 3, 4, 7 and the default cast
 * the argument to GraphicsLayerScope and set scale, rotation, alpha, translation or camera
 * distance. Cases 1, 5 and 6 cast it to DrawScope and issue drawing calls. Each case rejects a
 * null receiver before using it and returns Unit, and a receiver of the wrong type for the chosen
 * case fails the cast.
 */
package app.chart;


import app.island.IslandFacesMore;
import app.math.UiUtilsKt;
import app.text.Oscillator;
import androidx.compose.ui.geometry.CornerRadiusKt;
import androidx.compose.ui.geometry.SizeKt;

public final class GraphicsLayerLambda implements kotlin.jvm.functions.Function1 {
    /**
     * Values 0 to 7 pick a specific body; any other value falls to the default scale-in body.
     */
    public final int classId;
    public final float $amplitude;
    public final float $progress;

    public GraphicsLayerLambda(float progress, float amplitude, int id) {
        this.classId = id;
        this.$progress = progress;
        this.$amplitude = amplitude;
    }

    @Override
    public final Object invoke(Object obj) {
        float scale;
        switch (this.classId) {
            case 0:
                androidx.compose.ui.graphics.GraphicsLayerScope graphicsLayer = (androidx.compose.ui.graphics.GraphicsLayerScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
                float progress = this.$progress;
                graphicsLayer.setScaleX(progress);
                graphicsLayer.setScaleY(progress);
                graphicsLayer.setRotationZ(-8.0f);
                graphicsLayer.setAlpha(this.$amplitude);
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.ui.graphics.drawscope.DrawScope Canvas = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(Canvas, "$this$Canvas");
                long size = compat.compose.DrawScopes.f(Canvas);
                float radius = compat.compose.DrawScopes.j0(Canvas, 6.0f);
                long cornerRadius = CornerRadiusKt.CornerRadius(radius, radius);
                // This accentColor call uses offset 0L and the result of DrawScopes.f unchanged,
                // while the calmColor call below takes its offset and size from both captured
                // floats.
                I0.d_2.G0(Canvas, IslandFacesMore.accentColor, 0L, size, cornerRadius, null, 242);
                // With b's result 200, $progress 0.5 and $amplitude 1, barHeight is 100 and the
                // next line's offset is 200 - 100 = 100, so the second shape's lower edge stays at
                // b's value while its height follows the product.
                float barHeight = F0.f_2.b(compat.compose.DrawScopes.f(Canvas)) * this.$progress * this.$amplitude;
                long topLeft = androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, F0.f_2.b(compat.compose.DrawScopes.f(Canvas)) - barHeight);
                long barSize = SizeKt.Size(F0.f_2.e(compat.compose.DrawScopes.f(Canvas)), barHeight);
                float radius2 = compat.compose.DrawScopes.j0(Canvas, 6.0f);
                long cornerRadius2 = CornerRadiusKt.CornerRadius(radius2, radius2);
                I0.d_2.G0(Canvas, IslandFacesMore.calmColor, topLeft, barSize, cornerRadius2, null, 240);
                return kotlin.Unit.INSTANCE;
            case 2:
                androidx.compose.ui.graphics.GraphicsLayerScope graphicsLayer2 = (androidx.compose.ui.graphics.GraphicsLayerScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(graphicsLayer2, "$this$graphicsLayer");
                // Maps $progress 0 to a scale of 0.78 and 1 to 1.08; $amplitude adds to a fixed
                // 90-degree rotation.
                float scale2 = (this.$progress * 0.3f) + 0.78f;
                graphicsLayer2.setScaleX(scale2);
                graphicsLayer2.setScaleY(scale2);
                graphicsLayer2.setRotationZ(this.$amplitude + 90.0f);
                return kotlin.Unit.INSTANCE;
            case 3:
                androidx.compose.ui.graphics.GraphicsLayerScope graphicsLayer3 = (androidx.compose.ui.graphics.GraphicsLayerScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(graphicsLayer3, "$this$graphicsLayer");
                // Fades 0.32 per unit of $progress (1 gives 0.68), clamped so values past 3.125
                // stay at 0; camera distance scales with density.
                graphicsLayer3.setAlpha(UiUtilsKt.clamp(1.0f - (this.$progress * 0.32f), 0.0f, 1.0f));
                graphicsLayer3.setRotationX(-(this.$amplitude * 9));
                graphicsLayer3.setCameraDistance(graphicsLayer3.getDensity() * 14);
                return kotlin.Unit.INSTANCE;
            case 4:
                androidx.compose.ui.graphics.GraphicsLayerScope graphicsLayer4 = (androidx.compose.ui.graphics.GraphicsLayerScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(graphicsLayer4, "$this$graphicsLayer");
                float alpha = this.$progress;
                graphicsLayer4.setAlpha(alpha);
                // At $progress 0 the layer sits 40 density units down, at 0.5 it sits 20, and at 1
                // it is not shifted.
                graphicsLayer4.setTranslationY(graphicsLayer4.getDensity() * ((1 - alpha) * 40.0f));
                graphicsLayer4.setTranslationX(this.$amplitude * graphicsLayer4.getDensity());
                return kotlin.Unit.INSTANCE;
            case 5:
                androidx.compose.ui.graphics.drawscope.DrawScope drawBehind = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawBehind, "$this$drawBehind");
                // Each of the 16 entries advances 2.4 phase cycles per unit of $progress; the
                // 0.173 step staggers them and % 1 wraps each phase back to 0.
                for (int i = 0; i < 16; i++) {
                    float start = this.$progress * 2.4f;
                    float index = i;
                    float phase = (0.173f * index + start) % 1.0f;
                    // The second argument is $amplitude clamped to 0..1, times 0.7 × (1 - phase);
                    // with $amplitude 1, $progress 0 and i = 2, phase is 0.346 and the factor is
                    // about 0.458.
                    long color = G0.v_2.c(androidx.compose.ui.graphics.ColorKt.Color(4294920794L),
                            kotlin.ranges.RangesKt.coerceIn(this.$amplitude, 0.0f, 1.0f) * ((1.0f - phase) * 0.7f));
                    float dotRadius = 2.2f * drawBehind.getDensity();
                    // Horizontal slot is the fractional part of 0.381 × i times e's result, 0.762
                    // for i = 2, shifted by a sine wobble of up to 5 density units.
                    float x = 0.381f * index % 1.0f * F0.f_2.e(compat.compose.DrawScopes.f(drawBehind));
                    float wobble = (float) Math.sin(7.0f * phase + index) * 5.0f;
                    // The vertical factor falls from 1.0 at phase 0 to 0.1 at phase 1 before the
                    // phase wraps.
                    I0.d_2.t(drawBehind, color, dotRadius,
                            androidx.compose.ui.geometry.OffsetKt.Offset(drawBehind.getDensity() * wobble + x,
                            (1.0f - phase * 0.9f) * F0.f_2.b(compat.compose.DrawScopes.f(drawBehind))), null, 0, 120);
                }
                return kotlin.Unit.INSTANCE;
            case 6:
                androidx.compose.ui.graphics.drawscope.DrawScope drawBehind2 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawBehind2, "$this$drawBehind");
                // Same wrapping scheme with 14 entries, a 0.211 stagger and 1.8 cycles per unit of
                // $progress; here the vertical factor is the phase itself, so it grows instead of
                // falling, and there is no wobble.
                for (int i2 = 0; i2 < 14; i2++) {
                    float start2 = this.$progress * 1.8f;
                    float index2 = i2;
                    float phase2 = (0.211f * index2 + start2) % 1.0f;
                    I0.d_2.t(drawBehind2,
                            G0.v_2.c(androidx.compose.ui.graphics.ColorKt.Color(4294960808L),
                            kotlin.ranges.RangesKt.coerceIn(this.$amplitude, 0.0f, 1.0f) * ((1.0f - phase2) * 0.8f)),
                            drawBehind2.getDensity() * 1.8f,
                            androidx.compose.ui.geometry.OffsetKt.Offset(index2 * 0.618f % 1.0f * F0.f_2.e(compat.compose.DrawScopes.f(drawBehind2)),
                            F0.f_2.b(compat.compose.DrawScopes.f(drawBehind2)) * phase2), null, 0, 120);
                }
                return kotlin.Unit.INSTANCE;
            case 7:
                androidx.compose.ui.graphics.GraphicsLayerScope graphicsLayer5 = (androidx.compose.ui.graphics.GraphicsLayerScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(graphicsLayer5, "$this$graphicsLayer");
                float alpha2 = this.$progress;
                graphicsLayer5.setAlpha(alpha2);
                // At $progress 0 the layer sits 90 density units up at scale 1.18, settling to no
                // offset and scale 1.0 at 1.
                graphicsLayer5.setTranslationY(graphicsLayer5.getDensity() * ((1 - alpha2) * (-90.0f)));
                graphicsLayer5.setTranslationX(graphicsLayer5.getDensity() * this.$amplitude);
                graphicsLayer5.setRotationZ(this.$amplitude * 0.4f);
                float scale3 = 1.18f - (alpha2 * 0.18f);
                graphicsLayer5.setScaleX(scale3);
                graphicsLayer5.setScaleY(scale3);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.ui.graphics.GraphicsLayerScope graphicsLayer6 = (androidx.compose.ui.graphics.GraphicsLayerScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(graphicsLayer6, "$this$graphicsLayer");
                float alpha3 = this.$progress;
                graphicsLayer6.setAlpha(alpha3);
                graphicsLayer6.setTranslationY(graphicsLayer6.getDensity() * ((1 - alpha3) * (-70.0f)));
                // Oscillator.ease sets the scale only when fully opaque with $amplitude under 0.3;
                // otherwise scale runs 0.85 to 1.0 with $progress, 0.925 at 0.5.
                if (alpha3 >= 1.0f && (scale = this.$amplitude) < 0.3f) {
                    scale = Oscillator.ease(0.3f, scale, 0.25f, 1.0f);
                } else {
                    scale = (alpha3 * 0.15f) + 0.85f;
                }
                graphicsLayer6.setScaleX(scale);
                graphicsLayer6.setScaleY(scale);
                return kotlin.Unit.INSTANCE;
        }
    }
}
