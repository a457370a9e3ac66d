/*
 * Draws one frame of an animated pixel-art room into a PixelCanvas. render fills the wall, the
 * wainscot, the sign with its candle, the floor boards and the rug straight into the canvas pixel
 * array. It then chooses the furnishings by variant: 0 draws a shelf, a floor lamp, a desk and a
 * seated reader inline, and any other value hands off to drawScene for a picture, a hanging lamp,
 * a table and two figures that take turns. The static helpers draw single props and get their
 * tones by passing a brightness-scaled weight, a base colour and one fixed second colour to
 * PixelScene.blendColor. phase drives every animation, and call order sets the layering because
 * each later fill overwrites the pixels under it.
 */
package app.scene;

import app.code.ui.PixelCanvas;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import app.text.Oscillator;
import app.ui.components3.WaveMath;
import effects.SteamEffect;

public final class SkyRenderer implements SceneLayer {
    public static final SkyCompanion Companion = new SkyCompanion();
    /**
     * Read only by render: 0 selects the reading-corner furnishings, and any other value routes to
     * drawScene.
     */
    public final int variant;

    public SkyRenderer(int variant) {
        this.variant = variant;
        new Animator();
    }

    /**
     * Draws a prop whose bottom sits at baseY near cx. With warm it draws a slanted tall block, a
     * smaller block, a ledge at baseY-22 and a base with dashes and two feet; without warm it
     * draws a low bar with a round knob on the right. Both modes end with a translucent line one
     * row below baseY.
     */
    public static void drawBase(PixelCanvas canvas, int cx, int baseY, double brightness, boolean warm) {
        // All three tones blend at half the given brightness.
        double shade = brightness * 0.5;
        int wall = PixelScene.blendColor(shade, 9058878, 723476);
        int shadow = PixelScene.blendColor(shade, 6169640, 723476);
        int light = PixelScene.blendColor(shade, 11555930, 723476);
        int half = baseY - 22;
        if (warm) {
            for (int y = 0; y < 46; y++) {
                for (int lx = 0; lx < 12; lx++) {
                    // Integer division makes the block lean: at y=0 the shift is 46/12=3 pixels,
                    // and by y=35 it has dropped to 0, so the top leans right.
                    int x = cx - 24 + lx + ((46 - y) / 12);
                    int c;
                    // Columns 0–1 take the highlight and columns 10–11 the shadow, which gives the
                    // block rounded-looking edges.
                    if (lx < 2) c = light; else if (lx > 9) c = shadow; else c = wall;
                    canvas.setPixel(x, baseY - 66 + y, c);
                }
            }
            for (int y = 0; y < 18; y++) {
                for (int lx = 0; lx < 7; lx++) {
                    canvas.setPixel(cx - 13 + lx, baseY - 62 + y, (y < 2 ? light : wall));
                }
            }
            canvas.fillRect(cx - 16, half, 36, 8, wall);
            // Drawn after the 8-row fill so its top two rows show the highlight.
            canvas.fillRect(cx - 16, half, 36, 2, light);
            canvas.fillRect(cx - 22, baseY - 14, 44, 10, shadow);
            // Dashes at every 4th pixel, i = 0, 4, …, 40, give eleven 2×2 marks across the
            // 44-pixel base.
            for (int i = 0; i < 44; i += 4) canvas.fillRect(cx - 22 + i, baseY - 6, 2, 2, PixelScene.blendColor(shade, 3806232, 723476));
            canvas.fillRect(cx - 20, baseY - 4, 3, 4, PixelScene.blendColor(shade, 3810328, 723476));
            canvas.fillRect(cx + 17, baseY - 4, 3, 4, PixelScene.blendColor(shade, 3810328, 723476));
        } else {
            canvas.fillRect(cx - 22, baseY - 30, 38, 9, wall);
            canvas.fillRect(cx - 22, baseY - 30, 38, 2, light);
            // Three concentric circles drawn largest first, so each smaller one sits on top of the
            // one before.
            canvas.fillCircle(cx + 18.0, half - 3.5, 5.0, wall);
            canvas.fillCircle(cx + 18.0, half - 4.5, 3.0, light);
            canvas.fillCircle(cx + 18.0, half - 3.0, 1.5, shadow);
            canvas.fillRect(cx - 22, baseY - 21, 40, 2, shadow);
        }
        // 53 columns, cx-26 through cx+26, blended at weight 0.3 to make a ground shadow.
        for (int px = cx - 26; px < cx + 27; px++) {
            canvas.blendPixel(0.3, px, baseY + 1, 329228);
        }
    }

