/*
 * Holds several unrelated small lambdas in one Function1, picked by a variant fixed at
 * construction, all sharing a single int value. They cover graphics-layer transforms (flip, tilt,
 * scale and alpha), an IntOffset for an offset modifier, a 60-tick clock dial drawn on a Canvas,
 * noise-based integers, coordinate pairs and a shift of a regex match range. invoke casts its
 * argument to the type its variant expects, so passing the wrong kind of object throws
 * ClassCastException.
 */
package app.gallery;

import drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import geometry.Offset;
import geometry.Size2;
import compose.canvas.Color2;
import compose.canvas.SweepGradientBrush;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import app.scene.PixelScene;
import app.worry.KugiriScreenKt;
import kotlin.text.MatchResult;
import kotlin.ranges.IntRange;
import androidx.compose.ui.unit.Density;
import units.Equality;
import kotlin.jvm.functions.Function1;
import app.util.Pair2;
import kotlin.Unit;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.IntOffsetKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.geometry.OffsetKt;

public final class ClockDrawLambda implements Function1 {
    public final int variant;
    public final int value;

    /**
     * Arguments are (value, variant), the reverse of the field order.
     */
    public ClockDrawLambda(int i, int i2) {
        this.variant = i2;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        long n;
        switch (i) {
            case 0: {
                GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(layerScope, "$this$graphicsLayer");
                // Variant 0: a negative value turns the layer upside down; zero or a positive
                // value leaves rotation untouched.
                if (this.value < 0) {
                    layerScope.setRotationZ(180.0f);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                // The stroke is 10 dp in pixels, and the radius keeps the ring inside the shorter
                // side, e.g. a 200x300 px canvas with a 25 px stroke gives radius 200/2 - 25 = 75.
                float stroke = compat.compose.DrawScopeCalls.toPx(drawScope, (float) 10);
                float minDimension = Size2.getMinDimension(compat.compose.DrawScopeCalls.getSize(drawScope));
                float two = 2;
                float radius = minDimension / two - stroke;
                int tick = 0;
                int filled;
                // 60 tick marks, every fifth one longer; ticks below the value are highlighted
                while (true) {
                    // Read again on every pass, so after the break, filled still holds value for
                    // the arc sweep below.
                    filled = this.value;
                    if (tick >= 60) {
                        break;
                    }
                    // Tick t sits at 6*t degrees; subtracting 90 puts tick 0 at twelve o'clock
                    // because screen y grows downward, so tick 15 lands at 0 rad, three o'clock.
                    float angle = (float) Math.toRadians(tick * 6.0 - 90);
                    // Every tick ends at radius - stroke; major ticks (each fifth) start 1.9
                    // strokes in, minor ones 1.4, so they are 0.9 and 0.4 strokes long.
                    float inner = radius - (tick % 5 == 0 ? 1.9f : 1.4f) * stroke;
                    // value counts highlighted ticks: value 20 tints ticks 0 to 19, value 60 or
                    // more tints all of them, and zero or less tints none.
                    long color = tick < filled ? Color2.copyWithAlpha(KugiriScreenKt.getPrimaryColor(), 0.55f) : KugiriScreenKt.getErrorColor();
                    float centerX = Offset.getX(compat.compose.DrawScopeCalls.getCenter(drawScope));
                    double rad = angle;
                    float startX = (float) Math.cos(rad) * inner + centerX;
                    float centerY = Offset.getY(compat.compose.DrawScopeCalls.getCenter(drawScope));
                    long start = OverlayUtilsKt.pointOffset(inner, (float) Math.sin(rad), centerY, startX);
                    float centerX2 = Offset.getX(compat.compose.DrawScopeCalls.getCenter(drawScope));
                    float outer = radius - stroke;
                    float endX = (float) Math.cos(rad) * outer + centerX2;
                    float centerY2 = Offset.getY(compat.compose.DrawScopeCalls.getCenter(drawScope));
                    DrawScope.drawLine(drawScope, color, start, OverlayUtilsKt.pointOffset(outer, (float) Math.sin(rad), centerY2, endX),
                            compat.compose.DrawScopeCalls.toPx(drawScope, (float) 1.2), 0, null, 0, 496);
                    tick++;
                }
                // After the ticks, a full circle in the error color at the same radius and stroke
                // width forms the track under the arc.
                DrawStyle trackStyle = compat.compose.Strokes.stroke(stroke, 0.0f, 0, 0, null, 30);
                DrawScope.drawCircle(drawScope, KugiriScreenKt.getErrorColor(), radius, 0L, trackStyle, 0, 108);
                Color2[] colors = new Color2[2];
                long accent = KugiriScreenKt.getPrimaryColor();
                long faded = Color2.copyWithAlpha(accent, 0.6f);
                colors[0] = new Color2(faded);
                colors[1] = new Color2(accent);
                List colorList = CollectionsKt.listOf(colors);
                // Both packed halves are NaN, so no explicit center is given
                SweepGradientBrush brush = new SweepGradientBrush(9205357640488583168L, colorList, null);
                // The arc's bounding box is a square of side 2*radius centred on the canvas.
                long arcTopLeft = OffsetKt.Offset(Offset.getX(compat.compose.DrawScopeCalls.getCenter(drawScope)) - radius, Offset.getY(compat.compose.DrawScopeCalls.getCenter(drawScope)) - radius);
                float diameter = radius * two;
                // The arc starts at -90 degrees (the top) and sweeps value*6 degrees clockwise,
                // e.g. value 15 draws a 90 degree quarter ring.
                DrawScope.drawArc(drawScope, brush, -90.0f, filled * 6.0f, false, arcTopLeft, UiUtilsKt.packFloatsRaw(diameter, diameter),
                        compat.compose.Strokes.stroke(stroke, 0.0f, 1, 0, null, 26), 832);
                return Unit.INSTANCE;
            }
            case 4:
                Intrinsics.checkNotNullParameter((Density) obj, "$this$offset");
                // Variant 4: a horizontal pixel offset equal to value with zero vertical, boxed as
                // the offset lambda's result.
                n = IntOffsetKt.IntOffset(this.value, 0);
                return Equality.box(n);
            case 5:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                i = this.value;
                float f = 4.0f;
                // Variant 5: value 1 tilts -3.5 degrees and any other value 4 degrees; each unit
                // of value moves the layer down 5 dp and shrinks it 3%, so value 2 gives 10 dp and
                // scale 0.94.
                if (i == 1) {
                    f = -3.5f;
                }
                graphicsLayerScope.setRotationZ(f);
                float lift = graphicsLayerScope.getDensity() * 5;
                float f2 = (float) i;
                graphicsLayerScope.setTranslationY(lift * f2);
                f2 = 1.0f - (f2 * 0.03f);
                graphicsLayerScope.setScaleX(f2);
                graphicsLayerScope.setScaleY(f2);
                return Unit.INSTANCE;
            case 6:
                // Variant 6: subtracts from value 5 plus nine times the noise sampled at 0.045
                // times the input, rounded to an int.
                return Integer.valueOf(this.value - (PixelScene.roundToInt(PixelScene.smoothNoise((int) 91, 0.045 * ((double) ((Integer) obj).intValue())) * 9) + 5));
            case 7:
                double doubleValue = ((Double) obj).doubleValue();
                // Variants 7 to 9 map a double x to a pair whose first part is linear in x, with a
                // slope chosen by value, and whose second part depends on value only, e.g. variant
                // 7 with value 1 and x = 2 gives (18.6, 12.0).
                return new Pair2(Double.valueOf(((this.value == 1 ? 4.2d : 6.4d) * doubleValue) + 10.2d), Double.valueOf(((double) this.value) * 3.8d + 8.2d));
            case 8:
                double doubleValue2 = ((Double) obj).doubleValue();
                return new Pair2(Double.valueOf(((this.value == 2 ? 6.0d : 12.4d) * doubleValue2) + 5.8d), Double.valueOf(((double) this.value) * 2.7d + 11.4d));
            case 9:
                double doubleValue3 = ((Double) obj).doubleValue();
                return new Pair2(Double.valueOf((((double) (this.value == 2 ? 4.0f : 7.0f)) * doubleValue3) + 8.8d), Double.valueOf(((double) this.value) * 3.2d + 11.2d));
            case 10:
                return PixelScene.gridNoise(this.value, ((Integer) obj).intValue());
            case 2:
                MatchResult searchMatch = (MatchResult) obj;
                Intrinsics.checkNotNullParameter(searchMatch, "it");
                i = this.value;
                // Variant 2 shifts an inclusive match range by value, e.g. a match over 3..5 with
                // value 10 becomes 13..15.
                return new IntRange(searchMatch.getRange().getFirst() + i, i + searchMatch.getRange().getLast());
            default:
                // Any variant not listed: each unit of value shrinks the layer 5%, moves it down
                // 18 dp and lowers alpha 12.5%, so value 2 gives scale 0.9 and alpha 0.75, with a
                // 1.8 degree tilt.
                graphicsLayerScope = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                i = this.value;
                float f3 = (float) i;
                float f4 = 1.0f - (0.05f * f3);
                graphicsLayerScope.setScaleX(f4);
                graphicsLayerScope.setScaleY(f4);
                graphicsLayerScope.setTranslationY((graphicsLayerScope.getDensity() * 18) * f3);
                graphicsLayerScope.setRotationZ(i == 1 ? -1.4f : 1.8f);
                graphicsLayerScope.setAlpha(1.0f - ((0.25f * f3) / 2.0f));
                return Unit.INSTANCE;
            case 3:
                GraphicsLayerScope graphicsLayerScope2 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope2, "$this$graphicsLayer");
                // Variant 3: full opacity only when value is 0; anything else is drawn at 0.82.
                graphicsLayerScope2.setAlpha(value == 0 ? 1.0f : 0.82f);
                return Unit.INSTANCE;
        }
    }
}
