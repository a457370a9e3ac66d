/*
 * Wraps one deferred piece of work as a no-argument Kotlin function whose meaning is picked by the
 * integer kind: kind 0 submits three form strings plus the time to a four-argument callback, and
 * the other kinds draw onto a PixelCanvas through a Palette2. Each constructor fills the same four
 * object slots in its own order, and invoke casts each slot to the type its branch expects, so
 * kind and slot contents must agree or a ClassCastException follows. Kinds 1 and 3 draw a Shrub,
 * kind 2 draws one of six plant shapes chosen by Artifact.kind, kind 4 draws a Hill, and any other
 * kind draws wind shapes at an overworld position. All fields are final and set once, so invoke
 * can be called repeatedly and always reads the same inputs; only the MutableState values read in
 * kind 0 can change between calls.
 */
package app.pledge;

import androidx.compose.runtime.MutableState;

import app.anim.Lerp;
import app.code.ui.PixelCanvas;
import app.easing.Easing;
import app.text.Oscillator;
import app.overlay.OverlayUtilsKt;
import app.scene.Artifact;
import app.scene.GameScene;
import app.scene.Hill;
import app.scene.Palette2;
import app.scene.FarmScene;
import app.scene.PixelScene;
import app.scene.Shrub;
import app.scene.SignalState;
import app.scene.WaveScene;
import app.scene3.OverworldScene;
import app.ui.components3.WaveMath;
import app.ui.screens.TaskScreenKt;
import com.google.mediapipe.tasks.components.containers.AnimationUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * A Function0 whose invoke returns Unit after running the branch chosen by kind; the four Object
 * slots hold different types per kind, as laid out by the three constructors.
 */
public final class ShapeTask implements Function0 {
    /**
     * Branch selector for invoke: 0 to 4 pick a named case, and any other value, including the 5
     * set by the array constructor, falls to the default wind-shape branch.
     */
    public final int kind;
    /**
     * Animation time in the drawing branches; in kind 0 it is boxed and passed as the callback's
     * first argument.
     */
    public final double time;
    public final Object secondary;
    public final Object tertiary;
    public final Object primary;
    public final Object extra;

    /**
     * Builds the wind-shape task: kind 5 reaches the default branch, which reads primary as the
     * canvas, secondary as the palette, tertiary as the scene and extra as a double array of at
     * least four entries.
     */
    public ShapeTask(PixelCanvas canvas, Palette2 palette, OverworldScene worldScene, double time, double[] params) {
        this.kind = 5;
        this.primary = canvas;
        this.secondary = palette;
        this.tertiary = worldScene;
        this.time = time;
        this.extra = params;
    }

    /**
     * Builds a drawing task for kinds 1 to 4, whose branches read primary as the painter (Shrub,
     * GameScene or Hill), secondary as the canvas, tertiary as the palette and extra as the scene
     * or Artifact.
     */
    public ShapeTask(Object painter, PixelCanvas canvas, Palette2 palette, Object data, double time, int kind) {
        this.kind = kind;
        this.primary = painter;
        this.secondary = canvas;
        this.tertiary = palette;
        this.extra = data;
        this.time = time;
    }

    /**
     * Builds the submit task: kind 0 reads primary as the Function4 and the three states from
     * secondary, tertiary and extra, in that argument order.
     */
    public ShapeTask(Function4 onSubmit, double time, MutableState paymentName, MutableState pledgeContact, MutableState agreement) {
        this.kind = 0;
        this.primary = onSubmit;
        this.time = time;
        this.secondary = paymentName;
        this.tertiary = pledgeContact;
        this.extra = agreement;
    }