    /** Sleeping animal with a drifting "Z" above it. */
    public static void drawDreamer(double phase, double bright, int cx, int cy, PixelCanvas canvas) {
        // Uses a lower brightness factor (0.45) than drawBase.
        double light = bright * 0.45;
        int primary = PixelScene.blendColor(light, 14256714, 723476);
        int back = PixelScene.blendColor(light, 15904890, 723476);
        int belly = PixelScene.blendColor(light, 11035182, 723476);
        // bell flips between 0 and 1 with the sign of sin(1.1·phase), raising the body's top by
        // one row in a slow pulse.
        int bell = Math.sin(1.1 * phase) > 0 ? 1 : 0;
        int semiW = 10;
        int semiH = 5 + bell;
        // Rows run only from -semiH to 4, so the ellipse is cut flat below the centre and only
        // four lower rows are drawn.
        for (int y = -semiH; y < 5; y++) {
            for (int x = -semiW; x < semiW + 1; x++) {
                // Normalised elliptical distance with half-axes 10 and semiH; d ≤ 1 means the
                // pixel is inside.
                double d = Math.hypot(x / (double) semiW, y / (double) semiH);
                if (d <= 1.0) {
                    // Rows above y=-2 get the back tone. Below that, every fifth column takes the
                    // belly tone (x = -10, -5, 0, 5, 10), and +20 keeps the % operand non-negative
                    // because x never drops below -10.
                    canvas.setPixel(cx + x, cy + y, y < -2 ? back : (((x + 20) % 5 == 0) ? belly : primary));
                }
            }
        }
        canvas.fillCircle(cx - 9.0, cy + 0.5, 4.0, primary);
        // Two pixel pairs at columns -12 and -7, each two rows tall, stick up from the head
        // circle.
        canvas.setPixel(cx - 12, cy - 3, primary);
        canvas.setPixel(cx - 7, cy - 3, primary);
        canvas.setPixel(cx - 12, cy - 4, back);
        canvas.setPixel(cx - 7, cy - 4, back);
        canvas.fillRect(cx - 11, cy + 1, 2, 1, belly);
        canvas.fillRect(cx - 8, cy + 1, 2, 1, belly);
        // Eleven plotted points step 0.4 px left and follow a sine arc upward from the body's
        // right edge.
        for (int x = 0; x < 11; x++) {
            canvas.plot(cx + 10 - 0.4 * x, cy + 4 - Math.sin(x * 0.3) * 2, back);
        }
        for (int x = -11; x < 12; x++) {
            canvas.blendPixel(0.25, cx + x, cy + 6, 329228);
        }
        // dw cycles from 0 up to 3. The Z shows only while dw < 2 and moves 3 px right and 6 px up
        // per unit; at dw=1.5 it sits at (cx, cy-23). It is hidden for the last third of each
        // cycle.
        double dw = (0.45 * phase) % 3;
        if (dw < 2.0) {
            PixelScene.drawText(canvas, "Z", cx - 4 + (int) (3 * dw), cy - 14 - (int) (6 * dw),
                PixelScene.blendColor(bright * 0.3, 15260868, 723476), 1);
        }
    }

    /** A post with a rail and legs; {@code sign} mirrors it horizontally. */
    public static void drawPost(double bright, int x0, int by, int sign, PixelCanvas canvas) {
        // Half-strength blend, as in drawBase.
        double sky = bright * 0.5;
        int light = PixelScene.blendColor(sky, 5913126, 723476);
        int shadow = PixelScene.blendColor(sky, 9068094, 723476);
        int rY = by - 20;
        // The upright is offset 10 px against sign, so sign=1 puts it at x0-10 and sign=-1 at
        // x0+10.
        int cx = x0 - sign * 10;
        // The upright spans rows by-44 through by-21, and its left column is overdrawn in the
        // shadow tone.
        canvas.fillRect(cx - 1, by - 44, 3, 24, light);
        canvas.fillRect(cx - 1, by - 44, 1, 24, shadow);
        // the helper draws one step and returns the next index
        for (int i = 0; i < 6; i = UiUtilsKt.fillRectStep(by - 46, i, canvas, OverlayUtilsKt.stepX(i, 2, sign, cx), light, i, 1)) {
        }
        // Math.min picks the left end in either direction: with sign=-1 the 19-pixel rail covers
        // cx-18..cx, and with sign=1 it covers cx..cx+18.
        canvas.fillRect(Math.min(cx, cx + sign * 18), rY, 19, 3, shadow);
        canvas.fillRect(cx, by - 17, 2, 17, light);
        canvas.fillRect(cx + sign * 16, by - 17, 2, 17, light);
        canvas.fillRect(Math.min(cx, cx + sign * 16), by - 8, 17, 1, light);
    }

    /**
     * Blend weight is the full k; shadeDim and shadeLow use 0.4·k, and shadeMid and shadeHalf use
     * 0.5·k, all against the same fixed colour.
     */
    public static int shadeFull(int base, double k) {
        return PixelScene.blendColor(k * 1.0, base, 723476);
    }

    public static int shadeDim(int base, double k) {
        return PixelScene.blendColor(k * 0.4, base, 723476);
    }

    public static final int shadeMid(int base, double k) {
        return PixelScene.blendColor(k * 0.5, base, 723476);
    }

