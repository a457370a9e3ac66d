/*
 * Groups several island callbacks behind one Function1, chosen by kind, with three untyped slots
 * and a float amount whose meaning depends on the kind. Kind 0 draws three numeric markers and two
 * tracks that grow with amount. Kind 1 is a frame callback that turns elapsed frame time into
 * seconds, advances a SheetTransitionState, and reports whether it is still running. Kind 2 paints
 * the island surface with a shadow, an optional glow, a border and two rotating sweep-gradient
 * strokes. Any other kind returns Unit and does nothing. Slots are cast without checks, so each
 * constructor must be paired with the kind that reads it.
 */
package app.island;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.ProvidableCompositionLocal;


import java.io.Serializable;
import java.util.List;
import androidx.compose.ui.geometry.OffsetKt;

// Island lambdas: range rails, frame clock, glowing surface and the slider animation launch
public final class RingDrawer implements kotlin.jvm.functions.Function1 {
    /**
     * Kind 0 reads three Doubles, kind 1 a LongRef, a BooleanRef and a SheetTransitionState, and
     * kind 2 a state, a spec and a rotation.
     */
    public final int kind;
    public final Object first;
    /**
     * The growth fraction of the tracks in kind 0, a seconds offset in kind 1, and the scale for
     * outline, blur, stroke and gradient-centre sizes in kind 2.
     */
    public final float amount;
    public final Object second;
    public final Object third;

    /**
     * Builds kind 2. The spec may be null, and in that case no glow colour or level is read.
     */
    public RingDrawer(SheetTransitionState state, float amount, ListItemSpec spec, MutableFloatState rotation) {
        kind = 2;
        first = state;
        this.amount = amount;
        second = spec;
        third = rotation;
    }

    /**
     * This kind 3 reaches invoke's default branch, which returns Unit without touching these
     * slots.
     */
    public RingDrawer(kotlinx.coroutines.CoroutineScope scope, androidx.compose.animation.core.Animatable animatable, float amount, List list) {
        kind = 3;
        first = scope;
        second = animatable;
        this.amount = amount;
        third = list;
    }