    /**
     * Copies the fields into locals, then dispatches on kind; every branch ends by returning
     * Unit.INSTANCE, so the result carries no data.
     */
    @Override
    public final Object invoke() {
        // Zero accent handed to the wind-shape drawer when the variant does not select the
        // highlight color.
        int noColor = 0;
        Unit unit = Unit.INSTANCE;
        Object secondaryValue = secondary;
        Object primaryValue = primary;
        Object extraValue = extra;
        Object tertiaryValue = tertiary;
        switch (kind) {
            case 0:
                {
                    // Passes the current form values to the callback
                    Double timeValue = time;
                    int flags = PledgeRoomKt.zeroRate;
                    // The states must hold Strings; they are read at call time, so the callback
                    // sees whatever the form holds when invoke runs, not when the task was built.
                    String paymentName = (String) ((MutableState) secondaryValue).getValue();
                    String pledgeContact = (String) ((MutableState) tertiaryValue).getValue();
                    String agreement = (String) ((MutableState) extraValue).getValue();
                    ((Function4) primaryValue).invoke(timeValue, paymentName, pledgeContact, agreement);
                    return unit;
                }
            case 1:
                {
                    // Kind 1: a Shrub on a farm scene, using the scene's renderer as the signal
                    // for the leaves.
                    Shrub shrub = (Shrub) primaryValue;
                    PixelCanvas canvas = (PixelCanvas) secondaryValue;
                    Palette2 palette = (Palette2) tertiaryValue;
                    // The trunk is drawn before the leaves, so wherever the two overlap the leaves
                    // are painted later.
                    shrub.drawTrunk(canvas, palette);
                    shrub.drawLeaves(canvas, palette, ((FarmScene) extraValue).renderer, time);
                    return unit;
                }
            case 2:
                {
                    // Kind 2: one garden Artifact, whose kind field picks the shape below and
                    // whose seed varies its details.
                    GameScene garden = (GameScene) primaryValue;
                    Artifact params = (Artifact) extraValue;
                    SignalState signal = garden.signal;
                    double anchorX = params.x;
                    double anchorY = params.y;
                    double now = time;
                    // Wind strength is sampled at the artifact's own position, and sway scales the
                    // field's base value at this moment by it, so shapes in different places move
                    // by different amounts.
                    double strength = signal.sample(anchorX, anchorY, now);
                    double sway = signal.baseAt(now) * strength;
                    // elapsed is negative before params.visitedAt. bounce is forced to 0 then and
                    // after 1.3, so every offset scaled by bounce below rests in place outside
                    // that window.
                    double elapsed = now - params.visitedAt;
                    double bounce;
                    // Short damped bounce right after the shape starts
                    if (0.0 <= elapsed && elapsed <= 1.3) {
                        // sin(15 * elapsed) runs through about 3.1 cycles in the 1.3 second window
                        // (15 * 1.3 = 19.5 radians).
                        bounce = OverlayUtilsKt.fadeOut(elapsed, 1.3, 1, Math.sin(15 * elapsed));
                    } else {
                        bounce = 0.0;
                    }
                    Palette2 palette = (Palette2) tertiaryValue;
                    PixelCanvas canvas = (PixelCanvas) secondaryValue;
                    int[] leafColors = garden.colorsA;
                    int[] altLeafColors = garden.colorsB;
                    int seed = params.seed;
                    int shape = params.kind;
                    // Shape map: 0 is a sprout or leafy bulb, 1 a large bush with tendril and
                    // flower, 2 a ribbed round body with a stem, 3 a leafy pole, 4 a fan of leaves
                    // with three fruits, and any other value a stemmed flower head.
                    if (shape != 0) {
                        double baseX = params.x;
                        double baseY = params.y;
                        if (shape != 1) {
                            if (shape != 2) {
                                if (shape != 3) {
                                    if (shape != 4) {
                                        double size = params.size;
                                        // Stemmed flower: the head moves sideways by 1.4 times the
                                        // sway and sits 9 * size above the base, raised further by
                                        // 1.5 times the bounce; with size 1 and no bounce the head
                                        // is 9 pixels above the base.
                                        double headX = sway * 1.4 + baseX;
                                        double stemLength = 9;
                                        double headY = baseY - stemLength * size - bounce * 1.5;
                                        // Nine stem points with progress 0, 0.125 up to 1; x grows
                                        // with progress squared, so the stem leaves the base
                                        // upright and bends toward the head near the top, reaching
                                        // a quarter of the sideways offset at progress 0.5.
                                        for (int step = 0; step < 9; step++) {
                                            double progress = step / 8.0;
                                            canvas.plot((headX - baseX) * progress * progress + baseX, Oscillator.arc(progress, stemLength, size, baseY),
                                                    palette.mapColor(4166708, 1.0));
                                        }
                                        TaskScreenKt.drawStripes(canvas, palette, baseX, baseY - 2.0, baseX + 5, baseY - 5.0, 1.8, garden.colorsA, false);
                                        int alternate;
                                        // A seed that is a multiple of 3 gets the second set of
                                        // three head colors, the others the first set; negative
                                        // non-multiples also give a non-zero remainder and take
                                        // the first set.
                                        if (seed % 3 != 0) {
                                            alternate = 1;
                                        } else {
                                            alternate = 0;
                                        }
                                        int lightColor = palette.mapColor(alternate != 0 ? 16767974 : 16774872, 1.0);
                                        int midColor = palette.mapColor(alternate != 0 ? 16232646 : 16047258, 1.0);
                                        int darkColor = palette.mapColor(alternate != 0 ? 14714014 : 14201434, 1.0);
                                        // The head is painted on an 11 by 11 grid of offsets from
                                        // -5 to 5 around the rounded head position, so no pixel
                                        // lands more than 5 away on either axis whatever size is.
                                        for (int dy = -5; dy < 6; dy++) {
                                            for (int dx = -5; dx < 6; dx++) {
                                                double offsetX = dx;
                                                double offsetY = dy;
                                                double distance = Math.hypot(offsetX, offsetY);
                                                // Keeps pixels inside the scalloped outline
                                                if (!(distance > size * 5.2) && !(distance > (Math.abs(Math.cos(Math.atan2(offsetY,
                                                        offsetX) * 2.5 + seed)) * 3.2 + 2.2) * size)) {
                                                    int pixelX = PixelScene.roundToInt(headX) + dx;
                                                    int pixelY = PixelScene.roundToInt(headY) + dy;
                                                    int color;
                                                    // Pixels closer than 1.6 to the center form the
                                                    // flower's middle in a single color.
                                                    if (distance < 1.6) {
                                                        color = palette.mapColor(16173114, 1.0);
                                                    } else {
                                                        // The sum dx + dy splits the head diagonally: below
                                                        // -2 takes the light color and above 3 the dark one,
                                                        // so one corner is lit and the opposite corner
                                                        // shaded; for example dx = -3, dy = 0 gives -3 and
                                                        // the light color.
                                                        int diagonal = dx + dy;
                                                        color = diagonal < -2 ? lightColor : diagonal > 3 ? darkColor : midColor;
                                                    }
                                                    canvas.setPixel(pixelX, pixelY, color);
                                                }
                                            }
                                        }
                                    } else {
                                        // Shape 4: five leaves fan from just above the base, then
                                        // three fruits are drawn over them.
                                        TaskScreenKt.fillCircle(canvas, baseX + 3.0, baseY + 1.0, 8.0, 2.4, 0.24);
                                        for (int leaf = 0; leaf < 5; leaf++) {
                                            // Leaf angles run from -2.7 to -0.46 radians in steps
                                            // of 0.56, all with a negative sine, so every tip
                                            // lands above the stalk start; tips move by 0.8 times
                                            // the sway and by the bounce.
                                            double angle = leaf * 0.56 + -2.7;
                                            TaskScreenKt.drawStripes(canvas, palette, baseX, baseY - 2.0, sway * 0.8 + (Math.cos(angle) * 9 + baseX),
                                                    Math.sin(angle) * 6.5 + (baseY - 3) - bounce, 3.4, leaf % 2 == 0 ? altLeafColors : leafColors, false);
                                        }
                                        for (int fruit = 0; fruit < 3; fruit++) {
                                            // Fruits sit at baseX - 6, baseX and baseX + 6; the
                                            // middle one is placed one row below the base line and
                                            // the outer ones one row above it.
                                            int fruitX = PixelScene.roundToInt(baseX - 6 + fruit * 6);
                                            // The factor fruit - 1 gives offsets of -bounce, 0 and
                                            // +bounce, so during the bounce the two outer fruits
                                            // move in opposite directions while the middle one
                                            // stays put.
                                            int fruitY = PixelScene.roundToInt((fruit - 1) * bounce + ((fruit == 1 ? 1 : -1) + baseY));
                                            int bodyColor = palette.mapColor(15220782, 1.0);
                                            int shadeColor = palette.mapColor(11807268, 1.0);
                                            int cornerColor = palette.mapColor(16747114, 1.0);
                                            int left = fruitX - 1;
                                            int top = fruitY - 2;
                                            // Each fruit is a 4 by 3 block with a 2 by 1 block
                                            // under it, then shade, corner, highlight and two stem
                                            // pixels are set on top in that order.
                                            canvas.fillRect(left, top, 4, 3, bodyColor);
                                            canvas.fillRect(fruitX, fruitY + 1, 2, 1, bodyColor);
                                            int rightX = WaveMath.fillPair(fruitY, 2, canvas, fruitX, shadeColor, fruitX, 2);
                                            canvas.setPixel(rightX, fruitY, shadeColor);
                                            int upperY = fruitY - 1;
                                            canvas.setPixel(rightX, upperY, shadeColor);
                                            canvas.setPixel(left, top, cornerColor);
                                            int nextX = fruitX + 1;
                                            canvas.setPixel(nextX, upperY, palette.mapColor(16769162, 1.0));
                                            canvas.setPixel(fruitX, fruitY, palette.mapColor(16769162, 1.0));
                                            // The stem sits one row above the block's top row
                                            // (fruitY - 2).
                                            int stemY = fruitY - 3;
                                            canvas.setPixel(fruitX, stemY, palette.mapColor(7651388, 1.0));
                                            canvas.setPixel(nextX, stemY, palette.mapColor(4166708, 1.0));
                                        }
                                    }
                                } else {
                                    // Shape 3: a one-pixel pole 37 rows tall ending at the base
                                    // row, with a differently colored cap one row above its top.
                                    int poleCol = PixelScene.roundToInt(baseX);
                                    int poleRow = PixelScene.roundToInt(baseY);
                                    double poleX = poleCol;
                                    TaskScreenKt.fillCircle(canvas, poleX + 4.0, poleRow + 1.0, 5.0, 2.0, 0.24);
                                    canvas.fillRect(poleCol, poleRow - 36, 1, 37, palette.mapColor(9071172, 1.0));
                                    canvas.setPixel(poleCol, poleRow - 37, palette.mapColor(13215864, 1.0));
                                    for (int leaf = 0; leaf < 9; leaf++) {
                                        // Nine leaves rise every 4 rows from poleRow - 3 to
                                        // poleRow - 35.
                                        int leafY = poleRow - 3 - leaf * 4;
                                        // Adding the seed shifts the left/right pattern per plant;
                                        // a negative odd step gives remainder -1, which also picks
                                        // side 1.
                                        int step = leaf + seed;
                                        int side;
                                        if (step % 2 == 0) {
                                            side = -1;
                                        } else {
                                            side = 1;
                                        }
                                        double wobble = app.motion.Easing.falloff(leaf, 0.12, 0.4, sway);
                                        double direction = side;
                                        // The leaf's horizontal offset combines bounce, side and
                                        // the sway-based wobble, and the same offset places the
                                        // pod below.
                                        double offset = Lerp.blend(bounce, direction, 1.2, wobble);
                                        double leafTop = leafY;
                                        TaskScreenKt.drawStripes(canvas, palette, poleX + 0.5, leafTop, app.motion.Easing.offset(direction, 6.0, poleX, offset), leafTop - 2.5, 2.4,
                                                leaf % 3 == 0 ? altLeafColors : leafColors, false);
                                        // A pod hangs under every third step value except at the
                                        // top leaf (index 8); it is a two-pixel-wide column six
                                        // rows tall with alternating colors on one side, plus one
                                        // tip pixel at leafY + 6.
                                        if (step % 3 == 0 && leaf < 8) {
                                            int podX = WaveMath.roundedOffset(offset, 0.5, poleCol - side * 2);
                                            for (int segment = 0; segment < 6; segment++) {
                                                int podY = leafY + segment;
                                                canvas.setPixel(podX, podY, palette.mapColor(segment % 2 == 0 ? 12901466 : 10666568, 1.0));
                                                canvas.setPixel(podX + 1, podY, palette.mapColor(8824890, 1.0));
                                            }
                                            canvas.setPixel(podX, leafY + 6, palette.mapColor(8824890, 1.0));
                                        }
                                    }
                                }
                            } else {
                                double size = params.size;
                                // Shape 2: the body shifts with the bounce, and squash widens it
                                // by 4 percent of the bounce while flattening it by the same
                                // share; with size 10 and bounce 1, radiusX is 10.4 and radiusY
                                // 0.96 * 7.4 = 7.104.
                                double bodyX = bounce * 1.2 + baseX;
                                double one = 1;
                                double squash = 0.04 * bounce;
                                double radiusX = (one + squash) * size;
                                double radiusY = (one - squash) * (0.74 * size);
                                // Centering the body one vertical radius above the base keeps its
                                // lower edge on the base line while the squash changes its height.
                                double bodyY = baseY - radiusY;
                                TaskScreenKt.fillCircle(canvas, 0.32 * size + baseX, baseY - 1.0, size * 1.08, size * 0.3, 0.3);
                                double top = bodyY - radiusY;
                                // Rows and columns are walked inclusively from the floor of the
                                // near edge to the int cast of the far edge; the check before each
                                // loop skips an empty range, and the break on equality stops after
                                // the last row or column is drawn.
                                int row = (int) Math.floor(top);
                                int lastRow = (int) (bodyY + radiusY);
                                if (row <= lastRow) {
                                    while (true) {
                                        int col = (int) Math.floor(bodyX - radiusX);
                                        int lastCol = (int) (bodyX + radiusX);
                                        if (col <= lastCol) {
                                            while (true) {
                                                double nx = WaveMath.shiftAndDivide(col, 0.5, bodyX, radiusX);
                                                double ny = WaveMath.shiftAndDivide(row, 0.5, bodyY, radiusY);
                                                double nySquared = ny * ny;
                                                double distanceSquared = nx * nx + nySquared;
                                                // A pixel is inside the body when nx squared plus ny
                                                // squared is at most 1.
                                                if (!(distanceSquared > 1.0)) {
                                                    // Position across the vertical ribs of the body
                                                    double ribPosition = (Math.asin(PixelScene.clamp(nx
                                                            / Math.sqrt(Math.max(0.05, one - nySquared * 0.55)), -1.0, 1.0))
                                                            / 1.5708 + one) * 2.5;
                                                    double ribFraction = ribPosition - Math.floor(ribPosition);
                                                    // ribEdge is the distance to the nearest rib
                                                    // boundary, from 0 to 0.5; values below 0.07 draw
                                                    // the groove color and override the light bands.
                                                    double ribEdge = Math.min(ribFraction, one - ribFraction);
                                                    double light = AnimationUtil.shadeOffset(ribFraction,
                                                            0.5, -0.35, -nx * 0.55 - ny * 0.8);
                                                    int color;
                                                    if (ribEdge < 0.07) {
                                                        color = 12145178;
                                                    } else if (light > 0.55) {
                                                        color = 16760912;
                                                    } else if (light > 0.15) {
                                                        color = 16226858;
                                                    } else if (light > -0.35) {
                                                        color = 15237150;
                                                    } else {
                                                        color = 13198360;
                                                    }
                                                    // Pixels in the outer band (distance squared above
                                                    // 0.86) on the darker side take a rim color instead.
                                                    if (distanceSquared > 0.86 && light < 0.1) {
                                                        color = 11029014;
                                                    }
                                                    // Integer division by 3 and 2 makes the noise
                                                    // constant over 3 by 2 pixel cells, so the rare
                                                    // highlight (noise above 0.95) appears as small
                                                    // patches and is kept away from the grooves.
                                                    if (PixelScene.gridNoise(col / 3 + seed, row / 2) > 0.95 && ribEdge > 0.15) {
                                                        color = PixelScene.blendColor(0.3, color, 16769162);
                                                    }
                                                    canvas.setPixel(col, row, palette.mapColor(color, 1.0));
                                                }
                                                if (col == lastCol) {
                                                    break;
                                                }
                                                col++;
                                            }
                                        }
                                        if (row == lastRow) {
                                            break;
                                        }
                                        row++;
                                    }
                                }
                                int stemColor = palette.mapColor(4885044, 1.0);
                                int stemShade = palette.mapColor(2779692, 1.0);
                                int stemBase = PixelScene.roundToInt(top);
                                // Seven stem rows climb from two rows below the body's top, moving
                                // right by step / 2 (0, 0, 1, 1, 2, 2, 3) so the stem leans; rows
                                // 0, 3 and 6 use the shade color.
                                for (int step = 0; step < 7; step++) {
                                    int stemX = PixelScene.roundToInt(bodyX) - 2;
                                    canvas.fillRect(step / 2 + stemX, stemBase - step + 2, 3, 1, step % 3 == 0 ? stemShade : stemColor);
                                }
                                int leafX = PixelScene.roundToInt(bodyX) + 1;
                                int leafY = stemBase - 6;
                                // A 5 by 2 leaf sits at the stem's top, then its upper row is
                                // redrawn in a lighter color.
                                canvas.fillRect(leafX, leafY, 5, 2, stemColor);
                                canvas.fillRect(PixelScene.roundToInt(bodyX) + 1, leafY, 5, 1, palette.mapColor(8834122, 1.0));
                                // Fourteen points form a curl: the angle advances 0.55 radians per
                                // step (7.15 in all, more than one turn) while the radius shrinks
                                // from 5.0 to 1.1, and the y coordinate drifts down by 0.4 per
                                // step.
                                for (int step = 0; step < 14; step++) {
                                    double position = step;
                                    double angle = position * 0.55;
                                    double radius = 5.0 - position * 0.3;
                                    canvas.plot(WaveMath.cosOffset(angle, radius, size * 0.55 + bodyX),
                                            position * 0.4 + WaveMath.sinScaled(angle, radius, 0.8, bodyY - radiusY * 0.2), stemShade);
                                }
                                TaskScreenKt.drawStripes(canvas, palette, bodyX - 2, top + one, bodyX - size * 0.62, top - 4, 5.0, garden.colorsA, false);
                            }
                        } else {
                            // Shape 1: a shadow, then an elliptical bush 23 by 19 pixels (radii 11
                            // and 9) centered 13 rows above the base and one column right of it.
                            TaskScreenKt.fillCircle(canvas, baseX + 6.0, baseY + 3.0, 26.0, 7.0, 0.26);
                            double one = 1;
                            double bushX = baseX + one;
                            double bushY = baseY - 13.0;
                            for (int dy = -9; dy < 10; dy++) {
                                for (int dx = -11; dx < 12; dx++) {
                                    double offsetX = dx;
                                    double nx = offsetX / 11.0;
                                    double offsetY = dy;
                                    double ny = offsetY / 9.0;
                                    if (!(ny * ny + nx * nx > 1.0)) {
                                        // The vein test depends only on nx, so veins run as
                                        // vertical bands where |sin(3.3 * nx + 0.4)| is below 0.3,
                                        // in their own two colors.
                                        int vein = Math.abs(Math.sin(3.3 * nx + 0.4)) < 0.3 ? 1 : 0;
                                        // light is highest toward the upper left (negative nx and
                                        // ny) and picks among three leaf colors at the 0.35 and
                                        // -0.3 thresholds.
                                        double light = -nx * 0.5 - ny * 0.85;
                                        canvas.plot(bushX + offsetX, bushY + offsetY,
                                                palette.mapColor(vein != 0 ? light > 0.2 ? 13232250 : 10276698
                                                : light > 0.35 ? 5221962 : light > -0.3 ? 3050046 : 1862196, 1.0));
                                    }
                                }
                            }
                            int tendrilColor = palette.mapColor(2783798, 1.0);
                            // Sixteen tendril points run from baseX + 12 to baseX + 26 as a sine
                            // of amplitude 3 over 5.2 radians that also rises by up to 3 rows
                            // toward its end.
                            for (int step = 0; step < 16; step++) {
                                double progress = step / 15.0;
                                double wave = progress * 5.2;
                                double sin = Math.sin(wave);
                                double tendrilX = 14 * progress + (baseX + 12);
                                double amplitude = 3;
                                double rise = progress * amplitude;
                                canvas.plot(tendrilX, sin * amplitude + (baseY - 20) - rise, tendrilColor);
                                // At steps 9 and 15 a bud pixel goes one column right and one row
                                // above the tendril point.
                                if (step == 9 || step == 15) {
                                    double budY = baseY - 21;
                                    canvas.plot(tendrilX + one, Math.sin(wave) * amplitude + budY - rise, palette.mapColor(7651388, 1.0));
                                }
                            }
                            for (int layer = 0; layer < 2; layer++) {
                                for (int leaf = 0; leaf < 9; leaf++) {
                                    // Nine leaves spread around straight up (-1.57 radians): leaf
                                    // 4 points straight up and the outer ones lean about 2.08
                                    // radians to each side, with up to 0.1 radians of seeded
                                    // jitter.
                                    double angle = (leaf - 8 / 2.0) * 0.52 + -1.57 + (PixelScene.gridNoise(seed, leaf) - 0.5) * 0.2;
                                    int isLong;
                                    if (leaf % 2 == 0) {
                                        isLong = 1;
                                    } else {
                                        isLong = 0;
                                    }
                                    // Long leaves go in the first layer, short ones in the second
                                    if (isLong == (layer == 0 ? 1 : 0)) {
                                        // Even-indexed leaves are long: base length 21 against 17
                                        // for short ones, plus 4 times a seeded noise value; long
                                        // tips are also raised 5 rows and drawn wider.
                                        double baseLength = isLong != 0 ? 21.0 : 17.0;
                                        double noise = PixelScene.gridNoise(seed + 1, leaf);
                                        double spread = 4;
                                        double length = noise * spread + baseLength;
                                        double startX = WaveMath.cosOffset(angle, spread, baseX);
                                        // Tips follow the sway at 1.4 times its value, and the
                                        // bounce pushes them along the leaf's direction and
                                        // upward, while the base of each stalk stays fixed.
                                        double tipX = sway * 1.4 + WaveMath.cosScaled(angle, length, 1.25, baseX);
                                        TaskScreenKt.drawStripes(canvas, palette, startX, baseY - 4.0, Math.cos(angle) * bounce * 2 + tipX,
                                                WaveMath.sinScaled(angle, length, 0.62, baseY - 5) - (isLong != 0 ? 5 : 0) - bounce * 1.5,
                                                isLong != 0 ? 6.0 : 5.2, isLong != 0 ? altLeafColors : leafColors, false);
                                    }
                                }
                            }
                            // The flower sits 9 rows above the base, moves with 1.2 times the sway
                            // and rises by twice the bounce; bloom scales its size over time and
                            // grows slightly during the bounce.
                            double flowerX = sway * 1.2 + baseX;
                            double flowerY = baseY - 9.0 - 2 * bounce;
                            double bloom = bounce * 0.1 + WaveMath.sineWarp(now * 0.7, seed, 0.06, 0.82);
                            for (int dy = -10; dy < 11; dy++) {
                                for (int dx = -12; dx < 13; dx++) {
                                    double offsetX = dx;
                                    // y offsets are stretched by 1.25 before the distance test, so
                                    // the flower is drawn flatter than it is wide; the grid of ±12
                                    // by ±10 covers the 12 pixel limit.
                                    double offsetY = dy * 1.25;
                                    double distance = Math.hypot(offsetX, offsetY);
                                    if (!(distance > 12.0)) {
                                        // |cos(2.5 * (angle + 0.31))| repeats every 72 degrees,
                                        // giving five petal lobes, with 0.31 radians turning the
                                        // whole flower.
                                        double petal = Math.abs(Math.cos((Math.atan2(offsetY, offsetX) + 0.31) * 2.5));
                                        // The edge radius runs from 3.2 * bloom between petals
                                        // (petal 0) to 11.4 * bloom at a petal's center (petal 1).
                                        double petalRadius = (Math.sqrt(Math.max(0.0, petal)) * (8.2 * petal) + 3.2) * bloom;
                                        if (!(distance > petalRadius)) {
                                            // The first matching test sets the color: center disc
                                            // below 2.4, ring below 3.6, the petal midline beyond
                                            // 4, an outline within 1.3 of the edge, the upper half
                                            // of wide petal parts, and otherwise the base petal
                                            // color.
                                            int color = distance < 2.4 ? 14184476
                                                    : distance < 3.6 ? 16766042
                                                    : petal > 0.94 && distance > 4.0 ? 16762970
                                                    : distance > petalRadius - 1.3 ? 14713119
                                                    : dy < 0 && petal > 0.6 ? 16756794 : 16226858;
                                            canvas.setPixel(PixelScene.roundToInt(flowerX) + dx, PixelScene.roundToInt(flowerY) + dy, palette.mapColor(color, 1.0));
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Shape 0: a tiny sprout below size 0.3, otherwise a leafy bulb.
                        double size = params.size;
                        double baseX = params.x;
                        double baseY = params.y;
                        if (size < 0.3) {
                            // Small sprout of a few pixels
                            int leafColor = palette.mapColor(7651388, 1.0);
                            // Six single pixels: stem at the base, one above it, a pair two rows
                            // up, one further left and higher in its own color, and one more to
                            // the right.
                            canvas.plot(baseX, baseY, palette.mapColor(4166708, 1.0));
                            double one = 1;
                            canvas.plot(baseX, baseY - one, leafColor);
                            double two = 2;
                            double upperY;
                            double sideY = upperY = baseY - two;
                            canvas.plot(baseX - one, upperY, leafColor);
                            canvas.plot(baseX + one, upperY, leafColor);
                            canvas.plot(baseX - two, baseY - 3, palette.mapColor(11722830, 1.0));
                            canvas.plot(baseX + two, sideY, leafColor);
                        } else {
                            // Bulb: an ellipse with radii 6.6 * size and 4.4 * size, centered 1.5
                            // * size above the base, so with size 1 it spans about 13 by 9 pixels.
                            TaskScreenKt.fillCircle(canvas, 5 * size + baseX, baseY + 2.0, size * 9.0, size * 3.4, 0.26);
                            double radiusX = 6.6 * size;
                            double radiusY = 4.4 * size;
                            double bodyY = baseY - size * 1.5;
                            int row = (int) Math.floor(bodyY - radiusY);
                            int lastRow = (int) (bodyY + radiusY);
                            if (row <= lastRow) {
                                while (true) {
                                    int col = (int) Math.floor(baseX - radiusX);
                                    int lastCol = (int) (baseX + radiusX);
                                    if (col <= lastCol) {
                                        while (true) {
                                            double nx = WaveMath.shiftAndDivide(col, 0.5, baseX, radiusX);
                                            double ny = WaveMath.shiftAndDivide(row, 0.5, bodyY, radiusY);
                                            if (!(ny * ny + nx * nx > 1.0)) {
                                                double light = -nx * 0.6 - ny * 0.8;
                                                // Four light bands, split at 0.42, -0.1 and -0.5,
                                                // shade the bulb from its upper left.
                                                int color = light > 0.42 ? 16757575
                                                        : light > -0.1 ? 16091690 : light > -0.5 ? 14707740 : 12145178;
                                                // In the lower part (ny above 0.1), every third row
                                                // gets darker streak pixels where the seeded noise
                                                // exceeds 0.45, with noise constant over pairs of
                                                // columns.
                                                if (ny > 0.1 && row % 3 == 0 && PixelScene.gridNoise(col / 2 + seed, row) > 0.45) {
                                                    color = 13130266;
                                                }
                                                canvas.setPixel(col, row, palette.mapColor(color, 1.0));
                                            }
                                            if (col == lastCol) {
                                                break;
                                            }
                                            col++;
                                        }
                                    }
                                    if (row == lastRow) {
                                        break;
                                    }
                                    row++;
                                }
                            }
                            // Seven pixels placed around the bulb's lower edge from angles that
                            // start at the seed and step by 0.9, alternating between two colors.
                            for (int step = 0; step < 7; step++) {
                                double angle = seed + step * 0.9;
                                canvas.plot(Oscillator.pendulum(radiusX, 1.5, Math.cos(angle), baseX),
                                        AnimationUtil.pulseWave(angle, 1.6, baseY + 1.5),
                                        palette.mapColor(step % 2 == 0 ? 10120764 : 8016944, 1.0));
                            }
                            for (int layer = 0; layer < 2; layer++) {
                                for (int leaf = 0; leaf < 7; leaf++) {
                                    // With seven leaves and half = 3, offsets run -3 to 3 and
                                    // spread is 1, 0.67, 0.33, 0, 0.33, 0.67, 1; the three middle
                                    // leaves (spread below 0.5) go in the first layer and the four
                                    // outer ones are drawn after them.
                                    double half = 6 / 2.0;
                                    double offset = leaf - half;
                                    double spread = Math.abs(offset) / half;
                                    // Inner leaves go in the first layer, outer ones in the second
                                    if ((spread < 0.5 ? 1 : 0) == (layer == 0 ? 1 : 0)) {
                                        // Angles reach ±1.05 radians at the outer leaves, with up
                                        // to 0.11 radians of seeded jitter.
                                        double angle = offset / half * 1.05 + (PixelScene.gridNoise(seed, leaf) - 0.5) * 0.22;
                                        double length = WaveMath.scaledDifference(spread, 4, PixelScene.gridNoise(seed + 3, leaf) * 8 + 17, size);
                                        double one = 1;
                                        double reach = app.motion.Easing.falloff(bounce, 0.12, one, length);
                                        // Inner leaves sway more: the sway factor is 2.2 * size at
                                        // spread 0 and 1.6 * size at spread 1.
                                        double tipX = (2.2 - spread * 0.6) * sway * size + WaveMath.sinScaled(angle, reach, 0.78, baseX);
                                        double bounceX = Math.sin(angle) * bounce;
                                        double two = 2;
                                        double tipY = bodyY - two * size - (bounce * 0.06 + 0.92) * (Math.cos(angle) * reach);
                                        // Leaf width falls from 3.9 * size at the center to 3.0 *
                                        // size at the outermost leaves.
                                        TaskScreenKt.drawStripes(canvas, palette,
                                                AnimationUtil.pulseWave(angle, 1.5, baseX),
                                                bodyY - size * 2.5, bounceX * two + tipX, tipY, ((one - spread) * 0.9 + 3.0) * size,
                                                layer == 0 ? altLeafColors : leafColors, true);
                                    }
                                }
                            }
                        }
                    }
                    return unit;
                }
            case 3:
                {
                    // Kind 3 matches kind 1 except that the leaves take the wave scene's waveField
                    // as their signal.
                    Shrub shrub = (Shrub) primaryValue;
                    PixelCanvas canvas = (PixelCanvas) secondaryValue;
                    Palette2 palette = (Palette2) tertiaryValue;
                    shrub.drawTrunk(canvas, palette);
                    shrub.drawLeaves(canvas, palette, ((WaveScene) extraValue).waveField, time);
                    return unit;
                }
            case 4:
                {
                    // Kind 4: the hill is drawn with the wave scene's waveField as its signal.
                    SignalState signal = ((WaveScene) extraValue).waveField;
                    ((Hill) primaryValue).drawHill((PixelCanvas) secondaryValue, (Palette2) tertiaryValue, signal, time);
                    return unit;
                }
            default:
                {
                    // Default branch: params[0] and params[1] are world coordinates turned into
                    // screen x and y by the scene, params[2] is the size and params[3] the
                    // variant, truncated to an int.
                    OverworldScene scene = (OverworldScene) tertiaryValue;
                    SignalState signal = scene.noiseA;
                    double[] params = (double[]) extraValue;
                    double x = scene.toScreenX(params[0], params[1]);
                    double y = scene.toScreenY(params[0], params[1]);
                    double size = params[2];
                    int variant = (int) params[3];
                    int[] colors;
                    // Variants divisible by 4 use the scene's trail colors and the rest use the
                    // stone palette; separately, variant % 5 == 1 adds the accent, so variant 6
                    // gets stone colors with an accent while variant 4 gets trail colors without
                    // one.
                    if (variant % 4 == 0) {
                        colors = scene.trailColors;
                    } else {
                        colors = Shrub.STONE_PALETTE;
                    }
                    int accent = (int) params[3] % 5 == 1 ? 14174266 : noColor;
                    TaskScreenKt.drawWindShapes((PixelCanvas) primaryValue, (Palette2) secondaryValue, signal, time, x, y, size, variant, colors, accent);
                    return unit;
                }
        }
    }
}
