/*
 * Draws one animated frame of a pixel-art landscape into a PixelCanvas, layer by layer in
 * painter's order, so each later layer covers the earlier ones. The layers are sky, drifting
 * sprites, two far hill bands, a textured meadow with a winding path, glowing posts, a hedge, a
 * tree, a castle with a clock face, fence posts, birds, sheep and flowers. The static helpers
 * terrainY and ridgeY give the ground edge and the path's x, and most layers reuse them to sit on
 * the ground or stay off the path. The three public fields control how many posts are drawn, which
 * post is highlighted and whether the clock and windows are lit. Most colours are mixed with
 * sky.nightColor by a weight that scales with sky.darkness.
 */
package app.scene2;

import app.code.ui.PixelCanvas;
import app.util.Pair2;
import tuples.Triple;
import app.math.UiUtilsKt;
import app.numeric.Ints;
import app.scene.PixelMath;
import app.scene.DrawOps;
import app.scene.PixelScene;
import app.scene.SceneRenderer7;
import app.scene.Sky;
import app.ui.components3.WaveMath;
import app.util.MapUtil;
import com.google.mediapipe.tasks.components.containers.a_2;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class SceneRenderer5 implements DrawOps {
    /**
     * Clamped to 1..8 when rendering.
     */
    public int treeCount = 6;
    /**
     * Compared with post indices, which start at 0, so -1 highlights no post.
     */
    public int selectedIndex = -1;
    /**
     * When true, the clock face is brightened and given a glow, and the castle windows are lit.
     */
    public boolean enabled;

    // Ground line: a hill centred on x = 150 with a little noise on top.
    public static final int terrainY(int x) {
        double u = x;
        // Gaussian bump: at x = 150 dip is 0 and base is 206 - 62 = 144, at x = 212 dip is 1 and
        // base is 206 - round(0.368 * 62) = 183, and far away base approaches 206.
        double dip = (u - 150.0d) / 62.0d;
        int base = 206 - PixelScene.roundToInt(Math.exp(-(dip * dip)) * 62);
        return PixelMath.offset(PixelScene.fractalNoise(2, u * 0.05d), 3, base);
    }

    // x position of the winding path at row y.
    public static final int ridgeY(int height, int y) {
        // t runs from 0 at row 150 to 1 at row height, so a height of 150 makes t non-finite. At t
        // = 0 the result is 146, and at t = 1 it is 76 + sin(2.3π) * 34 ≈ 104.
        double t = (y - 150) / (height - 150.0d);
        return PixelScene.roundToInt((146 - (70 * t)) + (Math.sin((t * 3.141592653589793d) * 2.3d) * 34.0d));
    }

    /**
     * The path and alpha methods of DrawOps are empty here, and only render draws.
     */
    @Override // app.scene.DrawOps
    public void setWidth(double v) {
    }

    @Override // app.scene.DrawOps
    public void moveTo(double d, double d1, double d2) {
    }

    @Override // app.scene.DrawOps
    public void addCurve(double d, double d1, double d2) {
    }

    @Override // app.scene.DrawOps
    public void addArc(double d, double d1, double d2) {
    }

    @Override // app.scene.DrawOps
    public void curveTo(double d, double d1, double d2, double d3, double d4) {
    }

    @Override // app.scene.DrawOps
    public void quadTo(double d, double d1, double d2) {
    }

    @Override // app.scene.DrawOps
    public void setAlpha(double d) {
    }

    @Override // app.scene.DrawOps
    public void render(PixelCanvas fb, double t, double normalizedTimeOfDay, Double d) {
        Sky sky = PixelScene.skyStateAt(normalizedTimeOfDay);
        PixelScene.drawSkyGradient(fb, sky, 206, 14);
        PixelScene.drawStars(t, 0.014d, 166, 13, fb, sky);
        PixelScene.drawSunOrMoon(fb, sky, 196, 6);
        for (int r = 0; r < 4; r++) {
            // The four rows are 92, 115, 138 and 111.
            double y = 92 + ((r * 23) % 50);
            // Taking the drift modulo width + 90 and subtracting 45 wraps each sprite from 45 px
            // left of the canvas to 45 px past its right edge.
            double x = (WaveMath.drift(r % 2, 0.5d, 0.9d, t, r * 71) % (fb.width + 90)) - 45.0d;
            int variant = r * 5 + 1;
            double scale = 22 + ((r % 2) * 10);
            int clipLeft = PixelScene.roundToInt(x);
            SceneRenderer7.drawSun(fb, sky, x, y, scale, clipLeft, variant);
        }
        // Weight toward nightColor for most scenery, at most 0.6 of the sky's darkness.
        double atmosphere = 0.6d * sky.darkness;
        // distant hills, two layers
        for (int x2 = 0; x2 < fb.width; x2++) {
            // The far band starts at a noisy row near 168 and is then partly covered by the nearer
            // band near 182. Both run down to row 208 and are mixed with the haze colour.
            for (int y2 = PixelMath.offset(PixelScene.fractalNoise(4, x2 * 0.022d), 18, 168); y2 < 208; y2++) {
                fb.setPixel(x2, y2, PixelScene.blendColor(0.45d, PixelScene.blendColor(atmosphere * 1.0d, 8033448, sky.nightColor), sky.hazeColor));
            }
            for (int y5 = PixelMath.offset(PixelScene.fractalNoise(8, (x2 * 0.04d) + 3), 10, 182); y5 < 208; y5++) {
                fb.setPixel(x2, y5, PixelScene.blendColor(0.25d, PixelScene.blendColor(atmosphere * 1.0d, 5931112, sky.nightColor), sky.hazeColor));
            }
        }
        double hillTint = atmosphere * 1.0d;
        int grassColor = PixelScene.blendColor(hillTint, 6986322, sky.nightColor);
        int grassDark = PixelScene.blendColor(hillTint, 5012032, sky.nightColor);
        int grassEdge = PixelScene.blendColor(hillTint, 9091174, sky.nightColor);
        for (int x3 = 0; x3 < fb.width; x3++) {
            int edgeY = terrainY(x3);
            for (int y6 = edgeY; y6 < fb.height; y6++) {
                // s climbs from 0 at the grass edge to 1 at 160 rows below it, and is clamped
                // after that.
                double t2 = (y6 - edgeY) / 160.0d;
                double s = PixelScene.clamp01(t2);
                // In order of priority: the edge row gets the light edge colour, coarse 2x2 noise
                // above 0.9 gives dark tufts, and rare fine noise above 0.985 gives highlights.
                // Everything else fades up to 70% of the way toward grassDark.
                int color = y6 == edgeY ? grassEdge : PixelScene.gridNoise(x3 >> 1, y6 >> 1) > 0.9d ? grassDark : PixelScene.gridNoise(x3, y6 * 3) > 0.985d ? grassEdge : PixelScene.blendColor(0.7d * s, grassColor, grassDark);
                // Writes the array directly instead of calling setPixel; the loop bounds keep the
                // index inside the canvas.
                fb.pixels[(y6 * fb.width) + x3] = color;
            }
        }
        for (int y7 = 150; y7 < fb.height; y7++) {
            int ridge = ridgeY(fb.height, y7);
            // The path widens with depth: at row 150 thickness is 2, giving 5 px, and at row 242
            // it is 4, giving 9 px.
            int thickness = ((y7 - 150) / 46) + 2;
            int cx = ridge;
            // The path is drawn only where the row lies at or below the ground under its centre,
            // so it never shows in the sky above the hill.
            if (y7 >= terrainY(cx)) {
                int dx = -thickness;
                if (dx <= thickness) {
                    while (true) {
                        int x4 = cx + dx;
                        int color2 = PixelScene.gridNoise(x4, y7) > 0.85d ? 12101768 : 14207140;
                        fb.setPixel(x4, y7, PixelScene.blendColor(hillTint, color2, sky.nightColor));
                        if (dx == thickness) {
                            break;
                        }
                        dx++;
                    }
                }
            }
        }
        int bushCount = UiUtilsKt.coerceInInt(this.treeCount, 1, 8);
        for (int i2 = 0; i2 < bushCount; i2++) {
            // The division runs before the multiplication. With height 360 and 6 posts the step is
            // 160 / 6 = 26, so the posts stand at rows 176, 202, 228 and so on.
            int gx = (fb.height - 200) / bushCount * i2;
            int baseY = 176 + gx;
            int side = i2 % 2 == 0 ? -1 : 1;
            // Posts move further from the path with depth: gx = 0 gives 7 px and gx = 52 gives 8
            // px.
            int positionOnRidge = ((gx + 26) / 40) + 7;
            int baseX = ridgeY(fb.height, baseY) + (side * positionOnRidge);
            boolean isSelected = i2 == this.selectedIndex;
            // Posts below row 300 are drawn at double size.
            int scale2 = baseY <= 300 ? 1 : 2;
            int h = 9 * scale2;
            fb.fillRect(baseX, baseY - h, scale2, h, PixelScene.blendColor(hillTint, 5918792, sky.nightColor));
            fb.fillRect(baseX - scale2, baseY - (12 * scale2), scale2 * 3, scale2 * 3, 16767370);
            fb.fillRect(baseX - scale2, baseY - (13 * scale2), scale2 * 3, scale2, PixelScene.blendColor(hillTint, 3814448, sky.nightColor));
            // The glow strengthens with darkness and gets an extra 0.4 for the selected post.
            double intensity = (0.5d * sky.darkness) + 0.35d + (isSelected ? 0.4d : 0.0d);
            // The radius is 7, or 13 when selected, times the scale. The sine makes the strength
            // flicker between 0.7 and 1.0 of intensity.
            fb.drawSoftCircle(baseX + 0.5d, baseY - (10.5d * scale2), scale2 * (isSelected ? 13.0d : 7.0d), ((Math.sin((t * 3) + i2) * 0.15d) + 0.85d) * intensity, 16762992);
            if (isSelected) {
                String[] strArr = {" hh ", " ff ", "cccc", "cccc", " dd "};
                Pair2[] pairArr = new Pair2[4];
                pairArr[0] = new Pair2(Character.valueOf('h'), Integer.valueOf(2759700));
                pairArr[1] = new Pair2(Character.valueOf('f'), Integer.valueOf(14262384));
                pairArr[2] = new Pair2(Character.valueOf('c'), Integer.valueOf(PixelScene.blendColor(0.5d * atmosphere, 15262936, sky.nightColor)));
                pairArr[3] = new Pair2(Character.valueOf('d'), Integer.valueOf(PixelScene.blendColor(hillTint, 4868698, sky.nightColor)));
                // The five-row sprite sits beside the selected post, offset 4 px toward its side,
                // in rows gx + 171 to gx + 175, just above baseY. It is not scaled.
                PixelScene.drawPixelRows(fb, strArr, MapUtil.mapOf(pairArr), (baseX + (side * 4)) - 1, gx + 171);
            }
        }
        for (int x5 = 96; x5 < 207; x5++) {
            int gy = terrainY(x5);
            // The upper hedge row has gaps only where x is odd and x % 7 is 5 or 6, for example x
            // = 97 and x = 103.
            if (x5 % 2 == 0 || (x5 % 7) < 5) {
                fb.setPixel(x5, gy - 2, PixelScene.blendColor(hillTint, 10132116, sky.nightColor));
            }
            fb.setPixel(x5, gy - 1, PixelScene.blendColor(hillTint, 8026742, sky.nightColor));
        }
        int tg = terrainY(104);
        fb.fillRect(103, tg - 16, 3, 16, PixelScene.blendColor(hillTint, 4863012, sky.nightColor));
        // Each triple holds a blob's x offset from 104, its y offset from the ground and its
        // radius. Together the four blobs form the crown.
        for (Triple triple : (List<Triple>) CollectionsKt.listOf(new Triple[]{new Triple(0, -26, Double.valueOf(12.0d)), new Triple(-8, -20, Double.valueOf(8.0d)), new Triple(8, -21, Double.valueOf(8.5d)), new Triple(1, -34, Double.valueOf(8.0d))})) {
            int i3 = ((Number) triple.first).intValue();
            int o = ((Number) triple.second).intValue();
            double radius = ((Number) triple.third).doubleValue();
            double cx2 = 104 + i3;
            double cy = tg + o;
            // A darker circle offset down and right, a mid tone, and a small highlight up and left
            // give each blob its shading.
            fb.fillCircle(cx2 + 0.5d, cy + 1.5d, radius, PixelScene.blendColor(hillTint, 2906676, sky.nightColor));
            fb.fillCircle(cx2 - 1.0d, cy - 1.0d, radius - 1.5d, PixelScene.blendColor(hillTint, 4094532, sky.nightColor));
            fb.fillCircle(cx2 - 3.0d, cy - 3.5d, radius * 0.4d, PixelScene.blendColor(hillTint, 6068824, sky.nightColor));
        }
        int castleY = terrainY(152);
        int baseY2 = castleY + 1;
        int wallLight = PixelScene.blendColor(hillTint, 14210248, sky.nightColor);
        int wallShade = PixelScene.blendColor(hillTint, 11052184, sky.nightColor);
        int roof = PixelScene.blendColor(hillTint, 5923956, sky.nightColor);
        int shadow = PixelScene.blendColor(hillTint, 4081236, sky.nightColor);
        // The wall is 40 px wide and 26 px tall, spanning x 132..171, with its bottom row on
        // castleY.
        int wallTop = castleY - 25;
        fb.fillRect(132, wallTop, 40, 26, wallLight);
        for (int y8 = 0; y8 < 26; y8++) {
            int sy = wallTop + y8;
            fb.setPixel(171, sy, wallShade);
            fb.setPixel(170, sy, wallShade);
        }
        // stone speckles on the wall
        int sx;
        int sy2;
        // i4 advances by the value plotAndStep returns, given the speckle just computed. The loop
        // stops once that reaches 41.
        for (int i4 = 0; i4 < 41; i4 = PixelMath.plotAndStep(sx, 134, fb, sy2, wallShade, i4, 1)) {
            sx = (int) (PixelScene.hashToUnit(i4 * 3) * 36);
            sy2 = ((int) (PixelScene.hashToUnit(i4 * 7) * 24)) + (castleY - 24);
            fb.setPixel(133 + sx, sy2, wallShade);
        }
        for (int step = 0; step < 16; step++) {
            // Each roof row is 2 px narrower, 1 px further right and one row higher. Row 0 spans x
            // 129..174, overhanging the wall by 3 px each side, and row 15 is 16 px wide. Every
            // third row is shaded.
            int blockWidth = 46 - (step * 2);
            int stepX = 129 + step;
            int stepY = castleY - 26 - step;
            fb.fillRect(stepX, stepY, blockWidth, 1, step % 3 == 2 ? shadow : roof);
            fb.setPixel(stepX, stepY, PixelScene.blendColor(hillTint, 9082020, sky.nightColor));
        }
        // The tower spans x 159..172 and rises 57 rows above the ground.
        int gateTop = castleY - 57;
        fb.fillRect(159, gateTop, 14, 58, wallLight);
        for (int y9 = 0; y9 < 58; y9++) {
            int sy3 = gateTop + y9;
            fb.setPixel(172, sy3, wallShade);
            fb.setPixel(171, sy3, wallShade);
        }
        for (int i5 = 0; i5 < 18; i5++) {
            // The spire narrows from 16 px at row 0 to 8 px at row 9 and 1 px at row 17. Every
            // fourth row is shaded.
            fb.fillRect(Ints.mulDivAdd(i5, 8, 18, 158), castleY - 58 - i5, 16 - i5 * 16 / 18, 1, i5 % 4 == 3 ? shadow : roof);
        }
        // An upright 1 by 10 px with a 5 px crossbar tops the spire.
        fb.fillRect(166, castleY - 85, 1, 10, PixelScene.blendColor(hillTint, 14267457, sky.nightColor));
        fb.fillRect(164, castleY - 82, 5, 1, PixelScene.blendColor(hillTint, 14267457, sky.nightColor));
        int windowY = castleY - 53;
        fb.fillRect(162, windowY, 8, 11, PixelScene.blendColor(hillTint, 2763312, sky.nightColor));
        for (int dx2 = -4; dx2 < 4; dx2++) {
            // Only dx = -4 and dx = 3 pass, since |dx + 0.5| = 3.5 > 2.6. Repainting those two top
            // corners in wall colour rounds the window head.
            if (Math.abs(dx2 + 0.5d) > 2.6d) {
                fb.setPixel(166 + dx2, windowY, wallLight);
            }
        }
        // Sways by up to 2 px. The tail pixel moves twice as far, so the banner looks like it
        // bends.
        int bannerSway = PixelScene.roundToInt(Math.sin(1.8d * t) * 2.0d);
        fb.fillRect(164 + bannerSway, castleY - 50, 4, 4, 14263361);
        fb.fillRect(163 + bannerSway, castleY - 46, 6, 1, 12092458);
        fb.setPixel(166 + (bannerSway * 2), castleY - 45, 6965786);
        // The clock centre is at (148, castleY - 21).
        double clockCx = 152 - 4.0d;
        double clockCy = baseY2 - 22.0d;
        fb.fillCircle(clockCx, clockCy, 6.5d, wallShade);
        // clock face: eight coloured sectors with a ring and spokes
        for (int dy = -5; dy < 6; dy++) {
            for (int dx3 = -5; dx3 < 6; dx3++) {
                double cl = Math.hypot(dx3, dy);
                if (cl <= 5.2d) {
                    double angle = Math.atan2(dy, dx3);
                    int[] iArr = {15225407, 16761690, 5216992, 7000202, 11565792, 16761690, 5216992, 15225407};
                    // angle + π lies in [0, 2π], and dividing by π/4 gives sectors 0..7. The % 8
                    // folds angle = π, which gives 8, back into sector 0. For example, dx = 5, dy
                    // = 0 gives angle 0 and sector 4.
                    int color3 = iArr[(int) ((3.141592653589793d + angle) / 0.7853981633974483d) % 8];
                    // Draws a ring at radius 2 to 2.7, plus spokes where |sin 4θ| is small, near
                    // multiples of π/4, which are the sector boundaries.
                    boolean isBorder = (cl >= 2.0d && cl <= 2.7d) || Math.abs(Math.sin(angle * 4)) < 0.22d;
                    int px = (int) clockCx + dx3;
                    int py = (int) clockCy + dy;
                    // Lit faces mix each sector colour with a pale warm tone. Unlit faces use a
                    // dark tinted tone mixed with the sector colour at weight 0.12.
                    int color4 = isBorder ? PixelScene.blendColor(hillTint, 2763312, sky.nightColor) : this.enabled ? PixelScene.blendColor(0.25d, color3, 16774352) : PixelScene.blendColor(0.12d, PixelScene.blendColor(hillTint, 3818064, sky.nightColor), color3);
                    fb.setPixel(px, py, color4);
                }
            }
        }
        if (this.enabled) {
            double linear = (0.35d * sky.darkness) + 0.4d;
            // The glow has radius 20, and its strength comes from t and a base that rises with
            // darkness.
            fb.drawSoftCircle(clockCx, clockCy, 20.0d, a_2.b(t, 2.0d, 0.05d, linear), 16767370);
        }
        int doorTop = castleY - 10;
        // The door is 7 by 11 at x 145, its top corners are knocked out in wall colour, and 246
        // adds a knob pixel.
        fb.fillRect(152 - 7, doorTop, 7, 11, PixelScene.blendColor(hillTint, 5913124, sky.nightColor));
        fb.setPixel(152 - 7, doorTop, wallLight);
        fb.setPixel((152 - 7) + 6, doorTop, wallLight);
        fb.setPixel(152 - 2, castleY - 4, 14263361);
        for (int i6 = 0; i6 < 2; i6++) {
            int wx = (152 - 17) + (i6 * 22);
            // Only index 0 passes, so this draws the window at x 135.
            if (i6 != 1) {
                fb.fillRect(wx, castleY - 13, 3, 8, this.enabled ? 16767370 : PixelScene.blendColor(hillTint, 3818064, sky.nightColor));
                fb.setPixel(wx, castleY - 13, wallLight);
                fb.setPixel(wx + 2, castleY - 13, wallLight);
            }
        }
        // The tower window, lit or dark like the wall window.
        fb.fillRect(152 + 13, castleY - 33, 3, 8, this.enabled ? 16767370 : PixelScene.blendColor(hillTint, 3818064, sky.nightColor));
        fb.setPixel(152 + 13, castleY - 33, wallLight);
        fb.setPixel(152 + 15, castleY - 33, wallLight);
        int postOffset;
        int flagH;
        // Five posts stand 7 px apart from x 174 to 202, each 5 px tall on the ground, with a
        // grass-coloured tip pixel.
        for (int i7 = 0; i7 < 5; i7 = PixelMath.plotAndStep(postOffset, 176, fb, flagH, grassColor, i7, 1)) {
            postOffset = i7 * 7;
            int fx = 174 + postOffset;
            flagH = terrainY(fx) - 5;
            fb.fillRect(fx, flagH, 3, 5, PixelScene.blendColor(hillTint, 10132116, sky.nightColor));
            fb.setPixel(fx, flagH, grassColor);
        }
        // birds circling the tower
        for (int b = 0; b < 5; b++) {
            // Phases step by 1.26 ≈ 2π/5, so the five birds are spread evenly round the tower at x
            // 166. Their orbit radius grows from 26 px by 5 px per bird, and 1.3 times the phase
            // adds a vertical bob.
            double ph = (1.26d * b) + (0.5d * t);
            double bx = 166 + (((b * 5) + 26) * Math.cos(ph));
            double by = (castleY - 69) + (12 * Math.sin(1.3d * ph)) + (b * 3);
            double wing = Math.sin((9 * t) + b);
            // The wing pixels flip between one row above and one row below as the sine changes
            // sign.
            double wingSpan = wing > 0.0d ? -1.0d : 1.0d;
            fb.plot(bx, by, 16777215);
            fb.plot(bx - 1.0d, by + wingSpan, 15790320);
            fb.plot(bx + 1.0d, by + wingSpan, 15790320);
        }
        // grazing sheep, kept off the path
        for (int cl2 = 0; cl2 < 8; cl2++) {
            // Each sheep has a fixed hashed base x from 20 onward, which slowly drifts with a sine
            // of t.
            int cx3 = (int) (PixelScene.hashToUnit(cl2 * 17) * 170) + 20;
            double radius2 = Math.sin((0.15d * t) + (cl2 * 2));
            int x6 = PixelMath.offset(radius2, 5, cx3);
            double groundBelow = terrainY(x6) + 22;
            int y10 = (int) (PixelScene.hashToUnit(cl2 * 23) * 150 + groundBelow);
            // The body, wool and legs take at most 12 rows at double size, so clamping to height -
            // 12 keeps every sheep fully on the canvas.
            int cy2 = Math.min(y10, fb.height - 12);
            // Sheep within 12 px of the path's x at their row are skipped.
            if (Math.abs(x6 - ridgeY(fb.height, cy2)) >= 12) {
                int v64 = cy2 > 320 ? 2 : 1;
                boolean headUp = Math.sin((cl2 * 1.7d) + (0.6d * t)) > 0.2d;
                int w = 7 * v64;
                int h2 = 4 * v64;
                fb.fillRect(x6, cy2, w, h2, PixelScene.blendColor(hillTint, 16052454, sky.nightColor));
                int dim = 5 * v64;
                fb.fillRect(v64 + x6, cy2 - v64, dim, v64, PixelScene.blendColor(hillTint, 16052454, sky.nightColor));
                fb.fillRect(x6, cy2 + (3 * v64), w, v64, PixelScene.blendColor(hillTint, 13157560, sky.nightColor));
                // The head block sits right of the body and drops by one unit while the sine
                // exceeds 0.2.
                fb.fillRect(x6 + w, cy2 + (headUp ? v64 : 0), v64 * 2, v64 * 2, PixelScene.blendColor(hillTint, 2761760, sky.nightColor));
                fb.fillRect(x6 + v64, cy2 + h2, v64, v64 * 2, PixelScene.blendColor(hillTint, 2761760, sky.nightColor));
                fb.fillRect(x6 + dim, cy2 + h2, v64, v64 * 2, PixelScene.blendColor(hillTint, 2761760, sky.nightColor));
            }
        }
        // scattered flowers on the meadow
        for (int flower = 0; flower < 141; flower++) {
            int dx4 = (int) (PixelScene.hashToUnit(flower * 5) * fb.width);
            // Flowers start 6 rows below the ground and are spread over the rows left beneath it,
            // less 8.
            int dy2 = terrainY(dx4) + 6 + (int) (PixelScene.hashToUnit(flower * 11) * (fb.height - terrainY(dx4) - 8));
            // Flowers within 8 px of the path are skipped. The colour cycles through four entries
            // by index.
            if (Math.abs(dx4 - ridgeY(fb.height, dy2)) >= 8) {
                int[] iArr2 = {16777215, 16044128, 15239848, 12099824};
                fb.setPixel(dx4, dy2, PixelScene.blendColor(0.7d * atmosphere, iArr2[flower % 4], sky.nightColor));
            }
        }
    }
}
