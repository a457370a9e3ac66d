/*
 * Paints one animated pixel-art frame into a PixelCanvas on each render call, combining fixed
 * geometry with values driven by time and by the public fields tick, history, running, phase and
 * phaseAlt. render first writes a full background straight into the pixel array, then layers
 * shelves, panels, dials, gauges, lamps and foreground props on top, so later steps overwrite
 * earlier ones wherever they overlap. Most colours pass through shade, which darkens them with
 * distance from a fixed point and adds a small tint near it. drawRadar and drawGauge are static
 * helpers that render calls with positions and fill amounts it derives from those fields.
 */
package app.scene2;

import java.util.List;

import app.code.ui.PixelCanvas;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import app.scene.Animator2;
import app.scene.DrawOps;
import app.scene.PixelScene;
import app.text.Oscillator;
import app.ui.components3.WaveMath;
import com.google.mediapipe.tasks.components.containers.a_2;
import kotlin.collections.CollectionsKt;

public final class GameScreen implements DrawOps {
    /**
     * Frame counter that drives the radar fill: render clamps tick/30 to 0..1, so the dials stop
     * changing once tick reaches 30.
     */
    public int tick;
    /**
     * Raw list whose last 50 elements are drawn as shelf columns; each element is cast to Number,
     * and its int value picks the stripe colour after clamping to 0..3.
     */
    public List history;
    /**
     * When false, the radars stop spinning, the gauge needles stop shaking, and the REC lamp,
     * blinking lamp and second button stay unlit.
     */
    public boolean running;
    /**
     * Base needle position for the left gauge, clamped with its shake to 0..1 inside drawGauge;
     * phaseAlt plays the same role for the right gauge.
     */
    public double phase;
    public double phaseAlt;

    /**
     * Vignette: the weight is 1 within 37.5 px of (172,132) and falls linearly to 0 at 187.5 px,
     * with vertical distance stretched by 1.15. The result is then scaled by warmth. At the centre
     * with warmth 1, the mix weight is 1.0 and the tint weight 0.1. Far from the centre they are
     * 0.36 and 0, so distant pixels are dimmed toward a fixed colour and get no tint.
     */
    public static final int shade(double warmth, int color, int x, int y) {
        double vignette = PixelScene.clamp01(1.25 - Math.hypot(x - 172.0, (y - 132.0) * 1.15) / 150.0);
        double v = vignette * warmth;
        int dimmed = PixelScene.blendColor(PixelScene.clamp01(0.64 * v + 0.36), 460814, color);
        return PixelScene.blendColor(v * 0.1, dimmed, 16763000);
    }

    /**
     * Draws a disc of radius 16 around (originX, originY) in concentric zones by distance: the rim
     * beyond 15, a hub under 3, and a ring from 3 to 5. Next comes a striped fill reaching out to
     * 5 + 10*intensity; past that, rotating sectors are drawn over a plain base. With intensity 1
     * the fill reaches the rim and no sectors show. With intensity 0.12 the fill ends at 6.2 and
     * the sectors cover the rest.
     */
    public static final void drawRadar(boolean active, double timeSec, PixelCanvas canvas, double originX, double originY, double intensity) {
        // An inactive radar is frozen at a fixed 0.4 rad rotation rather than at time zero.
        double spin = (active ? timeSec * 1.6 : 0.4) * 1.0;
        int r = 16;
        for (int y0 = -r; y0 < r + 1; y0++) {
            for (int x0 = -r; x0 < r + 1; x0++) {
                double dist = Math.hypot(x0, y0);
                // Points outside the circle are skipped, so only the disc is painted, not the
                // 33x33 square.
                if (!(dist > r)) {
                    double nx = x0;
                    double ny = y0;
                    int color;
                    int x;
                    int y;
                    x = PixelScene.roundToInt(originX + nx);
                    y = PixelScene.roundToInt(originY + ny);
                    double v = dist;
                    // true inside one of three evenly spaced sectors rotated by spin
                    boolean band = Math.abs(((Math.atan2(ny, nx) - spin) / 2.0943951023931953 % 1.0 + 1.0) % 1.0 - 0.5) < 0.09;
                    if (v > 15) {
                        color = 12106948;
                    } else if (v < 3) {
                        color = 1711138;
                    } else if (v < 5) {
                        color = 13159636;
                    } else if (v < 5 + intensity * 10) {
                        // The stripe index changes every half pixel of distance, so the two
                        // colours alternate in rings 0.5 px wide, with one colour taking one of
                        // every three bands.
                        int ring = (int) (dist * 2.0) % 3;
                        color = ring == 0 ? 5913126 : 6964784;
                    } else if (band) {
                        color = 11580604;
                    } else {
                        color = 3158844;
                    }
                    int baseColor = color;
                    canvas.setPixel(x, y, shade(1.0, baseColor, x, y));
                }
            }
        }
    }

