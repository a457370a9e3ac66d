/*
 * Renders one animated frame of a pixel-art mountain scene: a tiered pagoda, a shrine for each
 * item along a hill path, and a progress figure. drawContent paints back to front: sky, drifting
 * fog, swaying side features, the hill, buildings, paths, waterfalls, shrines, figure and fliers,
 * then the overlays. Most elements are drawn into the reusable scratch grid in canvas, which is
 * cleared, given the brush and composited onto the context canvas at 0.68; glows and particles go
 * straight onto the context canvas. Item state (items, countActive, isComplete, pendingEntry)
 * decides shrine lighting, orb size, figure placement and the completion effect, and pointAt maps
 * an item index to a fixed hill point. drawContent also stores the pagoda top in baseY, which
 * getBadgePos reads, so the orb and ripples must be drawn after the pagoda in the same frame.
 */
package app.dialog;

import app.anim.Easing;
import app.code.ui.PixelCanvas;
import app.math.UiUtilsKt;
import app.scene.Brush;
import app.scene.PixelScene;
import app.scene.Sky;
import app.scene.SignalState;
import app.scene.Palette2;
import app.scene3.SceneContext;
import app.text.Oscillator;
import app.text2.Strings;
import app.util.Pair2;
import app.ui.components3.WaveMath;
import com.google.mediapipe.tasks.components.containers.a_2;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class PagodaScene extends ComplicationBase {
    private static final app.scene.Constants Companion = new app.scene.Constants();
    /**
     * Handed to every frame's SceneContext, so whatever state it holds lasts from one frame to the
     * next.
     */
    public final SignalState particles = new SignalState();
    /**
     * Scratch layer shared by every element and helper that composites. It starts at 1x1 and is
     * replaced whenever the framebuffer size changes.
     */
    public PixelGrid canvas = new PixelGrid(1, 1);
    /**
     * Y of the pagoda finial, rewritten on every drawContent call. The starting value of 90 is
     * used only if getBadgePos runs before the first frame, which gives a badge y of 81.
     */
    public int baseY = 90;

    @Override
    public final String getDescription() {
        return "The Peak";
    }

    @Override
    public final String getUnit() {
        return "Climb to the pagoda. Gather the qi.";
    }

    @Override
    public final void drawContent(PixelCanvas fb, double time, double phase) {
        Sky state = PixelScene.skyStateAt(phase);
        Palette2 palette = new Palette2(state);
        // Maps glow from the range 0.2 to 0.825 onto 0 to 1. For example, glow 0.5 gives (0.3 *
        // 1.6) = 0.48, and glow below 0.2 clamps to 0.
        double gold = PixelScene.clamp01((state.glow - 0.2d) * 1.6d);
        double warmth = state.glow;
        SignalState signalState = this.particles;
        SceneContext ctx = new SceneContext(fb, palette, time, gold, warmth, signalState);
        // Reallocates the scratch grid only on a size change, so the same buffer is reused frame
        // after frame.
        if (!(this.canvas.width == fb.width && this.canvas.height == fb.height)) {
            this.canvas = new PixelGrid(fb.width, fb.height);
        }
        Brush brush = new Brush(palette, 4);
        int lift = PixelScene.roundToInt(Oscillator.oscillate(time, 0.55d, 1.4d));
        PixelScene.drawSkyGradient(fb, state, fb.height, 20);
        PixelScene.drawStars(time, 0.016d, 318, 11, fb, state);
        PixelScene.drawSunOrMoon(fb, state, 258, 6);
        int warmFog = PixelScene.blendColor(warmth * 0.7d, 16777215, 3818600);
        // Four fog bands. Each one's x advances with time and wraps modulo (fb.width + width +
        // 40), then shifts by -width - 20, so a band re-enters fully off-screen on the left
        // instead of popping in.
        for (int c = 0; c < 4; c++) {
            int fy = Strings.cycle(c, 2, 9, (c * 46) + 40);
            double width = 40 + (PixelScene.gridNoise(c, 1) * 50);
            double fx = (((PixelScene.gridNoise(c, 2) * 300) + (((c * 0.6d) + 1.5d) * ctx.time)) % (fb.width + width + 40)) - width - 20;
            int length = PixelScene.roundToInt(width);
            for (int k = 0; k < length; k++) {
                double arc = (k / width) * 3.141592653589793d;
                // bulge is the band's thickness at this column. It follows a sine arc across the
                // band's length, so the band is thickest in the middle.
                int bulge = WaveMath.sinScaledIndex(arc, 2.2d, 1);
                for (int w = 0; w < bulge; w++) {
                    // Alpha 0.32 * sin(arc) is zero at both ends of the band, which softens its
                    // edges. Rows are centred on fy by subtracting bulge / 2.
                    fb.blendPixel(0.32d * Math.sin(arc), PixelScene.roundToInt(fx) + k, (fy + w) - (bulge / 2), warmFog);
                }
            }
        }
        // Each row holds x, y, three size values for Branch, and an id in slot 5. The id sets the
        // sway phase and the Branch seed (id + 70), and the switch below uses it to pick an extra
        // prop.
        List<double[]> branches = CollectionsKt.listOf(new double[][]{new double[]{26.0d, 104.0d, 15.0d, 6.0d, 22.0d, 1.0d}, new double[]{192.0d, 124.0d, 12.0d, 5.0d, 18.0d, 2.0d}, new double[]{186.0d, 268.0d, 9.0d, 4.0d, 13.0d, 3.0d}});
        for (double[] s : branches) {
            // The sway is recomputed each frame and applied to the y of both the branch and its
            // prop, so the two move together.
            double sway = WaveMath.sinShifted(s[5] * 2.0d, ctx.time * 0.45d, 2.2d);
            Branch branch = new Branch(s[0], s[1] + sway, s[2], s[3], s[4], (int) s[5] + 70);
            this.canvas.clear();
            this.canvas.colorFn = brush;
            branch.draw(this.canvas, roofColors, lanternColors, cloudColors);
            PixelGrid.blendInto(this.canvas, ctx.canvas, 0.68d);
            // Id 1 adds a pillar with foliage and id 2 adds a small tower. Id 3 has no case and
            // draws only the branch.
            switch ((int) s[5]) {
                case 1:
                    this.canvas.clear();
                    this.canvas.colorFn = brush;
                    int i = (int) s[0];
                    drawPillar(this.canvas, i - 2, (int) (s[1] + sway), 5);
                    DialogRenderer.drawBlobs(this.canvas, s[0] - 2.0d, (s[1] + sway) - 8.0d, 6.0d, pineColors, 3, 3);
                    PixelGrid.blendInto(this.canvas, ctx.canvas, 0.68d);
                    break;
                case 2:
                    this.canvas.clear();
                    this.canvas.colorFn = brush;
                    drawTower(this.canvas, (int) s[0], ((int) (s[1] + sway)) + 1, 4, ctx.time);
                    PixelGrid.blendInto(this.canvas, ctx.canvas, 0.68d);
                    break;
            }
        }
        DialogRenderer.drawTexture(ctx, 318, state.horizon, state.glow);
        Branch hill = new Branch(108.0d, ((double) lift) + 196.0d, 96.0d, 30.0d, 92.0d, 11);
        this.canvas.clear();
        this.canvas.colorFn = brush;
        hill.draw(this.canvas, roofColors, lanternColors, cloudColors);
        PixelGrid.blendInto(this.canvas, ctx.canvas, 0.68d);
        this.canvas.clear();
        this.canvas.colorFn = brush;
        drawTower(this.canvas, 18, lift + 192, 5, ctx.time);
        PixelGrid.blendInto(this.canvas, ctx.canvas, 0.68d);
        this.canvas.clear();
        this.canvas.colorFn = brush;
        PixelGrid pixelGrid8 = this.canvas;
        pixelGrid8.fillRect(38, lift + 175, 13, 7, 9054762);
        // The same 0.1 threshold on temperature also gates the pagoda tint and the halo below, so
        // all warm lighting switches on together.
        double lampGlow = ctx.temperature;
        // When lit, this -1 window is overdrawn straight onto the context canvas with the flame
        // colour after compositing, so the flame is not dimmed by the 0.68 blend.
        this.canvas.fillRect(42, lift + 176, 5, 6, lampGlow > 0.1d ? -1 : 2759194);
        for (int dx = -9; dx < 10; dx++) {
            pixelGrid8.setPixel(dx + 44, (lift + 174) - (Math.abs(dx) < 8 ? 0 : 1), 2763316);
            pixelGrid8.setPixel(dx + 44, (lift + 173) - (Math.abs(dx) < 8 ? 0 : 1), 3947592);
        }
        for (int dx2 = -6; dx2 < 7; dx2++) {
            pixelGrid8.setPixel(dx2 + 44, lift + 172, 4868694);
        }
        for (int dx3 = -3; dx3 < 4; dx3++) {
            pixelGrid8.setPixel(dx3 + 44, lift + 171, 5921382);
        }
        pixelGrid8.setPixel(44, lift + 170, 15254362);
        PixelGrid.blendInto(pixelGrid8, ctx.canvas, 0.68d);
        if (lampGlow > 0.1d) {
            int flameColor = PixelScene.blendColor(lampGlow, 5910560, 16761978);
            ctx.canvas.fillRect(42, lift + 176, 5, 6, flameColor);
            ctx.canvas.drawSoftCircle(44.0d, ((double) (lift + 182)) - 3.0d, 8.0d, lampGlow * 0.35d, 16758880);
        }
        this.canvas.clear();
        this.canvas.colorFn = brush;
        drawPillar(this.canvas, 186, lift + 190, 7);
        DialogRenderer.drawBlobs(this.canvas, 186.0d, ((double) lift) + 181.0d, 10.0d, pineColors, 5, 4);
        PixelGrid.blendInto(this.canvas, ctx.canvas, 0.68d);
        this.canvas.clear();
        this.canvas.colorFn = brush;
        DialogRenderer.drawCurves(this.canvas, 112.0d, ((double) lift) + 196.0d, 58.0d, 19.0d, 24, 21, roofColors, cloudColors, lanternColors);
        PixelGrid.blendInto(this.canvas, ctx.canvas, 0.68d);
        this.canvas.clear();
        this.canvas.colorFn = brush;
        drawPillar(this.canvas, 70, lift + 172, 6);
        DialogRenderer.drawBlobs(this.canvas, 70.0d, ((double) lift) + 163.0d, 9.0d, mistColors, 7, 4);
        PixelGrid.blendInto(this.canvas, ctx.canvas, 0.68d);
        // Three stepping-stone polylines. The first climbs the lower slope, and the other two
        // branch left and right from (108, 189).
        List steps = CollectionsKt.listOf(new Pair2[]{new Pair2(24, 206), new Pair2(40, 213), new Pair2(58, 219), new Pair2(76, 222), new Pair2(96, 224), new Pair2(108, 223)});
        List<List> paths = CollectionsKt.listOf(new List[]{steps, CollectionsKt.listOf(new Pair2[]{new Pair2(108, 189), new Pair2(96, 188), new Pair2(84, 186), new Pair2(74, 181)}), CollectionsKt.listOf(new Pair2[]{new Pair2(108, 189), new Pair2(122, 186), new Pair2(132, 186), new Pair2(146, 182), new Pair2(112, 175)})});
        for (List p : paths) {
            int segCount = p.size() - 1;
            for (int s2 = 0; s2 < segCount; s2++) {
                int x0 = ((Number) ((Pair2) p.get(s2)).first).intValue();
                int y0 = ((Number) ((Pair2) p.get(s2)).second).intValue();
                int x1 = ((Number) ((Pair2) p.get(s2 + 1)).first).intValue();
                int y1 = ((Number) ((Pair2) p.get(s2 + 1)).second).intValue();
                // There is one stamp per about 4 pixels of segment length, with at least 2. For
                // example, (24,206) to (40,213) has hypot 17.46, so 17 / 4 = 4 stamps at t = 0,
                // 0.25, 0.5 and 0.75. Because t never reaches 1, each end vertex is stamped only
                // as the start of the next segment, and a path's last vertex is not stamped.
                int segs = Math.max(2, ((int) Math.hypot((double) (x1 - x0), (double) (y1 - y0))) / 4);
                int left;
                int sy;
                // plotStep draws the pixel and returns the next index
                for (int k2 = 0; k2 < segs; k2 = app.easing.Easing.plotAndStep(ctx, 15262940, ctx.canvas, left, sy, k2, 1)) {
                    double t = ((double) k2) / ((double) segs);
                    int sx = PixelScene.roundToInt(PixelScene.lerp((double) x0, (double) x1, t));
                    sy = PixelScene.roundToInt(PixelScene.lerp((double) y0, (double) y1, t)) + lift;
                    left = sx - 1;
                    ctx.canvas.fillRect(left, sy, 3, 2, ctx.colorOf(13815494));
                    ctx.canvas.setPixel(sx + 1, sy + 1, ctx.colorOf(10789032));
                }
            }
        }
        // There are 26 noise-placed sparkles in x 16 to 200 and y 172 to 224 plus lift. The test
        // drops any in the column 96 to 122. In 52 to 172 it keeps only those at or below lift +
        // 216, so sparkles stay clear of the pagoda and paths.
        for (int s3 = 0; s3 < 26; s3++) {
            int px = PixelScene.roundToInt((PixelScene.gridNoise(s3, 61) * 184) + 16);
            int py = PixelScene.roundToInt((PixelScene.gridNoise(s3, 62) * 52) + 172) + lift;
            if ((96 > px || px >= 123) && (52 > px || px >= 173 || py >= lift + 216)) {
                int tint = s3 % 3;
                ctx.canvas.setPixel(px, py, ctx.colorOf(tint == 0 ? 16777215 : tint == 1 ? 16767050 : 16033478));
            }
        }
        this.canvas.clear();
        this.canvas.colorFn = brush;
        DialogRenderer.drawCurves(this.canvas, 114.0d, ((double) lift) + 162.0d, 34.0d, 11.0d, 22, 31, roofColors, cloudColors, lanternColors);
        PixelGrid.blendInto(this.canvas, ctx.canvas, 0.68d);
        this.canvas.clear();
        this.canvas.colorFn = brush;
        drawPillar(this.canvas, 92, lift + 140, 6);
        DialogRenderer.drawBlobs(this.canvas, 92.0d, ((double) lift) + 131.0d, 8.0d, mistColors, 9, 4);
        PixelGrid.blendInto(this.canvas, ctx.canvas, 0.68d);
        // The tier count grows with minCount: 0 to 9 gives 3, 10 to 19 gives 4, and 20 or more
        // gives 5.
        int tiers = Math.min(2, this.minCount / 10) + 3;
        double tierGlow = ctx.temperature;
        int baseColor = 15777992;
        if (tierGlow > 0.1d) {
            baseColor = PixelScene.blendColor(tierGlow, 15777992, 16769184);
        }
        this.canvas.clear();
        this.canvas.colorFn = brush;
        int y = lift + 137;
        this.canvas.fillRect(99, y, 31, 3, 14210252);
        this.canvas.fillColumns(99, 129, y, 15657698);
        // Tiers stack upward from y. Each tier has a wall of rimH rows, then a 4-row roof, and y
        // moves up by rimH + 4. With 3 tiers, y goes from lift+137 to lift+124, lift+114 and
        // lift+104.
        for (int t2 = 0; t2 < tiers; t2++) {
            // Walls narrow by 2 pixels of half-width per tier: 11, 9, 7 and so on. Pixels on the
            // edge or the centre column get the rim colour, and inner rows are baseColor except
            // where (dx + r) is a multiple of 3.
            int half = 11 - (t2 * 2);
            int rimH = t2 == 0 ? 9 : 6;
            for (int r = 1; r <= rimH; r++) {
                for (int dx4 = -half; dx4 <= half; dx4++) {
                    boolean rim = Math.abs(dx4) == half || dx4 == 0;
                    boolean fill = 2 <= r && r <= rimH - 2 && !rim;
                    this.canvas.setPixel(dx4 + 114, y - r, rim ? 9052706 : fill && (dx4 + r) % 3 != 0 ? baseColor : 13122106);
                }
            }
            y -= rimH;
            // Roofs overhang the wall: half-width 18 - 2t, shrinking by 2 on each higher roof row.
            // The two side pixels set below form upturned eave tips one and two columns beyond the
            // roof.
            int topHalf = 18 - (t2 * 2);
            for (int r2 = 0; r2 < 4; r2++) {
                int half2 = topHalf - (r2 * 2);
                int color = new int[]{1973800, 3289662, 4473935, 6052968}[r2];
                for (int dx5 = -half2; dx5 <= half2; dx5++) {
                    this.canvas.setPixel(dx5 + 114, y - r2, color);
                }
            }
            for (int side : new int[]{-1, 1}) {
                this.canvas.setPixel(114 + ((19 - (t2 * 2)) * side), y - 1, 1973800);
                this.canvas.setPixel(114 + ((20 - (t2 * 2)) * side), y - 2, 3289662);
            }
            y -= 4;
        }
        // The spire is 9 rows with alternating colours, widened every third row starting from the
        // second. The finial pixel sits one row above it.
        for (int r3 = 0; r3 < 9; r3++) {
            this.canvas.setPixel(114, y - r3, r3 % 2 == 0 ? 15254362 : 11043370);
            if (r3 % 3 == 1) {
                this.canvas.setPixel(113, y - r3, 13148224);
                this.canvas.setPixel(115, y - r3, 13148224);
            }
        }
        int finialY = y - 9;
        this.canvas.setPixel(114, finialY, 16773296);
        PixelGrid.blendInto(this.canvas, ctx.canvas, 0.68d);
        // Saved for getBadgePos. With 3 tiers finialY is lift+95, so the orb centre is lift+86.
        this.baseY = finialY;
        double haloGlow = ctx.temperature;
        if (haloGlow > 0.1d) {
            ctx.canvas.drawSoftCircle(114.0d, ((double) (lift + 140)) - 8.0d, 16.0d, haloGlow * 0.3d, 16761962);
        }
        this.canvas.clear();
        this.canvas.colorFn = brush;
        drawPillar(this.canvas, 138, lift + 146, 5);
        DialogRenderer.drawBlobs(this.canvas, 138.0d, ((double) lift) + 138.0d, 8.0d, mistColors, 11, 4);
        PixelGrid.blendInto(this.canvas, ctx.canvas, 0.68d);
        // density is the fraction of active items, or 0 when there are none; the zero check
        // prevents a division by zero. It drives the orb size (radius 2 to 6.5), the glow strength
        // and the core colour.
        double density = 0.0d;
        if (((List) this.items).size() != 0) {
            density = ((double) countActive()) / ((double) ((List) this.items).size());
        }
        double gy = ((Number) getBadgePos().second).doubleValue();
        double orbRadius = (4.5d * density) + 2.0d;
        ctx.canvas.drawSoftCircle(114.0d, gy, orbRadius * 3.2d, (density * 0.45d) + 0.25d, 9109462);
        // Ten motes orbit the orb. Their radius is orbRadius plus 2, plus 1.6 for every step of (o
        // mod 3), so the motes sit on three rings.
        for (int o = 0; o < 10; o++) {
            double angle = (((double) o) * 0.63d) + Easing.weight((double) o, 0.07d, 1.2d, ctx.time);
            double orbit = (((double) (o % 3)) * 1.6d) + (2 + orbRadius);
            ctx.canvas.plotBlend(WaveMath.cosLinear(angle, orbit, 114.0d), WaveMath.sinScaled(angle, orbit, 0.55d, gy), (0.5d * density) + 0.35d, o % 2 == 0 ? 9109462 : 16777215);
        }
        ctx.canvas.fillCircle(114.0d, gy, orbRadius * 0.7d, PixelScene.blendColor(density, 3836532, 15269878));
        // Draws an ellipse whose x comes from y2 (144 to 168) and whose y comes from x2, so it is
        // 25 pixels wide and 9 tall. nd is the normalised distance: points with nd over 1 are
        // skipped, those over 0.72 form the outline, and the inside shimmers with time.
        for (int x2 = -4; x2 < 5; x2++) {
            for (int y2 = -12; y2 < 13; y2++) {
                double nd = (((double) x2) / 4.5d) * (((double) x2) / 4.5d) + (((double) y2) / 12.0d) * (((double) y2) / 12.0d);
                if (!(nd > 1.0d)) {
                    ctx.canvas.setPixel(y2 + 156, lift + 176 + x2, ctx.colorOf(nd > 0.72d ? 2775690 : Math.sin(Easing.offset((double) y2, 0.6d, ctx.time * 2.0d, (double) x2)) <= 0.82d ? x2 < 0 ? 4885192 : 3830964 : 12576511));
                }
            }
        }
        drawEave(ctx, brush, 112, lift + 174, lift + 150, 7);
        drawEave(ctx, brush, 108, lift + 217, lift + 190, 10);
        // Upper waterfall: three columns at x 165 to 167 from lift+179 to lift+203. A column index
        // is passed as the row so that each column's colour bands are offset.
        for (int y3 = lift + 179; y3 < lift + 204; y3++) {
            for (int dx6 = 0; dx6 < 3; dx6++) {
                drawWave(ctx, ctx.canvas, dx6 + 165, y3, dx6);
            }
        }
        // Splash lip: 16 columns starting at x 165, each 3 pixels tall at a y spread below the
        // fall.
        for (int x3 = 0; x3 < 16; x3++) {
            int px2 = x3 + 165;
            int py2 = Strings.spread(x3, 10, 15, lift + 204);
            for (int t3 = 0; t3 < 3; t3 = app.easing.Easing.plotAndStep(ctx, t3 == 1 ? 5939428 : 3832520, ctx.canvas, px2, (py2 + t3) - 1, t3, 1)) {
            }
        }
        // Lower waterfall runs from lift+214 to the fixed row 323, whatever the value of lift.
        for (int y4 = lift + 214; y4 < 324; y4++) {
            for (int dx7 = 0; dx7 < 3; dx7++) {
                drawWave(ctx, ctx.canvas, dx7 + 180, y4, dx7);
            }
        }
        for (int a = 0; a < 10; a++) {
            double ang = PixelScene.gridNoise(a, 3) * 3.141592653589793d;
            ctx.canvas.plotBlend(181.0d + (Math.cos(ctx.time + ang) * 6.0d), 320.0d - (Math.sin(ang) * 3.0d), 0.45d, 16777215);
        }
        this.canvas.clear();
        this.canvas.colorFn = brush;
        PixelGrid pixelGrid10 = this.canvas;
        // Posts at x 26 and 39, a crossbar and a lintel whose two outer pixels on each side rise
        // one row.
        for (int side2 : new int[]{-7, 6}) {
            pixelGrid10.fillRect(side2 + 33, lift + 188, 2, 15, 14172206);
            pixelGrid10.setPixel(side2 + 34, lift + 188, 11021858);
        }
        this.canvas.fillRect(24, lift + 191, 19, 2, 14172206);
        for (int dx8 = -11; dx8 < 12; dx8++) {
            this.canvas.setPixel(dx8 + 33, (lift + 186) - (Math.abs(dx8) > 9 ? 1 : 0), 1972770);
            this.canvas.setPixel(dx8 + 33, lift + 187, 14172206);
        }
        this.canvas.fillRect(32, lift + 188, 2, 3, 1972770);
        PixelGrid.blendInto(this.canvas, ctx.canvas, 0.68d);
        this.canvas.clear();
        this.canvas.colorFn = brush;
        drawPillar(this.canvas, 162, lift + 222, 5);
        DialogRenderer.drawBlobs(this.canvas, 162.0d, ((double) lift) + 214.0d, 7.0d, pineColors, 13, 3);
        PixelGrid.blendInto(this.canvas, ctx.canvas, 0.68d);
        // One small shrine per item at its hill point. Active items get a lit window, a pulsing
        // glow and three motes drifting up to the orb.
        int n = ((List) this.items).size();
        if (n != 0) {
            int i2 = 0;
            while (i2 < n) {
                int morphIdx = i2;
                int[] morphPoint = pointAt(morphIdx, n);
                int px3 = morphPoint[0];
                int py3 = morphPoint[1] + lift;
                boolean active = (Boolean) ((Pair2) ((List) this.items).get(morphIdx)).second;
                this.canvas.clear();
                this.canvas.colorFn = brush;
                this.canvas.fillRect(px3 - 1, py3 - 3, 3, 3, 11052206);
                this.canvas.fillRect(px3 - 2, py3 - 1, 5, 1, 9078420);
                this.canvas.fillRect(px3 - 2, py3 - 7, 5, 4, 13157580);
                this.canvas.fillRect(px3 - 3, py3 - 8, 7, 1, 9078420);
                this.canvas.fillRect(px3 - 1, py3 - 9, 3, 1, 11052206);
                this.canvas.fillRect(px3 - 1, py3 - 6, 3, 2, 3814976);
                PixelGrid.blendInto(this.canvas, ctx.canvas, 0.68d);
                if (active) {
                    ctx.canvas.fillRect(px3 - 1, py3 - 6, 3, 2, 9109462);
                    ctx.canvas.drawSoftCircle((double) px3, ((double) py3) - 5.0d, (5.0d * ctx.phase) + 6.0d, (ctx.phase * 0.35d) + 0.35d, 9109462);
                    double igy = ((Number) getBadgePos().second).doubleValue();
                    for (int g = 0; g < 3; g++) {
                        // w cycles from 0 to 1, staggered by item and by mote. x eases toward 114
                        // with w * w, so motes start slowly, while y moves linearly from the
                        // shrine top to the orb.
                        double w = WaveMath.wrapModulo((double) morphIdx, 0.13d, (0.33d * ((double) g)) + (ctx.time * 0.2d), 1.0d);
                        double hx = PixelScene.lerp((double) px3, 114.0d, w * w);
                        double wobble = Math.sin(Easing.offset(ctx.time, 2, (double) g, (double) morphIdx)) * 3;
                        ctx.canvas.plotBlend(a_2.z(1.0d, w, wobble, hx), PixelScene.lerp(((double) py3) - 8.0d, igy, w), WaveMath.scaledDifference(w, 0.6d, 1.0d, 0.75d), 9109462);
                    }
                }
                i2++;
            }
        }
        // When the sequence is not complete, the figure stands at the first inactive item's point,
        // capped at the last point. Once complete it moves to the fixed spot (122, 141) beside the
        // pagoda. total is at least 1, so pointAt gets a usable count even with no items.
        int total = Math.max(1, ((List) this.items).size());
        int[] pill;
        if (isComplete()) {
            pill = new int[]{122, 141};
        } else {
            int done = countActive();
            int last = total - 1;
            pill = pointAt(done > last ? last : done, total);
        }
        FigureSprites.drawFigure(ctx, pill[0] + 6, pill[1] + lift, this.title, statKey, ctx.time, 9109462, -1);
        int px4;
        int py4;
        for (int f = 0; f < 12; f = app.easing.Easing.plotAndStep(ctx, f % 3 == 0 ? 16767208 : 16033478, ctx.canvas, px4, py4, f, 1)) {
            double fp = (PixelScene.gridNoise(f, 2) + (WaveMath.noiseOffset(0.04d, 0.05d, f, 1) * ctx.time)) % 1.0d;
            px4 = PixelScene.roundToInt((Math.sin((1.3d * ctx.time) + ((double) f)) * 6.0d) + (((ctx.canvas.width + 30) * fp) - 15.0d));
            py4 = PixelScene.roundToInt((Math.sin((ctx.time * 0.9d) + ((double) (f * 2))) * 5.0d) + ((40.0d * fp) + ((PixelScene.gridNoise(f, 3) * 160.0d) + 100.0d)));
        }
        for (int fy5 = 0; fy5 < 2; fy5++) {
            // Two birds cross the screen. The lerp parameter runs from -0.15 to 1.15, so each bird
            // starts and ends beyond the 20-pixel margins before it wraps.
            double fx = PixelScene.lerp(-20.0d, ctx.canvas.width + 20.0d, (((fy5 * 0.45d) + (0.018d * ctx.time)) % 1.3d) - 0.15d);
            double ly = (Math.sin((0.5d * ctx.time) + ((double) fy5)) * 4.0d) + ((fy5 * 26) + 70);
            // The sign of a fast sine flips the 4-pixel wing trail above or below the body, which
            // makes the wings flap.
            boolean flip = Math.sin((ctx.time * 5.0d) + ((double) (fy5 * 2))) > 0.0d;
            int fxi = PixelScene.roundToInt(fx);
            int lyi = PixelScene.roundToInt(ly);
            ctx.canvas.fillRect(fxi, lyi, 5, 1, ctx.colorOf(16053488));
            int top = lyi - 1;
            ctx.canvas.setPixel(app.easing.Easing.plotAndStep(ctx, 14172206, ctx.canvas, app.easing.Easing.plotAndStep(ctx, 16053488, ctx.canvas, fxi + 5, top, fxi, 6), top, fxi, 7), top, ctx.colorOf(2763306));
            ctx.canvas.setPixel(fxi - 1, lyi + 1, ctx.colorOf(2763306));
            ctx.canvas.setPixel(fxi - 2, lyi + 1, ctx.colorOf(16053488));
            int drop;
            for (int f2 = 0; f2 < 4; f2 = app.easing.Easing.plotAndStep(ctx, f2 == 3 ? 2763306 : 15263972, ctx.canvas, fxi + 1 + f2, lyi + (flip ? -1 - drop : drop + 1), f2, 1)) {
                drop = f2 / 2;
            }
        }
        // Overlays come last so that they sit above everything else drawn in the frame.
        drawMarker(ctx, lift);
        if (isComplete()) {
            drawRipples(ctx, lift);
        }
    }

    /**
     * Maps item i of total onto the 11 fixed hill points by scaling i to the range 0 to 10. For
     * example, with total 3, i = 1 gives 10 / 2 = 5, which is {122,199}, and i = 2 gives 10, the
     * top point. A total of 1 or less always gives index 10, and results are clamped to the table.
     */
    public static int[] pointAt(int i, int total) {
        return hillPoints[total > 1 ? UiUtilsKt.coerceInInt(PixelScene.roundToInt((((double) i) * 10.0d) / (((double) total) - 1.0d)), 0, 10) : 10];
    }

    /**
     * Colours one waterfall pixel by where it falls in an 8-pixel band that scrolls down by 34
     * pixels per second. For example, y = 180, time 1 and row 0 gives 146, and 146 mod 8 = 2: this
     * is not a highlight, so row 0 takes its own colour.
     */
    public static final void drawWave(SceneContext ctx, PixelCanvas fb, int x, int y, int row) {
        double fxw = (y - (ctx.time * 34)) + (row * 3);
        // Java's % keeps the sign of the dividend, so adding 8 and taking the modulo again keeps
        // phase in [0, 8) once time has moved fxw below zero.
        double phase = ((fxw % 8.0d) + 8.0d) % 8.0d;
        int color;
        if (phase < 1.2d) {
            color = 16777215;
        } else if (row == 0) {
            color = 9095412;
        } else if (phase < 4.0d) {
            color = 5939428;
        } else {
            color = 3832520;
        }
        // When ctx.phase is above 0.5, the colour is blended 40 percent toward a fixed shade
        // instead of going through colorOf.
        fb.setPixel(x, y, ctx.phase > 0.5d ? PixelScene.blendColor(0.4d, color, 2767466) : ctx.colorOf(color));
    }

    /**
     * Only reflects the finial from the latest drawContent call, 9 pixels above it.
     */
    public final Pair2 getBadgePos() {
        return new Pair2(114.0d, this.baseY - 9.0d);
    }

    /**
     * Draws a tiled eave slope from topY down to y into the scratch grid. Nothing is drawn if topY
     * is greater than y. The half-width grows by one every 8 rows: width 7 over rows 150 to 174
     * gives half-widths 3, 4, 5 and then 6 on the last row.
     */
    public final void drawEave(SceneContext ctx, Brush brush, int cx, int y, int topY, int width) {
        this.canvas.clear();
        this.canvas.colorFn = brush;
        for (int r = topY; r <= y; r++) {
            int half = (width / 2) + ((r - topY) / 8);
            // Seam rows are counted from the bottom row y, so the lowest row is always a seam.
            int phase = (y - r) % 3;
            boolean seam = phase == 0;
            for (int dx = -half; dx <= half; dx++) {
                this.canvas.setPixel(cx + dx, r, Math.abs(dx) == half ? 9078420 : seam ? 10789034 : phase == 1 ? 14868182 : 13683908);
            }
        }
        PixelGrid.blendInto(this.canvas, ctx.canvas, 0.68d);
    }

    /**
     * Shows a burst at the shrine of the entry recorded in pendingEntry, as a key and a start
     * time. It lasts 2 seconds after that time and does nothing if the key is not found or the age
     * is outside that window.
     */
    public final void drawMarker(SceneContext ctx, int lift) {
        Pair2 pendingEntry = this.pendingEntry;
        if (pendingEntry == null) {
            return;
        }
        int idx = indexOfKey((String) pendingEntry.first);
        if (idx < 0) {
            return;
        }
        double age = ctx.time - ((Number) pendingEntry.second).doubleValue();
        if (0.0d <= age && age <= 2.0d) {
            int total = Math.max(1, ((List) this.items).size());
            int[] point = pointAt(idx, total);
            int px = point[0];
            int py = point[1] + lift;
            // fade falls linearly from 1 to 0 over the 2 seconds. The glow shrinks while the 22
            // particles spiral outward and rise 26 pixels per second.
            double fade = 1.0d - (age / 2.0d);
            ctx.canvas.drawSoftCircle((double) px, ((double) py) - 5.0d, (18.0d * fade) + 6.0d, fade * 0.6d, 9109462);
            for (int i = 0; i < 22; i++) {
                double rise = ((double) i) * 0.6d;
                double spin = (7.0d * age) + rise;
                double radius = (9.0d * age) + 3.0d + ((double) (i % 4));
                ctx.canvas.plotBlend(WaveMath.cosLinear(spin, radius, (double) px), WaveMath.sinScaled(spin, radius, 0.4d, ((py - 6) - (26.0d * age)) - rise), fade * 0.9d, i % 3 == 0 ? 16777215 : 9109462);
            }
        }
    }

    /**
     * The completion effect repeats every 5 seconds. For the first 0.5 s the whole frame is washed
     * toward a light colour, a jagged bolt runs down to the orb and a bright flash appears. The
     * rest of the cycle shows only a pulsing glow.
     */
    public final void drawRipples(SceneContext ctx, int lift) {
        double gy = ((Number) getBadgePos().second).doubleValue();
        double cycle = ctx.time % 5.0d;
        if (cycle > 0.5d) {
            ctx.canvas.drawSoftCircle(114.0d, gy, 26.0d, a_2.b(ctx.time, 3, 0.08d, 0.22d), 9109462);
            return;
        }
        // For example, cycle 0.25 gives fade 0.5, so every pixel is blended 11 percent.
        double fade = 1.0d - (cycle / 0.5d);
        for (int i = 0; i < ctx.canvas.pixels.length; i++) {
            ctx.canvas.pixels[i] = PixelScene.blendColor(0.22d * fade, ctx.canvas.pixels[i], 15269880);
        }
        double slice = 5.0d;
        // The noise is seeded by the 5-second bucket, so the bolt keeps the same shape within one
        // flash and changes on the next.
        int bucket = (int) (ctx.time / slice);
        double chordX = 114.0d + ((PixelScene.gridNoise(bucket, 5) - 0.5d) * 40.0d);
        for (double y = 0.0d; y < gy; y += slice) {
            double sway = ((PixelScene.gridNoise((int) y, bucket) - 0.5d) * 10.0d) + chordX;
            // t reaches 1 on the last slice, so the bolt always ends at x = 114 just above the
            // orb. Squaring t keeps the early slices jagged.
            double t = PixelScene.clamp01((y + slice) / gy);
            double bx = PixelScene.lerp(sway, 114.0d, t * t);
            ctx.canvas.drawLine(PixelScene.roundToInt(chordX), PixelScene.roundToInt(y), PixelScene.roundToInt(bx), PixelScene.roundToInt(y + slice), 16777215);
            ctx.canvas.drawLine(PixelScene.roundToInt(chordX) + 1, PixelScene.roundToInt(y), PixelScene.roundToInt(bx) + 1, PixelScene.roundToInt(y + slice), PixelScene.blendColor(0.5d, 16777215, 9109462));
            chordX = bx;
        }
        ctx.canvas.drawSoftCircle(114.0d, gy, 8.0d + (30.0d * fade), 0.7d * fade, 16777215);
    }

    /**
     * Draws a cluster of one-pixel stone columns, 3 pixels apart and roughly centred on cx. Each
     * column's upper 40 percent leans with a time-based sway, and three accent pixels per column
     * follow that lean.
     */
    public static void drawTower(PixelGrid grid, int cx, int base, int tiers, double time) {
        for (int t = 0; t < tiers; t++) {
            int tx = (t * 3) + cx - ((tiers * 3) / 2);
            // Column heights cycle through 16 + (7t mod 6): 16, 17, 18, 19, 20 for t = 0 to 4.
            int h = ((t * 7) % 6) + 16;
            int sw = PixelScene.roundToInt(WaveMath.sinShifted(time * 0.9d, (double) t, 0.8d));
            for (int r = 0; r < h; r++) {
                boolean leaning = r > h * 0.6d;
                int c = r % 6 == 0 ? stoneColors[0] : t % 2 == 0 ? stoneColors[2] : stoneColors[1];
                grid.setPixel((leaning ? sw : 0) + tx, base - r, c);
            }
            for (int b = 0; b < 3; b++) {
                int y = (b * 4) + ((base - h) + 2);
                grid.setPixel(tx + sw + 1, y, stoneColors[3]);
                grid.setPixel(tx + sw + 2, y + 1, stoneColors[2]);
                grid.setPixel((tx + sw) - 1, y + 1, stoneColors[2]);
            }
        }
    }

    /**
     * A 2-pixel-wide trunk rising h rows from y, with the second column in a different shade.
     */
    public static void drawPillar(PixelGrid grid, int x, int y, int h) {
        for (int r = 0; r < h; r++) {
            grid.setPixel(x, y - r, 4861474);
            grid.setPixel(x + 1, y - r, 6964784);
        }
    }

    /**
     * Eleven points ordered up the hill; the last one is by the pagoda. pointAt indexes 0 to 10,
     * so this table must keep exactly 11 entries.
     */
    public static final int[][] hillPoints = {{30, 204}, {48, 211}, {68, 216}, {87, 218}, {96, 206}, {122, 199}, {78, 183}, {95, 186}, {134, 184}, {150, 178}, {98, 156}};

    public static final int[] roofColors = {2910772, 4098620, 5941318, 9227356};

    public static final int[] lanternColors = {3416090, 5912612, 7359022};

    public static final int[] cloudColors = {12894416, 10131116, 7696778, 5591404, 3683406};

    public static final int[] mistColors = {11029110, 14448290, 16033478, 16767208};

    public static final int[] pineColors = {1455656, 2249272, 3305030, 5017174};

    public static final int[] stoneColors = {3828266, 5934644, 8827978, 11851888};
}
