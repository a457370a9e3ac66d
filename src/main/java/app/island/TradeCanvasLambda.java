/*
 * Canvas draw callbacks for trade markers, chosen by kind. Kind 0 draws either a filled disc with
 * a white check mark, or a faint ring with an 80-degree arc whose start angle comes from a State.
 * Kind 1 draws an outcome badge: an outlined circle that is filled for "good", half filled for
 * "ok" and cut into a crescent otherwise. Any other kind draws a solid dot, with an expanding,
 * fading halo behind it when solid is true.
 */
package app.island;

import androidx.compose.runtime.State;

public final class TradeCanvasLambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    /**
     * Its meaning depends on kind: check mark versus ring for kind 0, own color versus muted for
     * kind 1, and halo on or off for the dot.
     */
    public final boolean solid;
    public final long color;
    /**
     * Holds a State of a number for kind 0's ring, the outcome string for kind 1, or an Animatable
     * for the halo; it is cast only in the branch that reads it.
     */
    public final Object value;

    /**
     * Fixes kind 1, the outcome badge.
     */
    public TradeCanvasLambda(long color, String outcome, boolean solid) {
        this.kind = 1;
        this.value = outcome;
        this.solid = solid;
        this.color = color;
    }

    public TradeCanvasLambda(boolean solid, long color, Object value, int kind) {
        this.kind = kind;
        this.solid = solid;
        this.color = color;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                androidx.compose.ui.graphics.drawscope.DrawScope scope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                // Throws at once if the scope is null, naming the Canvas receiver in the message.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
                float strokePx = compat.compose.DrawScopeCalls.toPx(scope, 2.4f);
                // Half the stroke insets the ring and the arc so their strokes stay inside the
                // bounds instead of being cut at the edge.
                float halfStroke = strokePx / 2;
                long circleColor = this.color;
                if (this.solid) {
                    drawing.DrawScope.drawCircleDefault(scope, circleColor, app.geometry.Size2.minDimension(compat.compose.DrawScopeCalls.getSize(scope)) / 2, 0L, null, 0, 124);
                    float width = app.geometry.Size2.width(compat.compose.DrawScopeCalls.getSize(scope));
                    // check mark
                    androidx.compose.ui.graphics.Path checkPath = compose.canvas.ColorFactory.newPath();
                    // The points are fractions of the width, so the mark scales with the canvas.
                    // Example: width 40 gives (12, 20.8) to (17.6, 26.4) to (28.4, 14.8).
                    checkPath.moveTo(0.3f * width, 0.52f * width);
                    checkPath.lineTo(0.44f * width, 0.66f * width);
                    checkPath.lineTo(0.71f * width, 0.37f * width);
                    drawing.DrawScope.drawPathDefault(scope, checkPath, compose.canvas.Color2.WHITE, 0.0f, compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx(scope, 2.2f), 0.0f, 1, 0, null, 26), 52);
                } else {
                    // The track uses the same color at 20% alpha, with radius minDimension / 2
                    // minus halfStroke.
                    drawing.DrawScope.drawCircleDefault(scope, compose.canvas.Color2.copyWithAlpha(circleColor, 0.2f), (app.geometry.Size2.minDimension(compat.compose.DrawScopeCalls.getSize(scope)) / 2) - halfStroke, 0L, compat.compose.Strokes.stroke(strokePx, 0.0f, 0, 0, null, 30), 0, 108);
                    // The start angle is read from the State during drawing, so a change in it
                    // moves the arc without recomposition; the sweep stays at 80 degrees.
                    drawing.DrawScope.drawArcDefault(scope, circleColor, ((Number) ((State) this.value).getValue()).floatValue(), 80.0f, false, androidx.compose.ui.geometry.OffsetKt.Offset(halfStroke, halfStroke), app.overlay.OverlayUtilsKt.arcSize(scope, strokePx, com.google.mediapipe.tasks.components.containers.a_2.c(scope, strokePx)), compat.compose.Strokes.stroke(strokePx, 0.0f, 1, 0, null, 26), 832);
                }
                return unit;
            }
            case 1: {
                String outcome = (String) this.value;
                boolean solid = this.solid;
                long color = this.color;
                androidx.compose.ui.graphics.drawscope.DrawScope scope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
                if (!solid) {
                    // Unfilled badges ignore the passed color and use the active scheme's muted
                    // color.
                    color = app.theme.ThemeColors.activeScheme.muted;
                }
                float minDimension = app.geometry.Size2.minDimension(compat.compose.DrawScopeCalls.getSize(scope));
                // Despite its name this is the radius: half the smaller side minus 1 dp, leaving
                // room for the 1.4 dp outline. Example: a 24 px side at density 2 gives 12 - 2 =
                // 10.
                float strokeWidth = (minDimension / 2) - compat.compose.DrawScopeCalls.toPx(scope, 1);
                long center = compat.compose.DrawScopeCalls.getCenter(scope);
                drawing.DrawScope.drawCircleDefault(scope, color, strokeWidth, center, compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx(scope, 1.4f), 0.0f, 0, 0, null, 30), 0, 104);
                // The comparison is null-safe, so a null outcome falls through to the crescent
                // branch.
                if (kotlin.jvm.internal.Intrinsics.areEqual(outcome, "good")) {
                    // Fills over the outline with the same radius and center.
                    drawing.DrawScope.drawCircleDefault(scope, color, strokeWidth, center, null, 0, 120);
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(outcome, "ok")) {
                    // half-filled circle
                    long arcTopLeft = app.motion.Easing.offsetOf(strokeWidth, app.geometry.Offset.getX(center) - strokeWidth, center);
                    float factor = 2;
                    // Starting at 90 degrees (the bottom) and sweeping 180 degrees clockwise with
                    // the center included fills the left half as a wedge inside a 2r by 2r box.
                    drawing.DrawScope.drawArcDefault(scope, color, 90.0f, 180.0f, true, arcTopLeft, app.math.UiUtilsKt.packFloatsRaw(strokeWidth * factor, strokeWidth * factor), null, 960);
                } else {
                    // crescent: the circle minus a copy shifted to the right
                    androidx.compose.ui.graphics.Path outerPath = compose.canvas.ColorFactory.newPath();
                    outerPath.addOval(app.tls.UiHelpersKt.squareAround(center, strokeWidth), androidx.compose.ui.graphics.Path.Direction.CounterClockwise);
                    androidx.compose.ui.graphics.Path shiftedPath = compose.canvas.ColorFactory.newPath();
                    // The second oval has the same radius with its center moved right by 0.45r;
                    // with r 10 that shift is 4.5 px.
                    shiftedPath.addOval(app.tls.UiHelpersKt.squareAround(androidx.compose.ui.geometry.OffsetKt.Offset(app.geometry.Offset.getX(center) + (strokeWidth * 0.45f), app.geometry.Offset.getY(center)), strokeWidth), androidx.compose.ui.graphics.Path.Direction.CounterClockwise);
                    androidx.compose.ui.graphics.Path crescentPath = compose.canvas.ColorFactory.newPath();
                    compat.compose.DrawScopes.j(crescentPath, outerPath, shiftedPath, 0);
                    drawing.DrawScope.drawPathDefault(scope, crescentPath, color, 0.0f, null, 60);
                }
                return unit;
            }
            default: {
                androidx.compose.ui.graphics.drawscope.DrawScope scope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                // The same null check, here for a drawBehind receiver.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$drawBehind");
                if (this.solid) {
                    // pulsing halo that fades as it grows
                    androidx.compose.animation.core.Animatable actionSheet = (androidx.compose.animation.core.Animatable) this.value;
                    // With animation value v, alpha is (1 - v) * 0.35 and the radius is (1 + 1.6v)
                    // times half the smaller side. So v 0 gives alpha 0.35 at the dot's size, and
                    // v 1 gives alpha 0 at 2.6 times that size.
                    drawing.DrawScope.drawCircleDefault(scope, compose.canvas.Color2.copyWithAlpha(this.color, (1.0f - ((Number) actionSheet.getValue()).floatValue()) * 0.35f), (app.geometry.Size2.minDimension(compat.compose.DrawScopeCalls.getSize(scope)) / 2) * (((Number) actionSheet.getValue()).floatValue() * 1.6f + 1.0f), 0L, null, 0, 124);
                }
                // Drawn after the halo so the dot sits on top of it.
                drawing.DrawScope.drawCircleDefault(scope, this.color, app.geometry.Size2.minDimension(compat.compose.DrawScopeCalls.getSize(scope)) / 2, 0L, null, 0, 124);
                return unit;
            }
        }
    }
}
