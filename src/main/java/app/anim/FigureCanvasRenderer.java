/*
 * Draws one frame of a stick athlete into a Compose DrawScope when invoked as the receiver lambda
 * of a Canvas. It first derives a scale and an origin that map pose-space points to canvas pixels.
 * It then paints back to front: floor shadow and glow, fixed marks, far limbs at reduced opacity,
 * torso, near limbs, shoes, head, face, effort puffs and callouts. Positions go through
 * StickAthleteKt.offsetPoint with that origin and scale, so pose, figureRect and the hard-coded
 * offsets share one coordinate space. The face is a front view while isCapturing and otherwise a
 * profile turned by pose.head; swing, or -1 when faceHidden, picks each expression, and timeSec
 * drives the blink, puffs and callouts.
 */
package app.anim;

import java.util.List;
import androidx.compose.ui.geometry.OffsetKt;

/**
 * Canvas draw block for a stick figure: floor shadow, limbs, feet, head with face,
 * effort puffs and rising callout labels. A non-null [fixedScale] sets the scale from
 * the canvas height instead of fitting the figure's bounding box.
 */
public final class FigureCanvasRenderer implements kotlin.jvm.functions.Function1 {
    public final Float fixedScale;
    /**
     * Pose-space bounding box of the figure; its width and height set the scale, and its left edge
     * and, in fitted mode, its bottom edge position the origin.
     */
    public final androidx.compose.ui.geometry.Rect figureRect;
    public final boolean hasShadow;
    public final long shadowColor;
    public final app.anim.FigureOptions options;
    public final long accentColor;
    public final app.anim.StickJoints pose;
    public final boolean faceHidden;
    public final boolean isCapturing;
    /**
     * Effort level handed to the face as grimace; above 0.45 it also releases the effort puffs,
     * whose opacity reaches full at 1.0.
     */
    public final float swing;
    /**
     * Animation clock in seconds; it drives the blink, the puff cycle, the mouth wobble and each
     * callout's age.
     */
    public final float timeSec;
    /**
     * Elements are cast to LabeledText: offsetX is read as the start time in seconds and offsetY
     * as the sign of the side the label drifts to.
     */
    public final List callouts;
    public final androidx.compose.ui.text.TextMeasurer textMeasurer;

    public FigureCanvasRenderer(Float fixedScale, androidx.compose.ui.geometry.Rect figureRect, boolean hasShadow, long shadowColor, app.anim.FigureOptions options, long accentColor, app.anim.StickJoints pose, boolean faceHidden, boolean isCapturing, float swing, float timeSec, List callouts, androidx.compose.ui.text.TextMeasurer textMeasurer) {
        this.fixedScale = fixedScale;
        this.figureRect = figureRect;
        this.hasShadow = hasShadow;
        this.shadowColor = shadowColor;
        this.options = options;
        this.accentColor = accentColor;
        this.pose = pose;
        this.faceHidden = faceHidden;
        this.isCapturing = isCapturing;
        this.swing = swing;
        this.timeSec = timeSec;
        this.callouts = callouts;
        this.textMeasurer = textMeasurer;
    }