    /**
     * Draws a figure facing dir (+1 or -1) with palette i, which must be 0 or 1 because each
     * colour comes from a two-element array. drawScene passes stopped=true for whichever figure is
     * in its speaking turn and flicker=true on every fifth turn.
     */
    public static void drawVehicle(PixelCanvas canvas, double phase, int x, int by, int dir, double bright, int i, boolean stopped, boolean flicker) {
        int headlight = shadeLow(new int[]{13208164, 9067076}[i], bright);
        int headBack = shadeLow(new int[]{10118216, 6963762}[i], bright);
        int keyMid = shadeLow(new int[]{15316044, 6970010}[i], bright);
        int keyShadow = shadeLow(new int[]{12092974, 4865906}[i], bright);
        int keyLight = shadeLow(new int[]{16765562, 9075384}[i], bright);
        int tire = shadeLow(new int[]{2760744, 1708560}[i], bright);
        int tireRim = shadeLow(new int[]{4864580, 3811876}[i], bright);
        int roof = shadeLow(new int[]{3816014, 4863014}[i], bright);
        int rY = by - 20;
        // The 16 one-pixel columns are laid out along dir from x, so the block mirrors with the
        // figure.
        for (int j = 0; j < 16; j++) {
            canvas.fillRect(x + j * dir, by - 25, 1, 6, roof);
        }
        canvas.fillRect(Math.min(x + 14 * dir, x + 19 * dir), rY, 6, 18, roof);
        canvas.fillRect(Math.min(x + 14 * dir, x + 21 * dir), by - 3, 8, 3, shadeLow(2760744, bright));
        // step is -1 during the first half of each phase unit when flicker is set, otherwise 0
        // when stopped and 1 when not. It sets both the body slant and the head lean.
        int step = (flicker && (phase % 1.0) < 0.5) ? -1 : (stopped ? 0 : 1);
        // The 30-row body starts at by-50 and drops one pixel while sin(0.9·phase + i) > 0; adding
        // i puts the two figures out of step.
        int headBlade = by - 50 + (Math.sin(0.9 * phase + i) > 0 ? 1 : 0);
        for (int y = 0; y < 30; y++) {
            // The slant shrinks toward the bottom: at y=0 off = 3·step, and at y=29 off = step/10
            // = 0.
            int off = ((30 - y) * step) / 10;
            for (int lx = -6; lx < 7; lx++) {
                int side = lx * dir;
                // side is lx mirrored by dir, so the shadow and light columns stay on the same
                // side relative to the facing direction.
                canvas.setPixel(x + (lx + off) * dir, headBlade + y, (side < -4 ? keyShadow : (side > 4 ? keyLight : keyMid)));
            }
        }
        // leafHeight swings between about -2 and 2 only while stopped; otherwise those strips stay
        // still.
        int leafHeight = stopped ? PixelScene.roundToInt(Math.sin(phase * 5.0 + i) * 2) : 0;
        for (int f = 0; f < 12; f++) {
            int fx = x + dir * (f + 2);
            // Each strip drops one row every three columns, and only strips 8–11 move with
            // leafHeight.
            canvas.fillRect(fx, headBlade + 14 + (f / 3) + ((f > 7) ? leafHeight : 0), 1, 4, keyShadow);
        }
        canvas.fillRect(Math.min(x + dir * 13, x + dir * 16), headBlade + 18 + leafHeight, 4, 3, headlight);
        // nod needs the figure not stopped and cyclePhase below 0.35; it lowers the head by one
        // pixel.
        boolean nod = !stopped && UiUtilsKt.cyclePhase(phase, 0.8, i, 4.0) < 0.35;
        // The head shifts 3 px per step unit, so it follows the body slant.
        int lean = step * 3;
        int sy = headBlade - 9 + (nod ? 1 : 0);
        int cx = x + (lean + 1) * dir;
        canvas.fillRect(Math.min(x + (lean - 1) * dir, x + (lean + 2) * dir), sy + 6, 4, 4, headBack);

        for (int yy = -7; yy < 8; yy++) {
            for (int xx = -7; xx < 8; xx++) {
                // The head is a disc of radius 7.2 inside a 15×15 grid.
                if (Math.hypot(xx, yy) > 7.2) continue;
                // The front is the lower part facing dir, with its outer rim in headBack; the rest
                // is back, with the upper-rear quarter in the lighter tireRim tone.
                boolean key = xx * dir > 0 && yy > -3;
                canvas.setPixel(cx + xx, sy + yy, key ? (xx * dir > 5 ? headBack : headlight) : (yy < -3 && dir * xx < 0 ? tireRim : tire));
            }
        }
        // Palette 1 adds ten rows of four columns behind the head through the helper; palette 0
        // adds one small circle up and behind.
        if (i == 1) {
            for (int row = 0; row < 10; row++) {
                // the helper draws one strand and returns the next index
                for (int strand = 0; strand < 4; strand = UiUtilsKt.fillColumnStep(sy + row, 2, canvas, cx - (strand + 5) * dir, tire, strand, 1)) {
                }
            }
        } else {
            canvas.fillCircle(cx - dir * 5.0, sy - 5.0, 2.5, tire);
        }
        canvas.setPixel(cx + dir * 4, sy - 1, shadeLow(1708560, bright));
        if (stopped || flicker) {
            // While speaking or flickering, a 2-pixel-wide mark is drawn that is 2 rows tall when
            // flicker is set or sin(11·phase) > 0, else 1 row; otherwise it is a single pixel.
            canvas.fillRect(Math.min(cx + dir * 5, cx + dir * 6), sy + 3, 2, (Math.sin(phase * 11) > 0 || flicker) ? 2 : 1, shadeLow(5909034, bright));
        } else {
            canvas.setPixel(cx + dir * 5, sy + 3, shadeLow(5909034, bright));
        }
    }

    public static int shadeLow(int base, double k) {
        return PixelScene.blendColor(k * 0.4, base, 723476);
    }

    public static final int shadeHalf(int base, double k) {
        return PixelScene.blendColor(k * 0.5, base, 723476);
    }

