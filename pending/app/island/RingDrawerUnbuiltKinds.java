package app.island;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import androidx.compose.runtime.ProvidableCompositionLocal;
import app.music.SliderDragCoroutine;
import java.util.List;

/**
 * Kept outside the build (this file stays in pending/). These are RingDrawer's kinds 1 (the frame clock), 2 (the
 * glowing surface) and 3 (the slider animation launch), moved from RingDrawer.java verbatim with the imports only
 * they use: they need the island surface's lost members (SheetTransitionState.tick/revision/insetsOf, the
 * IslandInsets glow fields, IslandSurface's sweep colours and local, ListItemSpec's glow, SliderDragCoroutine)
 * and are built only by IslandSurfaceContent, which is pending too. They go back into its switch with those.
 */
final class RingDrawerUnbuiltKinds {
    public final Object invoke(RingDrawer drawer, Object obj) {
        float f = drawer.amount;
        kotlin.Unit unit = i7.A_2.a;
        Object firstValue = drawer.first;
        Object secondValue = drawer.second;
        Object thirdValue = drawer.third;
        float amount = drawer.amount;
        switch (drawer.kind) {
            case 1:
                {
                    long frameTime = (Long) obj;
                    kotlin.jvm.internal.Ref.LongRef startTime = (kotlin.jvm.internal.Ref.LongRef) firstValue;
                    // A negative Q means no frame has been seen yet, so the first frame becomes
                    // time zero.
                    if (startTime.element < 0L) {
                        startTime.element = frameTime;
                    }
                    // Dividing by 1e9 turns the nanosecond difference into seconds. Half a second
                    // of frames with f 0.25 gives 0.75.
                    float seconds = (frameTime - startTime.element) / 1E09F + f;
                    boolean running = ((SheetTransitionState) thirdValue).tick(seconds);
                    ((kotlin.jvm.internal.Ref.BooleanRef) secondValue).element = running;
                    return unit;
                }
            case 2:
                {
                    androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                    SheetTransitionState state = (SheetTransitionState) firstValue;
                    // read so the drawing follows state changes
                    state.revision.getIntValue();
                    IslandInsets insets = SheetTransitionState.insetsOf(state);
                    float visibility = insets.visibility;
                    // Below this visibility nothing is drawn at all, including the shadow and the
                    // border.
                    if (!(visibility <= 0.001F)) {
                        float centerX = k6.i0_2.y(drawScope, 2.0F);
                        androidx.compose.ui.graphics.Path outline = RoundRectPath.INSTANCE.build(insets, centerX, f);
                        ListItemSpec spec = (ListItemSpec) secondValue;
                        kotlin.jvm.functions.Function0 colorSource;
                        androidx.compose.ui.graphics.Color glowColor;
                        if (spec != null && (colorSource = spec.glowColor) != null) {
                            glowColor = (androidx.compose.ui.graphics.Color) colorSource.invoke();
                        } else {
                            glowColor = null;
                        }
                        kotlin.jvm.functions.Function0 levelSource;
                        float rawGlow;
                        if (spec != null && (levelSource = spec.glowLevel) != null) {
                            rawGlow = ((Number) levelSource.invoke()).floatValue();
                        } else {
                            rawGlow = 0.0F;
                        }
                        float glow = o5.c_2.N(rawGlow, 0.0F, 1.0F);
                        G0.t_2 canvasHolder = drawScope.getDrawContext().getCanvas();
                        Paint paint = (Paint) G0.S.i().S_2;
                        paint.setColor(-16777216);
                        // The opaque fill colour is set first and only its alpha is then replaced,
                        // so the fill fades with visibility.
                        paint.setAlpha(z7.a_2.A0(255 * visibility));
                        float elevation = insets.elevation;
                        // A shadow is only added above this elevation. Its colour alpha is
                        // elevation * 0.42 * visibility, e.g. 1 * 0.42 * 0.5 = 0.21.
                        if (elevation > 0.01F) {
                            paint.setShadowLayer(f * 26.0F, 0.0F, f * 10.0F, G0.S.O(G0.v_2.c(G0.v_2.b, elevation * 0.42F * visibility)));
                        }
                        Canvas canvas = G0.c_2.b(canvasHolder);
                        ProvidableCompositionLocal surfaceLocal = IslandSurface.LocalIslandSurface;
                        Path path = outline.a;
                        canvas.drawPath(path, paint);
                        // The glow is a second draw of the same path and needs both a colour and a
                        // level above 0.02. Its blur is (13 * glow + 5) * f, e.g. 36 for glow 1
                        // and f 2.
                        if (glowColor != null && glow > 0.02F) {
                            Paint glowPaint = (Paint) G0.S.i().S_2;
                            glowPaint.setColor(-16777216);
                            float glowAlpha = L0.L_2.y(glow, 0.5F, 0.35F, visibility);
                            glowPaint.setShadowLayer((13.0F * glow + 5.0F) * f, 0.0F, 0.0F, G0.S.O(G0.v_2.c(G0.v_2.unbox(glowColor), glowAlpha)));
                            G0.c_2.b(canvasHolder).drawPath(path, glowPaint);
                        }
                        long borderColor;
                        if (glowColor != null) {
                            // With a glow colour the weight is glow * 0.45 + 0.55: 0.55 with no
                            // glow, 1.0 at full glow.
                            borderColor = G0.S.A(G0.v_2.c(G0.v_2.d, 0.16F), glow * 0.45F + 0.55F, G0.v_2.c(G0.v_2.unbox(glowColor), 0.55F));
                        } else {
                            borderColor = G0.v_2.c(G0.v_2.d, 0.16F);
                        }
                        // The border's own alpha is multiplied by visibility so it fades together
                        // with the fill.
                        I0.d_2.H(drawScope, outline, G0.v_2.c(borderColor, G0.v_2.e(borderColor) * visibility), 0.0F, compat.compose.Strokes.stroke(f * 2.6F, 0.0F, 0, 0, null, 30),
                                52);
                        float rotation = ((MutableFloatState) thirdValue).getFloatValue();
                        float centerY = f * 34.0F;
                        // Two sweep passes. Pass 0 turns at 26 degrees per unit of rotation at
                        // full alpha. Pass 1 turns the other way at 17, starts at 140 and uses
                        // alpha 0.7.
                        for (int pass = 0; pass < 2; pass++) {
                            int[] colors = pass == 0 ? IslandSurface.primarySweepColors : IslandSurface.secondarySweepColors;
                            Shader shader = new SweepGradient(centerX, centerY, colors, null);
                            // A new matrix each pass. setRotate replaces any earlier transform,
                            // and postScale is then applied after the rotation.
                            Matrix matrix = new Matrix();
                            matrix.setRotate(pass == 0 ? rotation * 26.0F : -rotation * 17.0F + 140.0F, centerX, centerY);
                            float passAlpha = 0.7F;
                            // The horizontal scale wobbles between 0.92 and 1.08. Adding the pass
                            // number to the sine phase keeps the two passes out of step.
                            matrix.postScale((float) Math.sin(rotation * 0.7F + pass) * 0.08F + 1.0F, 1.0F, centerX, centerY);
                            shader.setLocalMatrix(matrix);
                            G0.s_2 brush = new G0.s_2(shader);
                            if (pass == 0) {
                                passAlpha = 1.0F;
                            }
                            float alpha = passAlpha * visibility;
                            I0.d_2.y0(drawScope, outline, brush, alpha, compat.compose.Strokes.stroke(f * 4.4F, 0.0F, 0, 0, null, 30), 48);
                        }
                        I0.d_2.H(drawScope, outline, G0.v_2.c(G0.v_2.b, visibility), 0.0F, null, 60);
                    }
                    return unit;
                }
            default:
                {
                    float target = (Float) obj;
                    List list = (List) thirdValue;
                    androidx.compose.animation.core.Animatable animatable = (androidx.compose.animation.core.Animatable) secondValue;
                    float step = amount;
                    // Hands target, step and list to a coroutine started in the stored scope, so
                    // the call returns before the animation runs.
                    SliderDragCoroutine job = new SliderDragCoroutine(animatable, target, step, list, null);
                    I7.C_2.u((kotlinx.coroutines.CoroutineScope) firstValue, null, null, job, 3);
                    return unit;
                }
        }
    }
}
