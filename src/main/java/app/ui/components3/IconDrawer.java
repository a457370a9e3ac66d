/*
 * Draws small icons, formats a dollar-prefixed number or fills a rotation animation, all behind
 * one Function1 whose branch is fixed by iconId at construction. Cases 0 to 23 and 25 to 26 draw
 * on an ImageVectorBuilder, 24 on a PathBuilder, 27 takes a Double, 28 a keyframes spec, and any
 * other id a DrawScope. The argument must match its branch's cast or the cast throws, and a null
 * receiver fails the not-null check. Drawing coordinates all lie between 2 and 22.
 */
package app.ui.components3;

import app.text2.Strings;

import app.chart.ArtImageKt;

import app.overlay.OverlayUtilsKt;

import app.theme.ThemeColors;
import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconDrawer implements kotlin.jvm.functions.Function1 {
    public final int iconId;

    public IconDrawer(int iconId) {
        this.iconId = iconId;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.iconId) {

            // Square outline from (3,3) to (21,21), with a dot at (12,8) and a 2-wide bar from y
            // 11 to 17 under it.
            case 0: {
                app.text.ImageVectorBuilder ck = (app.text.ImageVectorBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ck, "$this$ck");
                IconDrawing.strokeRect(ck, 3.0f, 3.0f, 21.0f, 21.0f);
                IconDrawing.fillDot(ck, 12.0f, 8.0f);
                IconDrawing.fillRect(ck, 11.0f, 11.0f, 13.0f, 17.0f);
                break;
            }
            // The same outline split into quadrants by 1-wide bars centred on 12 both ways, with
            // dots in the top-left (7,7) and bottom-right (17,17) quadrants.
            case 1: {
                app.text.ImageVectorBuilder ck = (app.text.ImageVectorBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ck, "$this$ck");
                IconDrawing.strokeRect(ck, 3.0f, 3.0f, 21.0f, 21.0f);
                IconDrawing.fillRect(ck, 11.5f, 3.0f, 12.5f, 21.0f);
                IconDrawing.fillRect(ck, 3.0f, 11.5f, 21.0f, 12.5f);
                IconDrawing.fillDot(ck, 7.0f, 7.0f);
                IconDrawing.fillDot(ck, 17.0f, 17.0f);
                break;
            }
            // Three dots on y 12 at x 5, 12 and 19, spaced 7 apart.
            case 2: {
                app.text.ImageVectorBuilder ck = (app.text.ImageVectorBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ck, "$this$ck");
                IconDrawing.fillDot(ck, 5.0f, 12.0f);
                IconDrawing.fillDot(ck, 12.0f, 12.0f);
                IconDrawing.fillDot(ck, 19.0f, 12.0f);
                break;
            }
            // Three full-width bars, each 2 high, at y 5–7, 11–13 and 17–19.
            case 3: {
                app.text.ImageVectorBuilder ck = (app.text.ImageVectorBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ck, "$this$ck");
                IconDrawing.fillRect(ck, 3.0f, 5.0f, 21.0f, 7.0f);
                IconDrawing.fillRect(ck, 3.0f, 11.0f, 21.0f, 13.0f);
                IconDrawing.fillRect(ck, 3.0f, 17.0f, 21.0f, 19.0f);
                break;
            }
            // One closed outline that ends where it starts at (2,4). It is wide across the top and
            // narrows to a 4-wide stem from x 10 to 14, whose bottom slopes from (14,21) up to
            // (10,18).
            case 4: {
                app.text.ImageVectorBuilder ck = (app.text.ImageVectorBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ck, "$this$ck");
                IconDrawing.strokePath(ck, 2.0f, 4.0f, 22.0f, 4.0f, 14.0f, 13.0f, 14.0f, 21.0f, 10.0f, 18.0f, 10.0f, 13.0f, 2.0f, 4.0f);
                break;
            }
            // A slanted closed band from (3,21) to (21,8), plus a line from (13,6) to (18,11) that
            // runs parallel to the band's short top end and cuts across it.
            case 5: {
                app.text.ImageVectorBuilder ck = (app.text.ImageVectorBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ck, "$this$ck");
                IconDrawing.strokePath(ck, 3.0f, 21.0f, 3.0f, 16.0f, 16.0f, 3.0f, 21.0f, 8.0f, 8.0f, 21.0f, 3.0f, 21.0f);
                IconDrawing.strokePath(ck, 13.0f, 6.0f, 18.0f, 11.0f);
                break;
            }
            // Five 2-wide bars at x 3, 7, 11, 15 and 19, with heights 4, 12, 18, 10 and 2, each
            // centred on y 12.
            case 6: {
                app.text.ImageVectorBuilder ck = (app.text.ImageVectorBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ck, "$this$ck");
                IconDrawing.fillRect(ck, 3.0f, 10.0f, 5.0f, 14.0f);
                IconDrawing.fillRect(ck, 7.0f, 6.0f, 9.0f, 18.0f);
                IconDrawing.fillRect(ck, 11.0f, 3.0f, 13.0f, 21.0f);
                IconDrawing.fillRect(ck, 15.0f, 7.0f, 17.0f, 17.0f);
                IconDrawing.fillRect(ck, 19.0f, 11.0f, 21.0f, 13.0f);
                break;
            }
            // Two facing brackets spanning x 6–10 and 14–18, joined by a bar from x 8 to 16 across
            // y 11–13.
            case 7: {
                app.text.ImageVectorBuilder ck = (app.text.ImageVectorBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ck, "$this$ck");
                IconDrawing.strokePath(ck, 10.0f, 6.0f, 6.0f, 6.0f, 6.0f, 18.0f, 10.0f, 18.0f);
                IconDrawing.strokePath(ck, 14.0f, 6.0f, 18.0f, 6.0f, 18.0f, 18.0f, 14.0f, 18.0f);
                IconDrawing.fillRect(ck, 8.0f, 11.0f, 16.0f, 13.0f);
                break;
            }
            // A vertical line from y 3 to 15, a downward chevron whose tip (12,16) sits just below
            // it, and a base line at y 20.
            case 8: {
                app.text.ImageVectorBuilder ck = (app.text.ImageVectorBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ck, "$this$ck");
                IconDrawing.strokePath(ck, 12.0f, 3.0f, 12.0f, 15.0f);
                IconDrawing.strokePath(ck, 6.0f, 10.0f, 12.0f, 16.0f, 18.0f, 10.0f);
                IconDrawing.strokePath(ck, 3.0f, 20.0f, 21.0f, 20.0f);
                break;
            }
            // Outline from 4 to 20, cut into a 3 by 3 grid by 1-wide lines at 9–10 and 14–15 both
            // ways, with fillSquare(12, 12, 2) in the middle cell.
            case 9: {
                app.text.ImageVectorBuilder ck = (app.text.ImageVectorBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ck, "$this$ck");
                IconDrawing.strokeRect(ck, 4.0f, 4.0f, 20.0f, 20.0f);
                IconDrawing.fillRect(ck, 4.0f, 9.0f, 20.0f, 10.0f);
                IconDrawing.fillRect(ck, 4.0f, 14.0f, 20.0f, 15.0f);
                IconDrawing.fillRect(ck, 9.0f, 4.0f, 10.0f, 20.0f);
                IconDrawing.fillRect(ck, 14.0f, 4.0f, 15.0f, 20.0f);
                IconDrawing.fillSquare(ck, 12.0f, 12.0f, 2.0f);
                break;
            }
            // Outer outline 3–21 and inner outline 7–17, a filled 2 by 2 centre, and short lines
            // at y 12 that bridge the gap on both sides.
            case 10: {
                app.text.ImageVectorBuilder ck = (app.text.ImageVectorBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ck, "$this$ck");
                IconDrawing.strokeRect(ck, 3.0f, 3.0f, 21.0f, 21.0f);
                IconDrawing.strokeRect(ck, 7.0f, 7.0f, 17.0f, 17.0f);
                IconDrawing.fillRect(ck, 11.0f, 11.0f, 13.0f, 13.0f);
                IconDrawing.strokePath(ck, 3.0f, 12.0f, 7.0f, 12.0f);
                IconDrawing.strokePath(ck, 17.0f, 12.0f, 21.0f, 12.0f);
                break;
            }
            // Outline 3–21 divided by rules at y 8–9 and 15–16 and a centre rule at x 11.5–12.5,
            // giving three rows of two cells.
            case 11: {
                app.text.ImageVectorBuilder ck = (app.text.ImageVectorBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ck, "$this$ck");
                IconDrawing.strokeRect(ck, 3.0f, 3.0f, 21.0f, 21.0f);
                IconDrawing.fillRect(ck, 3.0f, 8.0f, 21.0f, 9.0f);
                IconDrawing.fillRect(ck, 3.0f, 15.0f, 21.0f, 16.0f);
                IconDrawing.fillRect(ck, 11.5f, 3.0f, 12.5f, 21.0f);
                break;
            }
            // A front square 3–17 by 7–21, and a path that traces only the edges of a copy,
            // shifted 4 up and 4 right, that the front square does not cover.
            case 12: {
                app.text.ImageVectorBuilder ck = (app.text.ImageVectorBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ck, "$this$ck");
                IconDrawing.strokeRect(ck, 3.0f, 7.0f, 17.0f, 21.0f);
                IconDrawing.strokePath(ck, 7.0f, 7.0f, 7.0f, 3.0f, 21.0f, 3.0f, 21.0f, 17.0f, 17.0f, 17.0f);
                break;
            }
            // A 2-wide pole from y 2 to 22 and, attached at x 6, a flag outline from y 3 to 13
            // with a notch that reaches in to (17,8).
            case 13: {
                app.text.ImageVectorBuilder ck = (app.text.ImageVectorBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ck, "$this$ck");
                IconDrawing.fillRect(ck, 4.0f, 2.0f, 6.0f, 22.0f);
                IconDrawing.strokePath(ck, 6.0f, 3.0f, 20.0f, 3.0f, 17.0f, 8.0f, 20.0f, 13.0f, 6.0f, 13.0f);
                break;
            }
            // A closed six-sided outline, pointed at (12,2) and (12,22) and widest from x 6 to 18,
            // with a filled 4 by 6 block from y 12 to 18.
            case 14: {
                app.text.ImageVectorBuilder ck = (app.text.ImageVectorBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ck, "$this$ck");
                IconDrawing.strokePath(ck, 12.0f, 2.0f, 18.0f, 9.0f, 18.0f, 16.0f, 12.0f, 22.0f, 6.0f, 16.0f, 6.0f, 9.0f, 12.0f, 2.0f);
                IconDrawing.fillRect(ck, 10.0f, 12.0f, 14.0f, 18.0f);
                break;
            }
            // A base line at y 20, a 2-wide post from y 4 to 20, a beam at y 8 from x 4 to 20, and
            // lines falling outward from both beam ends to y 14.
            case 15: {
                app.text.ImageVectorBuilder ck = (app.text.ImageVectorBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ck, "$this$ck");
                IconDrawing.strokePath(ck, 3.0f, 20.0f, 21.0f, 20.0f);
                IconDrawing.fillRect(ck, 11.0f, 4.0f, 13.0f, 20.0f);
                IconDrawing.strokePath(ck, 4.0f, 8.0f, 20.0f, 8.0f);
                IconDrawing.strokePath(ck, 4.0f, 8.0f, 2.0f, 14.0f);
                IconDrawing.strokePath(ck, 20.0f, 8.0f, 22.0f, 14.0f);
                break;
            }
            // A closed trapezoid, 18 wide at y 8 and 14 wide at y 21, with an open handle from x 8
            // to 16 rising to y 4.
            case 16: {
                app.text.ImageVectorBuilder ck = (app.text.ImageVectorBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ck, "$this$ck");
                IconDrawing.strokePath(ck, 3.0f, 8.0f, 21.0f, 8.0f, 19.0f, 21.0f, 5.0f, 21.0f, 3.0f, 8.0f);
                IconDrawing.strokePath(ck, 8.0f, 8.0f, 8.0f, 4.0f, 16.0f, 4.0f, 16.0f, 8.0f);
                break;
            }
            // A body outline from y 7 to 20 with a section raised to y 4 between x 8 and 16, plus
            // an inner square outline 9–15 by 11–17.
            case 17: {
                app.text.ImageVectorBuilder ck = (app.text.ImageVectorBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ck, "$this$ck");
                IconDrawing.strokePath(ck, 2.0f, 7.0f, 8.0f, 7.0f, 10.0f, 4.0f, 14.0f, 4.0f, 16.0f, 7.0f, 22.0f, 7.0f, 22.0f, 20.0f, 2.0f, 20.0f, 2.0f, 7.0f);
                IconDrawing.strokeRect(ck, 9.0f, 11.0f, 15.0f, 17.0f);
                break;
            }
            // Four L-shaped corner marks of the 3–21 square, each arm 5 long, around a filled
            // square 9–15.
            case 18: {
                app.text.ImageVectorBuilder ck = (app.text.ImageVectorBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ck, "$this$ck");
                IconDrawing.strokePath(ck, 3.0f, 8.0f, 3.0f, 3.0f, 8.0f, 3.0f);
                IconDrawing.strokePath(ck, 16.0f, 3.0f, 21.0f, 3.0f, 21.0f, 8.0f);
                IconDrawing.strokePath(ck, 21.0f, 16.0f, 21.0f, 21.0f, 16.0f, 21.0f);
                IconDrawing.strokePath(ck, 8.0f, 21.0f, 3.0f, 21.0f, 3.0f, 16.0f);
                IconDrawing.fillRect(ck, 9.0f, 9.0f, 15.0f, 15.0f);
                break;
            }
            // A closed outline with two peaks, (9,8) and (16,10), and a dip at (13,14) over a base
            // at y 20, plus a 1-high filled strip under that base.
            case 19: {
                app.text.ImageVectorBuilder ck = (app.text.ImageVectorBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ck, "$this$ck");
                IconDrawing.strokePath(ck, 2.0f, 20.0f, 9.0f, 8.0f, 13.0f, 14.0f, 16.0f, 10.0f, 22.0f, 20.0f, 2.0f, 20.0f);
                IconDrawing.fillRect(ck, 2.0f, 20.0f, 22.0f, 21.0f);
                break;
            }
            // A diamond with corners (12,3), (20,11), (12,21) and (4,11), widest at y 11 rather
            // than mid-height, split by a vertical line from y 6 to 19.
            case 20: {
                app.text.ImageVectorBuilder ck = (app.text.ImageVectorBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ck, "$this$ck");
                IconDrawing.strokePath(ck, 12.0f, 3.0f, 20.0f, 11.0f, 12.0f, 21.0f, 4.0f, 11.0f, 12.0f, 3.0f);
                IconDrawing.strokePath(ck, 12.0f, 6.0f, 12.0f, 19.0f);
                break;
            }
            // Three 1-high rules at y 5–6, 11–12 and 17–18, each crossed by a 2-wide, 7-tall knob
            // centred on it, at x 7–9, 14–16 and 9–11.
            case 21: {
                app.text.ImageVectorBuilder ck = (app.text.ImageVectorBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ck, "$this$ck");
                IconDrawing.fillRect(ck, 3.0f, 5.0f, 21.0f, 6.0f);
                IconDrawing.fillRect(ck, 7.0f, 2.0f, 9.0f, 9.0f);
                IconDrawing.fillRect(ck, 3.0f, 11.0f, 21.0f, 12.0f);
                IconDrawing.fillRect(ck, 14.0f, 8.0f, 16.0f, 15.0f);
                IconDrawing.fillRect(ck, 3.0f, 17.0f, 21.0f, 18.0f);
                IconDrawing.fillRect(ck, 9.0f, 14.0f, 11.0f, 21.0f);
                break;
            }
            // A wider form of case 7: brackets at x 3–6 and 18–21, with a bar from 6 to 18 that
            // meets both bracket ends.
            case 22: {
                app.text.ImageVectorBuilder ck = (app.text.ImageVectorBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ck, "$this$ck");
                IconDrawing.strokePath(ck, 6.0f, 5.0f, 3.0f, 5.0f, 3.0f, 19.0f, 6.0f, 19.0f);
                IconDrawing.strokePath(ck, 18.0f, 5.0f, 21.0f, 5.0f, 21.0f, 19.0f, 18.0f, 19.0f);
                IconDrawing.fillRect(ck, 6.0f, 11.0f, 18.0f, 13.0f);
                break;
            }
            // A trace that runs flat on y 16 from x 2 to 7, jumps up to (10,8), down to (14,19)
            // and up to (17,12), then runs flat to (22,12), where a dot marks its end.
            case 23: {
                app.text.ImageVectorBuilder ck = (app.text.ImageVectorBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ck, "$this$ck");
                IconDrawing.strokePath(ck, 2.0f, 16.0f, 7.0f, 16.0f, 10.0f, 8.0f, 14.0f, 19.0f, 17.0f, 12.0f, 22.0f, 12.0f);
                IconDrawing.fillDot(ck, 22.0f, 12.0f);
                break;
            }
            // The only branch that draws on a PathBuilder. Its eight points alternate between tips
            // 10 from (12,12) and inner corners at (15,9), (15,15), (9,15) and (9,9), giving a
            // four-pointed star, and close joins back to (12,2).
            case 24: {
                PathBuilder f = (PathBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(f, "$this$f");
                f.moveTo(12.0f, 2.0f);
                f.lineTo(15.0f, 9.0f);
                f.lineTo(22.0f, 12.0f);
                f.lineTo(15.0f, 15.0f);
                f.lineTo(12.0f, 22.0f);
                f.lineTo(9.0f, 15.0f);
                f.lineTo(2.0f, 12.0f);
                f.lineTo(9.0f, 9.0f);
                f.close();
                break;
            }
            // Two filled 6 by 6 squares, top-left and bottom-right, linked by a path that runs
            // down from the first one's bottom at (6,10) and across to the second one's left edge
            // at (15,17).
            case 25: {
                app.text.ImageVectorBuilder ck = (app.text.ImageVectorBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ck, "$this$ck");
                IconDrawing.fillRect(ck, 3.0f, 4.0f, 9.0f, 10.0f);
                IconDrawing.fillRect(ck, 15.0f, 14.0f, 21.0f, 20.0f);
                IconDrawing.strokePath(ck, 6.0f, 10.0f, 6.0f, 17.0f, 15.0f, 17.0f);
                break;
            }
            // Three bars, each 14 wide and 4 high, each shifted 2 right and 6 down from the one
            // above: x 3–17, 5–19 and 7–21.
            case 26: {
                app.text.ImageVectorBuilder ck = (app.text.ImageVectorBuilder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ck, "$this$ck");
                IconDrawing.fillRect(ck, 3.0f, 4.0f, 17.0f, 8.0f);
                IconDrawing.fillRect(ck, 5.0f, 10.0f, 19.0f, 14.0f);
                IconDrawing.fillRect(ck, 7.0f, 16.0f, 21.0f, 20.0f);
                break;
            }
            // The only branch that returns something other than Unit: obj is cast to Double,
            // formatted by formatDecimal and given a "$" prefix.
            case 27:
                return Strings.withPrefix("$", ArtImageKt.formatDecimal((Double) obj));
            // Over 7000 ms the value stays at 0 until 5700 ms, then rises from 0 to 360 in the
            // last 1300 ms. The FastOutSlowIn easing is set on the 5700 keyframe, so it applies to
            // the segment that follows it.
            case 28: {
                androidx.compose.animation.core.KeyframesSpec.KeyframesSpecConfig<Float> keyframes = (androidx.compose.animation.core.KeyframesSpec.KeyframesSpecConfig<Float>) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyframes, "$this$keyframes");
                keyframes.setDurationMillis(7000);
                keyframes.at(0.0f, 0);
                keyframes.using(keyframes.at(0.0f, 5700), androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing());
                keyframes.at(360.0f, 7000);
                break;
            }
            // Any id not listed, including negatives, lands here and must receive a DrawScope. It
            // strokes a three-point path whose coordinates are fractions (0.55, 0.42, 0.82, 0.9,
            // 0.2) of values read from the canvas, and its start x comes from scaleByDensity.
            default: {
                androidx.compose.ui.graphics.drawscope.DrawScope Canvas = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(Canvas, "$this$Canvas");
                androidx.compose.ui.graphics.Path createPath = androidx.compose.ui.graphics.AndroidPath_androidKt.Path();
                float density = OverlayUtilsKt.scaleByDensity(Canvas, 0.12f);
                createPath.moveTo(density, F0.f_2.b(compat.compose.DrawScopes.f(Canvas)) * 0.55f);
                createPath.lineTo(F0.f_2.e(compat.compose.DrawScopes.f(Canvas)) * 0.42f, F0.f_2.b(compat.compose.DrawScopes.f(Canvas)) * 0.82f);
                createPath.lineTo(F0.f_2.e(compat.compose.DrawScopes.f(Canvas)) * 0.9f, F0.f_2.b(compat.compose.DrawScopes.f(Canvas)) * 0.2f);
                // The stroke width is 2.4 passed through DrawScopes.j0, and the colour is the
                // outline of ThemeColors.activeScheme, read at each draw.
                androidx.compose.ui.graphics.drawscope.Stroke drawStyle = compat.compose.Strokes.stroke(compat.compose.DrawScopes.j0(Canvas, (float) 2.4d), 0.0f, 1, 1, null, 18);
                ThemeColors.INSTANCE.getClass();
                I0.d_2.H(Canvas, createPath, ThemeColors.activeScheme.outline, 0.0f, drawStyle, 52);
                break;
            }
        }
        return unit;
    }
}