    @Override
    public final void render(PixelCanvas fb, double phase, double bright, Double sky) {
        SkyPalette palette = PixelScene.paletteAt(bright);
        // dark comes from the optional sky value and falls back to 0.3 when it is null.
        double dark = PixelScene.clamp01(sky != null ? sky.doubleValue() : 0.3);
        // Daylight is mapped into a mid range before clamp01: daylight 1 gives 0.85, and 0 gives
        // 0.35.
        double light = PixelScene.clamp01(palette.daylight * 0.5 + 0.35);
        int h = fb.height;
        double hh = h;
        // The floor starts at 64% of the height; for h=100 that is row 64.
        int groundY = PixelScene.roundToInt(0.64 * hh);
        int wall = shadeFull(5917278, light);
        int wallSeam = shadeFull(4865104, light);
        int wallFleck = shadeFull(6969968, light);
        // Wall, panel and floor rows are written straight into the backing array as y·w+x, which
        // needs pixels to hold at least w·h entries.
        int[] pixels = fb.pixels;
        int w = fb.width;

        // Wall
        for (int y = 0; y < groundY; y++) {
            for (int x = 0; x < w; x++) {
                int c;
                // Every 11th column, starting at x=0, is a vertical seam.
                if (x % 11 == 0) {
                    c = wallSeam;
                } else {
                    // Noise is sampled on 4×4 cells, so flecks appear as small blocks wherever the
                    // value tops 0.95.
                    c = PixelScene.noise2(x >> 2, y >> 2) > 0.95 ? wallFleck : wall;
                }
                pixels[y * w + x] = c;
            }
        }
        double railY = 0.08 * hh;
        fb.fillRect(0, PixelScene.roundToInt(railY), w, 2, shadeFull(8019530, light));
        fb.fillRect(0, PixelScene.roundToInt(railY) + 2, w, 1, shadeFull(3812400, light));

        // Wainscot panels
        int panelTop = UiUtilsKt.scaledInset(hh, 0.12, groundY);
        // Overwrites the lower wall rows from panelTop to groundY. Columns with x%18 of 0 or 17
        // form a two-pixel seam between panels.
        for (int y = panelTop; y < groundY; y++) {
            for (int x = 0; x < w; x++) {
                int seam = x % 18;
                pixels[y * w + x] = shadeFull(seam != 0 && seam != 17 ? 6965814 : 4863016, light);
            }
        }
        fb.fillRect(0, panelTop - 2, w, 2, shadeFull(10120782, light));
        fb.fillRect(0, panelTop, w, 1, shadeFull(3811360, light));
        fb.fillRect(0, groundY - 4, w, 4, shadeFull(3811360, light));

        // --- Center sign ---
        double ww = w;
        // The sign spans 22% to 78% of the width; for w=200 it starts at 44 and is 112 wide.
        int signX = PixelScene.roundToInt(0.22 * ww);
        int signY = PixelScene.roundToInt(0.24 * hh);
        int signW = PixelScene.roundToInt(ww * 0.56);
        int signH = PixelScene.roundToInt(0.14 * hh);
        Animator.drawBackdrop(fb, palette, phase, signX, signY, signW, signH);

        // Candle on the sign's ledge, shorter as the sky gets darker
        int flameX = signX + 12;
        int ledgeY = signY + signH;
        // The candle shrinks as dark rises: dark 0 gives 12 rows, dark 0.5 gives 8 and dark 1
        // gives 4. The floor of 3 guards larger dark values.
        int candleH = PixelScene.roundToInt(12.0 - 8 * dark);
        if (candleH < 3) candleH = 3;
        // The bottom stays at ledgeY+3, so only the top moves down as the candle gets shorter.
        int candleTop = ledgeY + 3 - candleH;
        fb.fillRect(signX + 11, candleTop, 4, candleH, PixelScene.blendColor(light * 0.2, 15919832, 723476));
        double glow = light * 0.3;
        fb.fillRect(signX + 10, ledgeY + 2, 6, 1, PixelScene.blendColor(glow, 12092974, 723476));
        // When sin(9·phase) > 0.3 the flame grows a row and its tip pixel rises with it.
        int flameLift = Math.sin(9 * phase) > 0.3 ? 1 : 0;
        fb.fillRect(flameX, candleTop - 3 - flameLift, 2, flameLift + 3, 16765562);
        fb.setPixel(flameX, candleTop - 4 - flameLift, 16773832);
        fb.drawSoftCircle(flameX + 1.0, candleTop - 3.0, 14.0, glow + 0.35, 16757575);

        // Floor boards
        int floorBase = PixelScene.blendColor(light * 0.8, 8018500, 723476);
        // Only indices 0 to 2 of the returned shades are used below.
        int[] floorShades = FloorShades.shades(0.6, floorBase, palette);
        for (int y = groundY; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int plank = x / 15;
                // Planks are 15 px wide. A pixel is a seam on each plank boundary and wherever
                // WaveMath.hashMod returns 0 for that plank and row.
                boolean seam = x % 15 == 0 || WaveMath.hashMod(plank, 41, y - groundY, 67) == 0;
                int c;
                if (seam) {
                    c = floorShades[0];
                } else if (PixelScene.noise2(plank, 9) > 0.6) {
                    c = PixelScene.blendColor(0.45, floorShades[1], floorShades[2]);
                } else {
                    c = floorShades[1];
                }
                pixels[y * w + x] = c;
            }
        }
        // Six shadow rows under the wall line fade in weight from 0.32 to 0.07 in steps of 0.05.
        int shadowEnd = groundY + 6;
        for (int y = groundY; y < shadowEnd; y++) {
            for (int x = 0; x < w; x++) {
                fb.blendPixel(0.32 - (y - groundY) * 0.05, x, y, 329228);
            }
        }

        // Oval rug
        int rugX = PixelScene.roundToInt(ww * 0.5);
        int rugY = PixelScene.roundToInt(hh * 0.78);
        // The rug is centred at half width and 78% height; its horizontal radius is 44% of the
        // width and its vertical radius a third of that.
        int rugR = PixelScene.roundToInt(ww * 0.44);
        for (int dy = -rugR / 3; dy <= rugR / 3; dy++) {
            for (int dx = -rugR; dx <= rugR; dx++) {
                double rx = rugR;
                double dist = Math.hypot(dx / rx, dy / (rx / 3.0));
                // Written as !(dist > 1.0), so pixels exactly on the edge are included.
                if (!(dist > 1.0)) {
                    int c;
                    // The rings, from the edge inward, are above 0.9, 0.74–0.9, 0.56–0.74,
                    // 0.36–0.56 and the centre, which reuses the edge colour.
                    if (dist > 0.9) {
                        c = 15260868;
                    } else if (dist > 0.74) {
                        c = 9058878;
                    } else if (dist > 0.56) {
                        c = 14262362;
                    } else if (dist > 0.36) {
                        c = 6961738;
                    } else {
                        c = 15260868;
                    }
                    fb.setPixel(rugX + dx, rugY + dy, PixelScene.blendColor(0.55 * light, c, 723476));
                }
            }
        }