    @Override
    public final Object invoke(Object $this$$receiver) {
        androidx.compose.ui.graphics.drawscope.DrawScope $this$Canvas = (androidx.compose.ui.graphics.drawscope.DrawScope) $this$$receiver;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$Canvas, "$this$Canvas");
        // Padding is 6% of a value read from the canvas size; the fit below subtracts it twice,
        // once for each side.
        float padding = F0.f_2.d(compat.compose.DrawScopes.f($this$Canvas)) * 0.06f;
        // The space from scaleWidth(0.2) is held back from the height budget in both scaling
        // modes, so the figure stays clear of it.
        float scaledRibbonSpace = app.overlay.OverlayUtilsKt.scaleWidth($this$Canvas, 0.2f);
        // Fitted mode takes the smaller of two pixel-per-unit ratios: the padded extent over the
        // box width, and the padded, ribbon-reduced extent over the box height. That keeps the
        // whole box inside, e.g. ratios 40 and 30 give 30. Fixed mode ignores the width: extent
        // 500, fixedScale 0.8, ribbon 40 and box height 12 give (400 - 40) / 12 = 30.
        float scale = fixedScale == null ?
             Math.min((F0.f_2.e(compat.compose.DrawScopes.f($this$Canvas)) - 2 * padding) / figureRect.getWidth(), ((F0.f_2.b(compat.compose.DrawScopes.f($this$Canvas)) - scaledRibbonSpace) - 2 * padding) / figureRect.getHeight()) : (F0.f_2.b(compat.compose.DrawScopes.f($this$Canvas)) * fixedScale - scaledRibbonSpace) / figureRect.getHeight();
        // The x origin shifts left by half the box width plus figureRect.getLeft(), scaled, to centre
        // the box. In fitted mode the box's d edge sits padding above the canvas bottom; otherwise
        // the origin sits at fixedScale times the height.
        long origin = fixedScale == null ?
             OffsetKt.Offset(app.overlay.OverlayUtilsKt.divideByDensity($this$Canvas, 2.0f) - (figureRect.getWidth() / 2.0f + figureRect.getLeft()) * scale, F0.f_2.b(compat.compose.DrawScopes.f($this$Canvas)) - padding - figureRect.getBottom() * scale) : OffsetKt.Offset(app.overlay.OverlayUtilsKt.divideByDensity($this$Canvas, 2.0f) - (figureRect.getWidth() / 2.0f + figureRect.getLeft()) * scale, fixedScale * F0.f_2.b(compat.compose.DrawScopes.f($this$Canvas)));
        // The shadow and joint glow are drawn only in the fitted layout. Both shadow endpoints
        // take the origin's y and run from x 0 across the canvas, and of its three colour stops
        // only the middle one carries the shadow colour, at 0.35.
        if (hasShadow && fixedScale == null) {
            I0.d_2.m($this$Canvas, G0.P_2.f(kotlin.collections.CollectionsKt.listOf(new androidx.compose.ui.graphics.Color[]{G0.v_2.a(G0.v_2.g), G0.v_2.a(G0.v_2.c(shadowColor, 0.35f)), G0.v_2.a(G0.v_2.g)}), 0.0f, 0.0f, 14), OffsetKt.Offset(0.0f, F0.c_2.f(origin)), OffsetKt.Offset(F0.f_2.e(compat.compose.DrawScopes.f($this$Canvas)), F0.c_2.f(origin)), 1.2f * $this$Canvas.getDensity(), 0, 0.0f, 496);
            // The glow box starts 0.2 units left of figureRect's left edge and is 0.4 units wider
            // than the box, so it overhangs by 0.2 on each side. Its 0.24-unit height is centred
            // on the origin's y, with corners of 0.12 units.
            if (options.showJoints) {
                long glow = G0.v_2.c(accentColor, 0.28f);
                I0.d_2.G0($this$Canvas, glow, OffsetKt.Offset(F0.c_2.e(StickAthleteKt.offsetPoint(origin, scale, OffsetKt.Offset(figureRect.getLeft(), 0.0f))) - 0.2f * scale, F0.c_2.f(origin) - 0.12f * scale), androidx.compose.ui.geometry.SizeKt.Size(figureRect.getWidth() * scale + 0.4f * scale, 0.24f * scale), androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(0.12f * scale, 0.12f * scale), null, 240);
            }
        }
        app.anim.StickJoints pose = this.pose;
        // hx sums the x of both hands and the neck, so hx / 3 below is their mean; subtracting 1.6
        // centres the 3.2-unit-wide mark on it, e.g. x values 1, 2 and 3 give a left edge at 0.4.
        float hx = (F0.c_2.e(pose.handNear) + F0.c_2.e(pose.handFar)) + F0.c_2.e(pose.neck);
        I0.d_2.L($this$Canvas, G0.v_2.c(G0.v_2.b, 0.28f), StickAthleteKt.offsetPoint(origin, scale, OffsetKt.Offset(hx / 3 - 1.6f, -0.12f)), androidx.compose.ui.geometry.SizeKt.Size(3.2f * scale, 0.32f * scale), null, 120);
        // A fixed sleeve stroke at pose x -0.48 from y 0 to -6.8, independent of the pose's
        // joints, at 0.55 of the shadow colour.
        if (options.showLeftArm && !faceHidden) {
            long sleeve = G0.v_2.c(shadowColor, 0.55f);
            I0.d_2.p0($this$Canvas, sleeve, StickAthleteKt.offsetPoint(origin, scale, OffsetKt.Offset(-0.48f, 0.0f)), StickAthleteKt.offsetPoint(origin, scale, OffsetKt.Offset(-0.48f, -6.8f)), 0.18f * scale, 1, null, 0, 480);
        }
        // A stroke along y -9.05 from x -1.6 to 1.9, then one from each of its ends up to y -10.2.
        if (options.showHead && !faceHidden) {
            I0.d_2.p0($this$Canvas, G0.v_2.c(shadowColor, 0.7f), StickAthleteKt.offsetPoint(origin, scale, OffsetKt.Offset(-1.6f, -9.05f)), StickAthleteKt.offsetPoint(origin, scale, OffsetKt.Offset(1.9f, -9.05f)), 0.2f * scale, 1, null, 0, 480);
            long hair = G0.v_2.c(shadowColor, 0.35f);
            I0.d_2.p0($this$Canvas, hair, StickAthleteKt.offsetPoint(origin, scale, OffsetKt.Offset(-1.6f, -9.05f)), StickAthleteKt.offsetPoint(origin, scale, OffsetKt.Offset(-1.6f, -10.2f)), 0.14f * scale, 1, null, 0, 480);
            I0.d_2.p0($this$Canvas, G0.v_2.c(shadowColor, 0.35f), StickAthleteKt.offsetPoint(origin, scale, OffsetKt.Offset(1.9f, -9.05f)), StickAthleteKt.offsetPoint(origin, scale, OffsetKt.Offset(1.9f, -10.2f)), 0.14f * scale, 1, null, 0, 480);
        }
        // Base limb width of 0.38 units; the hip and shoulder bars use 1.1 times it and the spine
        // 1.22 times.
        float countTrailStroke = 0.38f * scale;
        // Far-side limbs are dimmed to 0.42 except while capturing; near-side limbs always use
        // 1.0.
        float opacity = isCapturing ? 1.0f : 0.42f;
        // Far limbs go first so that the torso and near limbs, drawn later, paint over them.
        StickAthleteKt.drawStick($this$Canvas, accentColor, shadowColor, origin, scale, pose.shoulderFar, pose.elbowFar, pose.handFar, opacity, countTrailStroke);
        // Passing the ankle twice makes the first segment empty, so only the foot (ankle to toe) shows.
        StickAthleteKt.drawStick($this$Canvas, accentColor, shadowColor, origin, scale, pose.ankleFar, pose.ankleFar, pose.toeFar, opacity, countTrailStroke);
        StickAthleteKt.drawStick($this$Canvas, accentColor, shadowColor, origin, scale, pose.hipFar, pose.kneeFar, pose.ankleFar, opacity, countTrailStroke);
        // Hip and shoulder bars are added only in the capturing view, each passing through its
        // centre joint (hip, neck) between the far and near sides.
        if (isCapturing) {
            StickAthleteKt.drawStick($this$Canvas, accentColor, shadowColor, origin, scale, pose.hipFar, pose.hip, pose.hipNear, 1.0f, countTrailStroke * 1.1f);
            StickAthleteKt.drawStick($this$Canvas, accentColor, shadowColor, origin, scale, pose.shoulderFar, pose.neck, pose.shoulderNear, 1.0f, countTrailStroke * 1.1f);
        }
        // The spine runs from the near head point through the neck to the hip.
        StickAthleteKt.drawStick($this$Canvas, accentColor, shadowColor, origin, scale, pose.headNear, pose.neck, pose.hip, 1.0f, countTrailStroke * 1.22f);
        StickAthleteKt.drawStick($this$Canvas, accentColor, shadowColor, origin, scale, pose.shoulderNear, pose.elbowNear, pose.handNear, 1.0f, countTrailStroke);
        StickAthleteKt.drawStick($this$Canvas, accentColor, shadowColor, origin, scale, pose.ankleNear, pose.ankleNear, pose.toeNear, 1.0f, countTrailStroke);
        StickAthleteKt.drawStick($this$Canvas, accentColor, shadowColor, origin, scale, pose.hipNear, pose.kneeNear, pose.ankleNear, 1.0f, countTrailStroke);
        if (options.showLegs && !faceHidden) {
            // one shoe per ankle, the back one at the limb opacity
            kotlin.Pair[] feet = new kotlin.Pair[]{new kotlin.Pair(F0.c_2.box(pose.ankleNear), 1.0f), new kotlin.Pair(F0.c_2.box(pose.ankleFar), opacity)};
            for (kotlin.Pair foot : kotlin.collections.CollectionsKt.listOf(feet)) {
                // Each pair unboxes to the ankle position and the alpha used for that shoe.
                long ankle = F0.c_2.unbox(foot.getFirst());
                float a = ((Number) foot.getSecond()).floatValue();
                // All in pose units around the ankle before mapping: a 0.9-unit bar from x -0.45
                // to 0.45, then 0.56-unit uprights at its ends from y -0.28 to 0.28, drawn thicker
                // at 0.3 units.
                I0.d_2.p0($this$Canvas, G0.v_2.c(shadowColor, a), StickAthleteKt.offsetPoint(origin, scale, F0.c_2.i(ankle, OffsetKt.Offset(-0.45f, 0.0f))), StickAthleteKt.offsetPoint(origin, scale, F0.c_2.i(ankle, OffsetKt.Offset(0.45f, 0.0f))), 0.16f * scale, 1, null, 0, 480);
                long sole = G0.v_2.c(shadowColor, a);
                I0.d_2.p0($this$Canvas, sole, StickAthleteKt.offsetPoint(origin, scale, F0.c_2.i(ankle, OffsetKt.Offset(-0.45f, -0.28f))), StickAthleteKt.offsetPoint(origin, scale, F0.c_2.i(ankle, OffsetKt.Offset(-0.45f, 0.28f))), 0.3f * scale, 1, null, 0, 480);
                I0.d_2.p0($this$Canvas, G0.v_2.c(shadowColor, a), StickAthleteKt.offsetPoint(origin, scale, F0.c_2.i(ankle, OffsetKt.Offset(0.45f, -0.28f))), StickAthleteKt.offsetPoint(origin, scale, F0.c_2.i(ankle, OffsetKt.Offset(0.45f, 0.28f))), 0.3f * scale, 1, null, 0, 480);
            }
        }
        // hip holds the canvas position of pose.headCenter, not a hip; every face mark, puff and
        // callout below is placed relative to it in pixels.
        long hip = StickAthleteKt.offsetPoint(origin, scale, pose.headCenter);
        // slen is half a pose unit in pixels; all face sizes scale from it.
        float slen = 0.5f * scale;
        // The accent-coloured mark of size 1.7*slen is drawn first, so the shadow-coloured one of
        // size slen lands over it.
        I0.d_2.t($this$Canvas, G0.v_2.c(accentColor, 0.18f), slen * 1.7f, hip, null, 0, 120);
        I0.d_2.t($this$Canvas, shadowColor, slen, hip, null, 0, 120);
        // A negative grimace selects the relaxed shapes, and the thresholds 0.25, 0.3, 0.55 and
        // 0.6 switch in brows, strained eyes and open mouths. For example, 0.7 gives strained
        // eyes, brows and an open mouth in either view.
        float grimace = faceHidden ? -1.0f : swing;
        // One fixed colour for every face mark.
        long prop = androidx.compose.ui.graphics.ColorKt.Color(4279571996L);
        float angle = pose.head;
        // axis points along the head angle and perp 90 degrees from it; the profile face is laid
        // out in these two directions.
        long axis = StickAthleteKt.angleToUnitVector(angle);
        long perp = StickAthleteKt.angleToUnitVector(angle + 90.0f);
        // Stroke width of the face marks, 0.13*slen.
        float dotSize = 0.13f * slen;
        if (isCapturing) {
            // face turned to the viewer: two eyes and a mouth
            for (Number sign : kotlin.collections.CollectionsKt.listOf(new Float[]{-1.0f, 1.0f})) {
                // side is -1 then 1, mirroring each eye and brow across the head centre.
                float side = sign.floatValue();
                float reach = side * slen;
                float up = -slen;
                // Each eye sits 0.36*slen to its side and 0.12*slen above the head centre, since
                // up is -slen.
                long sh = F0.c_2.i(hip, OffsetKt.Offset(0.36f * reach, up * 0.12f));
                // Above 0.6 the eye is built from two points dotSize either side of sh; otherwise
                // it is a single mark of size 0.09*slen at sh.
                if (grimace > 0.6f) {
                    I0.d_2.p0($this$Canvas, prop, F0.c_2.h(sh, OffsetKt.Offset(dotSize, 0.0f)), F0.c_2.i(sh, OffsetKt.Offset(dotSize, 0.0f)), dotSize, 1, null, 0, 480);
                } else {
                    I0.d_2.t($this$Canvas, prop, slen * 0.09f, sh, null, 0, 120);
                }
                // Brows appear from 0.3 up. The inner end's height is (0.2 + 0.08*grimace)*slen
                // against 0.24*slen for the outer end, so at 0.5 they are level and at 1.0 the
                // inner end is 0.04*slen higher.
                if (grimace > 0.3f) {
                    I0.d_2.p0($this$Canvas, prop, F0.c_2.i(sh, OffsetKt.Offset(-side * slen * 0.16f, (grimace * 0.08f + 0.2f) * up)), F0.c_2.i(sh, OffsetKt.Offset(reach * 0.14f, up * 0.24f)), dotSize * 0.8f, 1, null, 0, 480);
                }
            }
            // neck is the mouth anchor, 0.42*slen below the head centre.
            long neck = F0.c_2.i(hip, OffsetKt.Offset(0.0f, slen * 0.42f));
            if (grimace < 0.0f) {
                // Relaxed mouth: an arc starting at 20 degrees and sweeping 140, in a 0.6 by 0.4
                // slen box placed from the anchor by 0.3*slen on both axes.
                float half = slen * 0.3f;
                I0.d_2.J0($this$Canvas, prop, 20.0f, 140.0f, false, F0.c_2.h(neck, OffsetKt.Offset(half, half)), androidx.compose.ui.geometry.SizeKt.Size(slen * 0.6f, slen * 0.4f), compat.compose.Strokes.stroke(dotSize, 0.0f, 1, 0, null, 26), 832);
            } else if (grimace > 0.55f) {
                // Open mouth whose height grows with effort: stretch is 1 + grimace, so 0.8 gives
                // 1.8 and a 0.24 by 0.36 slen box.
                float stretch = 1 + grimace;
                I0.d_2.L($this$Canvas, prop, F0.c_2.h(neck, OffsetKt.Offset(slen * 0.12f, slen * 0.1f * stretch)), androidx.compose.ui.geometry.SizeKt.Size(slen * 0.24f, slen * 0.2f * stretch), null, 120);
            } else {
                // Neutral mouth: a 0.28*slen mark, 0.14*slen either side of the anchor.
                float half = slen * 0.14f;
                I0.d_2.p0($this$Canvas, prop, F0.c_2.h(neck, OffsetKt.Offset(half, 0.0f)), F0.c_2.i(neck, OffsetKt.Offset(half, 0.0f)), dotSize, 1, null, 0, 480);
            }
        } else {
            // profile face, oriented by the head angle
            long eyeBase = F0.c_2.i(hip, F0.c_2.j(perp, slen * 0.42f));
            float eyeOffset = slen * 0.12f;
            long tip = F0.c_2.i(eyeBase, F0.c_2.j(axis, eyeOffset));
            boolean wide = grimace > 0.6f;
            if (grimace < 0.0f) {
                // The relaxed eye is a 140-degree arc starting at the head angle plus 290 degrees,
                // so it turns with the head.
                long corner = F0.c_2.h(tip, OffsetKt.Offset(dotSize, dotSize));
                float arcSize = slen * 0.26f;
                I0.d_2.J0($this$Canvas, prop, angle + 200.0f + 90.0f, 140.0f, false, corner, androidx.compose.ui.geometry.SizeKt.Size(arcSize, arcSize), compat.compose.Strokes.stroke(dotSize, 0.0f, 1, 0, null, 26), 832);
            } else if (wide) {
                // Strained eye: two points set off from tip across perp and slightly along axis.
                I0.d_2.p0($this$Canvas, prop, F0.c_2.i(F0.c_2.h(tip, F0.c_2.j(perp, eyeOffset)), F0.c_2.j(axis, slen * 0.04f)), F0.c_2.h(F0.c_2.i(tip, F0.c_2.j(perp, slen * 0.1f)), F0.c_2.j(axis, slen * 0.02f)), dotSize, 1, null, 0, 480);
            } else if (timeSec % 3.7f < 0.12f) {
                // eye briefly drawn closed once every 3.7 seconds
                float half = slen * 0.08f;
                // The closed eye lasts 0.12 s of each cycle and is a mark 0.08*slen either side of
                // tip across perp.
                I0.d_2.p0($this$Canvas, prop, F0.c_2.h(tip, F0.c_2.j(perp, half)), F0.c_2.i(tip, F0.c_2.j(perp, half)), dotSize, 1, null, 0, 480);
            } else {
                // Open eye: a single mark of size 0.1*slen at tip.
                I0.d_2.t($this$Canvas, prop, slen * 0.1f, tip, null, 0, 120);
            }
            // Profile brow from 0.25 up; its ends move along axis by 0.05 and 0.09 times
            // slen*grimace, so it tilts more as effort rises.
            if (grimace > 0.25f) {
                long heel = F0.c_2.i(tip, F0.c_2.j(axis, slen * 0.26f));
                I0.d_2.p0($this$Canvas, prop, F0.c_2.i(F0.c_2.h(heel, F0.c_2.j(perp, slen * 0.16f)), F0.c_2.j(axis, 0.05f * slen * grimace)), F0.c_2.h(F0.c_2.i(heel, F0.c_2.j(perp, slen * 0.14f)), F0.c_2.j(axis, slen * 0.09f * grimace)), dotSize * 0.85f, 1, null, 0, 480);
            }
            // crotch is the profile mouth anchor, set off from the head centre by 0.5*slen across
            // perp and 0.38*slen along axis.
            long crotch = F0.c_2.h(F0.c_2.i(hip, F0.c_2.j(perp, slen * 0.5f)), F0.c_2.j(axis, slen * 0.38f));
            if (grimace < 0.0f) {
                // Relaxed mouth: a filled closed path from toeA to toeB, curving through a control
                // point 0.16*slen along axis from the anchor.
                androidx.compose.ui.graphics.Path flop = androidx.compose.ui.graphics.AndroidPath_androidKt.Path();
                long toeA = F0.c_2.i(F0.c_2.h(crotch, F0.c_2.j(perp, slen * 0.18f)), F0.c_2.j(axis, slen * 0.04f));
                long toeB = F0.c_2.i(F0.c_2.i(crotch, F0.c_2.j(perp, slen * 0.1f)), F0.c_2.j(axis, slen * 0.08f));
                flop.moveTo(F0.c_2.e(toeA), F0.c_2.f(toeA));
                float dip = slen * 0.16f;
                flop.quadraticTo(F0.c_2.e(F0.c_2.h(crotch, F0.c_2.j(axis, dip))), F0.c_2.f(F0.c_2.h(crotch, F0.c_2.j(axis, dip))), F0.c_2.e(toeB), F0.c_2.f(toeB));
                flop.close();
                I0.d_2.H($this$Canvas, flop, prop, 0.0f, null, 60);
            } else if (grimace > 0.55f) {
                // The size is recomputed each frame from sin(18*timeSec), so it wobbles about 2.9
                // times per second, with grimace*0.08 + 0.1 as one of its inputs.
                I0.d_2.t($this$Canvas, prop, L0.L_2.y((float) Math.sin(18.0f * timeSec), 0.03f, grimace * 0.08f + 0.1f, slen), crotch, null, 0, 120);
            } else if (grimace > 0.25f) {
                I0.d_2.p0($this$Canvas, prop, F0.c_2.h(crotch, F0.c_2.j(perp, slen * 0.14f)), F0.c_2.i(F0.c_2.i(crotch, F0.c_2.j(perp, slen * 0.08f)), F0.c_2.j(axis, slen * 0.02f)), dotSize, 1, null, 0, 480);
            } else {
                I0.d_2.p0($this$Canvas, prop, F0.c_2.h(crotch, F0.c_2.j(perp, eyeOffset)), F0.c_2.h(F0.c_2.i(crotch, F0.c_2.j(perp, slen * 0.08f)), F0.c_2.j(axis, slen * 0.03f)), dotSize * 0.9f, 1, null, 0, 480);
            }
        }
        // effort puffs rising beside the head, fading as they travel
        if (!faceHidden && swing > 0.45f) {
            long ax2 = StickAthleteKt.angleToUnitVector(angle);
            // perp2 points opposite to perp.
            long perp2 = StickAthleteKt.angleToUnitVector(angle - 90.0f);
            for (int i = 0; i < 3; i++) {
                // The three puffs are a third of a cycle apart, and the phase advances 1.25 per
                // second, so each puff loops every 0.8 s. For example, at timeSec 0.4 the phases
                // are 0.5, 0.83 and 0.17.
                float cycle = (i / 3.0f + 1.25f * timeSec) % 1.0f;
                // Along the head axis, a puff with phase c sits at (0.7 + 0.9c - 1.6c²)*slen: 0.7
                // at 0, 0.75 at 0.5 and 0 at 1. The sideways offset comes from L0.L_2.y over the
                // phase.
                long p = F0.c_2.i(F0.c_2.i(hip, F0.c_2.j(ax2, (cycle * 0.9f + 0.7f - cycle * 1.6f * cycle) * slen)), F0.c_2.j(perp2, L0.L_2.y(cycle, 1.4f, 0.6f, slen)));
                // Opacity is the effort beyond 0.45, scaled to 0..1 and clamped, times 1 - phase;
                // e.g. swing 0.725 gives 0.5, and at phase 0.2 the puff shows at 0.4.
                float a2 = kotlin.ranges.RangesKt.coerceIn((swing - 0.45f) / 0.55f, 0.0f, 1.0f) * (1.0f - cycle);
                long cloud = G0.v_2.c(androidx.compose.ui.graphics.ColorKt.Color(4288338175L), a2);
                I0.d_2.t($this$Canvas, cloud, slen * 0.12f, p, null, 0, 120);
                // A filled triangle on each puff in the same colour: a base 0.22*slen wide just
                // above the puff and an apex 0.3*slen above p.
                androidx.compose.ui.graphics.Path mote = androidx.compose.ui.graphics.AndroidPath_androidKt.Path();
                float px = F0.c_2.e(p);
                float halfWidth = 0.11f * slen;
                float py = F0.c_2.f(p);
                float lift = slen * 0.02f;
                mote.moveTo(px - halfWidth, py - lift);
                mote.lineTo(F0.c_2.e(p), F0.c_2.f(p) - slen * 0.3f);
                mote.lineTo(F0.c_2.e(p) + halfWidth, F0.c_2.f(p) - lift);
                mote.close();
                I0.d_2.H($this$Canvas, mote, cloud, 0.0f, null, 60);
            }
        }
        // callout labels rise, tilt and fade out over 1.1 seconds from their start time
        for (Object item : callouts) {
            LabeledText label = (LabeledText) item;
            // t is the label's age, taking offsetX as its start time; ages outside 0..1.1 s are
            // skipped, and p is the 0..1 progress.
            float t = timeSec - label.offsetX;
            if (t < 0.0f || t > 1.1f) continue;
            float p = t / 1.1f;
            androidx.compose.ui.text.font.FontFamily fontFamily = app.theme.AppFonts.font;
            androidx.compose.ui.text.font.FontWeight weight = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
            long fontSize = E.n_2.d0(4294967296L, L0.L_2.c(1, p, 3, 15));
            // Labels ending in "!!" use the accent colour and others the shadow colour, with alpha
            // 1 - p², e.g. 0.75 halfway through.
            long col = G0.v_2.c(kotlin.text.StringsKt.endsWith(label.text, "!!", false) ? accentColor : shadowColor, 1.0f - p * p);
            androidx.compose.ui.text.TextStyle st = compat.compose.TextStyleCtor.create(col, fontSize, weight, null, fontFamily, null, 0L, compat.compose.ShadowCtor.create(G0.v_2.c(G0.v_2.b, 0.5f), OffsetKt.Offset(0.0f, 2.0f), 6.0f), 0, 0L, null, null, 0, 0, 16768984);
            androidx.compose.ui.text.TextLayoutResult lay = compat.compose.TextMeasures.measure(textMeasurer, label.text, st, 0, 1020);
            // The label drifts out by 1.3*slen plus 10 density-scaled pixels times p, toward the
            // side given by offsetY. It rises 1.6*slen plus 34 density-scaled pixels times p above
            // the head centre.
            float swipe = $this$Canvas.getDensity() * (10.0f * p) + 1.3f * slen;
            float side = label.offsetY;
            long anchor = F0.c_2.i(hip, OffsetKt.Offset(swipe * side, -slen * 1.6f - $this$Canvas.getDensity() * 34.0f * p));
            // The layout size packs the width in the high 32 bits and the height in the low 32.
            // The text is set off from anchor by half its height, and by its full width when side
            // is negative, so left-hand labels are set back by their width.
            long m = F0.c_2.h(anchor, OffsetKt.Offset(side < 0.0f ? (int) (compat.compose.TextLayouts.packedSize(lay) >> 32) : 0.0f, (int) (compat.compose.TextLayouts.packedSize(lay) & 0xffffffffL) / 2.0f));
            // Tilt is -8 degrees per unit of side, applied about the head centre: side 1 gives -8
            // and side -1 gives 8.
            float degrees = side * -8.0f;
            androidx.compose.ui.graphics.drawscope.DrawContext canvas = $this$Canvas.getDrawContext();
            long previousSize = compat.compose.DrawScopeCalls.getSize(canvas);
            // The rotation is applied after save, and the finally block runs L0.L_2.v with the
            // size read before save even if drawing throws.
            canvas.getCanvas().save();
            try {
                A.f_2.of(canvas).Q(hip, degrees);
                A3.f_2.X($this$Canvas, lay, m, 0.0f, 250);
            } finally {
                L0.L_2.v(canvas, previousSize);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
