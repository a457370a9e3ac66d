/*
 * Each invoke casts its one argument to the type its variant needs, then either acts and returns
 * Unit or returns a value. Variants 10 to 22 compute small shapes from a number t, mostly as (x,
 * y) Pair2 points. Several of them take 2πt as the angle, so t from 0 to 1 is one full turn.
 * Variants 16 and 18 instead return a 1.0 or 0.0 mask. Variants 25 onward turn a number into a
 * level. The variant is the only state, so an instance always runs the same branch.
 */
package app.ui.components3;

import drawing.DrawScope;
import compose.canvas.Brush;
import app.result2.LayoutBounds;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.animation.AnimatedVisibilityScope;
import animation.SpacingModifiers;
import androidx.compose.animation.AnimatedContentKt;
import motion.SpringSpec;
import geometry.Offset;
import app.text.Oscillator;
import app.chart.ArtImageKt;
import app.theme.ThemeColors;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import app.util.Pair2;
import kotlin.Unit;
import app.overlay.OverlayUtilsKt;
import app.math.UiUtilsKt;
import app.animation2.ProceduralNoise;
import app.mesh.Colors;
import kotlin.jvm.functions.Function1;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// Holds several small function bodies; the variant given at construction picks the one that runs.
public final class DispatchFunction implements Function1 {
    /**
     * Values 0 to 28 each select a case; any other value, negative ones too, runs the default
     * branch.
     */
    public final int variant;