        if (variant == 0) {
            // Bookshelf
            int shelfX = w - 56;
            int shelfTop = PixelScene.roundToInt(hh * 0.44);
            int[] bookColors = {13199706, 5212811, 15316044, 15260868, 6970010, 5214034, 14251863};
            for (int shelf = 0; shelf < 2; shelf++) {
                // Two boards, 26 rows apart, each 44 px wide starting at w-56.
                int boardY = shelf * 26 + shelfTop;
                fb.fillRect(shelfX, boardY, 44, 3, Animator.dimColor(9069636, light));
                fb.fillRect(shelfX, boardY, 44, 1, Animator.dimColor(12159582, light));
                int bracket = Animator.dimColor(4863014, light);
                int bracketY = boardY + 3;
                fb.fillRect(w - 53, bracketY, 2, 4, bracket);
                fb.fillRect(w - 17, bracketY, 2, 4, Animator.dimColor(4863014, light));
                int bookX = w - 54;
                int book = 0;
                // Books start at shelfX+2 and fill up to shelfX+28 on the top board, leaving room
                // for the pot, or up to shelfX+40 on the lower board.
                while (bookX < (shelf == 0 ? 28 : 40) + shelfX) {
                    // The seed depends only on shelf and book index, so each book keeps the same
                    // size and colour from frame to frame.
                    int seed = shelf * 9 + book;
                    int thickness = (int) (PixelScene.noise2(seed, 3) * 3);
                    double colorCount = 7;
                    int bookH = (int) (PixelScene.noise2(seed, 4) * colorCount) + 11;
                    // This index stays within the seven colours only while noise2 returns less
                    // than 1.
                    int bookColor = Animator.dimColor(bookColors[(int) (PixelScene.noise2(seed, 5) * colorCount)], light);
                    int bookTop = boardY - bookH;
                    int bookW = thickness + 2;
                    fb.fillRect(bookX, bookTop, bookW, bookH, bookColor);
                    fb.fillRect(bookX, bookTop + 2, bookW, 1, PixelScene.blendColor(0.3, bookColor, 16777215));
                    // Each book is thickness+2 wide and the step is thickness+3, leaving a
                    // one-pixel gap between books.
                    bookX += thickness + 3;
                    book++;
                }
                if (shelf == 0) {
                    // Pot with swaying leaves
                    int leaf = Animator.dimColor(5214034, light);
                    // Lifts only this iteration's local boardY to place the pot 7 rows above the
                    // top board; the next shelf recomputes it.
                    boardY -= 7;
                    fb.fillRect(w - 25, boardY, 8, 7, Animator.dimColor(15260868, light));
                    for (int stem = 0; stem < 4; stem++) {
                        int stemLen = stem * 3 + 12;
                        for (int s = 0; s < stemLen; s++) {
                            // Four stems of 12, 15, 18 and 21 points hang from boardY-4 with their
                            // x set by the wave helper; every third point is lightened.
                            fb.plot(UiUtilsKt.wave(phase * 0.4, s * 0.4 + stem, 1.5, stem * 2 + (w - 24)), boardY + s - 4.0,
                                    s % 3 == 0 ? PixelScene.blendColor(0.2, leaf, 16777215) : leaf);
                        }
                    }
                }
            }

            // Floor lamp
            int deskX = PixelScene.roundToInt(ww * 0.42);
            int lampPoleX = deskX - 46;
            int poleColor = PixelScene.blendColor(glow, 2763312, 0);
            int floorLine = groundY - 2;
            fb.fillRect(deskX - 52, floorLine, 13, 2, poleColor);
            int poleTop = groundY - 82;
            // The pole is 80 rows tall and ends at groundY-2, on the foot drawn just above.
            fb.fillRect(lampPoleX, poleTop, 1, 80, poleColor);
            int shadeTop = groundY - 96;
            // The shade widens by one column per row and moves its left edge left every second
            // row: row 0 is 9 px wide at deskX-50, and row 13 is 22 px at deskX-56.
            for (int row = 0; row < 14; row++) {
                fb.fillRect(deskX - 50 - row / 2, shadeTop + row, row + 9, 1,
                        PixelScene.blendColor(light * 0.15, row % 5 == 0 ? 14200954 : 15320204, 0));
            }
            fb.fillRect(deskX - 57, poleTop, 23, 1, 16773832);
            // The glow's opacity rises with light, from 0.32 in full dark.
            fb.drawSoftCircle(lampPoleX + 0.5, shadeTop + 20.0, com.google.mediapipe.tasks.components.containers.a_2.b(phase, 0.6, 1.5, 46.0),
                    light * 0.38 + 0.32, 16757575);

            // Desk with a cup
            int steamX = deskX + 44;
            int deskTop = groundY - 26;
            int deskColor = shadeMid(12159582, light);
            int deskLeft = deskX + 34;
            fb.fillRect(deskLeft, deskTop, 21, 3, deskColor);
            fb.fillRect(deskLeft, deskTop, 21, 1, shadeMid(14463364, light));
            fb.fillRect(deskX + 43, groundY - 23, 3, 21, shadeMid(6965812, light));
            fb.fillRect(deskX + 37, floorLine, 15, 2, shadeMid(4863014, light));
            fb.fillRect(deskX + 38, groundY - 27, 11, 1, shadeMid(15921126, light));
            int cupX = deskX + 40;
            int cupY = groundY - 32;
            fb.fillRect(cupX, cupY, 7, 5, shadeMid(15921126, light));
            int handleX = deskX + 47;
            fb.fillRect(handleX, groundY - 31, 2, 2, shadeMid(15921126, light));
            fb.fillRect(cupX, cupY, 7, 1, shadeMid(9067066, light));
            // Steam shows only while dark < 0.75, with strength (1-dark)·0.3.
            if (dark < 0.75) {
                SteamEffect.drawSteam(fb, steamX - 1.0, deskTop - 8.0, phase, (1 - dark) * 0.3);
            }
            fb.fillRect(deskX + 48, groundY - 30, 7, 2, shadeMid(5212811, light));
            int seatY = groundY - 28;
            fb.fillRect(handleX, seatY, 8, 2, shadeMid(15316044, light));
            drawBase(fb, deskX, groundY, light, true);

            // Reader in the chair
            int skin = shadeDim(13208164, light);
            int skinShade = shadeDim(10118216, light);
            int hair = shadeDim(2760744, light);
            int hairLight = shadeDim(4864580, light);
            int shirt = shadeDim(5208682, light);
            int shirtDark = shadeDim(3496010, light);
            int shirtLight = shadeDim(6986374, light);
            int trousers = shadeDim(3816014, light);
            int shoe = shadeDim(2763320, light);
            int legTop = groundY - 22;
            // breath drops the torso one row while sin(0.9·phase) > 0.
            int breath = Math.sin(phase * 0.9) > 0.0 ? 1 : 0;
            int lapX = deskX - 8;
            fb.fillRect(lapX, seatY, 26, 7, trousers);
            fb.fillRect(lapX, seatY, 26, 1, shadeDim(5131878, light));
            for (int row = 0; row < 18; row++) {
                fb.fillRect(deskX + 16 - row / 6, legTop + row, 6, 1, shoe);
            }
            fb.fillRect(deskX + 12, groundY - 3, 10, 3, shadeDim(9067076, light));
            int tap = PixelScene.roundToInt(Oscillator.sine(phase, 0.8, 1.2));
            // Six trouser rows step 3 px right each, forming a slanted band down from the lap.
            for (int row = 0; row < 6; row++) {
                fb.fillRect(deskX + 4 + row * 3, cupY + row, 6, 3, trousers);
            }
            // The rounded oscillator value moves this block horizontally, and vertically by half
            // as much through integer division.
            fb.fillRect(deskX + 22 + tap, tap / 2 + deskTop, 7, 3, shadeDim(10119760, light));
            int torsoY = groundY - 56 + breath;
            for (int row = 0; row < 30; row++) {
                // The torso leans: row 0 starts 4 px right of deskX-12, and the bottom rows start
                // at deskX-12.
                int rowX = (30 - row) / 7 + (deskX - 12);
                for (int col = 0; col < 14; col++) {
                    // The two left columns are light; the two right columns and every fifth
                    // diagonal are dark.
                    fb.setPixel(rowX + col, torsoY + row, col < 2 ? shirtLight : col > 11 || (col + row) % 5 == 0 ? shirtDark : shirt);
                }
            }

            // Open book
            int bookTop = torsoY + 5;
            fb.fillRect(deskX + 8, bookTop, 16, 15, shadeDim(6957626, light));
            int pageLeft = deskX + 9;
            int paper = shadeDim(15919832, light);
            int pageTop = torsoY + 6;
            fb.fillRect(pageLeft, pageTop, 14, 13, paper);
            int spineX = deskX + 16;
            fb.fillRect(spineX, pageTop, 1, 13, shadeDim(12563616, light));
            for (int line = 0; line < 5; line++) {
                int ink = shadeDim(10129536, light);
                int lineY = line * 2 + (torsoY + 8);
                fb.fillRect(deskX + 10, lineY, 5, 1, ink);
                fb.fillRect(deskX + 18, lineY, 4, 1, shadeDim(10129536, light));
            }
            fb.fillRect(UiUtilsKt.scaledOffset(dark, 12.0, pageLeft), torsoY + 19, 1, 4, shadeDim(13187390, light));
            // The page-turn runs in a 9-unit cycle, and flip goes from 0 to 1 over its first 0.8
            // units.
            double flipCycle = phase % 9.0;
            double flip = flipCycle / 0.8;
            if (flip < 1.0) {
                // Page being turned over the spine
                int reach = PixelScene.roundToInt(Math.cos(flip * 3.141592653589793) * 7);
                int flipW;
                int flipColor;
                if (reach >= 0) {
                    flipW = reach < 1 ? 1 : reach;
                    flipColor = shadeDim(16776176, light);
                } else {
                    // A negative reach moves the start left so the page grows leftward: reach=-4
                    // gives x=deskX+12, width 4.
                    spineX += reach;
                    flipW = -reach;
                    flipColor = shadeDim(16776176, light);
                }
                fb.fillRect(spineX, bookTop, flipW, 14, flipColor);
            }
            int headX = deskX - 2;
            fb.fillRect(headX, torsoY + 12, 12, 4, shirt);
            fb.fillRect(deskX + 6, torsoY + 9, 4, 6, skin);
            fb.fillRect(deskX + 2, torsoY + 16, 10, 4, shirtDark);
            fb.fillRect(deskX + 21, torsoY + 10, 3, 5, skinShade);
            // The head dips one pixel for the first 0.9 units of the cycle, slightly longer than
            // the page turn.
            int headY = torsoY - 8 + (0.0 <= flipCycle && flipCycle <= 0.9 ? 1 : 0);
            fb.fillRect(deskX - 3, headY + 6, 5, 4, skinShade);
            // The same disc as the figure head in drawVehicle, facing right.
            for (int yy = -7; yy < 8; yy++) {
                for (int xx = -7; xx < 8; xx++) {
                    if (Math.hypot(xx, yy) > 7.2) continue;
                    boolean face = xx > 1 && yy > -3;
                    fb.setPixel(headX + xx, headY + yy,
                            face ? (xx > 5 ? skinShade : skin) : (yy < -3 && xx < 0 ? hairLight : hair));
                }
            }
            int eyeY = headY - 1;
            fb.setPixel(deskX + 3, eyeY, shadeDim(1708560, light));
            int brow = shadeDim(2760744, light);
            int glassesX = deskX + 1;
            fb.fillRect(glassesX, headY - 2, 4, 1, brow);
            fb.fillRect(glassesX, eyeY, 5, 1, shadeDim(9080472, light));
            fb.setPixel(deskX, eyeY, shadeDim(9080472, light));
            drawBase(fb, deskX, groundY, light, false);
            // The sleeper is placed at 33% width and 80% height and drawn after the furniture.
            drawDreamer(phase, light, PixelScene.roundToInt(ww * 0.33), PixelScene.roundToInt(hh * 0.8), fb);
        } else {
            drawScene(phase, dark, light, w, h, groundY, fb);
        }