    /**
     * Draws a 30x13 panel whose left edge is at x and top at y=162, with seven tick marks 4 px
     * apart, followed by an 11-point needle pivoting at (x+15, 175).
     */
    public static final void drawGauge(PixelCanvas canvas, boolean active, double timeSec, int x, double value, int needleColor) {
        int ox = x + 15;
        canvas.fillRect(x, 162, 30, 13, shade(1.0, 15919824, ox, 168));
        canvas.fillRect(x, 162, 30, 1, shade(1.0, 1711138, x, 162));
        canvas.fillRect(x + 22, 164, 6, 1, shade(1.0, 13119530, x + 24, 164));
        for (int tick = 0; tick < 7; tick++) {
            canvas.setPixel(x + 3 + tick * 4, 164, shade(1.0, 3816000, x, 164));
        }
        // The shake is derived from time and the gauge's own x, so the two gauges drawn by render
        // wobble out of step.
        double tremor = active ? WaveMath.sinShiftedLinear(timeSec * 2.3, x, 0.04, WaveMath.sinShifted(timeSec * 5, x, 0.05)) : 0.0;
        double pct = PixelScene.clamp01(value + tremor);
        // Maps 0..1 onto a 90° sweep: pct 0 gives -135° (-2.356 rad) and pct 1 gives -45°. The
        // needle therefore swings across the upper half between its two diagonals.
        double angle = pct * Math.PI * 0.5 + -2.356194490192345;
        for (int len = 0; len < 11; len++) {
            double nx = Math.cos(angle);
            double d = len;
            canvas.plot(ox + nx * d, a_2.a(angle, d, 175), shade(1.0, needleColor, ox, 168));
        }
        canvas.fillRect(x + 14, 174, 3, 1, shade(1.0, 1711138, x, 174));
    }

