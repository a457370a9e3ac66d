/*
 * Paints one frame of a rainy street scene with a two-storey shop onto a PixelCanvas, using t for
 * animation and dayS to fetch the sky state. Layers go back to front: the sky, stars, drifting
 * arcs, background blocks, the left building, the shop facade, awnings, plates, props, the side
 * wall, the cabinet, the lamp and the wires. A reflection pass then reads back the rows already
 * drawn above the horizon. Rings, rain, drips and wisps are drawn last, so they are not reflected.
 * Most colours are mixed toward sky.base() by weights scaled with the sky brightness b, so that
 * one value shades the whole frame.
 */
package app.scene;

import app.code.ui.PixelCanvas;
import app.ui.components3.WaveMath;
import app.grid.GridMath;
import motion.Easing;
import app.util.Pair2;
import app.text.Oscillator;

import java.util.Locale;
import java.util.Map;
import kotlin.text.StringsKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Holds only the two display strings, and render changes no instance state, so the same instance
 * can draw any number of frames.
 */
public final class SceneRenderer5 implements SceneLayer {
    private static final CaptureResult CAPTURE_RESULT = new CaptureResult();

    public final String title;
    public final String subtitle;

    public SceneRenderer5(String title, String subtitle) {
        // Locale.ROOT keeps the uppercasing independent of the default locale, and take keeps at
        // most 13 characters. For example, "corner shop of dreams" becomes "CORNER SHOP O", while
        // shorter strings are kept whole. A null title throws here.
        this.title = StringsKt.take(title.toUpperCase(Locale.ROOT), 13);
        // Keeps at most 20 uppercased characters; the subtitle plate width is derived from this
        // string later.
        this.subtitle = StringsKt.take(subtitle.toUpperCase(Locale.ROOT), 20);
    }

