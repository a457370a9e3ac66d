/*
 * Draws a small animated pixel figure onto a SceneContext canvas from text-art rows, with an
 * optional aura beside it. drawFigure works out blink and bob states from the time t, paints an
 * optional soft tint circle and a contact shadow, and while SceneRenderer7.frameIndex is positive
 * draws the aura, whose look depends on that index, phaseIndex and the palettes. It then picks
 * head and body rows from faceAccent (and from kind when faceAccent is "body") and passes each set
 * to drawRows. drawRows turns characters into colours through colorMap, mirrors them by facing and
 * puts the art's bottom row on y.
 */
package app.dialog;

import app.code.ui.PixelCanvas;
import app.util.MapUtil;
import app.math.UiUtilsKt;
import app.scene.PixelScene;
import app.scene2.Palette;
import app.scene2.SceneRenderer7;
import app.scene2.StatPainter;
import app.scene3.SceneContext;
import app.util.Pair2;
import app.ui.components3.WaveMath;
import app.ui.screens.TaskScreenKt;
import com.google.mediapipe.tasks.components.containers.AnimationUtil;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class FigureSprites {
    public static final FigureSprites INSTANCE = new FigureSprites();
    /**
     * Maps characters to colours for drawRows; any character not listed here, such as '.', paints
     * nothing, so it works as transparency.
     */
    public static final Object colorMap = MapUtil.mapOf(
            new Pair2('h', 1840144), new Pair2('f', 8014382), new Pair2('F', 6962726), new Pair2('e', 1182728),
            new Pair2('w', 16777215), new Pair2('r', 13131866), new Pair2('b', 2767454), new Pair2('B', 1976902),
            new Pair2('j', 3820138), new Pair2('k', 16052454));
    /**
     * Poses that stack this head raise it by exactly the body's row count, so the two meet with no
     * gap: at y-5 its 8 rows cover y-12..y-5, and a 5-row body covers y-4..y.
     */
    public static final String[] headArt = new String[]{"..hhhhh..", ".hhhhhhh.", "hhhffffhh", "hfffffffh",
            "fffefffef", "fffwfffwf", ".frffffrf", "..fffff.."};
    public static final String[] legsWide = new String[]{".fbbbbbf.", "ffbbbbBFf", "..bbbbB..", "..jj.jj..",
            "..kk.kk.."}; // standing
    public static final String[] legsSplit = new String[]{".fbbbbbf.", "ffbbbbBFf", "..bbbbB..", "..jj..jj.",
            ".kk...kk."}; // walk
    public static final String[] armsUp = new String[]{"fffbbbbBfff", "...bbbbB...", "..jjj.jjj..",
            "..kk...kk.."}; // squat
    public static final String[] crouchArt = new String[]{".fbbbbbffff", "ffbbbbBF...", "..bbbbB....", "..jj..jj...",
            ".kk....kk.."}; // combat
    public static final String[] bentKnees = new String[]{".fbbbbbf.", "ffbbbbBFf", ".jjjjjjj.", ".kk...kk."};
    public static final String[] torsoSmall = new String[]{".fbbbbbf.", ".fbbbbBF.", "..bbbbB.."};
    public static final String[] armsOut = new String[]{".fbbbbbf.", "f.bbbbB.f", "jjjjjjjjj",
            ".kk...kk."};
    /**
     * The pushup poses are whole 16-wide sprites drawn without a separate head, which is why the
     * aura moves further out (14 instead of 11) for that pose.
     */
    public static final String[] pushupPose = new String[]{"...........hhhh.", "..........hhhhhh", "..........hffeff",
            "....fbbbbbbffff.", "kjjjbbbbbBB.f...", "............f...", "............f..."};
    public static final String[] pushupPoseAlt = new String[]{"................", "................", "...........hhhh.",
            "..........hhhhhh", "..........hffeff", "kjjjfbbbbbbffff.", "....bbbbbBBff..."};

    public static void drawFigure(SceneContext c, int x, int y, String faceAccent, String kind, double t, Integer hairTint, int facing) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(kind, "kind");
        // The eyes close for 0.12/0.7 ≈ 0.17 time units in every 4/0.7 ≈ 5.7; for example, t=0.1
        // gives 0.07 (closed) and t=1 gives 0.7 (open).
        boolean blink = t * 0.7 % (double) 4 < 0.12;  // eyes close briefly at a fixed interval
        // bob is true for half of each sine cycle and drives the strength, squat and combat
        // alternation below.
        boolean bob = Math.sin(t * 4.2) > 0;
        if (hairTint != null) {
            // The tint circle is skipped entirely when hairTint is null.
            c.canvas.drawSoftCircle(x, y - 7.0, 12.0, AnimationUtil.wave(t, 2, 0.08, 0.32), hairTint.intValue());
        }
        // contact shadow
        TaskScreenKt.fillCircle(c.canvas, (double) x, (double) y + 0.5, 5.0, 1.4, 0.3);
        // The aura depends only on SceneRenderer7's static frame and phase indices, so it shows
        // whenever frameIndex is positive, whatever the pose.
        if (SceneRenderer7.frameIndex > 0) {
            // aura drawn beside the figure
            PixelCanvas canvas = c.canvas;
            double baseY = y;
            boolean glyph = Intrinsics.areEqual(faceAccent, "body") && kind.equals("strength");
            // The aura sits behind the figure relative to facing; for example, x=40 and facing 1
            // give 29, or 26 for the body/strength pushup.
            int auraX = x - (glyph ? 14 : 11) * facing;
            int frame = SceneRenderer7.frameIndex;
            int phase = SceneRenderer7.phaseIndex;
            ColorLookupFunction lookup = new ColorLookupFunction(c, 1);
            // frameIndex is capped at 4 and used to pick the palette, so an index of 7 draws like
            // 4.
            int level = UiUtilsKt.clamp(frame, 0, 4);
            if (level != 0) {
                Palette palette = (Palette) SceneRenderer7.palettes.get(level);
                // In phase 2 only tailsSprite is drawn; the rays, the extra pixel and the orbs all
                // belong to the other branch.
                boolean active = phase == 2;
                int shadow = palette.detail;
                int highlight = palette.highlight;
                Map map = MapUtil.mapOf(
                        new Pair2('o', palette.body), new Pair2('d', shadow), new Pair2('w', highlight),
                        new Pair2('t', highlight), new Pair2('k', 2757656), new Pair2('p', palette.paw));
                // soft ground shade under the aura
                for (int dx = -4; dx < 5; dx++) {
                    // Nine shade pixels run from dx=-4 to 4, with weight ease(1 - |dx|/5) * 0.28,
                    // so they are darkest at dx=0 and fade toward the ends.
                    canvas.shadePixel((double) auraX + dx, baseY + 1.0, PixelScene.ease(1.0 - Math.abs(dx) / 5.0) * 0.28, 0);
                }
                if (active) {
                    SceneRenderer7.drawColorSprite(map, facing, canvas, lookup, active, SceneRenderer7.tailsSprite, auraX, y);
                } else {
                    // In phase 1 the sprite and the ray origin rise one pixel while sin(6t) > 0.3.
                    int lift = phase == 1 && Math.sin(t * 6.0) > 0.3 ? 1 : 0;
                    String[] art = level == 1 ? SceneRenderer7.shrineSprite : SceneRenderer7.shrineSpriteTall;
                    int rays = SceneRenderer7.tailsForStage(level);
                    // Phase 1 sways faster (6 rad per unit t against 1.8), and the sway tilts
                    // every ray by at most 0.08 rad.
                    double sway = Math.sin((phase == 1 ? 6.0 : 1.8) * t);
                    double originX = auraX;
                    double originY = baseY - 2.0 - lift;
                    for (int ray = 0; ray < rays; ray++) {
                        double spread;
                        // With one ray, or three, the spread is mirrored by facing. Other counts
                        // fan out evenly and are not mirrored.
                        if (rays == 1) {
                            spread = -1.0 * facing;
                        } else if (rays == 3) {
                            spread = ((Number) CollectionsKt.listOf(new Double[]{-1.35, -0.8, 1.25}).get(ray)).doubleValue() * facing;
                        } else {
                            // This branch runs only for rays ≥ 2, so rays - 1 is never zero; with
                            // 5 rays the spreads are -1.2, -0.6, 0, 0.6 and 1.2.
                            spread = ray * 2.4 / (rays - 1) + -1.2;
                        }
                        double angle = spread + sway * 0.08;
                        double length;
                        if (rays == 1) {
                            length = 5.5;
                        } else if (rays == 3) {
                            length = ((Number) CollectionsKt.listOf(new Double[]{6.0, 7.0, 6.0}).get(ray)).doubleValue();
                        } else if (rays == 5) {
                            // For 5 or more rays, WaveMath.radial sets the length from the ray's
                            // angle; counts of 1 and 3 use fixed lengths instead.
                            length = WaveMath.radial(angle, 2.0, 7.0);
                        } else {
                            length = WaveMath.radial(angle, 2.5, 8.0);
                        }
                        // Steps run 0.25, 0.34, … 0.97, which is nine samples along each ray; the
                        // last three (0.79, 0.88, 0.97) count as the tip.
                        for (double step = 0.25; step <= 1.0; step += 0.09) {
                            double bend = WaveMath.curveAngle(step, 0.3, 1.1, angle);
                            double px = WaveMath.polarX(bend, length, step, originX);
                            // At bend 0 the point sits straight above the origin at distance
                            // length*step.
                            double py = originY - Math.cos(bend) * length * step;
                            int color;
                            // tips use the highlight, odd rays are lightened toward it
                            if (step > 0.72) {
                                color = highlight;
                            } else {
                                color = palette.body;
                                if (ray % 2 == 1) {
                                    color = PixelScene.blendColor(0.25, color, highlight);
                                }
                            }
                            canvas.plot(px, py, SceneRenderer7.shadeColor(lookup, active, color));
                            // A second pixel goes one row below each sample, darkened 35% toward
                            // the shadow colour except at the tip, so the ray looks two pixels
                            // thick.
                            double below = py + 1;
                            canvas.plot(px, below, SceneRenderer7.shadeColor(lookup, active,
                                    step > 0.72 ? color : PixelScene.blendColor(0.35, color, shadow)));
                            // Up to 5 rays also get a third pixel beside the lower one, on the
                            // side of the bend's sign.
                            if (rays <= 5) {
                                double side = px + (bend < 0.0 ? -1 : 1);
                                if (!(step > 0.72)) {
                                    color = PixelScene.blendColor(0.35, color, shadow);
                                }
                                canvas.plot(side, below, SceneRenderer7.shadeColor(lookup, active, color));
                            }
                        }
                    }
                    // The sprite is drawn after the rays so that it covers their roots.
                    SceneRenderer7.drawColorSprite(map, facing, canvas, lookup, active, art, auraX, y - lift);
                    if (level >= 3) {
                        // Levels 3 and up add one accent pixel at y - art.length + 3, and it rises
                        // with the lift.
                        canvas.setPixel(auraX, y - art.length + 3 - lift, ((Number) lookup.invoke(14172206)).intValue());
                    }
                    if (level >= 3) {
                        int glow = palette.glow;
                        if (glow != 0) {
                            // Level 4 gets two orbs half a turn (π) apart and level 3 gets one,
                            // all circling at 1.4 rad per unit t; the second orb is drawn two
                            // pixels higher.
                            int orbs = level >= 4 ? 2 : 1;
                            for (int orb = 0; orb < orbs; orb++) {
                                double orbAngle = orb * Math.PI + 1.4 * t;
                                double orbX = WaveMath.radial(orbAngle, 8.0, originX);
                                double orbY = AnimationUtil.wave(orbAngle, 2, 1.5, baseY - 9.0) - orb * 2;
                                StatPainter.drawGlow(orbX, orbY, 3.5, 0.5, palette.glow, canvas);
                                canvas.plot(orbX, orbY, PixelScene.blendColor(0.6, glow, 16777215));
                            }
                        }
                    }
                }
            }
        }
        Object p;
        // A null faceAccent, or a value not listed below, drops to the default pose at the end of
        // the method.
        if (faceAccent != null) {
            switch (faceAccent) {
                case "stand": {
                    drawRows(c, headArt, x, y - 5, facing, blink);
                    drawRows(c, legsWide, x, y, facing, blink);
                    return;
                }
                case "move": {
                    // "move" and "road" share a walk cycle: while sin(9t) > 0 the head rises one
                    // pixel and the split legs replace the wide stance.
                    boolean b = Math.sin((double) t * 9) > 0.0;
                    drawRows(c, headArt, x, (y - 5) - (b ? 1 : 0), facing, blink);
                    drawRows(c, b ? legsSplit : legsWide, x, y, facing, blink);
                    return;
                }
                case "road": {
                    boolean b = Math.sin((double) t * 9) > 0.0;
                    drawRows(c, headArt, x, (y - 5) - (b ? 1 : 0), facing, blink);
                    drawRows(c, b ? legsSplit : legsWide, x, y, facing, blink);
                    return;
                }
                case "read": {
                    drawRows(c, headArt, x, y - 3, facing, blink);
                    drawRows(c, torsoSmall, x, y, facing, blink);
                    return;
                }
                case "deep": {
                    drawRows(c, headArt, x, y - 3, facing, blink);
                    drawRows(c, torsoSmall, x, y, facing, blink);
                    return;
                }
                case "money": {
                    drawRows(c, headArt, x, y - 3, facing, blink);
                    drawRows(c, torsoSmall, x, y, facing, blink);
                    return;
                }
                case "japanese": {
                    drawRows(c, headArt, x, y - 3, facing, blink);
                    drawRows(c, torsoSmall, x, y, facing, blink);
                    return;
                }
                case "people": {
                    p = headArt;
                    drawRows(c, (String[]) p, x, y - 4, facing, blink);
                    drawRows(c, armsOut, x, y, facing, blink);
                    return;
                }
                case "night": {
                    p = headArt;
                    drawRows(c, (String[]) p, x, y - 4, facing, blink);
                    drawRows(c, armsOut, x, y, facing, blink);
                    return;
                }
                case "sleep": {
                    // The head sinks one pixel into the 4-row bentKnees body while sin(0.8t) >
                    // 0.6.
                    int dip = (Math.sin((double) t * 0.8) > 0.6 ? 1 : 0);
                    drawRows(c, headArt, x, (y - 4) + dip, facing, blink);
                    drawRows(c, bentKnees, x, y, facing, blink);
                    return;
                }
                case "rite": {
                    int dip = (Math.sin((double) t * 0.8) > 0.6 ? 1 : 0);
                    drawRows(c, headArt, x, (y - 4) + dip, facing, blink);
                    drawRows(c, bentKnees, x, y, facing, blink);
                    return;
                }
                case "body": {
                    boolean b = Math.sin((double) t * 12) > 0.0;
                    // b only feeds the default walk for unlisted kinds; the listed kinds use bob
                    // instead.
                    switch (kind) {
                        case "strength": {
                            drawRows(c, bob ? pushupPose : pushupPoseAlt, x, y, facing, blink);
                            return;
                        }
                        case "squat": {
                            // This alternates a 5-row stance with its head at y-5 and a 4-row
                            // squat with its head at y-4, so the head always rests on the body.
                            drawRows(c, headArt, x, bob ? y - 5 : y - 4, facing, blink);
                            drawRows(c, bob ? legsWide : armsUp, x, y, facing, blink);
                            return;
                        }
                        case "combat": {
                            boolean lurch = Math.sin((double) t * 1.3) > 0;
                            int f = lurch ? 1 : -1;  // facing flips with the lurch
                            drawRows(c, headArt, x, y - 5, f, blink);
                            // In the crouch frame the body also moves one pixel toward the lurch
                            // direction f.
                            drawRows(c, bob ? crouchArt : legsWide, x + (bob ? f : 0), y, f, blink);
                            return;
                        }
                        default: {
                            drawRows(c, headArt, x, (y - 5) - (b ? 1 : 0), facing, blink);
                            drawRows(c, b ? legsSplit : legsWide, x, y, facing, blink);
                            return;
                        }
                    }
                }
                default:
            }
        }
        // Idle pose: the head lifts one pixel while sin(1.1t) > 0.5 and otherwise rests on the
        // 4-row armsOut body.
        int dip = (Math.sin((double) t * 1.1) > 0.5 ? 1 : 0);
        p = headArt;
        drawRows(c, (String[]) p, x, (y - 4) - dip, facing, blink);
        drawRows(c, armsOut, x, y, facing, blink);
    }

    /**
     * Puts the last row of art on y and centres each row on x by that row's own length, so a
     * 9-wide row at x=20 fills columns 16..24. facing > 0 keeps left-to-right order, while zero or
     * a negative value mirrors each row. Blink swaps eye characters before the colorMap lookup,
     * and the colour then passes through c.colorOf.
     */
    public static void drawRows(SceneContext c, String[] art, int x, int y, int facing, boolean blink) {
        int rows = art.length;
        for (int ry = 0; ry < rows; ++ry) {
            int rowLength = art[ry].length();
            for (int rx = 0; rx < rowLength; ++rx) {
                char ch = art[ry].charAt(rx);
                if (blink && (ch == 'e' || ch == 'w')) {  // eyes and eye whites become closed lids
                    ch = 'F';
                }
                Integer mapped = (Integer) ((Map) colorMap).get(ch);
                if (mapped != null) {
                    int color = mapped;
                    int drawX = facing > 0 ? rx : art[ry].length() - 1 - rx;
                    c.canvas.setPixel(x - art[ry].length() / 2 + drawX, y - art.length + 1 + ry, c.colorOf(color));
                }
            }
        }
    }
}