    public DispatchFunction(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                final androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                // Draws a dashed line in the scheme's line colour from (0, 0) to the point
                // endOffset returns; the width of 1 and the dash and gap of 4 each go through toPx
                // first.
                long color = ThemeColors.activeScheme.lineColor;
                long start = androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, 0.0f);
                long end = OverlayUtilsKt.endOffset(drawScope, 0.0f);
                float strokeWidth = compat.compose.DrawScopeCalls.toPx(drawScope, 1);
                float dashLength = 4;
                DrawScope.drawLineDefault(drawScope, color, start, end, strokeWidth, 0, Brush.dashEffect(new float[]{compat.compose.DrawScopeCalls.toPx(drawScope, dashLength), compat.compose.DrawScopeCalls.toPx(drawScope, dashLength)}), 0, 464);
                return Unit.INSTANCE;
            case 1:
                ((Number) obj).byteValue();
                // Formats the byte as two lowercase hex digits: 10 gives "0a", and -1 gives "ff"
                // because the formatter treats a negative byte as unsigned.
                return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
            case 2:
                LayoutCoordinates layoutNode = (LayoutCoordinates) obj;
                Intrinsics.checkNotNullParameter(layoutNode, "it");
                // Stores the node's top-left corner taken from the bounds its root reports for it:
                // the nav bar's menu glyph, where the menu's reveal grows from (MenuOverlay reads it).
                ProgressHive.INSTANCE.getOrigin().setValue(F0.c_2.box(LayoutBounds.findRoot(layoutNode).boundsOf(layoutNode, true).topLeft()));
                return Unit.INSTANCE;
            case 3:
                ((Number) obj).longValue();
                return (Long) obj;
            case 4:
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                // Sets the spoken label for accessibility services; variant 23 sets the same one.
                SemanticsPropertiesKt.setContentDescription(semantics, "Sage");
                return Unit.INSTANCE;
            case 5:
                SemanticsPropertyReceiver semantics2 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semantics2, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semantics2, "Working");
                return Unit.INSTANCE;
            case 6:
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                // Locale.ROOT makes the result the same whatever the device language: "sage" gives
                // "S", and an empty string stays empty.
                String initial = StringsKt.take(text, 1).toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(initial, "toUpperCase(...)");
                return initial;
            case 7:
                String stepLabel = (String) obj;
                Intrinsics.checkNotNullParameter(stepLabel, "it");
                return "Step ".concat(stepLabel);
            case 8:
                // 7 gives "07"; 12 and 123 are left as they are, since padStart never shortens a
                // string.
                return kotlin.text.StringsKt.padStart(String.valueOf((Integer) obj), 2, '0');
            case 9:
                Intrinsics.checkNotNullParameter((AnimatedVisibilityScope) obj, "$this$AnimatedContent");
                // Both sides use the same tween(700, 0, ...) spec, so old and new content animate
                // in step.
                return AnimatedContentKt.togetherWith(SpacingModifiers.enterTransition(SpringSpec.tween(700, 0, null, 6), 0.0f, 2), SpacingModifiers.exitTransition(SpringSpec.tween(700, 0, null, 6), 2));
            case 10:
                final double petalAngle = ((Number) obj).doubleValue() * 6.283185307179586d;
                final ProceduralNoise proceduralNoise = ProceduralNoise.INSTANCE;
                // cos(8θ) makes eight lobes per turn; the +0.35 and /0.5 stretch its range of [-1,
                // 1] to [-1.3, 2.7] before smoothStep, and the radius is 6.6 plus 2.4 times
                // smoothStep's result.
                double wobble = (Math.cos(petalAngle * 8) + 0.35d) / 0.5d;
                proceduralNoise.getClass();
                final double radius = (ProceduralNoise.smoothStep(wobble) * 2.4d) + 6.6d;
                final double x = WaveMath.cosLinear(petalAngle, radius, 12.0d);
                final double y = com.google.mediapipe.tasks.components.containers.a_2.a(petalAngle, radius, 12.0d);
                return new Pair2(Double.valueOf(x), Double.valueOf(y));
            case 11:
                final double curveAngle = ((Number) obj).doubleValue() * 6.283185307179586d;
                // Traces a closed curve from (12, 3.2) at t = 0 to (12, 20.0) at t = 0.5. sin(θ/2)
                // is not negative for t in [0, 1], which keeps the 1.5 power real; other values of
                // t can give NaN.
                return new Pair2(Double.valueOf((Math.pow(Math.sin(curveAngle / 2), 1.5d) * (Math.sin(curveAngle) * 6.9d)) + 12.0d), Double.valueOf(11.6d - (8.4d * Math.cos(curveAngle))));
            case 12:
                return new Pair2(Double.valueOf((((Number) obj).doubleValue() * 5.6d) + 11.4d), Double.valueOf(14.6d));
            case 13:
                final double heartAngle = ((Number) obj).doubleValue() * 6.283185307179586d;
                // Heart curve x = 16 sin³θ, y = 13cos θ − 5cos 2θ − 2cos 3θ − cos 4θ, scaled by
                // 0.56 and centred on (12, 11.6), with y negated. t = 0 gives the notch at (12,
                // 8.8), and t = 0.5 gives the tip at (12, 21.12).
                return new Pair2(Double.valueOf((Math.pow(Math.sin(heartAngle), 3) * 8.96d) + 12.0d), Double.valueOf(11.6d - (((((13 * Math.cos(heartAngle)) - (5 * Math.cos(2 * heartAngle))) - (2 * Math.cos(3 * heartAngle))) - Math.cos(4 * heartAngle)) * 0.56d)));
            case 14:
                return ArtImageKt.curvePoint((Double) obj, 7.4d, 12.2d, 10.6d, 15.4d, 16.8d, 8.6d);
            case 15:
                final double outerAngle = ((Number) obj).doubleValue() * 6.283185307179586d;
                return new Pair2(Double.valueOf(WaveMath.cosLinear(outerAngle, 8.2d, 11.0d)), Double.valueOf(com.google.mediapipe.tasks.components.containers.a_2.a(outerAngle, 8.2d, 13.0d)));
            case 16:
                // Returns 1.0 only when (11 + 8.2cos θ, 13 + 8.2sin θ) lies more than 6.9 from
                // (15.2, 9.4). At t = 0 the point is (19.2, 13), 5.38 away, so 0.0; at t = 0.5 it
                // is (2.8, 13), 12.91 away, so 1.0.
                return Double.valueOf(Math.hypot((Math.cos(((Number) obj).doubleValue() * 6.283185307179586d) * 8.2d) + 11.0d + (-15.2d), (Math.sin(((Number) obj).doubleValue() * 6.283185307179586d) * 8.2d) + 13.0d + (-9.4d)) > 6.9d ? 1.0d : 0.0d);
            case 17:
                final double innerAngle = ((Number) obj).doubleValue() * 6.283185307179586d;
                return new Pair2(Double.valueOf(WaveMath.cosLinear(innerAngle, 7.0d, 15.2d)), Double.valueOf(com.google.mediapipe.tasks.components.containers.a_2.a(innerAngle, 7.0d, 9.4d)));
            case 18:
                // Returns 1.0 only when (15.2 + 7cos θ, 9.4 + 7sin θ) lies within 8.0 of (11, 13).
                // At t = 0 the point is 11.76 away, so 0.0; at t = 0.5 it is 4.56 away, so 1.0.
                return Double.valueOf(Math.hypot((Math.cos(((Number) obj).doubleValue() * 6.283185307179586d) * 7.0d) + 15.2d + (-11.0d), (Math.sin(((Number) obj).doubleValue() * 6.283185307179586d) * 7.0d) + 9.4d + (-13.0d)) < 8.0d ? 1.0d : 0.0d);
            case 19:
                final double hexPosition = ((Number) obj).doubleValue() * 6;
                // Walks a hexagon of radius 2.5 around (8.4, 8.4), one side per sixth of t. The
                // 1e-9 lifts a value like 2.9999999 onto side 3, and atMost keeps t = 1 on side 5
                // with fraction 1.
                double segment = UiUtilsKt.atMost(Math.floor(1.0E-9d + hexPosition), 5.0d);
                final double fraction = hexPosition - segment;
                // Blends linearly from the vertex at angle segment·π/3 to the next one: t = 0.5
                // lands on (5.9, 8.4), and t = 0 and t = 1 both give (10.9, 8.4), which closes the
                // shape.
                return new Pair2(Double.valueOf(((((Math.cos(((segment + 1) * 3.141592653589793d) / 3) - Math.cos((segment * 3.141592653589793d) / 3)) * fraction) + Math.cos((segment * 3.141592653589793d) / 3)) * 2.5d) + 8.4d), Double.valueOf(((((Math.sin(((segment + 1) * 3.141592653589793d) / 3) - Math.sin((segment * 3.141592653589793d) / 3)) * fraction) + Math.sin((segment * 3.141592653589793d) / 3)) * 2.5d) + 8.4d));
            case 20:
                return new Pair2(Double.valueOf((((Number) obj).doubleValue() * 7.0d) + 7.6d), Double.valueOf(11.4d));
            case 21:
                final double progress = ((Number) obj).doubleValue();
                // x goes from 7.4 to 13.8. The wave term subtracted from 16.2 is scaled by 1 −
                // 0.6t, so it is at full size at t = 0 and at 0.4 of it at t = 1.
                return new Pair2(Double.valueOf((6.4d * progress) + 7.4d), Double.valueOf(16.2d - (((1 - (0.6d * progress)) * Oscillator.wave(progress, 9.4d, 1.9d)))));
            case 22:
                final double spread = ((Number) obj).doubleValue() * 9.0d;
                return new Pair2(Double.valueOf(4.0d + spread), Double.valueOf(com.google.mediapipe.tasks.components.containers.a_2.a(spread, 0.35d, 20.6d)));
            case 23:
                SemanticsPropertyReceiver semantics3 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semantics3, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semantics3, "Sage");
                return Unit.INSTANCE;
            case 24:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                // Needs two or more elements, or get throws; extra elements are ignored, so [3, 5,
                // 9] gives (3.0, 5.0).
                return new Pair2(Double.valueOf(((Number) list.get(0)).doubleValue()), Double.valueOf(((Number) list.get(1)).doubleValue()));
            case 25:
                return Double.valueOf((Math.sin(((Number) obj).doubleValue() * 1.4d) * 0.1d) + 0.75d);
            case 26:
                // Moves the sine into [0, 1], then maps that into [0.45, 1.0].
                return ((((Math.sin(((Number) obj).doubleValue() * 4.2d) * 0.5d) + 0.5d) * 0.55d) + 0.45d);
            case 27:
                // Returns 1.0 while Colors.wave is below 0.18, and 0.25 otherwise.
                return Double.valueOf(Colors.wave(((Number) obj).doubleValue() * 2.4d) < 0.18d ? 1.0d : 0.25d);
            case 28:
                ((Double) obj).getClass();
                // reading the field makes sure Colors is initialized
                List samples = Colors.palette;
                return 0.95d;
            default:
                return Double.valueOf((Colors.wave(((Number) obj).doubleValue() * 11) * 0.45d) + 0.55d);
        }
    }
}
