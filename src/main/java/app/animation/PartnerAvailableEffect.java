/*
 * Provides two canvas draw lambdas, chosen by index and driven by a progress value and a LookData
 * colour. Index 0 paints a darkening backdrop with a coloured glow and a brief white flash. Any
 * other index draws a ring that sweeps closed and then pulses. Both clamp and ease progress, so
 * each effect settles at fixed values once its time window has passed.
 */
package app.animation;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.OffsetKt;
import app.overlay.OverlayUtilsKt;
import app.text.Oscillator;
import app.math.UiUtilsKt;
import compose.canvas.Brush;
import compose.canvas.Color;
import drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import geometry.Offset;
import app.geometry.Size2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.geometry.SizeKt;

public final class PartnerAvailableEffect implements Function1 {
    public final int index;
    public final float progress;
    public final LookData look;

    public PartnerAvailableEffect(float f, LookData lookData, int i) {
        this.index = i;
        this.progress = f;
        this.look = lookData;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                float f = this.progress;
                // The backdrop fades in over the first 0.35 of progress; at 0.175 the clamped
                // input is 0.5 before easing, and from 0.35 on it stays at 1.
                float coerceInFloat = UiUtilsKt.coerceInFloat(f / 0.35f, 0.0f, 1.0f);
                float easeOutCubic = QuestCeremonyKt.easeOutCubic(coerceInFloat);
                // Alphas of 0.42, 0.6 and 0.72 from top to bottom, each scaled by the eased value,
                // darken the backdrop more toward the bottom.
                long shade = Color.withAlpha(Color.Black, easeOutCubic * 0.42f);
                long shade2 = Color.withAlpha(Color.Black, easeOutCubic * 0.6f);
                long shade3 = Color.withAlpha(Color.Black, easeOutCubic * 0.72f);
                List listOf = CollectionsKt.listOf((Object[]) new androidx.compose.ui.graphics.Color[]{G0.v_2.a(shade), G0.v_2.a(shade2), G0.v_2.a(shade3)});
                DrawScope.drawBrushRect(drawScope, Brush.verticalGradient(listOf, 0.0f, 0.0f, 14), 0L, 0L, 0.0f, null, 0, 126);
                List listOf2 = CollectionsKt.listOf((Object[]) new androidx.compose.ui.graphics.Color[]{G0.v_2.a(Color.withAlpha(this.look.color, easeOutCubic * 0.22f)), G0.v_2.a(Color.Transparent)});
                long j = compat.compose.DrawScopeCalls.getCenter(drawScope);
                // The glow is centred on the canvas with a radius of 0.7 of the smaller side,
                // fading from the look colour at up to 22% alpha to transparent.
                DrawScope.drawBrushRect(drawScope, Brush.radialGradient(Size2.getMinDimension(compat.compose.DrawScopeCalls.getSize(drawScope)) * 0.7f, 8, j, listOf2), 0L, 0L, 0.0f, null, 0, 126);
                // The flash starts at 28% white and fades linearly to nothing by progress 0.28. At
                // 0.14 it is at half strength (alpha 0.14), and from 0.28 on the draw is skipped.
                float coerceInFloat2 = UiUtilsKt.coerceInFloat(1.0f - (f / 0.28f), 0.0f, 1.0f);
                if (coerceInFloat2 > 0.0f) {
                    DrawScope.drawColorRect(drawScope, Color.withAlpha(Color.White, coerceInFloat2 * 0.28f), 0L, 0L, 0.0f, null, 126);
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope2 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope2, "$this$Canvas");
                float f2 = this.progress;
                // The ring closes over 1.4 units of progress; the arc starts at -90 degrees, which
                // is the top, and sweeps through the eased fraction of 360.
                float easeOutCubic2 = QuestCeremonyKt.easeOutCubic(UiUtilsKt.coerceInFloat(f2 / 1.4f, 0.0f, 1.0f));
                long center = OffsetKt.Offset(OverlayUtilsKt.scaleByDensity(drawScope2, 0.5f), Size2.getHeight(compat.compose.DrawScopeCalls.getSize(drawScope2)) * 0.52f);
                float scaleWidth = OverlayUtilsKt.scaleWidth(drawScope2, 0.36f);
                LookData lookData = this.look;
                long topLeft = Offset.minus(center, OffsetKt.Offset(scaleWidth, scaleWidth));
                float f3 = 2;
                // The arc's bounding square is twice the radius on each side, with topLeft set to
                // the centre minus the radius on both axes.
                float diameter = f3 * scaleWidth;
                long arcSize = SizeKt.Size(diameter, diameter);
                Stroke stroke = compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx(drawScope2, 3), 0.0f, 1, 0, null, 26);
                DrawScope.drawColorArc(drawScope2, lookData.color, -90.0f, easeOutCubic2 * 360.0f, false, topLeft, arcSize, stroke, 832);
                if (easeOutCubic2 >= 1.0f) {
                    // pulse phase repeating every 2 time units after the ring completes
                    float pulse = (f2 - 1.4f) % 2.0f / 2.0f;
                    // The pulse alpha falls from 0.6 to 0 across each cycle; at progress 2.4 the
                    // phase is 0.5, giving alpha 0.3.
                    long pulseColor = Color.withAlpha(lookData.color, (1 - pulse) * 0.6f);
                    // The pulse radius comes from Oscillator.oscillate, given the phase and the
                    // ring radius, and is drawn as a stroked circle around the same centre.
                    float oscillate = Oscillator.oscillate(pulse, 0.5f, 1.0f, scaleWidth);
                    DrawScope.drawColorCircle(drawScope2, pulseColor, oscillate, center, compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx(drawScope2, f3), 0.0f, 0, 0, null, 30), 0, 104);
                }
                return Unit.INSTANCE;
        }
    }
}