    @Override
    public void render(PixelCanvas fb, double t, double dayS, Double dayOfYearS) {
        Sky sky = PixelScene.skyStateAt(dayS);
        int w = fb.getWidth();
        int h = fb.getHeight();
        double b = sky.brightness();
        // A portrait canvas puts the horizon at 76% of the height, and any other canvas at 80%.
        // For example, with h=200 and w=320 this gives 160.
        int horizon = PixelScene.roundToInt(h * (h > w ? 0.76 : 0.80));
        // Glow factor used as a threshold by the sign, the windows, the lamps and the cabinet. It
        // reaches 1 once b is about 0.87. For example, b=0.2 gives 0.23, which leaves the A-frame
        // sign unlit.
        double nightGlow = PixelScene.clamp01(1.15 * b);
        // Fixed ground colour, used both as the blend target and as the fallback for the
        // reflection pass.
        int groundBase = PixelScene.blendColor(0.4, 791072, sky.base());
        // Despite the name, fb2 is a tinted Sky, not a canvas. It supplies the gradient and the
        // accent colour for the background blocks.
        Sky fb2 = PixelScene.tintSky(sky);
        PixelScene.drawSkyGradient(fb, fb2, horizon, 16);
        PixelScene.drawStars(t, 0.003, (int) (h * 0.12), 7, fb, sky);

        for (int i = 0; i < 5; i++) {
            double len = 50 + PixelScene.gridNoise(i, 3) * 70;
            // The sum is reduced modulo w+200 and shifted by -100, so an arc that leaves past the
            // right edge re-enters 100 px left of the canvas.
            double sx0 = ((PixelScene.gridNoise(i, 4) * (w + 200) + t * (1.5 + PixelScene.gridNoise(i, 5))) % (w + 200)) - 100;
            double sy0 = 6 + PixelScene.gridNoise(i, 6) * h * 0.10;
            int cC = PixelScene.blendColor(0.6 * b, 4870758, sky.base());
            for (int x = 0; x < (int) len; x++) {
                double dx = sx0 + x;
                double tt = (double) x / len;
                // Sine of tt·π is 0 at both ends of the arc and 1 at its middle, so the column
                // heights peak mid-arc. For example, len=100 and x=50 give tt=0.5 and yArc=1.
                double yArc = Math.sin(tt * Math.PI);
                double spray = Easing.ease(PixelScene.gridNoise(i, 7), 5, 4, yArc);
                int nSpray = PixelScene.roundToInt(spray * (0.7 + 0.6 * PixelScene.smoothNoise(i, x * 0.2)));
                for (int j = 0; j < nSpray; j++) {
                    fb.plotBlend(dx, sy0 + j, 0.6, cC);
                }
            }
        }

        for (int i = 0; i < 6; i++) {
            double bw = 18 + PixelScene.gridNoise(i, 11) * 26;
            // Blocks start every w/5 pixels, shifted left by 8 and jittered by noise. For example,
            // with w=320 the block for i=5 sits near x=312, at the right edge.
            int bx = PixelScene.roundToInt(PixelScene.gridNoise(i, 12) * 10 + (i * w / 5.0 - 8));
            double bh = WaveMath.noiseRange(0.16, 0.2, h, i, 13);
            int cC = PixelScene.blendColor(0.25 + 0.4 * b, PixelScene.blendColor(0.35, 2765126, fb2.accent()), sky.base());
            // The top is placed 0.3h+bh above the horizon, and the rectangle is bh+0.3h tall, so
            // every block's bottom lands on the horizon.
            int gTop = PixelScene.roundToInt(horizon - (h * 0.3) - bh);
            fb.fillRect(bx, gTop, PixelScene.roundToInt(bw), PixelScene.roundToInt(bh + h * 0.3), cC);
            fb.fillRect(bx, gTop, PixelScene.roundToInt(bw), 1, PixelScene.blendColor(0.2, cC, sky.dim()));
            // Window cells lie on a 6 px row pitch and a 5 px column pitch. A window is drawn only
            // where the seeded noise exceeds 0.74 and nightGlow exceeds 0.30.
            for (int rr = 0; rr < bh / 6; rr++) {
                for (int cc = 0; cc < bw / 5 - 1; cc++) {
                    if (WaveMath.seededNoise(i, 31, cc, rr) > 0.74 && nightGlow > 0.30) {
                        fb.fillRect(bx + 2 + cc * 5, gTop + 3 + rr * 6, 2, 3, PixelScene.gridNoise(cc, rr + i) > 0.4 ? 15910506 : 10473702);
                    }
                }
            }
        }

        // Storefront shell
        int storeX = PixelScene.roundToInt(w * 0.14), storeW = PixelScene.roundToInt(w * 0.62);
        // storeX and storeW fix the shop at 14% to 76% of the width. The eave sits 50% of h above
        // the horizon in portrait and 66% otherwise; for example, h=200 and w=320 give 160−132=28.
        int eaveY = PixelScene.roundToInt(horizon - h * (h > w ? 0.50 : 0.66));
        int floor2Y = PixelScene.roundToInt(PixelScene.lerp(asDouble(eaveY), asDouble(horizon), 0.4));
        // Lamp pole
        int lampX = PixelScene.roundToInt(w * 0.9), lampY = eaveY + 14;
        int faceBase = sky.base();
        // makePalette returns light, mid and dark shades, taken below as fl, fm and fd.
        int[] pal = makePalette(this, (PixelScene.blendColor(0.25 + 0.35 * b, 3813944, faceBase)), sky);
        int fl = pal[0], fm = pal[1], fd = pal[2];
        for (int y = eaveY + 10; y < horizon; y++) {
            for (int x = 0; x < storeX; x++) {
                // Every fifth row and the last column before storeX use the light shade, which
                // draws horizontal boards with a lit edge.
                int shade = (y % 5 == 0) ? fl : ((x == storeX - 1) ? fl : fm);
                fb.setPixel(x, y, shade);
            }
        }
        for (int x = -2; x < storeX + 2; x++) {
            fb.setPixel(x, WaveMath.setPixelAndAdvance(eaveY, 9, fb, x, fd, eaveY, 8), fl);
            // The eave trim runs two pixels past each end. The dark dashes fall where x%3==0; the
            // negative x values in this range leave non-zero remainders, so they take the light
            // colour.
            fb.setPixel(x, eaveY + 7, (x % 3 == 0) ? fd : fl);
        }
        // A-frame sign
        int sx = 4, sy = eaveY + 22, sw = storeX - 9, sh = 16;
        // The sign box is storeX−9 wide and 16 tall, starting at eaveY+22. The panel inside is
        // inset by one pixel on every side.
        fb.fillRect(sx, sy, sw, sh, fl);
        boolean lit = nightGlow > 0.25;
        int panel = lit ? 16173166 : PixelScene.blendColor(0.3, 5399930, sky.base());
        fb.fillRect(sx + 1, eaveY + 23, sw - 2, sh - 2, panel);
        fb.fillRect(PixelScene.roundToInt(sw / 2.0) + sx, sy, 1, sh, fl);
        // eaveY+30 is sy+8, halfway down the 16-pixel sign, so together with the vertical line the
        // panel is split into quarters.
        fb.fillRect(sx, eaveY + 30, sw, 1, fl);
        if (lit) {
            double sxc = sx + sw / 2.0, syc = sy + sh / 2.0;
            fb.drawSoftCircle(sxc, syc, 20, nightGlow * 0.4, 16756810);
            // gT repeats every 1/0.13 ≈ 7.7 units of t. The figure shows only during the first 35%
            // of each cycle, and gT/0.35 rescales that part to 0..1 for the position.
            double gT = (t * 0.13) % 1.0;
            if (gT < 0.35) {
                int gx = WaveMath.scaledIndexOffset(gT / 0.35, storeX - 16, 6);
                fb.fillRect(gx, eaveY + 27, 3, 10, 5913898);
                fb.fillRect(gx, eaveY + 25, 3, 3, 4862498);
            }
        }

        int wall0Y = horizon - 5;
        // A small block five rows tall, ending exactly at the horizon.
        fb.fillRect(3, wall0Y, 6, 5, PixelScene.blendColor(0.30 + 0.30 * b, 9067066, sky.base()));
        int chrome = PixelScene.blendColor(0.20 + 0.35 * b, 5216858, sky.base());
        for (int i = 0; i < 9; i++) {
            double cx = 2 + PixelScene.gridNoise(i, 81) * 8;
            double cy = horizon - 6 - PixelScene.gridNoise(i, 82) * 8;
            double ch = WaveMath.sinShiftedLinear(t, i, 0.6, cy);
            fb.plot(cx, ch, chrome);
        }

        int wallBase = sky.base();
        // Wall palette: wall0X (light) frames the windows and outlines the wall, wall0Y2 (mid)
        // fills the ground floor, and wall0X2 (dark) is used for the sills.
        int[] pal2 = makePalette(this, PixelScene.blendColor(0.18 + 0.38 * b, 5916214, wallBase), sky);
        int wall0X = pal2[0], wall0Y2 = pal2[1], wall0X2 = pal2[2];

        // Upper facade planks
        int[] pal3 = makePalette(this, PixelScene.blendColor(0.20 + 0.50 * b, 14208180, sky.base()), sky);
        // Only the light and mid shades of pal3 are used. Every 22nd column takes wall0X as a
        // board seam, and every ninth row takes the light shade.
        int siiY = pal3[0], siimY = pal3[1];
        for (int yy = eaveY; yy < floor2Y; yy++) {
            for (int xx = storeX; xx < storeX + storeW; xx++) {
                int c = ((xx - storeX) % 22 == 0) ? wall0X : ((yy - eaveY) % 9 == 8 ? siiY : siimY);
                fb.setPixel(xx, yy, c);
            }
        }
        int[] pal4 = makePalette(this, PixelScene.blendColor(0.15 + 0.35 * b, 3752271, sky.base()), sky);
        int awnF = pal4[0], awnP = pal4[1], awnD = pal4[2];
        for (int yy = 0; yy < 12; yy++) {
            // Each row reaches 0.4 px further out on both sides, so the awning widens toward the
            // eave. For example, yy=10 extends 9 px beyond the shop on each side. The last row,
            // yy=11, is a solid edge.
            for (int xx = storeX - 5 - PixelScene.roundToInt(yy * 0.4); xx < storeX + storeW + 5 + PixelScene.roundToInt(yy * 0.4); xx++) {
                int c;
                if (yy == 11) {
                    c = awnF;
                } else {
                    int parity = yy % 2;
                    // Stripe cells where mixIndex returns 0 use awnF. The other cells use awnP on
                    // odd rows and awnD on even rows.
                    c = GridMath.mixIndex(parity, 2, xx, 4) == 0 ? awnF : parity == 1 ? awnP : awnD;
                }
                fb.setPixel(xx, eaveY - 12 + yy, c);
            }
        }
        // Three colours cycled along each window sill by rr%3.
        int[] glKing = {15100554, 15909194, 16777215};
        for (int wi = 0; wi < 2; wi++) {
            int wx = storeX + PixelScene.roundToInt(Easing.ease(wi, 0.5, 0.12, storeW));
            int ww = PixelScene.roundToInt(storeW * 0.30);
            // The frame rectangle below starts one row above the glass and, since its height is
            // two greater, ends one row below it. It is also one pixel wider on each side, which
            // gives a one-pixel border.
            int wy = eaveY + 9, wh0 = floor2Y - eaveY - 22;
            // Only the second window can be lit, and only when nightGlow exceeds 0.25.
            boolean wl = wi == 1 && nightGlow > 0.25;
            fb.fillRect(wx - 1, eaveY + 8, ww + 2, floor2Y - eaveY - 20, wall0X);
            int glassFill = wl ? 16041064 : PixelScene.blendColor(0.30, 2897992, sky.base());
            fb.fillRect(wx, wy, ww, wh0, glassFill);
            if (wl) {
                fb.fillRect(wx, wy, PixelScene.roundToInt(ww * 0.3), wh0, 14723152);
                fb.drawSoftCircle(wx + ww / 2.0, wy + wh0 / 2.0, 26, 0.45 * nightGlow, 16756810);
            }
            // Mullions every 4 px, starting 2 px in, are drawn over the glass, including its lit
            // part.
            for (int m = 2; m < ww; m += 4) {
                fb.fillRect(wx + m, wy, 1, wh0, wall0X);
            }
            fb.fillRect(wx - 2, wy + wh0 + 1, ww + 4, 2, wall0X2);
            fb.fillRect(wx, wy + wh0 + 3, ww, 3, PixelScene.blendColor(0.20 + 0.40 * b, 7031342, sky.base()));
            // rr < ww/3.0 draws ceil(ww/3) sill pixels three apart. The top row is jittered
            // sideways over time; the row below stays fixed.
            for (int rr = 0; rr < ww / 3.0; rr++) {
                int rxi = wx + 1 + rr * 3;
                fb.setPixel(PixelScene.roundToInt(WaveMath.sinShifted(t * 1.4, rr, 0.6)) + rxi, wy + wh0 + 1, glKing[rr % 3]);
                fb.setPixel(rxi, wy + wh0 + 2, PixelScene.blendColor(0.40 * b, 5216858, sky.base()));
            }
        }

        int dx0 = WaveMath.scaledIndexOffset(storeW, 0.46, storeX), dw = 13, dh = 9;
        // The frame spans floor2Y−14 to floor2Y−6, so the three glass stripes at −12, −10 and −8
        // fall inside it.
        int dyY = floor2Y - dh - 5;
        int dFrame = 12106948, dGlass = 5922924;
        fb.fillRect(dx0, dyY, dw, dh, PixelScene.blendColor(0.30 + 0.35 * b, dFrame, sky.base()));
        fb.fillRect(dx0 + 1, floor2Y - 12, dw - 2, 1, PixelScene.blendColor(0.30, dGlass, sky.base()));
        fb.fillRect(dx0 + 1, floor2Y - 10, dw - 2, 1, PixelScene.blendColor(0.30, dGlass, sky.base()));
        fb.fillRect(dx0 + 1, floor2Y - 8, dw - 2, 1, PixelScene.blendColor(0.30, dGlass, sky.base()));

        // ~~~ TITLE PLATE ~~~
        int rpw = Math.min(storeW - 8, Math.max(60, PixelScene.textWidth(title) * 2 + 18));
        // The plate width is twice the title's text width plus 18, because the title is drawn at
        // scale 2. It is at least 60 and at most storeW−8, and the cap wins when the two conflict.
        // The plate is centred on the shop and starts at floor2Y−2.
        int rpx = PixelScene.roundToInt((storeW - rpw) / 2.0) + storeX, rpy = floor2Y - 2, rph = 15;
        fb.fillRect(rpx - 1, rpy - 1, rpw + 2, rph + 2, PixelScene.blendColor(0.3, 1840144, sky.base()));
        fb.fillRect(rpx, rpy, rpw, rph, PixelScene.blendColor(0.15 + 0.40 * b, 15260864, sky.base()));
        fb.fillRect(rpx, rpy, rpw, 1, PixelScene.blendColor(0.40 * b, 16774880, sky.base()));
        // The text x centres the doubled text width in the plate. When the cap applies, the offset
        // is negative and the text begins left of the plate.
        PixelScene.drawText(fb, title, PixelScene.roundToInt((rpw - PixelScene.textWidth(title) * 2) / 2.0) + rpx, floor2Y + 1, PixelScene.blendColor(0.20, 1840144, sky.base()), 2);
        // The two small lamps sit six pixels in from each end of the plate. They get halos only
        // above the 0.25 glow threshold.
        int orxL = rpx + 6, orxR = rpx + rpw - 7;
        for (int ti = 0; ti < 2; ti++) {
            int tx = ti == 0 ? orxL : orxR;
            fb.fillRect(tx, floor2Y - 7, 1, 4, 2763312);
            fb.fillRect(tx - 1, floor2Y - 4, 3, 1, 2763312);
            if (nightGlow > 0.25) {
                fb.drawSoftCircle(asDouble(tx), rpy + 3.0, 13, nightGlow * 0.5, 16765562);
                fb.setPixel(tx, floor2Y - 3, 16773312);
            }
        }

        // Lower awning
        int fenceY = floor2Y + 15;
        // fenceY is floor2Y+15, just below the plate's border row at floor2Y+14.
        int sC1 = PixelScene.blendColor(0.15 + 0.40 * b, 9055023, sky.base());
        int sC2 = PixelScene.blendColor(0.15 + 0.45 * b, 15260864, sky.base());
        for (int yy = 0; yy < 12; yy++) {
            for (int xx = storeX - 3 - PixelScene.roundToInt(yy * 0.5); xx < storeX + storeW + 3 + PixelScene.roundToInt(yy * 0.5); xx++) {
                // Adding 400 keeps the dividend positive for pixels left of storeX. Otherwise
                // integer division would truncate toward zero and break the alternation of the 9
                // px stripes. For example, xx=storeX−5 gives 395/9=43, which is odd, so sC2.
                int c = (((xx - storeX + 400) / 9) % 2 == 0) ? sC1 : sC2;
                // The bottom row is pulled halfway toward the base colour, and the top row is
                // darkened slightly toward dim.
                if (yy == 11) c = PixelScene.blendColor(0.5, c, sky.base());
                else if (yy == 0) c = PixelScene.blendColor(0.25, c, sky.dim());
                fb.setPixel(xx, fenceY + yy, c);
            }
        }

        // Dashed trim under the awning
        int lineC = PixelScene.blendColor(0.30 + 0.40 * b, 15260864, sky.base());
        // The dashes repeat every 6 px on row floor2Y+27, from 8 px left of the shop to 8 px past
        // its right edge.
        int storeRight = storeX + storeW;
        for (int x = storeX - 8; x < storeRight + 8; x += 6) {
            // Each step draws one dash pixel; the helper yields the next step index
            for (int d = 0; d < 3; d = WaveMath.setPixelAndAdvance(floor2Y + 27, d == 1 ? 1 : 0, fb, x + d + 1, lineC, d, 1)) {
            }
        }

        // Ground floor wall
        int pavY = floor2Y + 28;
        // pavY is one row below the dashed trim. The ground-floor wall fills from there down to
        // the horizon.
        for (int yy = pavY; yy < horizon; yy++) {
            for (int xx = storeX; xx < storeRight; xx++) {
                fb.setPixel(xx, yy, wall0Y2);
            }
        }
        // Outline
        int pavH = horizon - pavY;
        // Four-pixel pillars close both ends of the ground-floor wall.
        fb.fillRect(storeX, pavY, 4, pavH, wall0X);
        fb.fillRect(storeRight - 4, pavY, 4, pavH, wall0X);

        // Slatted front panel
        int faceY = floor2Y + 32, faceX = storeX + 8, faceW = storeW - 16, faceH = horizon - faceY - 2;
        // The slatted panel is inset 8 px from each wall edge and ends two rows above the horizon.
        int[] facePal = makePalette(this, PixelScene.blendColor(0.25 + 0.42 * b, 9278366, sky.base()), sky);
        int faceBottom = faceY + faceH;
        for (int yy = faceY; yy < faceBottom; yy++) {
            for (int xx = faceX; xx < faceX + faceW; xx++) {
                // Slats repeat every four rows: offset 0 is dark, offset 3 is light, and offsets 1
                // and 2 are mid. For example, yy−faceY=7 gives 3, so light.
                int sub = (yy - faceY) % 4;
                fb.setPixel(xx, yy, sub != 0 ? (sub != 3 ? facePal[1] : facePal[0]) : facePal[2]);
            }
        }

        // Cornice
        fb.fillRect(storeX + 7, floor2Y + 29, storeW - 14, 3, facePal[0]);
        // The upper band at floor2Y+29..31 sits just above faceY. This lower band covers the last
        // two rows before the horizon, and a small block is centred above it.
        fb.fillRect(storeX + 7, faceBottom, storeW - 14, 2, facePal[0]);
        fb.fillRect(PixelScene.roundToInt(faceW / 2.0) + faceX - 3, faceBottom - 6, 6, 3, facePal[0]);

        // Subtitle sign
        int subW = PixelScene.textWidth(subtitle) + 8;
        // The plate width is the subtitle width plus 8, which matches the 4 px inset the label is
        // drawn at. The plate is centred within the slatted panel.
        int subX = PixelScene.roundToInt((faceW - subW) / 2.0) + faceX;
        int subY = WaveMath.scaledIndexOffset(faceH, 0.3, faceY);
        fb.fillRect(subX, subY, subW, 13, PixelScene.blendColor(0.12 + 0.35 * b, 16052194, sky.base()));
        fb.fillRect(subX, subY, subW, 1, PixelScene.blendColor(0.30 * b, 16777215, sky.base()));
        // A small hanger, centred above the plate.
        fb.fillRect(PixelScene.roundToInt(subW / 2.0) + subX - 2, subY - 1, 4, 2, PixelScene.blendColor(0.2, 14239022, sky.base()));
        PixelScene.drawLabel(fb, subtitle, subX + 4, subY + 4, 2761760);
        // The corner pixel shows while sin(0.9t) exceeds 0.7, about a quarter of each cycle of
        // roughly 7 units.
        if (Math.sin(t * 0.9) > 0.7) {
            fb.setPixel(subX + subW - 1, subY + 12, PixelScene.blendColor(0.4, 16052194, sky.base()));
        }

        // Sign post hanging lamp
        int lanternY = floor2Y + 34 + PixelScene.roundToInt(Oscillator.oscillate(t, 0.8, 0.6));
        // The cord runs from pavY down to the bobbing lantern top, about six rows below.
        int sgpx = storeRight - 9;
        fb.fillRect(sgpx, pavY, 1, lanternY - pavY, 1840144);
        for (int yy = 0; yy < 12; yy++) {
            // Half-width follows a sine over the 12 rows, so the lantern is widest in the middle.
            // Every third row is a darker band.
            int halfW = WaveMath.scaledIndexOffset(Math.sin((yy + 0.5) / 12 * Math.PI), 3, 1);
            for (int xx = -halfW; xx <= halfW; xx++) {
                int c = (yy % 3 == 0) ? PixelScene.blendColor(0.3, 6954012, sky.base()) : PixelScene.blendColor(0.40 * b + 0.25, 11022892, sky.base());
                fb.setPixel(sgpx + xx, lanternY + yy, c);
            }
        }
        // Lamp caps
        fb.fillRect(storeRight - 10, lanternY - 1, 3, 1, 1840144);
        fb.fillRect(storeRight - 10, lanternY + 12, 3, 1, 1840144);

        // Wooden crate
        int nbx = storeX + 16, nby = horizon - 16, nbh = 16;
        // The crate is 34 wide and 16 tall, ending at the horizon. Slats at offsets 0, 8, 16, 24
        // and 32 stop at storeX+50, which is nbx+34.
        int nbf = PixelScene.blendColor(0.3 + 0.3 * b, 5915174, sky.base());
        fb.fillRect(nbx, nby, 34, nbh, PixelScene.blendColor(0.40 * b + 0.20, 9071172, sky.base()));
        for (int d = nbx; d < storeX + 50; d += 8) {
            fb.fillRect(d, nby, 1, nbh, nbf);
        }
        fb.fillRect(nbx, horizon - 8, 34, 1, nbf);
        fb.fillRect(nbx, nby, 34, 2, PixelScene.blendColor(0.40 * b + 0.20, 11569754, sky.base()));

        // Animated sprite on the crate
        int spriteMain = PixelScene.blendColor(0.12 + 0.38 * b, 15243850, sky.base());
        // Sprite colours are keyed by the characters in the frame strings; 't' and 'e' share the
        // dark shade.
        int spriteDark = PixelScene.blendColor(0.15 + 0.38 * b, 13204016, sky.base());
        kotlin.Pair[] spriteColors = new kotlin.Pair[5];
        spriteColors[0] = TuplesKt.to('o', spriteMain);
        spriteColors[1] = TuplesKt.to('O', PixelScene.blendColor(0.2, 2759696, sky.base()));
        spriteColors[2] = TuplesKt.to('w', PixelScene.blendColor(0.10 + 0.35 * b, 16183008, sky.base()));
        spriteColors[3] = TuplesKt.to('t', spriteDark);
        spriteColors[4] = TuplesKt.to('e', spriteDark);
        Map spriteMap = MapsKt.mapOf(spriteColors);
        // The frame set flips with the sign of sin(1.1t), so it switches every π/1.1 ≈ 2.86 units.
        PixelScene.drawSprite(fb, Math.sin(1.1 * t) > 0.0 ? SUN_FRAMES : CLOUD_FRAMES, spriteMap, storeX + 20, horizon - 30, 2);
        double blinkPeriod = 7;
        // Shown during the last 0.6 of every 7 units. The rounded sine times two moves it
        // vertically in steps of two pixels.
        if (t % blinkPeriod > 6.4) {
            fb.fillRect(storeX + 46, PixelScene.roundToInt(Math.sin(14 * t)) * 2 + (horizon - 24), 2, 2, spriteDark);
        }
        double sleepPeriod = 9;
        // The Z marks appear for the first 5 of every 9 units. Each cycles every 2 units, and
        // their phases are offset by 0.34. The colour weight rises from 0.2 to 0.8 as zp grows.
        if (t % sleepPeriod < 5.0) {
            for (int i = 0; i < 3; i++) {
                double zp = (i * 0.34 + t * 0.5) % 1;
                PixelScene.drawLabel(fb, "Z", WaveMath.truncatedOffset(zp, 8, storeX + 18), WaveMath.truncatedOffset(zp, 16, horizon - 36),
                        PixelScene.blendColor(zp * 0.6 + 0.2, 14673663, sky.base()));
            }
        }
        PixelScene.drawSprite(fb, PLANT_ART,
                MapsKt.mapOf(TuplesKt.to('w', PixelScene.blendColor(0.2, 1710626, sky.base())),
                        TuplesKt.to('f', PixelScene.blendColor(0.15 + 0.40 * b, 4165514, sky.base())),
                        TuplesKt.to('h', PixelScene.blendColor(0.2, 2763312, sky.base())),
                        TuplesKt.to('s', PixelScene.blendColor(0.2, 5913130, sky.base()))),
                storeRight - 46, nby, 2);

        // Side wall
        int sideC = PixelScene.blendColor(0.40 * b + 0.25, 3028032, sky.base());
        // The side wall fills from storeRight to the canvas edge, starting at eaveY+20.
        int sideMortar = PixelScene.blendColor(0.4, sideC, sky.base());
        int sideTop = eaveY + 20;
        for (int yy = sideTop; yy < horizon; yy++) {
            for (int xx = storeRight; xx < w; xx++) {
                // yy/6 is the brick course. Each course shifts its joints by 5 mod 11, which
                // staggers them; for example, course 0 has joints at xx=0, 11, 22 and course 1 at
                // xx=6, 17.
                fb.setPixel(xx, yy, yy % 6 == 0 || (yy / 6 * 5 + xx) % 11 == 0 ? sideMortar : sideC);
            }
        }

        // Glowing cabinet beside the shop
        int vmX = storeRight + 3;
        // The width is capped at 28, and it follows w−vmX−6 when that is smaller, leaving a 6 px
        // margin to the right edge.
        int vmW = Math.min(28, w - vmX - 6);
        int vmY = horizon - 52;
        fb.fillRect(vmX, vmY, vmW, 52, PixelScene.blendColor(b * 0.25 + 0.1, 14212582, sky.base()));
        fb.fillRect(vmX, vmY, vmW, 2, PixelScene.blendColor(0.15, 12597547, sky.base()));
        // Noise is reseeded from floor(9t), reusing sleepPeriod, so it changes nine times per
        // unit. The screen dims to 0.55 only when the noise is at most 0.04.
        double flicker = PixelScene.gridNoise((int) Math.floor(t * sleepPeriod), 3) > 0.04 ? 1.0 : 0.55;
        int vmInnerX = storeRight + 5;
        int vmInnerW = vmW - 4;
        // This screen blends two fixed colours by flicker and, unlike most fills, is not shaded
        // toward the sky.
        fb.fillRect(vmInnerX, horizon - 48, vmInnerW, 27, PixelScene.blendColor(flicker * 0.9, 1450030, 14677247));
        int[] itemColors = {15026253, 3120746, 15903035, 3900100, 16777215};
        for (int row = 0; row < 4; row++) {
            int cols = (vmW - 5) / 4;
            for (int col = 0; col < cols; col++) {
                // Items sit on a 4 px column and 6 px row pitch. mixIndex must stay within 0..4 to
                // index the five-entry colour array.
                fb.fillRect(col * 4 + (storeRight + 6), row * 6 + (horizon - 46), 3, 4, itemColors[GridMath.mixIndex(row, 3, col, 5)]);
            }
        }
        fb.fillRect(vmInnerX, nby, vmInnerW, 8, PixelScene.blendColor(0.2, 2764856, sky.base()));
        fb.fillRect(vmX + vmW - 6, horizon - 19, 3, 2, 3523690);
        fb.drawSoftCircle(vmW / 2.0 + vmX, vmY + 18.0, 44.0, Easing.ease(nightGlow, 0.4, 0.3, flicker), 12576511);

        // Street lamp
        int poleC = PixelScene.blendColor(0.3, 2764342, sky.base());
        // The pole runs from lampY to the horizon at 90% of the width. The arm reaches 9 px left,
        // and the head sits at eaveY+16.
        int poleH = horizon - lampY;
        fb.fillRect(lampX, lampY, 2, poleH, poleC);
        int armX = lampX - 9;
        fb.fillRect(armX, lampY, 10, 2, poleC);
        fb.fillRect(lampX - 12, eaveY + 16, 7, 3, poleC);
        if (nightGlow > 0.2) {
            fb.fillRect(lampX - 11, eaveY + 19, 5, 1, 16773824);
            // Light cone, alpha stepped in thirds and fading downwards
            int beamRows = poleH - 6;
            for (int row = 0; row < beamRows; row++) {
                double steps = 3;
                // The half-width grows 0.42 per row from 3, truncated. For example, row 10 gives
                // 7, a beam 15 px wide.
                int half = (int) (row * 0.42 + steps);
                // The value is quantised to thirds and then halved. Since row is below poleH and
                // nightGlow is at most 1, the product stays in (0, 0.9], so ceil gives 1 and alpha
                // is 1/6 on every row.
                double alpha = Math.ceil((1 - asDouble(row) / poleH) * 0.3 * nightGlow * steps) / steps * 0.5;
                for (int dx = -half; dx <= half; dx++) {
                    // Row 0 is at sideTop, six rows below lampY. With beamRows=poleH−6, the last
                    // row ends just above the horizon.
                    fb.blendPixel(alpha, armX + dx, sideTop + row, 16767370);
                }
            }
            fb.drawSoftCircle(lampX - 9.0, lampY + 6.0, 12.0, nightGlow * 0.7, 16769184);
        }

        // Overhead wires
        int wireC = PixelScene.blendColor(0.2, 790036, sky.base());
        // Three wires span the full width, based at eaveY−22+5k. The sine of xx/w·π is 0 at the
        // edges and 1 at mid-width, and it is paired with the factor 7+2k.
        for (int k = 0; k < 3; k++) {
            for (int xx = 0; xx < w; xx++) {
                fb.setPixel(xx, WaveMath.scaledIndexOffset(Math.sin(asDouble(xx) / w * Math.PI), k * 2 + 7, k * 5 + (eaveY - 22)), wireC);
            }
        }
        // Small figure sitting on a wire
        int perchX = PixelScene.roundToInt(w * 0.36);
        // perchY uses only constants and eaveY, so the figure does not move with t.
        int perchY = WaveMath.sinOffset(1.1309733552923256, blinkPeriod, eaveY - 22);
        fb.fillRect(perchX, perchY - 3, 3, 3, wireC);
        fb.setPixel(perchX + 3, perchY - 3, wireC);
        fb.setPixel(perchX - 1, perchY - 1, wireC);

        // ~~~ REFLECTIVE WATER / WETNESS ON STREET ~~~
        int splY = horizon;
        // The two-row curb and one dark row precede the reflection, which starts at reflTop. The
        // pass must run after everything above the horizon has been drawn, because it reads those
        // pixels back.
        fb.fillRect(0, splY, w, 2, PixelScene.blendColor(0.30 + 0.40 * b, 6975612, sky.base()));
        fb.fillRect(0, splY + 2, w, 1, PixelScene.blendColor(0.40, 2764344, sky.base()));
        int reflTop = splY + 3;
        for (int y = reflTop; y < h; y++) {
            int oy = y - reflTop;
            // pl runs from 0 at reflTop toward 1 at the bottom. Math.max(1, …) avoids division by
            // zero when reflTop is at or past h.
            double pl = asDouble(oy) / Math.max(1, h - reflTop);
            // The source row is counted upward from just above the curb. When it would be
            // negative, the row uses groundBase instead.
            int refSY = splY - 1 - (int) Math.floor(Easing.ease(pl, 0.5, 1.25, oy));
            double wv = Math.sin(1.2 * t + oy * 0.7);
            double amp = 2;
            double wobble = Easing.ease(pl, amp, 0.5, wv);
            double noiseRate = 3;
            // The noise seed is floor(3t), so the jitter changes three times per unit. It is
            // scaled by pl, which makes lower rows shimmer more.
            int ofx = PixelScene.roundToInt((PixelScene.gridNoise(oy, (int) Math.floor(t * noiseRate)) - 0.5) * pl * amp + wobble);
            double rowNoise = PixelScene.smoothNoise(22, 0.09 * y) * 0.3;
            for (int xx = 0; xx < w; xx++) {
                int refColor = refSY >= 0 ? fb.getPixel(xx + ofx, refSY) : groundBase;
                // Per-pixel reflectivity variation
                double ly = PixelScene.smoothNoise(21, 0.03 * xx + noiseRate) * 0.7 + rowNoise;
                // Here noiseRate is a constant offset, not time, so the reflectivity pattern is
                // static apart from the row term.
                double strength = PixelScene.smoothNoise(23, 0.05 * y + xx * 0.1) * 0.2 + ly;
                // Pixels are addressed row-major as y·w+xx. The loop bounds y<h and xx<w keep the
                // index inside the frame.
                int[] pixels = fb.getPixels();
                // More reflective pixels keep 30% of the source colour, and the others keep 66%.
                pixels[y * w + xx] = PixelScene.blendColor(strength > 0.56 ? 0.3 : 0.66, refColor, groundBase);
            }
        }
        // Expanding rings on the wet ground
        for (int slk = 0; slk < 22; slk++) {
            // st/sp counts completed cycles, and that count reseeds each ring's position. The ring
            // shows for the first 75% of its cycle, with the radius growing from 1 to 4.75. For
            // example, phase 0.5 gives radius 3.5, alpha 0.21, and only the 7 odd points.
            double sp = WaveMath.noiseOffset(0.8, 0.9, slk, 31), st = WaveMath.noiseOffset(sp, t, slk, 32);
            double phase = st % sp / sp;
            int wi = (int) Math.floor(st / sp);
            if (phase > 0.75) continue;
            double sxC = PixelScene.gridNoise(wi, slk + 33) * w, syC = PixelScene.gridNoise(wi, slk + 34) * (h - reflTop - 5) + (splY + 6);
            double sr = 1 + 5 * phase;
            for (int a = 0; a < 14; a++) {
                // 6.283 is 2π, rounded.
                double aa = a / 14.0 * 6.283;
                if (phase < 0.4 || (a & 1) == 1) {
                    fb.plotBlend(WaveMath.cosLinear(aa, sr, sxC), WaveMath.sinScaled(aa, sr, 0.45, syC), 0.42 * (1 - phase), 13623551);
                }
            }
        }

        // Rain
        int rnC = PixelScene.blendColor(0.2, 10466520, sky.base());
        // One streak per 420 pixels of area. For example, 320×200 gives 152.
        int cnt = PixelScene.roundToInt(w * h / 420.0);
        for (int i = 0; i < cnt; i++) {
            double speed = 150 + PixelScene.gridNoise(i, 41) * 90;
            int len = (int) Math.floor(PixelScene.gridNoise(i, 42) * 4) + 4;
            double span = h + 30;
            // Subtracting 15 maps a value in [0, h+30) to [−15, h+15), so streaks can start above
            // the top edge and end below the bottom.
            double _y = WaveMath.wrapOffset(PixelScene.gridNoise(i, 43), span, t * speed, span) - 15;
            // x shifts left 0.18 px per pixel of fall, and each streak pixel uses the same slope.
            // The extra 40 px of width offsets that slant.
            double rx = PixelScene.gridNoise(i, 44) * (w + 40) - _y * 0.18;
            for (int j = 0; j < len; j++) {
                double jx = rx - j * 0.18, jy = _y + j;
                // Every third streak is drawn at 0.5 instead of 0.26.
                fb.plotBlend(jx, jy, i % 3 == 0 ? 0.5 : 0.26, rnC);
            }
        }

        // Drops falling from the awning
        for (int i = 0; i < 9; i++) {
            // a is the fraction of each drip's period. Squaring it makes the drop accelerate, and
            // gy runs from pavY to horizon−1.
            double gl = WaveMath.noiseOffset(0.7, 0.6, i, 51);
            double a = (PixelScene.gridNoise(i, 52) + t) % gl / gl;
            double gx = PixelScene.gridNoise(i, 53) * (storeW - 8) + (storeX + 4), gy = a * a * (horizon - fenceY - 14) + pavY;
            fb.plot(gx, gy, 13623551);
            // A trailing pixel above each drop, at half strength.
            fb.plotBlend(gx, gy - 1, 0.5, 13623551);
        }

        // Rising wisps near the shop's right edge
        for (int i = 0; i < 16; i++) {
            // ft climbs 6 px per unit of t and wraps at 34, so each wisp rises 34 px from
            // horizon−3 and restarts. Alpha fades with height; at ft=34 it is 0.028.
            double fx2 = 2.1 * i + 6.0 * t, ft = fx2 % 34;
            double x0 = GridMath.affineScale(ft, 0.14, 1, Math.sin(ft * 0.25 + i), storeRight - 16), y0 = horizon - 3 - ft;
            int fC = 14673650;
            fb.plotBlend(x0, y0, 0.3 - 0.008 * ft, fC);
            fb.plotBlend(x0 + 1, y0, 0.18 - 0.005 * ft, fC);
        }
    }

