/*
 * Draws several small island visuals behind one Function1, with the branch chosen by kind. The
 * constructor stores a target object and a float amount, and invoke casts both its argument and
 * target to whatever that kind needs. Kinds 0, 1, 2, 4, 5 and the default paint into a DrawScope;
 * kinds 0 and 2 use amount as a wave phase, and kinds 1, 4, 5 and the default use it as a progress
 * value. Kind 3 clips layout content to an outline built from a SheetTransitionState, and kind 6
 * sets translation and scale on a graphics layer from an Animatable. Each branch casts without
 * checking, so a kind must be paired with its matching target type.
 */
package app.island;

import android.support.v4.media.session.b_2;

import global.tar.greatsage.data.Touched;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import androidx.compose.ui.geometry.OffsetKt;
import kotlin.ranges.RangesKt;

// Island draw lambdas: timeline dots, clock face, event lines, clipping, progress pill and step dots
public final class ClockFaceDrawer implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the branch in invoke. Kinds 0 to 6 have their own cases, and any other value, such
     * as a negative one or 7, falls to the default dot row, which expects a Touched target.
     */
    public final int kind;
    /**
     * Per-kind scalar. It is the phase fed to wave in kinds 0 and 2, the hand sweep in kind 1, and
     * the outline builder's third argument in kind 3. It is the fill fraction in kind 4, the fade
     * in kind 5, part of the scale divisor in kind 6, and the clamped fill in the default.
     */
    public final float amount;
    /**
     * Per-kind payload, cast without checks in invoke. It is an ArrayList of JsonObject entries
     * for 0, a ZonedDateTime that may be null for 1, and a JsonObject event for 2. It is a
     * SheetTransitionState for 3, a SparkSystem for 4, an object whose field d gives the colour
     * for 5, an Animatable for 6, and a Touched for the default.
     */
    public final Object target;

    /**
     * Shortcut for kind 4: the SparkSystem becomes the target, and its emitter is moved to the
     * fill's leading edge on every draw.
     */
    public ClockFaceDrawer(float amount, app.chart.SparkSystem knob) {
        kind = 4;
        this.amount = amount;
        target = knob;
    }

    /**
     * General constructor. The caller chooses the kind and must supply a target whose type matches
     * that kind's cast.
     */
    public ClockFaceDrawer(Object target, float amount, int kind) {
        this.kind = kind;
        this.target = target;
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                {
                    androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                    // Every shape in this kind uses the same y, centerY, so the track, the fixed
                    // start dot and the entry dots all sit on one line.
                    float centerY = A4.c_2.c(drawScope, "$this$Canvas") / 2;
                    long lineStart = OffsetKt.Offset(0.0F, centerY);
                    long lineEnd = k6.i0_2.h(drawScope, centerY);
                    float dotSize = 4;
                    float strokeWidth = compat.compose.DrawScopes.j0(drawScope, dotSize);
                    I0.d_2.p0(drawScope, IslandFacesMore.trackColor, lineStart, lineEnd, strokeWidth, 1, null, 0, 480);
                    I0.d_2.t(drawScope, G0.v_2.d, compat.compose.DrawScopes.j0(drawScope, dotSize), OffsetKt.Offset(compat.compose.DrawScopes.j0(drawScope, dotSize), centerY), null, 0,
                            120);
                    int index = 0;
                    // The first dot drawn at j0 of dotSize before this loop stays fixed; the loop
                    // then adds one dot per list entry, positioned by that entry's "days" value.
                    for (Object item : (ArrayList) target) {
                        int next = index + 1;
                        if (index < 0) {
                            z7.a_2.G0();
                            throw null;
                        }
                        kotlinx.serialization.json.JsonObject entry = (kotlinx.serialization.json.JsonObject) item;
                        float left = compat.compose.DrawScopes.j0(drawScope, dotSize);
                        // The dot span is the full width from F0.f_2.e minus j0 of 8, and it
                        // starts at the offset left.
                        float trackWidth = F0.f_2.e(compat.compose.DrawScopes.f(drawScope)) - compat.compose.DrawScopes.j0(drawScope, 8);
                        Double days = FlowBodyKt.doubleOrNull(entry, "days");
                        // Days are mapped linearly onto a 31-day span. For example, days 15.5 with
                        // trackWidth 300 and left 8 gives 300 * 0.5 + 8 = 158. When doubleOrNull
                        // yields null the dot is placed at day 0. Values above 31 land past the
                        // span and negative values land before it.
                        float x = trackWidth * (float) ((days != null ? days.doubleValue() : 0.0) / 31.0) + left;
                        long color;
                        // Index 0 takes the highlight colour and a 6 size instead of 4. Later dots
                        // pass the base colour and wave((amount - index * 0.08) * 3) to G0.v_2.c,
                        // so each dot lags the one before it by 0.08 of amount. At amount 1, index
                        // 2 uses wave(2.52).
                        if (index == 0) {
                            color = IslandColors.highlight;
                        } else {
                            color = G0.v_2.c(G0.v_2.d, FlowBodyKt.wave((amount - index * 0.08F) * 3.0F));
                        }
                        I0.d_2.t(drawScope, color, compat.compose.DrawScopes.j0(drawScope, index == 0 ? 6 : 4), OffsetKt.Offset(x, centerY), null, 0,
                                120);
                        index = next;
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                    float minDimension = F0.f_2.d(compat.compose.DrawScopes.f(drawScope));
                    float two = 2;
                    // All tick and hand points below are offsets from (radius, radius), where
                    // radius is half of F0.f_2.d of the size.
                    float radius = minDimension / two;
                    I0.d_2.t(drawScope, IslandFacesMore.faceColor, radius, 0L, null, 0, 124);
                    // Twelve ticks at 30-degree steps. They start at 12 o'clock and run clockwise
                    // on screen because x adds sin and y subtracts cos. Every third tick (0, 3, 6,
                    // 9) uses tickColor. Each tick runs from radius - 5 in to radius - 10.
                    for (int tick = 0; tick < 12; tick++) {
                        // For example, tick 3 gives 3 / 12 * 2π = π/2, which is the 3 o'clock
                        // position.
                        double angle = tick / 12.0 * 2 * 3.141592653589793;
                        long color = tick % 3 == 0 ? IslandFacesMore.tickColor : androidx.compose.ui.graphics.ColorKt.Color(1475079157);
                        double sin = Math.sin(angle);
                        double outer = radius - 5;
                        long start = OffsetKt.Offset((float) (sin * outer) + radius,
                                radius - (float) (Math.cos(angle) * outer));
                        double sin1 = Math.sin(angle);
                        double inner = radius - 10;
                        I0.d_2.p0(drawScope, color, start,
                                OffsetKt.Offset((float) (sin1 * inner) + radius,
                                radius - (float) (Math.cos(angle) * inner)), compat.compose.DrawScopes.j0(drawScope, (float) 1.5), 0, null, 0, 496);
                    }
                    ZonedDateTime time = (ZonedDateTime) target;
                    // With a null time only the face, ticks and hub are drawn, and no hands.
                    if (time != null) {
                        double hour = time.getHour() % 12;
                        // Hour-hand degrees are 30 per hour plus the minute fraction. For example,
                        // 14:30 gives hour 2, so (0.5 + 2) * 30 = 75 degrees.
                        double hourDegrees = (time.getMinute() / 60.0 + hour) * 30;
                        // Both hand angles are multiplied by progress, so the hands sweep from 12
                        // o'clock at 0 to the actual time at 1.
                        float progress = amount;
                        double halfTurn = 180;
                        double hourAngle = hourDegrees * progress * 3.141592653589793 / halfTurn;
                        // The minute hand turns 6 degrees per minute, so 30 minutes is 180
                        // degrees; dividing by halfTurn and multiplying by π converts degrees to
                        // radians.
                        double minuteAngle = time.getMinute() * 6 * progress * 3.141592653589793 / halfTurn;
                        long handColor = G0.v_2.d;
                        long center = OffsetKt.Offset(radius, radius);
                        double sin = Math.sin(hourAngle);
                        double length = radius;
                        // The hour hand is half the radius long and the minute hand, drawn next,
                        // is 0.74 of it.
                        I0.d_2.p0(drawScope, handColor, center,
                                OffsetKt.Offset((float) (sin * length * 0.5) + radius,
                                radius - (float) (Math.cos(hourAngle) * length * 0.5)), compat.compose.DrawScopes.j0(drawScope, 3), 1, null, 0, 480);
                        I0.d_2.p0(drawScope, handColor, OffsetKt.Offset(radius, radius),
                                OffsetKt.Offset(radius + (float) (Math.sin(minuteAngle) * length * 0.74),
                                radius - (float) (Math.cos(minuteAngle) * length * 0.74)), compat.compose.DrawScopes.j0(drawScope, two), 1, null, 0, 480);
                    }
                    // The hub goes last, after the hands.
                    I0.d_2.t(drawScope, IslandColors.hubColor, compat.compose.DrawScopes.j0(drawScope, (float) 2.5), 0L, null, 0, 124);
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                    long size = compat.compose.DrawScopes.f(drawScope);
                    float corner = compat.compose.DrawScopes.j0(drawScope, 4);
                    long cornerRadius = androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(corner, corner);
                    I0.d_2.G0(drawScope, IslandFacesMore.faceColor, 0L, size, cornerRadius, null, 242);
                    // Four lines, each at y = fraction * F0.f_2.b of the size, so they sit at 36,
                    // 50, 64 and 78 percent of that value.
                    Iterator iterator = kotlin.collections.CollectionsKt.listOf(new Float[]{0.36F, 0.5F, 0.64F, 0.78F}).iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        int next = index + 1;
                        if (index < 0) {
                            z7.a_2.G0();
                            throw null;
                        }
                        float fraction = ((Number) item).floatValue();
                        kotlinx.serialization.json.JsonObject event = (kotlinx.serialization.json.JsonObject) target;
                        long color;
                        if (kotlin.jvm.internal.Intrinsics.areEqual(FlowBodyKt.stringOrNull(event, "verb"), "edit") && index == 1) {
                            color = IslandColors.accent;
                        } else if (kotlin.jvm.internal.Intrinsics.areEqual(FlowBodyKt.stringOrNull(event, "verb"), "edit") && index == 2) {
                            color = IslandColors.secondaryAccent;
                        } else {
                            color = androidx.compose.ui.graphics.ColorKt.Color(1509949439);
                        }
                        long start = OffsetKt.Offset(k6.i0_2.B(drawScope, 0.2F),
                                F0.f_2.b(compat.compose.DrawScopes.f(drawScope)) * fraction);
                        float width = F0.f_2.e(compat.compose.DrawScopes.f(drawScope));
                        float weight = index % 2 == 0 ? 0.6F : 0.4F;
                        float phase = index * 0.1F;
                        I0.d_2.p0(drawScope, color, start,
                                OffsetKt.Offset((FlowBodyKt.wave((amount - phase) * 3.0F) * weight + 0.2F) * width,
                                F0.f_2.b(compat.compose.DrawScopes.f(drawScope)) * fraction), compat.compose.DrawScopes.j0(drawScope, 3), 1, null, 0, 480);
                        index = next;
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    androidx.compose.ui.node.LayoutNodeDrawScope contentScope = (androidx.compose.ui.node.LayoutNodeDrawScope) obj;
                    SheetTransitionState state = (SheetTransitionState) target;
                    // read so the clip follows state changes
                    state.frameCounter.getIntValue();
                    // buildState supplies both alphaProgress, which gates drawing, and the insets
                    // that shape the clip outline.
                    IslandInsets insets = SheetTransitionState.buildState(state);
                    // When invisible the content is skipped entirely, not merely clipped.
                    // visibility is the island body's lane (0 only in Idle), as RingDrawer's surface reads it.
                    if (!(insets.alphaProgress <= 0.001F)) {
                        RoundRectPath pathBuilder = RoundRectPath.INSTANCE;
                        androidx.compose.ui.graphics.drawscope.DrawScope canvasScope = contentScope;
                        // The outline builder receives half of F0.f_2.e of the size and amount,
                        // and the result becomes the clip shape.
                        androidx.compose.ui.graphics.Path outline = pathBuilder.build(insets, F0.f_2.e(compat.compose.DrawScopes.f(canvasScope)) / 2.0F, amount);
                        androidx.compose.ui.graphics.drawscope.DrawContext drawContext = canvasScope.getDrawContext();
                        // previousSize is captured before the clip. That way the finally block
                        // hands it to ClipPaths.restore whether drawContent returns normally or
                        // throws.
                        long previousSize = compat.compose.ClipPaths.size(drawContext);
                        drawContext.getCanvas().save();
                        try {
                            compat.compose.ClipPaths.clipPath(drawContext, outline, 1);
                            contentScope.drawContent();
                        } finally {
                            compat.compose.ClipPaths.restore(drawContext, previousSize);
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 4:
                {
                    androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                    float height = A4.c_2.c(drawScope, "$this$Canvas");
                    float two = 2;
                    float radius = height / two;
                    long cornerRadius = androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(radius, radius);
                    long baseColor = G0.v_2.d;
                    // The faint track is drawn first, then the fill on top. The fill's extent is
                    // derived from width * progress, so width 200 at progress 0.25 gives 50.
                    I0.d_2.G0(drawScope, G0.v_2.c(baseColor, 0.14F), 0L, 0L, cornerRadius, null, 246);
                    float width = F0.f_2.e(compat.compose.DrawScopes.f(drawScope));
                    float progress = amount;
                    I0.d_2.G0(drawScope, baseColor, 0L, A4.c_2.f(drawScope, width * progress), cornerRadius, null, 242);
                    float knobX = k6.i0_2.B(drawScope, progress);
                    float knobY = F0.f_2.b(compat.compose.DrawScopes.f(drawScope)) / two;
                    app.chart.SparkSystem knob = (app.chart.SparkSystem) target;
                    // The emitter is repositioned to the fill's x on every draw, before knob.draw,
                    // so the particles follow the progress value.
                    knob.setEmitter(knobX, knobY, 1.0F, 0.0F);
                    knob.draw(drawScope, baseColor);
                    return kotlin.Unit.INSTANCE;
                }
            case 5:
                {
                    androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                    long color = ((K6.z0_2) target).d;
                    float progress = amount;
                    // The colour comes from the target's field d. The factor passed to G0.v_2.c is
                    // (1 - progress) * 0.5, which falls from 0.5 at progress 0 to 0.2 at 0.6 and 0
                    // at 1.
                    I0.d_2.t(drawScope, G0.v_2.c(color, (1 - progress) * 0.5F), L0.L_2.y(progress, 0.45F, 0.7F, F0.f_2.d(compat.compose.DrawScopes.f(drawScope)) / 2), 0L, null,
                            0, 124);
                    return kotlin.Unit.INSTANCE;
                }
            case 6:
                {
                    androidx.compose.ui.graphics.GraphicsLayerScope layer = (androidx.compose.ui.graphics.GraphicsLayerScope) obj;
                    androidx.compose.animation.core.Animatable offset = (androidx.compose.animation.core.Animatable) target;
                    layer.setTranslationY(((Number) offset.getValue()).floatValue());
                    // Translation follows the animated offset directly. Scale shrinks by offset /
                    // (amount * 6), clamped to 0..0.22, so it stays between 0.78 and 1. For
                    // example, offset 6 with amount 10 gives 0.1 and scale 0.9, and offset 30
                    // clamps to 0.22. A negative offset clamps to 0 and leaves scale at 1.
                    float scale = 1.0F - kotlin.ranges.RangesKt.coerceIn(((Number) offset.getValue()).floatValue() / (amount * 6.0F), 0.0F, 0.22F);
                    layer.setScaleX(scale);
                    layer.setScaleY(scale);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                    Integer after = ((Touched) target).getAfter();
                    // A null getAfter falls back to 7 dots. A count of 0 or less skips the loop
                    // and draws nothing.
                    int count = after != null ? after.intValue() : 7;
                    float eased = RangesKt.coerceIn(amount, 0.0f, 1.0f);
                    float width = F0.f_2.e(compat.compose.DrawScopes.f(drawScope));
                    float countValue = count;
                    // Each dot cell is width / (1.6 * count) wide. For example, width 320 with 7
                    // dots gives 320 / 11.2 ≈ 28.6.
                    float spacing = width / (1.6F * countValue);
                    // The row sits 9 density units above F0.f_2.b of the size.
                    float y = F0.f_2.b(compat.compose.DrawScopes.f(drawScope)) - drawScope.getDensity() * 9.0F;
                    for (int dot = 0; dot < count; dot++) {
                        float startX = k6.i0_2.B(drawScope, 0.06F);
                        float position = dot;
                        float x = A4.c_2.b(position, spacing, 1.45F, startX);
                        // The filled amount eased * count is compared against each dot's own
                        // window from dot to dot + 1. With 7 dots at eased 0.5 the value is 3.5,
                        // halfway through dot 3's window.
                        float dotAlpha = b_2.U(eased * countValue, position, 1.0F + position);
                        I0.d_2.O(drawScope, G0.v_2.c(androidx.compose.ui.graphics.ColorKt.Color(4288464800L), dotAlpha * 0.6F),
                                OffsetKt.Offset(x, y), androidx.compose.ui.geometry.SizeKt.Size(spacing, drawScope.getDensity() * 4.0F), 0.0F,
                                compat.compose.Strokes.stroke(drawScope.getDensity() * 1.2F, 0.0F, 0, 0, null, 30), 104);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

}