    /**
     * Paints the whole frame in a fixed order. It writes canvas.pixels directly using the index
     * y*w+x. The floor band loop writes rows 178..211 whatever the height, so the canvas must have
     * at least 212 rows and be at least 12 columns wide. scrollRatio only selects the sky state
     * for the window; the last parameter is not read.
     */
    @Override
    public final void render(PixelCanvas canvas, double timeSec, double scrollRatio, Double unusedExternal) {
        double t = timeSec;
        int h = canvas.height;
        int w = canvas.width;

        // background wall and floor pixels
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int color;
                // Above row 212, precedence is: a vertical seam every 29 columns, then horizontal
                // lines on rows 56 and 150. Below row 150 comes a 29x9 checker pattern; elsewhere,
                // noise is sampled on 4x4 blocks, so speckles appear as small squares.
                if (y < 212) {
                    if (x % 29 == 0) {
                        color = 3354698;
                    } else if (y == 56 || y == 150) {
                        color = 6051960;
                    } else if (y > 150) {
                        int lane = x / 29;
                        color = (y / 9 + lane) % 2 == 0 ? 3814992 : 4209752;
                    } else {
                        double noise = PixelScene.gridNoise(x >> 2, y >> 2);
                        color = noise > 0.93 ? 5657202 : 4867682;
                    }
                } else {
                    // Below row 212, a dark line falls on every twelfth row counted from 178 (226,
                    // 238, …). Joints along the other rows are offset by 31 columns per 12-row
                    // course, wrapping every 46 columns, which staggers them like brickwork.
                    color = (y - 178) % 12 != 0 && (y / 12 * 31 + x) % 46 != 0 ? 2760728 : 1709072;
                }
                int i = y * w + x;
                int i2 = shade(0.9, color, x, y);
                canvas.pixels[i] = i2;
            }
        }

        // two shelves holding the latest 50 history entries
        List cards = CollectionsKt.takeLast(history, 50);
        // Entries are right-aligned across the 50 slots. With 3 entries, shownStart is 47, so only
        // row 1 columns 22..24 draw, as idx 0..2. An empty history draws no columns at all.
        int shownStart = 50 - cards.size();
        for (int row = 0; row < 2; row++) {
            int base = row * 24;
            int y = base + 62;
            for (int bx = 74; bx < 207; bx++) {
                canvas.setPixel(bx, base + 81, shade(1.0, 9069114, bx, base + 81));
                canvas.setPixel(bx, base + 82, shade(1.0, 6965806, bx, base + 82));
                canvas.setPixel(bx, base + 83, shade(1.0, 3354698, bx, base + 83));
            }
            int[] sideX = new int[]{76, 204};
            for (int side : sideX) {
                for (int k = 0; k < 5; k++) {
                    canvas.setPixel(side, base + 83 + k, shade(1.0, 2762288, side, base + 83));
                }
            }
            for (int col = 0; col < 25; col++) {
                // idx indexes into cards, not into the slot grid, which is why slots before
                // shownStart come out negative and are skipped.
                int idx = row * 25 + col - shownStart;
                if (idx < 0) {
                    continue;
                }
                int value = ((Number) cards.get(idx)).intValue();
                int rx = 79 + col * 5;
                // Column height varies from 15 to 17 with idx. The outline test further down
                // compares against 16 - idx*7%3, which is colH-1, so the bottom row is outlined
                // for every height.
                int colH = 17 - idx * 7 % 3;
                // Because 13 and 11 share no factor, this is true exactly when idx is a multiple
                // of 11 (0, 11, 22, 33, 44). Those columns have their upper half shifted right by
                // one pixel.
                boolean spike = idx * 13 % 11 == 0;
                int stripe = new int[]{10133674, 5232266, 15900730, 10124031}[UiUtilsKt.coerceIn(value, 0, 3)];
                for (int dy = 0; dy < colH; dy++) {
                    int iy = base + 81 - colH + dy;
                    int tilt = dy < colH / 2 ? spike ? 1 : 0 : 0;
                    int rxh = rx + tilt;
                    canvas.setPixel(rxh, iy, shade(1.0, 1447966, rxh, iy));
                    for (int dx = 1; dx < 4; dx++) {
                        int color;
                        if (dy >= 1 && dy < 4) {
                            color = stripe;
                        } else if (dy == 0 || dy == 16 - idx * 7 % 3) {
                            color = 1447966;
                        } else if (dy >= 6 && dy <= 13 - idx * 7 % 3) {
                            color = dx == 2 && dy % 2 == 0 ? 10131084 : 15262936;
                        } else {
                            color = 2763830;
                        }
                        canvas.setPixel(rxh + dx, iy, shade(1.0, color, rxh + dx, iy));
                    }
                }
                // Only the newest history entry gets the pulsing glow, drawn in its own stripe
                // colour.
                if (idx == cards.size() - 1) {
                    double glow = a_2.b(t, 2, 0.2, 0.5);
                    canvas.drawSoftCircle(rx + 2.0, y + 6.0, 5.0, glow, stripe);
                }
            }
            // This fires with at most 45 entries, where the first few top-row slots stay empty.
            // Ten dots then jitter around a small block there.
            if (shownStart > 4 && row == 0) {
                canvas.fillRect(80, base + 75, 6, 6, shade(1.0, 11033148, 82, base + 76));
                for (int p = 0; p < 10; p++) {
                    double nx = PixelScene.gridNoise(p, 5);
                    double ny = PixelScene.gridNoise(p, 6);
                    int cx = PixelScene.roundToInt(WaveMath.sinShiftedLinear(t, p, 0.4, (nx - 0.5) * 10)) + 83;
                    int cy = WaveMath.offsetY(ny, 8, base + 74);
                    int dotColor = p % 2 == 0 ? 4095544 : 6857794;
                    canvas.setPixel(cx, cy, shade(1.0, dotColor, 82, base + 70));
                }
            }
        }

        // The window's sky is chosen by scrollRatio, while t animates it.
        Animator2.drawWindow(canvas, PixelScene.skyStateAt(scrollRatio), t, 16, 66, 40, 34);

        // REC lamp
        boolean recOn = running && Math.sin(t * 1.3) > -0.85;
        // recOn is false only while sin(1.3t) is at or below -0.85, a short dip in each cycle. The
        // lit colours are written without shade.
        int bd = 1447966;
        int bx = 13; int by = 112;
        canvas.fillRect(bx, by, 28, 13, shade(1.0, bd, bx+14, by+6));
        canvas.fillRect(bx+1, by+1, 26, 11, recOn ? 13115418 : shade(1.0, 4856344, bx+14, by+6));
        canvas.fillRect(bx+4, by+4, 4, 4, recOn ? 16771296 : shade(1.0, 9062980, bx+6, by+6));
        PixelScene.drawText(canvas, "REC", 24, 116, recOn ? 16771296 : shade(1.0, 9062980, bx+14, by+6), 1);
        if (recOn) canvas.drawSoftCircle(bx+14, by+6, 16.0, 0.3, 16726570);

        // half-circle arc with two side pads
        canvas.fillRect(30, 132, 1, 3, shade(1.0, 10133672, 30, 133));
        for (int k = 0; k < 13; k++) {
            double angle = k * Math.PI / 12 + Math.PI;
            double nx = Math.cos(angle);
            double cb = 7;
            canvas.plot(30.5 + nx * cb, a_2.a(angle, cb, 142), shade(1.0, 2763828, 30, 138));
        }
        canvas.fillRect(21, 141, 4, 7, shade(1.0, 3816518, 23, 144));
        canvas.fillRect(36, 141, 4, 7, shade(1.0, 3816518, 38, 144));
        canvas.fillRect(22, 142, 2, 5, shade(1.0, 13123630, 23, 144));
        canvas.fillRect(37, 142, 2, 5, shade(1.0, 13123630, 38, 144));

        // floor band across the width
        int sideW = 6;
        // The band overwrites background rows 178..211, leaving a 6-column margin on each side.
        for (int y = 178; y < 212; y++) {
            for (int x = sideW; x < w - sideW; x++) {
                int banner = y < 180 ? 11040840 : y < 183 ? 6965806 : x % 30 == 0 ? 3811352 : 4862496;
                int dash = banner;
                int i = y * w + x;
                int i2 = shade(1.0, dash, x, y);
                canvas.pixels[i] = i2;
            }
        }

        // framed panel with two dials
        double corBase = 114;
        double cox = 44;
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 112; x++) {
                int px = 44 + x;
                int py = 114 + y;
                // A one-pixel border surrounds the panel. The bottom 19 rows are plain, and the
                // area above is a 1-pixel checker of two tones.
                int floor = x == 0 || y == 0 || x == 111 || y == 63 ? 9080470 : y > 44 ? 2763828 : (x + y) % 2 == 0 ? 4869720 : 4606548;
                canvas.setPixel(px, py, shade(1.0, floor, px, py));
            }
        }
        canvas.fillRect(46, 158, 108, 1, shade(1.0, 9080470, 94, 158));

        boolean goal = running;
        // As tick goes from 0 to 30, the left radar's fill shrinks from 1.0 to 0.2 and the right
        // one's grows from 0.12 to 1.0. Negative ticks clamp to 0.
        double chase = PixelScene.clamp01(tick / 30.0);
        double floorY = corBase + 22.0;
        double penRight = 0.8;
        double penLeft = 0.88;
        // Centres resolve to (74,136) and (126,136), inside the panel drawn above.
        drawRadar(goal, t, canvas, cox+30.0, floorY, 1.0 - penRight * chase);
        drawRadar(goal, t, canvas, cox+82.0, floorY, 0.12 + penLeft * chase);

        for (int x = 74; x <= 126; x++) {
            canvas.setPixel(x, 154, shade(1.0, 6964784, x, 154));
        }
        canvas.fillRect(94, 151, 12, 5, shade(1.0, 10133158, 100, 153));
        canvas.fillRect(98, 152, 4, 3, shade(1.0, 1711138, 100, 153));

        // gauges
        drawGauge(canvas, goal, t, 52, phase, 1739338);
        drawGauge(canvas, goal, t, 118, phaseAlt, 12083226);

        // blinking lamp
        boolean lampOn = running && Math.sin(t * 3.2) > -0.3;
        // The lamp is lit while sin(3.2t) > -0.3, which is most of each cycle. Its glow is centred
        // at (100,168), the same point as the lamp.
        canvas.fillRect(96, 164, 8, 8, shade(1.0, 1711138, 100, 168));
        canvas.fillRect(98, 166, 4, 4, lampOn ? 16726570 : shade(1.0, 5904918, 100, 168));
        if (lampOn) canvas.drawSoftCircle(cox+56.0, corBase+54.0, 9.0, 0.55, 16726570);

        for (int k = 0; k < 4; k++) {
            int cx = 88 + k * 6;
            // Of the four buttons, only the second takes the alternate colour, and only while
            // running.
            int c = k == 1 && running ? 13119530 : 14210248;
            canvas.fillRect(cx, 174, 5, 3, shade(1.0, c, 94, 175));
        }

        // pole with checkered shape
        int shx = 14; int shy = 178;
        for (int k = 0; k < 26; k++) {
            canvas.setPixel(shx, shy - k, shade(1.0, 9080470, shx, shy - k));
        }
        canvas.fillRect(shx - 5, shy - 1, 11, 2, shade(1.0, 3816516, shx, shy));
        for (int y = 0; y < 10; y++) {
            for (int x = -3; x < 4; x++) {
                boolean taper = y >= 2 && y <= 7 ? true : false;
                // Rows 2..7 keep the full 7-pixel width; the other rows drop the outer columns,
                // leaving 5 pixels and rounding the shape's top and bottom.
                if (Math.abs(x) >= 4 - (taper ? 0 : 1)) {
                    continue;
                }
                int checker = (x + y) % 2 == 0 ? 12106948 : 6975094;
                int ix = shx + x;
                int iy = 142 + y;
                canvas.setPixel(ix, iy, shade(1.0, checker, ix, 148));
            }
        }

        int gx = 164; int gy = 175; int gw = 24;
        canvas.fillRect(gx, gy, gw, 3, shade(1.0, 2767450, gx+12, gy+1));
        canvas.fillRect(gx+1, gy-1, gw-2, 1, shade(1.0, 15919824, gx+12, gy-1));
        canvas.drawLine(gx+6, gy-2, gx+18, gy-4, shade(1.0, 14200906, gx+12, gy-3));
        // box with rising puffs
        gx = 160; gy = 165;
        canvas.fillRect(gx, gy, 7, 7, shade(1.0, 15920352, gx+3, gy+3));
        canvas.fillRect(gx+7, gy+2, 2, 3, shade(1.0, 15920352, gx+7, gy+3));
        canvas.fillRect(gx, gy, 7, 1, shade(1.0, 6965812, gx+3, gy));
        for (int k = 0; k < 3; k++) {
            // Each puff is a third of a cycle apart. It rises from y=163 to 153 while its alpha
            // fades from 0.4 to 0, and it wraps back to the bottom every 1/0.45 ≈ 2.2 s.
            double rise = ((k / 3.0 + 0.45 * t) % 1.0);
            double ex = WaveMath.sinShiftedLinear(t * 2, k * 2, 1.5, gx+3.5);
            double ey = 163 - 10 * rise;
            canvas.plotBlend(ex, ey, (1.0 - rise) * 0.4, 16777215);
        }

        // stacked rows that bob by one pixel
        double flicker = Math.sin(t * 1.1);
        // While sin(1.1t) is positive, an eighth row is added and the whole stack lifts by one
        // pixel.
        int broken = flicker > 0.0 ? 1 : 0;
        for (int k = 0; k < 7 + broken; k++) {
            int len = k < 2 ? 7 : 10;
            // Each row spans tx to tx+2*len-1, so it is centred at x=100: 7 px each side for the
            // first two rows and 10 px for the rest.
            int tx = 100 - len;
            int ty = 107 - broken + k;
            int lit = len * 2;
            int c = k == 0 ? 15771744 : ((k + 100) % 3 == 0 ? 13138490 : 14191170);
            canvas.fillRect(tx, ty, lit, 1, shade(1.0, c, 100, 110));
        }
        canvas.fillRect(107, 105, 7, 6, shade(1.0, 14191170, 110, 108));
        canvas.setPixel(107, 104, shade(1.0, 14191170, 107, 104));
        canvas.setPixel(113, 104, shade(1.0, 14191170, 113, 104));
        canvas.fillRect(108, 108, 2, 1, shade(1.0, 3811874, 109, 108));
        canvas.fillRect(111, 108, 2, 1, shade(1.0, 3811874, 112, 108));
        canvas.setPixel(110, 109, shade(1.0, 15900832, 110, 109));

        for (int k = 0; k < 10; k++) {
            int sag = k < 2 ? 1 : 0;
            canvas.setPixel(90+k, 113 - sag, shade(1.0, 13138490, 94, 113));
        }

        // floating Z letters
        for (int p = 0; p < 2; p++) {
            // The two letters are half a cycle apart, so one is always partway through its rise
            // when the other restarts.
            double rise = WaveMath.cyclePhase(p, 0.5, t * 0.3, 1.0);
            PixelScene.drawText(canvas, "Z", WaveMath.offsetX(rise, 6, 116), WaveMath.offsetY(rise, 10, 100), shade(1.0, 14210280, 116, 94), 1);
        }

        // foreground
        canvas.fillRect(10, 210, 30, 34, shade(1.0, 2762288, 25, 226));
        canvas.fillRect(11, 211, 28, 32, shade(1.0, 3814980, 25, 226));
        int[] wheelYs = new int[]{220, 234};
        for (int wy : wheelYs) {
            for (int oy = -6; oy < 7; oy++) {
                for (int ox = -6; ox < 7; ox++) {
                    int d = oy * oy + ox * ox;
                    // d < 38 keeps pixels within about 6.2 px of the centre. Thresholds 6 and 26
                    // split them into a hub, a body and an outer rim.
                    if (d < 38) {
                        int rim = d < 6 ? 9080470 : d < 26 ? 1447966 : 5922408;
                        int cx = 25+ox;
                        int cy = wy+oy;
                        canvas.setPixel(cx, cy, shade(1.0, rim, 25, wy));
                    }
                }
            }
        }
        int dx = 160; int dy = 218; int dw = 40; int dh = 22;
        canvas.fillRect(dx, dy, dw, dh, shade(1.0, 9069114, dx+20, dy+10));
        canvas.fillRect(dx, dy, dw, 2, shade(1.0, 11040840, dx+20, dy));
        for (int k = 0; k < 9; k++) {
            int cx = dx + 2 + k * 4;
            canvas.fillRect(cx, dy-8, 3, 9, shade(1.0, 2763830, dx+20, dy-4));
            // Cap colours cycle through a 4-entry table, so columns 0, 4 and 8 match.
            canvas.fillRect(cx, dy-7, 3, 2, shade(1.0, new int[]{5232266, 15900730, 10124031, 10133674}[k % 4], dx+20, dy-6));
        }
        // spiral
        for (int k = 0; k < 40; k++) {
            // Forty points wind about 3.1 turns (40*π/6.5 ≈ 19.3 rad) while the radius grows from
            // 4 to 12.58.
            double angle = k * Math.PI / 6.5;
            double radius = k * 0.22 + 4;
            canvas.plot(WaveMath.ellipseX(angle, radius, 1.5, 110), WaveMath.ellipseY(angle, radius, 0.6, 230), shade(1.0, 1447966, 110, 230));
        }
        int hx = 196; int hy = 176;
        canvas.fillRect(hx, hy, 12, 2, shade(1.0, 1711138, hx+4, hy+2));
        // These lines and the head rows below pass raw colours, so they are not vignetted like the
        // rest of the scene.
        canvas.drawLine(hx+6, hy, 204, 148, 2763828);
        canvas.drawLine(204, 148, 186, 128, 2763828);
        for (int k = 0; k < 8; k++) {
            int headW = 14 + k;
            // Each row is one pixel wider and shifts left every second row, widening from 14 px to
            // 21 px over 8 rows.
            int headX = 174 - k / 2;
            int headY = 122 + k;
            canvas.fillRect(headX, headY, headW, 1, 8006178);
        }
        canvas.fillRect(171, 130, 21, 1, 16773320);
        // glow with a widening, fading cone below it
        double bellX = 172.0 + 8;
        double bellY = 178;
        canvas.drawSoftCircle(bellX, bellY-46.0, 13.0, 0.6, 16769184);
        for (int k = 0; k < 44; k++) {
            double row = k;
            // The half-width grows from 9 to 73.5 over 44 rows, and each row shifts left by half a
            // pixel per row, so the cone leans. Only every other pixel is plotted, in a checker
            // offset by row. Alpha fades with the row and toward the row's edges.
            double half = row * 1.5 + 9;
            for (double cx = -half; cx <= half; cx += 1.0) {
                if ((PixelScene.roundToInt(cx) + k) % 2 == 0) {
                    canvas.plotBlend(bellX + cx - row * 0.5, bellY - 47.0 + row, OverlayUtilsKt.fadeRatio(row, 48.0, 1.0, 0.1) * (1.0 - Math.abs(cx) / (half + 1.0)), 16767120);
                }
            }
        }
        // drifting particles
        for (int p = 0; p < 14; p++) {
            // Each particle starts at a noise-based height and drifts down at 0.03 per second
            // across the 40-pixel range (rows 134..174). It wraps after about 33 s, swaying ±3 px
            // around a noise-based x in 142..194.
            double py = (PixelScene.gridNoise(p, 3) + 0.03 * t) % 1.0;
            double x = PixelScene.gridNoise(p, 4) * 52 + (172.0 - 30);
            canvas.plotBlend(Math.sin(t * 0.4 + p) * 3 + x, 134 + 40 * py, Oscillator.sinScaled(py, Math.PI, 0.35), 16773320);
        }
    }

    @Override
    public final void setWidth(double timeSec) {
    }

    @Override
    public final void moveTo(double timeSec, double load, double tension) {
    }

    @Override
    public final void curveTo(double timeSec, double pulse0, double pulse1, double pulse2, double pulse3) {
    }

    @Override
    public final void quadTo(double timeSec, double load, double tension) {
    }

    @Override
    public final void addCurve(double timeSec, double load, double tension) {
    }

    @Override
    public final void setAlpha(double timeSec) {
    }

    @Override
    public final void addArc(double timeSec, double load, double tension) {
    }
}