    /**
     * Returns a new array each call: base mixed halfway toward highlight, base itself, then base
     * mixed 30% toward shadow.
     */
    public static int[] makePalette(SceneRenderer5 scene, int base, Sky sky) {
        int[] result = new int[]{
                PixelScene.blendColor(0.5, base, sky.highlight),
                base,
                PixelScene.blendColor(0.3, base, sky.shadow),
        };
        return result;
    }

    /**
     * Widening int to double is exact for every int value.
     */
    public static double asDouble(int value) {
        return value;
    }

    /**
     * Rows are 13 characters, coloured through spriteMap. The second set drops the blank top row,
     * so alternating the two moves the upper rows by one pixel row.
     */
    public static final String[] SUN_FRAMES = {".............", "..e.e........", ".ooooo.......", ".oOoOooooooo.",
            ".ooooooooooot", "..oooooooooot", "...wwooooowtt"
    };
    public static final String[] CLOUD_FRAMES = {"..e.e........", ".ooooo.......", ".oOoOoooooo..", ".ooooooooooo.",
            ".ooooooooooot", "..oooooooooot", "...wwooooowtt"
    };

    /**
     * Eight rows of 16 characters, coloured through the four-entry map passed at the draw call.
     */
    public static final String[] PLANT_ART = {"......h.........", ".....hh....s....", "....f.f...ss....", "...f...ffff.....",
            ".ww.f.f....f.ww.", "w..w.f......w..w", "w..w........w..w", ".ww..........ww.",
    };
}
