/*
 * Draws one of 29 fixed line-art icons, chosen by iconId, into the ImageVectorBuilder passed to
 * invoke. invoke casts and null-checks its argument, then issues a fixed sequence of drawing
 * calls, mostly IconDrawing helpers for stroked paths and rectangles, filled rectangles, dots and
 * squares. All coordinates lie between 0 and 24. Ids 0 to 28 each have their own case, and every
 * other id falls to the default shape. The only instance state is the final iconId, and every call
 * returns Unit.
 */
package app.ui.components3;

import L0.I_2;
import app.text.ImageVectorBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.vector.PathBuilder;

public final class IconDrawer2 implements Function1 {
    // Selects which icon this instance draws
    public final int iconId;

    public IconDrawer2(int iconId) {
        this.iconId = iconId;
    }

    /**
     * obj is cast before the null check, so a wrong type fails with ClassCastException, while null
     * passes the cast and is rejected by checkNotNullParameter under the Kotlin receiver name
     * "$this$ck".
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // No case falls through, since each one returns. Any id outside 0 to 28, negative ones
        // included, reaches default.
        switch (this.iconId) {
            case 0: {
                ImageVectorBuilder builder = (ImageVectorBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$ck");
                // A single polyline 4,15 → 12,7 → 20,15 forms an upward chevron 16 units wide and
                // 8 high, because y grows downward in vector coordinates.
                IconDrawing.strokePath(builder, 4.0f, 15.0f, 12.0f, 7.0f, 20.0f, 15.0f);
                return unit;
            }
            case 1: {
                ImageVectorBuilder builder = (ImageVectorBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$ck");
                IconDrawing.strokeRect(builder, 4.0f, 4.0f, 20.0f, 20.0f);
                // Inside the 4–20 square outline, a tick-shaped polyline drops 4 units from 7,12
                // to 11,16, then rises 8 units to 17,8.
                IconDrawing.strokePath(builder, 7.0f, 12.0f, 11.0f, 16.0f, 17.0f, 8.0f);
                return unit;
            }
            case 2: {
                ImageVectorBuilder builder = (ImageVectorBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$ck");
                IconDrawing.strokeRect(builder, 4.0f, 4.0f, 16.0f, 16.0f);
                // The diagonal starts at the square's bottom-right corner 16,16 and runs 5 units
                // each way to 21,21, outside the outline.
                IconDrawing.strokePath(builder, 16.0f, 16.0f, 21.0f, 21.0f);
                return unit;
            }
            case 3: {
                ImageVectorBuilder builder = (ImageVectorBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$ck");
                IconDrawing.strokePath(builder, 4.0f, 6.0f, 20.0f, 6.0f);
                // All three strokes meet y=6: a full-width line, a raised handle spanning x 9–15
                // that reaches up to y=3, and an open-topped body from x 6 to 18 reaching down to
                // y=21. The filled 2-unit bar at x 11–13 sits inside the body.
                IconDrawing.strokePath(builder, 9.0f, 6.0f, 9.0f, 3.0f, 15.0f, 3.0f, 15.0f, 6.0f);
                IconDrawing.strokePath(builder, 6.0f, 6.0f, 6.0f, 21.0f, 18.0f, 21.0f, 18.0f, 6.0f);
                IconDrawing.fillRect(builder, 11.0f, 9.0f, 13.0f, 18.0f);
                return unit;
            }
            case 4: {
                ImageVectorBuilder builder = (ImageVectorBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$ck");
                IconDrawing.strokeRect(builder, 4.0f, 11.0f, 20.0f, 21.0f);
                // An arc spanning x 8–16 rises from y=11 to y=6 above a 16×10 box (4,11 to 20,21),
                // which has a centre dot at 12,16.
                IconDrawing.strokePath(builder, 8.0f, 11.0f, 8.0f, 6.0f, 16.0f, 6.0f, 16.0f, 11.0f);
                IconDrawing.fillDot(builder, 12.0f, 16.0f);
                return unit;
            }
            case 5: {
                ImageVectorBuilder builder = (ImageVectorBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$ck");
                IconDrawing.strokeRect(builder, 4.0f, 11.0f, 20.0f, 21.0f);
                // Same as case 4, except the arc stops at 16,6 and never returns to the box, so
                // its right side stays open.
                IconDrawing.strokePath(builder, 8.0f, 11.0f, 8.0f, 6.0f, 16.0f, 6.0f);
                IconDrawing.fillDot(builder, 12.0f, 16.0f);
                return unit;
            }
            case 6: {
                ImageVectorBuilder builder = (ImageVectorBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$ck");
                // The outline runs from 3,5 to 21,21. The filled 1-unit band at y 9–10 spans its
                // full width, and two 2-unit tabs run from y=2, above the outline, down to y=7,
                // crossing its top edge at y=5.
                IconDrawing.strokeRect(builder, 3.0f, 5.0f, 21.0f, 21.0f);
                IconDrawing.fillRect(builder, 3.0f, 9.0f, 21.0f, 10.0f);
                IconDrawing.fillRect(builder, 7.0f, 2.0f, 9.0f, 7.0f);
                IconDrawing.fillRect(builder, 15.0f, 2.0f, 17.0f, 7.0f);
                // Four dots follow: three on row y=14 spaced 4 apart, and one at y=18 under the
                // first.
                IconDrawing.fillDot(builder, 8.0f, 14.0f);
                IconDrawing.fillDot(builder, 12.0f, 14.0f);
                IconDrawing.fillDot(builder, 16.0f, 14.0f);
                IconDrawing.fillDot(builder, 8.0f, 18.0f);
                return unit;
            }
            case 7: {
                ImageVectorBuilder builder = (ImageVectorBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$ck");
                IconDrawing.strokeRect(builder, 3.0f, 3.0f, 21.0f, 21.0f);
                // An L-shaped path runs from 12,7 down 5 units to the centre 12,12, then 4 units
                // right to 16,12.
                IconDrawing.strokePath(builder, 12.0f, 7.0f, 12.0f, 12.0f, 16.0f, 12.0f);
                return unit;
            }
            case 8: {
                ImageVectorBuilder builder = (ImageVectorBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$ck");
                // A 6-unit bar at y=2 sits above a 16×16 box that starts at y=6, and a 4-unit
                // vertical tick from 12,10 to 12,14 sits inside the box.
                IconDrawing.strokePath(builder, 9.0f, 2.0f, 15.0f, 2.0f);
                IconDrawing.strokeRect(builder, 4.0f, 6.0f, 20.0f, 22.0f);
                IconDrawing.strokePath(builder, 12.0f, 10.0f, 12.0f, 14.0f);
                return unit;
            }
            case 9: {
                ImageVectorBuilder builder = (ImageVectorBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$ck");
                IconDrawing.fillRect(builder, 9.0f, 3.0f, 15.0f, 9.0f);
                // A filled 6×6 square sits over a path open at the bottom: it rises from 3,21 to
                // 3,15, crosses to 21,15 and drops back to 21,21.
                IconDrawing.strokePath(builder, 3.0f, 21.0f, 3.0f, 15.0f, 21.0f, 15.0f, 21.0f, 21.0f);
                return unit;
            }
            case 10: {
                ImageVectorBuilder builder = (ImageVectorBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$ck");
                // Six points, the last equal to the first, close the outline at 5,17: vertical
                // sides up to y=10, a peak at 12,4 and a base line. The filled 6×2 bar starts 2
                // units below that base.
                IconDrawing.strokePath(builder, 5.0f, 17.0f, 5.0f, 10.0f, 12.0f, 4.0f, 19.0f, 10.0f, 19.0f, 17.0f, 5.0f, 17.0f);
                IconDrawing.fillRect(builder, 9.0f, 19.0f, 15.0f, 21.0f);
                return unit;
            }
            case 11: {
                ImageVectorBuilder builder = (ImageVectorBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$ck");
                IconDrawing.strokeRect(builder, 2.0f, 5.0f, 22.0f, 19.0f);
                // The V runs from the rectangle's top corners 2,5 and 22,5 down to 12,13, which is
                // 6 units above the bottom edge at y=19.
                IconDrawing.strokePath(builder, 2.0f, 5.0f, 12.0f, 13.0f, 22.0f, 5.0f);
                return unit;
            }
            case 12: {
                ImageVectorBuilder builder = (ImageVectorBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$ck");
                // Two right-angle strokes each end in an arrowhead. The upper one climbs the left
                // side to 4,6 and runs right to 18,6, where the head 14,2 → 18,6 → 14,10 points
                // right. The lower one mirrors it and ends at 6,18 with a left-pointing head.
                IconDrawing.strokePath(builder, 4.0f, 12.0f, 4.0f, 6.0f, 18.0f, 6.0f);
                IconDrawing.strokePath(builder, 14.0f, 2.0f, 18.0f, 6.0f, 14.0f, 10.0f);
                IconDrawing.strokePath(builder, 20.0f, 12.0f, 20.0f, 18.0f, 6.0f, 18.0f);
                IconDrawing.strokePath(builder, 10.0f, 14.0f, 6.0f, 18.0f, 10.0f, 22.0f);
                return unit;
            }
            case 13: {
                ImageVectorBuilder builder = (ImageVectorBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$ck");
                // Alternating 5-unit moves right and down lead from 3,6 to 13,16. A final 8-unit
                // run then ends at 21,16, where a dot is drawn.
                IconDrawing.strokePath(builder, 3.0f, 6.0f, 8.0f, 6.0f, 8.0f, 11.0f, 13.0f, 11.0f, 13.0f, 16.0f, 21.0f, 16.0f);
                IconDrawing.fillDot(builder, 21.0f, 16.0f);
                return unit;
            }
            case 14: {
                ImageVectorBuilder builder = (ImageVectorBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$ck");
                IconDrawing.strokeRect(builder, 2.0f, 4.0f, 22.0f, 20.0f);
                // Inside the 20×16 outline, a right-pointing chevron 6,9 → 10,12 → 6,15 is
                // followed by a filled 6×1 bar at x 12–18.
                IconDrawing.strokePath(builder, 6.0f, 9.0f, 10.0f, 12.0f, 6.0f, 15.0f);
                IconDrawing.fillRect(builder, 12.0f, 14.0f, 18.0f, 15.0f);
                return unit;
            }
            case 15: {
                ImageVectorBuilder builder = (ImageVectorBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$ck");
                // Seven points, the last equal to the first, trace a closed outline: an apex at
                // 12,2, sides at x 3 and 21 from y 6 to 13, and a lower point at 12,22. fillSquare
                // is then called at 12,11 with a last argument of 2.
                IconDrawing.strokePath(builder, 12.0f, 2.0f, 21.0f, 6.0f, 21.0f, 13.0f, 12.0f, 22.0f, 3.0f, 13.0f, 3.0f, 6.0f, 12.0f, 2.0f);
                IconDrawing.fillSquare(builder, 12.0f, 11.0f, 2.0f);
                return unit;
            }
            case 16: {
                ImageVectorBuilder builder = (ImageVectorBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$ck");
                int unused = I_2.a;
                // Filled triangle
                PathBuilder pathBuilder = new PathBuilder();
                // The vertices 6,3, 21,12 and 6,21 give a vertical left edge 18 units tall and a
                // tip pointing right; close() joins the last point back to the first.
                pathBuilder.moveTo(6.0f, 3.0f);
                pathBuilder.lineTo(21.0f, 12.0f);
                pathBuilder.lineTo(6.0f, 21.0f);
                pathBuilder.close();
                // The path nodes go straight to the builder's own method with
                // IconDrawing.inkBrush, the only case not routed through an IconDrawing helper.
                ImageVectorBuilder.a(builder, pathBuilder.getNodes(), "", IconDrawing.inkBrush, 1.0f, null, 1.0f, 0.0f, 0, 4.0f, 14336);
                return unit;
            }
            case 17: {
                ImageVectorBuilder builder = (ImageVectorBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$ck");
                // Two filled 4×16 bars leave a 4-unit gap between x=10 and x=14.
                IconDrawing.fillRect(builder, 6.0f, 4.0f, 10.0f, 20.0f);
                IconDrawing.fillRect(builder, 14.0f, 4.0f, 18.0f, 20.0f);
                return unit;
            }
            case 18: {
                ImageVectorBuilder builder = (ImageVectorBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$ck");
                IconDrawing.strokeRect(builder, 3.0f, 4.0f, 21.0f, 20.0f);
                // The zigzag joins the outline's left and right edges, x 3 and 21, at y=17, with
                // peaks at 9,11 and 17,13. The dot at 8,8 sits above it.
                IconDrawing.strokePath(builder, 3.0f, 17.0f, 9.0f, 11.0f, 14.0f, 16.0f, 17.0f, 13.0f, 21.0f, 17.0f);
                IconDrawing.fillDot(builder, 8.0f, 8.0f);
                return unit;
            }
            case 19: {
                ImageVectorBuilder builder = (ImageVectorBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$ck");
                // An 8×8 square is centred on 12,12 with four 3-unit ticks, one per side. Each
                // tick starts 3 units out from the square, at 5 or 19, and ends at 2 or 22.
                IconDrawing.strokeRect(builder, 8.0f, 8.0f, 16.0f, 16.0f);
                IconDrawing.strokePath(builder, 12.0f, 2.0f, 12.0f, 5.0f);
                IconDrawing.strokePath(builder, 12.0f, 19.0f, 12.0f, 22.0f);
                IconDrawing.strokePath(builder, 2.0f, 12.0f, 5.0f, 12.0f);
                IconDrawing.strokePath(builder, 19.0f, 12.0f, 22.0f, 12.0f);
                return unit;
            }
            case 20: {
                ImageVectorBuilder builder = (ImageVectorBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$ck");
                IconDrawing.strokeRect(builder, 3.0f, 4.0f, 21.0f, 20.0f);
                // The filled 2-unit bar at x 11–13 spans the outline's full height from 4 to 20
                // and splits it into halves. The left half gets two 4×1 lines at y 8 and 12, and
                // the right half gets one at y 8.
                IconDrawing.fillRect(builder, 11.0f, 4.0f, 13.0f, 20.0f);
                IconDrawing.fillRect(builder, 5.0f, 8.0f, 9.0f, 9.0f);
                IconDrawing.fillRect(builder, 15.0f, 8.0f, 19.0f, 9.0f);
                IconDrawing.fillRect(builder, 5.0f, 12.0f, 9.0f, 13.0f);
                return unit;
            }
            case 21: {
                ImageVectorBuilder builder = (ImageVectorBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$ck");
                IconDrawing.strokeRect(builder, 3.0f, 3.0f, 21.0f, 21.0f);
                // The outline is 18×18, and the fill covers x 12–21, its right half.
                IconDrawing.fillRect(builder, 12.0f, 3.0f, 21.0f, 21.0f);
                return unit;
            }
            case 22: {
                ImageVectorBuilder builder = (ImageVectorBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$ck");
                IconDrawing.fillRect(builder, 9.0f, 3.0f, 15.0f, 9.0f);
                // Same filled 6×6 square as case 9, over a narrower path from x 4 to 20 whose top
                // is at y=14 instead of 15.
                IconDrawing.strokePath(builder, 4.0f, 21.0f, 4.0f, 14.0f, 20.0f, 14.0f, 20.0f, 21.0f);
                return unit;
            }
            case 23: {
                ImageVectorBuilder builder = (ImageVectorBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$ck");
                // Six filled blocks of different sizes form two rows of three, the lower row
                // starting at y=12. The largest is 8×8, from 10,12 to 18,20.
                IconDrawing.fillRect(builder, 3.0f, 4.0f, 8.0f, 9.0f);
                IconDrawing.fillRect(builder, 2.0f, 12.0f, 9.0f, 19.0f);
                IconDrawing.fillRect(builder, 11.0f, 3.0f, 17.0f, 9.0f);
                IconDrawing.fillRect(builder, 10.0f, 12.0f, 18.0f, 20.0f);
                IconDrawing.fillRect(builder, 19.0f, 6.0f, 22.0f, 9.0f);
                IconDrawing.fillRect(builder, 19.0f, 12.0f, 22.0f, 18.0f);
                return unit;
            }
            case 24: {
                ImageVectorBuilder builder = (ImageVectorBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$ck");
                // Six points, the last equal to the first, form a 16×12 box whose bottom edge
                // stops at x=9. From there a tail runs down-left to 4,21, and the left side climbs
                // back to 4,4.
                IconDrawing.strokePath(builder, 4.0f, 4.0f, 20.0f, 4.0f, 20.0f, 16.0f, 9.0f, 16.0f, 4.0f, 21.0f, 4.0f, 4.0f);
                return unit;
            }
            case 25: {
                ImageVectorBuilder builder = (ImageVectorBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$ck");
                // The rectangle is traced as a closed five-point path rather than with strokeRect.
                // A 1-unit filled bar at x 7–8 runs its full height, and two 6×1 lines sit to its
                // right at y 8 and 12.
                IconDrawing.strokePath(builder, 4.0f, 3.0f, 4.0f, 21.0f, 20.0f, 21.0f, 20.0f, 3.0f, 4.0f, 3.0f);
                IconDrawing.fillRect(builder, 7.0f, 3.0f, 8.0f, 21.0f);
                IconDrawing.fillRect(builder, 11.0f, 8.0f, 17.0f, 9.0f);
                IconDrawing.fillRect(builder, 11.0f, 12.0f, 17.0f, 13.0f);
                return unit;
            }
            case 26: {
                ImageVectorBuilder builder = (ImageVectorBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$ck");
                // The outline has its top-right corner cut diagonally from 15,2 to 19,6. The
                // second path draws the fold inside that cut, down to 15,6 and across to 19,6.
                IconDrawing.strokePath(builder, 5.0f, 2.0f, 15.0f, 2.0f, 19.0f, 6.0f, 19.0f, 22.0f, 5.0f, 22.0f, 5.0f, 2.0f);
                IconDrawing.strokePath(builder, 15.0f, 2.0f, 15.0f, 6.0f, 19.0f, 6.0f);
                IconDrawing.fillRect(builder, 8.0f, 11.0f, 16.0f, 12.0f);
                IconDrawing.fillRect(builder, 8.0f, 15.0f, 16.0f, 16.0f);
                return unit;
            }
            case 27: {
                ImageVectorBuilder builder = (ImageVectorBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$ck");
                IconDrawing.strokeRect(builder, 2.0f, 6.0f, 22.0f, 18.0f);
                // The vertical filled bar at x 11–13 runs from y 3 to 21, 3 units past the
                // outline's top and bottom at 6 and 18. The horizontal bar from x 7 to 17 stays
                // inside the outline and crosses it at 12,12.
                IconDrawing.fillRect(builder, 11.0f, 3.0f, 13.0f, 21.0f);
                IconDrawing.fillRect(builder, 7.0f, 11.0f, 17.0f, 13.0f);
                return unit;
            }
            case 28: {
                ImageVectorBuilder builder = (ImageVectorBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$ck");
                IconDrawing.strokeRect(builder, 4.0f, 4.0f, 20.0f, 20.0f);
                IconDrawing.fillSquare(builder, 12.0f, 12.0f, 3.0f);
                // Unlike case 19, these four ticks touch the square: each spans 4 units from the
                // grid edge, 0 or 24, to a side of the 4–20 square.
                IconDrawing.strokePath(builder, 12.0f, 0.0f, 12.0f, 4.0f);
                IconDrawing.strokePath(builder, 12.0f, 20.0f, 12.0f, 24.0f);
                IconDrawing.strokePath(builder, 0.0f, 12.0f, 4.0f, 12.0f);
                IconDrawing.strokePath(builder, 20.0f, 12.0f, 24.0f, 12.0f);
                return unit;
            }
            default: {
                ImageVectorBuilder builder = (ImageVectorBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$ck");
                // A closed triangle 12,3 → 22,20 → 2,20 holds a 2×6 filled bar from y 9 to 15 on
                // its centre line, and fillSquare is called at 12,17.5 with a last argument of 1.
                IconDrawing.strokePath(builder, 12.0f, 3.0f, 22.0f, 20.0f, 2.0f, 20.0f, 12.0f, 3.0f);
                IconDrawing.fillRect(builder, 11.0f, 9.0f, 13.0f, 15.0f);
                IconDrawing.fillSquare(builder, 12.0f, 17.5f, 1.0f);
                return unit;
            }
        }
    }
}