    /**
     * Used for kinds 0 and 1, whose first and second slots both fit Serializable.
     */
    public RingDrawer(Serializable first, Serializable second, Object third, float amount, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object obj) {
        float f = amount;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object firstValue = first;
        Object secondValue = second;
        Object thirdValue = third;
        switch (kind) {
            case 0:
                {
                    androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                    Double firstNumber = (Double) firstValue;
                    double firstDouble = firstNumber;
                    Double secondNumber = (Double) secondValue;
                    double secondDouble = secondNumber;
                    Double thirdNumber = (Double) thirdValue;
                    // min and span are taken over the three values. If all three are equal, span
                    // is 0, so range falls back to 1 and the range passed to chartY is never zero
                    // or negative. For example, 3, 5 and 4 give min 3 and span 2.
                    double min = Math.min(firstDouble, Math.min(secondDouble, thirdNumber.doubleValue()));
                    double span = Math.max(firstNumber.doubleValue(), Math.max(secondNumber.doubleValue(), thirdNumber.doubleValue())) - min;
                    Double positiveSpan = span;
                    if (!(span > 0.0)) {
                        positiveSpan = null;
                    }
                    double range = positiveSpan != null ? positiveSpan.doubleValue() : 1.0;
                    float centerY = F0.f_2.b(compat.compose.DrawScopes.f(drawScope)) / 2;
                    kotlin.Pair[] markers = new kotlin.Pair[3];
                    long accent = IslandColors.accent;
                    long accentTrack = G0.v_2.c(accent, 0.4F);
                    // Both tracks start at the third value's x. The accent track ends at the
                    // second value's x and the secondary track at the first's, each scaled by f.
                    // With the third value at x 40, the second at 100 and f 0.5, the accent track
                    // ends at 70.
                    long accentStart = OffsetKt.Offset(island.ArtStyle.chartY(drawScope, min, range, thirdNumber), centerY);
                    float thirdX = island.ArtStyle.chartY(drawScope, min, range, thirdNumber);
                    long accentEnd = OffsetKt.Offset((island.ArtStyle.chartY(drawScope, min, range, secondNumber) - island.ArtStyle.chartY(drawScope, min, range, thirdNumber))
                            * f + thirdX, centerY);
                    float trackWidth = 6;
                    I0.d_2.p0(drawScope, accentTrack, accentStart, accentEnd, compat.compose.DrawScopes.j0(drawScope, trackWidth), 1, null, 0, 480);
                    long secondaryAccent = IslandColors.secondaryAccent;
                    long secondaryTrack = G0.v_2.c(secondaryAccent, 0.4F);
                    long secondaryStart = OffsetKt.Offset(island.ArtStyle.chartY(drawScope, min, range, thirdNumber), centerY);
                    float thirdX2 = island.ArtStyle.chartY(drawScope, min, range, thirdNumber);
                    I0.d_2.p0(drawScope, secondaryTrack, secondaryStart,
                            OffsetKt.Offset((island.ArtStyle.chartY(drawScope, min, range, firstNumber) - island.ArtStyle.chartY(drawScope, min, range, thirdNumber))
                            * f + thirdX2, centerY), compat.compose.DrawScopes.j0(drawScope, trackWidth), 1, null, 0, 480);
                    androidx.compose.ui.graphics.Color secondaryColor = G0.v_2.a(secondaryAccent);
                    markers[0] = new kotlin.Pair(firstNumber, secondaryColor);
                    long baseColor = G0.v_2.d;
                    androidx.compose.ui.graphics.Color baseMarkerColor = G0.v_2.a(baseColor);
                    markers[1] = new kotlin.Pair(thirdNumber, baseMarkerColor);
                    androidx.compose.ui.graphics.Color accentColor = G0.v_2.a(accent);
                    markers[2] = new kotlin.Pair(secondNumber, accentColor);
                    // One vertical line per marker, running from y 2 to 2 short of F0.f_2.b of the
                    // size. The first value gets the secondary colour, the third the base colour
                    // and the second the accent.
                    for (kotlin.Pair marker : kotlin.collections.CollectionsKt.listOf(markers)) {
                        double markerValue = ((Number) marker.getFirst()).doubleValue();
                        I0.d_2.p0(drawScope, G0.v_2.unbox(marker.getSecond()),
                                OffsetKt.Offset(island.ArtStyle.chartY(drawScope, min, range, markerValue), 2.0F),
                                OffsetKt.Offset(island.ArtStyle.chartY(drawScope, min, range, markerValue),
                                F0.f_2.b(compat.compose.DrawScopes.f(drawScope)) - 2.0F), compat.compose.DrawScopes.j0(drawScope, (float) 2.4), 1, null, 0, 480);
                    }
                    return unit;
                }
            case 1:
                {
                    long frameTime = (Long) obj;
                    kotlin.jvm.internal.Ref.LongRef startTime = (kotlin.jvm.internal.Ref.LongRef) firstValue;
                    // A negative stored start means unset, so the first frame records its own
                    // time. The caller must therefore initialise the LongRef below zero.
                    if (startTime.element < 0L) {
                        startTime.element = frameTime;
                    }
                    // Elapsed time is divided by 1e9 to get seconds, then f is added. A frame at
                    // 1.5e9 with start 1.0e9 and f 0.2 gives 0.7.
                    float seconds = (frameTime - startTime.element) / 1E09F + f;
                    boolean running = ((SheetTransitionState) thirdValue).advanceAnimations(seconds);
                    ((kotlin.jvm.internal.Ref.BooleanRef) secondValue).element = running;
                    return unit;
                }
            case 2:
                {
                    androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                    SheetTransitionState state = (SheetTransitionState) firstValue;
                    // read so the drawing follows state changes
                    state.frameCounter.getIntValue();
                    IslandInsets insets = SheetTransitionState.buildState(state);
                    // The island body's lane (0 only in Idle), as buildState names it.
                    float visibility = insets.alphaProgress;
                    if (!(visibility <= 0.001F)) {
                        float centerX = k6.i0_2.y(drawScope, 2.0F);
                        // The same outline is reused for the shadow, the glow, the border, both
                        // gradient strokes and the final pass.
                        androidx.compose.ui.graphics.Path outline = RoundRectPath.INSTANCE.build(insets, centerX, f);
                        ListItemSpec spec = (ListItemSpec) secondValue;
                        kotlin.jvm.functions.Function0 colorSource;
                        androidx.compose.ui.graphics.Color glowColor;
                        // The spec's first supplier slot holds the glow colour (WalkIsland passes its accent,
                        // SageOverlayManager its VoiceColorProvider), the second the glow level (TaggedAction 1).
                        if (spec != null && (colorSource = spec.onSwipe) != null) {
                            glowColor = (androidx.compose.ui.graphics.Color) colorSource.invoke();
                        } else {
                            glowColor = null;
                        }
                        kotlin.jvm.functions.Function0 levelSource;
                        float rawGlow;
                        if (spec != null && (levelSource = spec.onDismiss) != null) {
                            rawGlow = ((Number) levelSource.invoke()).floatValue();
                        } else {
                            rawGlow = 0.0F;
                        }
                        // The glow level is clamped to 0..1. A null spec or supplier gives 0,
                        // which fails the 0.02 threshold below, so no glow pass is drawn.
                        float glow = kotlin.ranges.RangesKt.coerceIn(rawGlow, 0.0F, 1.0F);
                        androidx.compose.ui.graphics.Canvas canvasHolder = drawScope.getDrawContext().getCanvas();
                        Paint paint = androidx.compose.ui.graphics.AndroidPaint_androidKt.Paint().asFrameworkPaint();
                        paint.setColor(-16777216);
                        // The opaque black body fades with visibility. For example, 0.5 gives
                        // roundToInt(127.5) = 128.
                        paint.setAlpha(kotlin.math.MathKt.roundToInt(255 * visibility));
                        // The expand lane (1 while Expanded), as buildState names it.
                        float elevation = insets.trailingAlpha;
                        if (elevation > 0.01F) {
                            // The shadow is drawn only above 0.01 of the expand lane. It has blur
                            // f * 26, y offset f * 10, and a G0.v_2.b colour at elevation * 0.42 *
                            // visibility, which is 0.42 when both are 1.
                            paint.setShadowLayer(f * 26.0F, 0.0F, f * 10.0F, G0.S.O(G0.v_2.c(G0.v_2.b, elevation * 0.42F * visibility)));
                        }
                        Canvas canvas = androidx.compose.ui.graphics.AndroidCanvas_androidKt.getNativeCanvas(canvasHolder);
                        ProvidableCompositionLocal surfaceLocal = IslandSurface.getLocalIslandHost();
                        Path path = androidx.compose.ui.graphics.AndroidPath_androidKt.asAndroidPath(outline);
                        canvas.drawPath(path, paint);
                        // The glow pass needs both a colour and a glow above 0.02. Its blur is (13
                        // * glow + 5) * f, so glow 1 with f 2 gives 36.
                        if (glowColor != null && glow > 0.02F) {
                            Paint glowPaint = androidx.compose.ui.graphics.AndroidPaint_androidKt.Paint().asFrameworkPaint();
                            glowPaint.setColor(-16777216);
                            float glowAlpha = L0.L_2.y(glow, 0.5F, 0.35F, visibility);
                            glowPaint.setShadowLayer((13.0F * glow + 5.0F) * f, 0.0F, 0.0F, G0.S.O(G0.v_2.c(G0.v_2.unbox(glowColor), glowAlpha)));
                            androidx.compose.ui.graphics.AndroidCanvas_androidKt.getNativeCanvas(canvasHolder).drawPath(path, glowPaint);
                        }
                        long borderColor;
                        if (glowColor != null) {
                            // With a glow colour, the border comes from G0.S.A with a factor of
                            // glow * 0.45 + 0.55, which ranges from 0.55 to 1. Without one, it is
                            // the fixed 0.16 base colour.
                            borderColor = G0.S.A(G0.v_2.c(G0.v_2.d, 0.16F), glow * 0.45F + 0.55F, G0.v_2.c(G0.v_2.unbox(glowColor), 0.55F));
                        } else {
                            borderColor = G0.v_2.c(G0.v_2.d, 0.16F);
                        }
                        I0.d_2.H(drawScope, outline, G0.v_2.c(borderColor, G0.v_2.e(borderColor) * visibility), 0.0F, compat.compose.Strokes.stroke(f * 2.6F, 0.0F, 0, 0, null, 30),
                                52);
                        float rotation = ((MutableFloatState) thirdValue).getFloatValue();
                        float centerY = f * 34.0F;
                        // Two sweep-gradient strokes are centred at (centerX, f * 34). Pass 0 uses
                        // the spinner colours, rotates by rotation * 26 degrees and is drawn at
                        // full alpha. Pass 1 uses the other palette, rotates by -rotation * 17 +
                        // 140 and is drawn at 0.7 alpha. Both are scaled horizontally by 1 + 0.08
                        // * sin(rotation * 0.7 + pass), which stays between 0.92 and 1.08.
                        for (int pass = 0; pass < 2; pass++) {
                            int[] colors = pass == 0 ? IslandSurface.getSpinner() : IslandSurface.getSpinner_METADATA();
                            Shader shader = new SweepGradient(centerX, centerY, colors, null);
                            Matrix matrix = new Matrix();
                            matrix.setRotate(pass == 0 ? rotation * 26.0F : -rotation * 17.0F + 140.0F, centerX, centerY);
                            float passAlpha = 0.7F;
                            matrix.postScale((float) Math.sin(rotation * 0.7F + pass) * 0.08F + 1.0F, 1.0F, centerX, centerY);
                            shader.setLocalMatrix(matrix);
                            androidx.compose.ui.graphics.ShaderBrush brush = androidx.compose.ui.graphics.BrushKt.ShaderBrush(shader);
                            if (pass == 0) {
                                passAlpha = 1.0F;
                            }
                            // Both passes still fade with visibility, so pass 1 peaks at 0.7.
                            float alpha = passAlpha * visibility;
                            I0.d_2.y0(drawScope, outline, brush, alpha, compat.compose.Strokes.stroke(f * 4.4F, 0.0F, 0, 0, null, 30), 48);
                        }
                        // After the strokes, the outline goes once more to I0.d_2.H with G0.v_2.b
                        // at visibility.
                        I0.d_2.H(drawScope, outline, G0.v_2.c(G0.v_2.b, visibility), 0.0F, null, 60);
                    }
                    return unit;
                }
            default:
                // Kind 3 is kept in RingDrawerUnbuiltKinds (pending/).
                return unit;
        }
    }

}