        // Dust motes
        for (int i = 0; i < 10; i++) {
            double k = i;
            fb.blendDot(UiUtilsKt.driftCoord(k * 4.3, phase * 0.06, ww, 0.6, ww * 0.2, 91),
                    UiUtilsKt.driftCoord(k * 2.9, phase * 0.05, hh, 0.3, hh * 0.3, 92), glow, 16769696);
        }
    }

    public final void drawScene(double phase, double dark, double light, int w, int h, int groundY, PixelCanvas canvas) {
        int ridgeX = w - 32;
        double hh = h;
        // sunY is the vertical anchor for the picture and the note, at 47% of the height.
        int sunY = PixelScene.roundToInt(0.47 * hh);

        // Framed picture with a mountain
        canvas.fillRect(w - 47, sunY - 20, 30, 40, Animator.shadeColor(15260868, light));
        canvas.fillRect(w - 45, sunY - 18, 26, 30, Animator.shadeColor(3499370, light));
        for (int xx = -13; xx < 13; xx++) {
            // A peak of 12 at xx=0 falls 0.9 per column, and a second bump of up to 4 centred on
            // xx=7 is added for xx > 2; at xx=7, z = 12-6.3+4 = 9.7, so 9 rows.
            double z = 12 - Math.abs(xx) * 0.9 + (xx > 2 ? 4 - Math.abs(xx - 7) * 0.8 : 0.0);
            int height = (int) z;
            // Guards against negative heights from the formula.
            if (height < 0) height = 0;
            for (int zy = 0; zy < height; zy++) {
                // The top three rows of each column, where zy > z-3, take the lighter colour.
                canvas.setPixel(ridgeX + xx, sunY + 11 - zy,
                        zy > z - 3 ? Animator.shadeColor(15921126, light) : Animator.shadeColor(5212811, light));
            }
        }
        canvas.fillCircle(ridgeX - 6.0, sunY - 11.0, 3.0, Animator.shadeColor(15901242, light));
        canvas.fillRect(w - 41, sunY + 15, 18, 2, Animator.shadeColor(6974066, light));

        // Note pinned to the wall
        canvas.fillRect(w - 66, sunY - 6, 12, 12, Animator.shadeColor(16769658, light));
        canvas.fillRect(w - 61, sunY - 7, 2, 2, Animator.shadeColor(15290410, light));
        for (int line = 0; line < 3; line++) {
            canvas.fillRect(w - 64, line * 3 + (sunY - 3), 8 - line, 1, Animator.shadeColor(9075258, light));
        }

        // Hanging lamp
        double ww = w;
        int cx = PixelScene.roundToInt(ww * 0.5);
        int cordTop = UiUtilsKt.scaledOffset(hh, 0.08, 3);
        int cordColor = PixelScene.blendColor(light * 0.3, 2763312, 0);
        int shadeTop = groundY - 112;
        canvas.fillRect(cx, cordTop, 1, shadeTop - cordTop, cordColor);
        // The shade grows 2 px wider per row, from 5 px at row 0 to 21 px at row 8.
        for (int row = 0; row < 9; row++) {
            canvas.fillRect(cx - 2 - row, shadeTop + row, row * 2 + 5, 1, PixelScene.blendColor(0.25 * light, 3499370, 0));
        }
        // Bright strip one row below the shade's last row (shadeTop+9).
        canvas.fillRect(cx - 11, groundY - 103, 23, 1, 16773832);
        canvas.drawSoftCircle(cx + 0.5, shadeTop + 30.0, com.google.mediapipe.tasks.components.containers.a_2.b(phase, 0.5, 1.5, 52.0),
                0.38 * light + 0.3, 16757575);

        // Two people taking turns to talk
        int cycle = (int) (phase / 5.0);
        int speaker = cycle % 2;
        double cyclePos = phase % 5.0;
        boolean talking = 0.4 <= cyclePos && cyclePos <= 4.4;
        // drawPost offsets against sign, so the posts stand at cx-50 and cx+50.
        drawPost(light, cx - 40, groundY, 1, canvas);
        drawPost(light, cx + 40, groundY, -1, canvas);
        boolean leftTalks = speaker == 0 && talking;
        // beat == 3 sets flicker on both figures on every fifth turn.
        int beat = cycle % 5;
        // The figures stand 38 px either side of centre and face each other through opposite dir
        // values, with palettes 0 and 1.
        drawVehicle(canvas, phase, cx - 38, groundY, 1, light, 0, leftTalks, beat == 3);
        boolean rightTalks = speaker == 1 && talking;
        drawVehicle(canvas, phase, cx + 38, groundY, -1, light, 1, rightTalks, beat == 3);

        // Table
        int tableTop = groundY - 32;
        int tableX = cx - 24;
        canvas.fillRect(tableX, tableTop, 49, 3, shadeHalf(15919832, light));
        canvas.fillRect(tableX, tableTop, 49, 1, shadeHalf(16777215, light));
        // Six rows below the top; odd rows are inset one pixel on each side.
        for (int row = 0; row < 6; row++) {
            int odd = row % 2;
            canvas.fillRect(tableX + (odd == 0 ? 0 : 1), groundY - 29 + row, 49 - (odd == 0 ? 0 : 2), 1,
                    shadeHalf(row % 3 == 0 ? 14208180 : 15260868, light));
        }
        int legX = cx - 2;
        // The leg height is groundY-tableTop-12 = 20 rows, from groundY-23 down to groundY-4.
        canvas.fillRect(legX, groundY - 23, 5, groundY - tableTop - 12, shadeHalf(4863014, light));
        canvas.fillRect(cx - 10, groundY - 3, 21, 3, shadeHalf(3810328, light));
        for (int px = -26; px < 27; px++) {
            canvas.blendPixel(0.3, cx + px, groundY + 1, 329228);
        }

        // Teapot
        int potX = cx - 5;
        int potY = groundY - 43;
        canvas.fillRect(potX, potY, 11, 10, shadeHalf(15265522, light));
        int bandX = cx - 4;
        int bandTop = groundY - 41;
        canvas.fillRect(bandX, bandTop, 9, 1, shadeHalf(6986416, light));
        int cupTop = groundY - 37;
        canvas.fillRect(bandX, cupTop, 9, 1, shadeHalf(6986416, light));
        canvas.fillRect(legX, groundY - 45, 5, 2, shadeHalf(15265522, light));
        canvas.setPixel(cx, groundY - 46, shadeHalf(6986416, light));
        // The spout has four pixels that rise one row every two columns.
        for (int s = 0; s < 4; s++) {
            canvas.setPixel(cx + 6 + s, groundY - 40 - s / 2, shadeHalf(15265522, light));
        }
        canvas.fillRect(cx - 8, bandTop, 3, 5, shadeHalf(14212834, light));
        // Steam appears only while dark < 0.7, fading as dark rises.
        if (dark < 0.7) {
            SteamEffect.drawSteam(canvas, potX + 5.0, potY - 5.0, phase, 0.28 * (1 - dark));
        }

        // Cups
        int[] cupXs = {cx - 18, cx + 13};
        for (int c = 0; c < 2; c++) {
            int cupX = cupXs[c];
            canvas.fillRect(cupX, cupTop, 6, 5, shadeHalf(15921126, light));
            canvas.fillRect(cupX, cupTop, 6, 1, shadeHalf(9067066, light));
            canvas.fillRect(cupX - 1, groundY - 33, 8, 1, shadeHalf(14208180, light));
        }
        canvas.fillRect(bandX, groundY - 34, 9, 1, shadeHalf(14208180, light));
        int snack = shadeHalf(14262362, light);
        int snackY = groundY - 35;
        canvas.fillRect(cx - 3, snackY, 3, 1, snack);
        canvas.fillRect(cx + 1, snackY, 3, 1, shadeHalf(14262362, light));

        // Speech bubble above whoever is talking
        if (talking) {
            if (speaker == 0) {
                // cx is reused as the bubble centre, moved 30 px left for speaker 0 or 22 px right
                // for speaker 1; it is not read for anything else afterwards.
                cx -= 30;
            } else {
                cx += 22;
            }
            // rise grows from 0 to 6 across the speaking window: cyclePos 2.4 gives 3, so the
            // bubble climbs 3 px.
            double rise = (cyclePos - 0.4) / 4.0 * 6;
            int bubbleY = groundY - 78 - PixelScene.roundToInt(rise);
            int bubble = PixelScene.blendColor(light * 0.2, 15919832, 723476);
            // The symbol is chosen once per turn from a hash of cycle, so it stays fixed while the
            // bubble rises.
            int symbol = (int) (PixelScene.hashToUnit(cycle * 7 + 3) * 4);
            for (int by = -5; by < 6; by++) {
                for (int bx = -8; bx < 9; bx++) {
                    // The bubble is an ellipse with radii 8.5 and 5.5, with a two-pixel tail below
                    // it.
                    if (Math.hypot(bx / 8.5, by / 5.5) <= 1.0) {
                        canvas.setPixel(cx + bx, bubbleY + by, bubble);
                    }
                }
            }
            int tailX = cx - 2;
            canvas.setPixel(tailX, bubbleY + 6, bubble);
            int tailTipX = cx - 3;
            canvas.setPixel(tailTipX, bubbleY + 7, bubble);
            // Symbols 0 and 1 show dots, symbol 2 takes the heartTop branch and any other value
            // the noteTop branch.
            if (symbol != 0 && symbol != 1) {
                if (symbol != 2) {
                    int noteTop = bubbleY - 3;
                    canvas.fillRect(cx, noteTop, 1, 5, 5917278);
                    canvas.fillRect(tailX, bubbleY + 1, 3, 2, 5917278);
                    canvas.fillRect(cx + 1, noteTop, 2, 1, 5917278);
                } else {
                    int heartTop = bubbleY - 2;
                    canvas.fillRect(tailTipX, heartTop, 2, 2, 13187390);
                    canvas.fillRect(cx + 1, heartTop, 2, 2, 13187390);
                    canvas.fillRect(tailTipX, bubbleY, 6, 1, 13187390);
                    canvas.fillRect(tailX, bubbleY + 1, 4, 1, 13187390);
                    int heartTip = bubbleY + 2;
                    canvas.setPixel(cx - 1, heartTip, 13187390);
                    canvas.setPixel(cx, heartTip, 13187390);
                }
            } else {
                for (int dot = 0; dot < 3; dot++) {
                    // The dots appear one at a time as rise passes 0, 1 and 2.
                    if (rise > dot) {
                        canvas.fillRect(dot * 4 + (cx - 5), bubbleY, 2, 2, 5917278);
                    }
                }
            }
        }
        // The sleeper is drawn last, at 20% width and 86% height, so it sits over the floor and
        // any overlapping props.
        drawDreamer(phase, light, PixelScene.roundToInt(ww * 0.2), PixelScene.roundToInt(0.86 * hh), canvas);
    }
}
