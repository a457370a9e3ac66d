/*
 * Draws one animated frame into a caller-supplied PixelCanvas, driven by four volatile fields that
 * other code sets: step count, current step, finished flag and status text. render fills the
 * canvas through the backdrop canvas first, then paints in a fixed order: a row of step markers, a
 * segmented ring with a noise-filled interior, a small tapered shape, a round device with a
 * horizontal gauge, a framed panel with a rippling face, a moving light, a small elliptical figure
 * and a final darkening toward the edges. Later layers overwrite earlier ones where they overlap.
 * Status strings are compared by exact equality, with isBusy grouping four of them. levelSmooth is
 * the only state carried between frames, eased once per call toward a target chosen by status.
 */
package app.scene2;

import java.util.List;

import app.code.ui.PixelCanvas;
import app.effects.Falloff;
import app.scene.Palette2;
import app.scene.PixelScene;
import app.scene.SceneLayer;
import app.text.Oscillator;
import app.ui.components3.WaveMath;
import app.ui.screens.TaskScreenKt;
import app.ui.screens2.ScreenComposables;
import com.google.mediapipe.tasks.components.containers.AnimationUtil;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/** Animated pixel scene for build and review progress: step markers, a fire ring, a charging device and a status light. */
public final class ProgressScene implements app.scene.SceneLayer {
    /**
     * Number of step markers; render clamps it to 0..20 before use.
     */
    public volatile int progress_stepCount;
    /**
     * 1-based index of the current step, compared with each marker's i + 1; it also feeds the
     * backdrop key.
     */
    public volatile int progress_progress;
    /**
     * Raises the levelSmooth target to 1.0 and switches the ember, gauge and burst animations to
     * their finished forms.
     */
    public volatile boolean progress_finished;
    /**
     * Matched only by exact string equality: "passed" and "failed" pick branches, and isBusy
     * checks four other values.
     */
    public volatile String progress_statusText = "building";

    /**
     * levelSmooth starts at 0.3, close to the idle target of 0.28, so early frames do not jump.
     */
    public ProgressScene() {
        this.backdrop = new PixelCanvas();
        this.levelSmooth = 0.3;
    }

    @Override
    public final void render(PixelCanvas fb, double time, double skyPhase, Double biome) {
        int w = fb.width;
        int h = fb.height;
        // Most fixed colours below go through pal.mapColor to follow the sky state; the ring
        // interior pixels are written unmapped.
        Palette2 pal = new Palette2(app.scene.PixelScene.skyStateAt(skyPhase));
        // Clamps the marker count, e.g. 25 gives 20 and -3 gives 0, so a bad count cannot overflow
        // the marker row.
        int level = app.math.UiUtilsKt.coerceInInt(this.progress_stepCount, 0, 20);
        // The int argument mixes level, height, palette intensity and progress, e.g. level 3, h
        // 120, intensity 2, progress 1 gives 21 + 15720 + 14 + 1 = 15756; width is not part of it.
        this.backdrop.copyFrom(fb, level * 7 + (h * 131 + pal.getIntensity() * 7) + this.progress_progress, new ProgressBackdropPainter(h, w, fb, pal));
        if (level > 0) {
            // Spreads the markers over w - 16 pixels, e.g. w 176 and level 4 gives 40 px per step.
            double sp = ((double) w - 16.0) / (double) level;
            for (int i = 0; i < level; i = i + 1) {
                double cx = app.scene.PixelScene.roundToInt(Oscillator.cellCenter(i, 0.5, sp, 8));
                // Marker i is done when its 1-based number is below progress, or equals it with
                // status "passed"; e.g. progress 3 while "building" marks steps 1 and 2 done and
                // step 3 current.
                boolean done = (i + 1) < this.progress_progress || ((i + 1) == this.progress_progress && Intrinsics.areEqual(this.progress_statusText, "passed"));
                // A current marker draws only the top pixel at row 22 and skips its column, so it
                // shows as a gap.
                boolean current = ((i + 1) == this.progress_progress && !Intrinsics.areEqual(this.progress_statusText, "passed"));
                fb.setPixel((int) cx, 22, 1708040);
                if (!current) {
                    // Draws a 13-pixel column from y 23 to 35.
                    for (int j = 0; j < 13; j = j + 1) {
                        double py = 23 + j;
                        int col = -1;
                        // Rows 0 to 3 get fixed colours for every non-current marker; rows 4 to 12
                        // are coloured only when done, otherwise col stays -1.
                        if (j < 3) {
                            col = 3810324;
                        } else {
                            if (j == 3) {
                                col = 9072704;
                            } else if (done) {
                                if (j == 12) {
                                    col = 14212324;
                                } else {
                                    // Picks blend weight 1 or 0 from (i + j) % 3, e.g. marker 0
                                    // uses weight 1 on rows 6 and 9.
                                    boolean isStar = (i + j) % 3 == 0;
                                    col = app.scene.PixelScene.blendColor(isStar ? 1.0 : 0.0, 12107464, 15265010);
                                }
                            }
                        }
                        // col -1 only occurs for pending markers on rows 4 to 12; even rows among
                        // them get a faint blend, so those columns show as dotted.
                        if (col >= 0) {
                            fb.setPixel((int) cx, (int) py, pal.mapColor(col, 0.3));
                            // Done rows below row 3 gain a second pixel to the right, making
                            // finished columns two pixels wide.
                            if (j > 3 && done) {
                                fb.setPixel((int) (cx + 1), (int) py, pal.mapColor(8949920, 0.3));
                            }
                        } else if (j % 2 == 0) {
                            fb.blendPixel(0.18, (int) (cx), (int) py, 16777215);
                        }
                    }
                    // Only the marker equal to progress can be both done and last, which needs
                    // status "passed", so the pulse marks the latest passed step.
                    if (done && (i + 1) == this.progress_progress) {
                        double pulse = AnimationUtil.wave(time, 2.2, 0.5, 0.5);
                        fb.drawSoftCircle(cx + 0.5, 29.0, 9.0, 0.35 + pulse * 0.25, 16773832);
                        // sin above 0.92 holds for a short part of each cycle, so the four points
                        // flash briefly.
                        if (Math.sin(time * 1.3) > 0.92) {
                            for (int k = 0; k < 4; k = k + 1) {
                                // Angles 0, π/2, π and 3π/2 place the points in a cross around the
                                // marker.
                                double a = (Math.PI / 2.0) * k;
                                fb.plot(cx + Math.cos(a) * 3.0, AnimationUtil.orbitY(a, 3.0, 28), 16777215);
                            }
                        }
                    }
                }
            }
        }
        // Target brightness: 1.0 when finished, 0.55 while busy, 0.28 otherwise; finished wins
        // over busy.
        double target = this.progress_finished ? 1.0 : (isBusy() ? 0.55 : 0.28);
        // The result is stored and read back next call, so the easing advances per rendered frame,
        // not per unit of time.
        this.levelSmooth = AnimationUtil.approach(target, this.levelSmooth, 0.03, this.levelSmooth);
        // Ring centre at 24% of width and y 56; the scan box spans ±22 around it.
        double cx2 = w * 0.24;
        double cy = 30 + 26.0;
        double reach = 22.0;
        double yTop = cy - reach;
        double yBot = cy + reach;
        TaskScreenKt.fillCircle(fb, cx2 + 3.0, cy + 4.0, 24.0, 20.0, 0.35);
        int py2 = app.scene.PixelScene.roundToInt(yTop);
        int pyEnd = app.scene.PixelScene.roundToInt(yBot);
        // Loops in this file stop by break on equality, so both ends are inclusive and a reversed
        // range draws nothing.
        if (py2 <= pyEnd) {
            while (true) {
                int px = app.scene.PixelScene.roundToInt(cx2 - reach);
                int pxEnd = app.scene.PixelScene.roundToInt(cx2 + reach);
                if (px <= pxEnd) {
                    while (true) {
                        double dx = px - cx2;
                        double dy = py2 - cy;
                        // Scaling dy by 1.1 makes the shape slightly shorter vertically; pixels
                        // with nd above 21 are left untouched, which trims the box corners.
                        double nd = Math.hypot(dx, dy * 1.1);
                        if (!(nd > 21.0)) {
                            int col2 = -1;
                            // nd 16..21 is the outer band, 14..16 a dark inner edge, and below 14
                            // the animated interior.
                            if (nd > 16.0) {
                                // a2 is the angle in turns, -0.5..0.5; the int cast truncates
                                // toward zero, so every a2 * 14 between -1 and 1 maps to seg 0.
                                double a2 = Math.atan2(dy, dx) / (Math.PI * 2.0);
                                int seg = (int) (a2 * 14);
                                // Gap pixels are the innermost 0.8 px of the band and thin lines
                                // where a2 * 14 lies within 0.06 of seg.
                                boolean gap = ((nd - 16) < 0.8) || (Math.abs(a2 * 14 - seg) < 0.06);
                                col2 = gap ? 2761760 : app.scene.PixelScene.blendColor(app.scene.PixelScene.gridNoise(seg, 3), 6971994, 8682096);
                            } else if (nd > 14.0) {
                                col2 = 1709072;
                            }
                            if (col2 >= 0) {
                                fb.setPixel(px, py2, pal.mapColor(col2, 0.4));
                            } else {
                                double swirl = TaskScreenKt.valueNoise(px / 2.6 + time * 0.4, py2 / 2.6 - time * 0.3, 9);
                                // rim is 1 at the centre and falls to 0 at nd 14, brightening the
                                // middle.
                                double rim = app.scene.PixelScene.clamp01(1 - (nd / 14));
                                // levelSmooth scales both the base and rim terms, so a higher
                                // level lights the whole interior.
                                double wave = WaveMath.wobble(time * 6, px, 0.06, this.levelSmooth * 0.2 + (swirl * 0.75 + rim * 0.55 * this.levelSmooth));
                                double t = app.scene.PixelScene.clamp01(wave);
                                // Six bands by threshold, e.g. t 0.6 falls in the 0.52..0.7 band.
                                int color = t > 0.86 ? 16773808 : t > 0.7 ? 16760896 : t > 0.52 ? 16742938 : t > 0.36 ? 12071438 : t > 0.22 ? 5903882 : 2364432;
                                fb.setPixel(px, py2, color);
                            }
                        }
                        if (px == pxEnd) {
                            break;
                        }
                        px = px + 1;
                    }
                }
                if (py2 == pyEnd) {
                    break;
                }
                py2 = py2 + 1;
            }
        }
        double glow = AnimationUtil.wave(time, 9.0, 0.05, this.levelSmooth * 0.38 + 0.22);
        // Glow radius grows with level, e.g. levelSmooth 0.55 gives 46 + 14.3 = 60.3.
        fb.drawSoftCircle(cx2, cy, 46.0 + this.levelSmooth * 26.0, glow, 16747056);
        // The 0.55 and 1.0 targets lie above 0.5 but 0.28 does not, so sparks appear only once
        // levelSmooth has passed 0.5.
        if (this.levelSmooth > 0.5) {
            for (int i2 = 0; i2 < 7; i2 = i2 + 1) {
                // Each spark cycles 0..1 offset by 0.37 per index; rise goes 4..10 over the cycle.
                double lt = ((i2 * 0.37) + time * 1.7) % 1.0;
                double rise = 4.0 + lt * 6.0;
                double drift = i2 * 0.9 + time * 0.7;
                double fx = WaveMath.ellipseX(drift, rise, 0.6, cx2);
                double fy = WaveMath.ellipseY(drift, rise, 0.5, cy) - rise * 0.4;
                // Sparks shrink as they rise, from 2.36 at rise 4 to 1.4 at rise 10.
                double dot = 1.4 + (1 - rise / 10.0) * 1.6;
                fb.fillCircle(fx, fy, dot, (i2 % 2 == 0) ? 16769136 : 16752688);
            }
        }
        // Particle count 6 + levelSmooth * 20, truncated, e.g. 0.28 gives 11 and 1.0 gives 26.
        int rune = (int) (6 + this.levelSmooth * 20);
        for (int i3 = 0; i3 < rune; i3 = i3 + 1) {
            // Hashing the index fixes each particle's speed, phase, angle and spread, so each
            // keeps the same path from frame to frame.
            double speed = 0.35 + app.scene.PixelScene.hashToUnit(i3) * 0.3;
            double lt2 = ((app.scene.PixelScene.hashToUnit(i3 * 11) + time * speed) % 1.0);
            double ang = app.scene.PixelScene.hashToUnit(i3 * 5) * 6.283185307179586;
            // Radius grows with lt2 from 6 out to between 36 and 66, depending on the hash.
            double radius = (app.scene.PixelScene.hashToUnit(i3 * 3) * 30 + 30) * lt2 + 6;
            double rx2 = WaveMath.circleX(ang, radius, cx2);
            double ry2 = WaveMath.ellipseY(ang, radius, 0.8, cy);
            double flick = WaveMath.wobble(time * 2, i3, 2.0, rx2);
            // Particles also rise up to 10 px and fade from 0.9 to 0 over their cycle, changing
            // colour at lt2 0.4.
            fb.plotBlend(flick, ry2 - lt2 * 10, (1.0 - lt2) * 0.9, lt2 < 0.4 ? 16765040 : 16738848);
        }
        // Fixed at 0.15 unless finished, which animates the shape's width.
        double ember = this.progress_finished ? AnimationUtil.wave(time, 3.2, 0.5, 0.5) : 0.15;
        double bx = cx2 + 26.0;
        double by = cy - 6.0;
        TaskScreenKt.fillCircle(fb, bx + 7.0, by + 9.0, 10.0, 8.0, 0.3);
        for (int j2 = 0; j2 < 15; j2 = j2 + 1) {
            // Columns 0 to 9 plus ember * 3 truncated, e.g. 0.15 gives 0..9.
            int i4End = (int) (ember * 3) + 9;
            if (i4End >= 0) {
                int i4 = 0;
                while (true) {
                    double half = app.ui.components3.WaveMath.taper(ember, 0.2, 0.55, 14 - j2);
                    // Keeps only pixels within half of column 6, so each row is centred.
                    if (Math.abs(i4 - 6) < half) {
                        int metal = ((i4 + j2) % 4 == 0) ? 5910552 : 8012834;
                        fb.plot(i4 + bx, by + j2, pal.mapColor(metal, 0.4));
                    }
                    if (i4 == i4End) {
                        break;
                    }
                    i4 = i4 + 1;
                }
            }
        }
        // Nine-pixel diagonal line under the shape.
        for (int sc = 0; sc < 9; sc = sc + 1) {
            fb.plot(bx + 6.0 - sc * 0.5, sc * 0.4 + (by + 14.0), pal.mapColor(3816000, 0.4));
        }
        // Device centred at 56% of width and 25% of height.
        double chargeX = w * 0.56;
        double chargeY = h * 0.25;
        TaskScreenKt.fillCircle(fb, chargeX + 3.0, chargeY + 5.0, 20.0, 12.0, 0.35);
        double orbY = chargeY + 2.0;
        fb.fillCircle(chargeX, orbY, 13.0, pal.mapColor(3810324, 0.4));
        fb.fillCircle(chargeX, orbY, 11.0, pal.mapColor(6964264, 0.4));
        // Concentric rings starting at radius 2 in steps of 3, each sampled at 36 angles 10
        // degrees apart (π/18).
        for (int t2 = 2, tEnd = ScreenComposables.alignDownToStep(2, 10, 3); t2 <= tEnd; t2 = t2 + 3) {
            for (int a3 = 0; a3 < 36; a3 = a3 + 1) {
                double ang2 = a3 * Math.PI / 18;
                fb.plotBlend(Math.cos(ang2) * t2 + chargeX, AnimationUtil.orbitY(ang2, (double) t2, orbY), 0.35, 2759184);
            }
        }
        double eyeTop = chargeY - 5.0;
        double eyeBot = chargeY + 5.0;
        // A band 11 rows by 22 columns across the device; its top row gets a lighter colour.
        int ey = app.scene.PixelScene.roundToInt(eyeTop);
        int eyEnd = app.scene.PixelScene.roundToInt(eyeBot);
        if (ey <= eyEnd) {
            while (true) {
                int ex = app.scene.PixelScene.roundToInt(chargeX - 10);
                int exEnd = app.scene.PixelScene.roundToInt(chargeX + 11);
                if (ex <= exEnd) {
                    while (true) {
                        int col3 = (ey == app.scene.PixelScene.roundToInt(eyeTop)) ? 8027784 : 3421758;
                        fb.setPixel(ex, ey, pal.mapColor(col3, 0.4));
                        if (ex == exEnd) {
                            break;
                        }
                        ex = ex + 1;
                    }
                }
                if (ey == eyEnd) {
                    break;
                }
                ey = ey + 1;
            }
        }
        for (int col4 = 0; col4 < 9; col4 = col4 + 1) {
            // Integer division shrinks the columns leftward: col4 0 and 1 give half-height 4 (9
            // px), down to col4 8 giving 0 (1 px).
            int half2 = 4 - col4 / 2;
            int i5 = -half2;
            if (i5 <= half2) {
                while (true) {
                    int vx = app.scene.PixelScene.roundToInt(chargeX - 11) - col4;
                    int vy = app.scene.PixelScene.roundToInt(chargeY) + i5;
                    int col5 = (i5 == -half2) ? 6975096 : 2895412;
                    fb.setPixel(vx, vy, pal.mapColor(col5, 0.4));
                    if (i5 == half2) {
                        break;
                    }
                    i5 = i5 + 1;
                }
            }
        }
        fb.fillRect(app.scene.PixelScene.roundToInt(chargeX + 6), app.scene.PixelScene.roundToInt(chargeY - 2.0), 2, 2, 1315864);
        // The gauge shows only when status is not "passed", not busy, and progress is above 0.
        if (!Intrinsics.areEqual(this.progress_statusText, "passed") && !isBusy() && this.progress_progress > 0) {
            double pistonLen;
            // finished animates the fill, "failed" animates it faster and lower, and anything else
            // holds it at 0.12.
            if (this.progress_finished) {
                pistonLen = AnimationUtil.wave(time, 7.0, 0.1, 0.9);
            } else if (Intrinsics.areEqual(this.progress_statusText, "failed")) {
                pistonLen = AnimationUtil.wave(time, 1.5, 0.1, 0.35);
            } else {
                pistonLen = 0.12;
            }
            // A 20-cell strip: cells 0 to 4 fixed, cell 5 a divider, cells 6 to 19 a gradient.
            for (int bx2 = 0; bx2 < 20; bx2 = bx2 + 1) {
                double xx = app.scene.PixelScene.roundToInt(chargeX - 9) + bx2;
                double yy = app.scene.PixelScene.roundToInt(chargeY - 1);
                int fillCol;
                if (bx2 < 5) {
                    fillCol = 3810324;
                } else if (bx2 == 5) {
                    fillCol = 9072704;
                } else {
                    // grad runs from about 0.627 at cell 6 to 0.973 at cell 19, then pistonLen
                    // scales it.
                    double grad = (bx2 - 5) * 0.4 / 15.0 + 0.6;
                    int top = 6975096;
                    int bot = Intrinsics.areEqual(this.progress_statusText, "failed") ? 12595226 : 16752704;
                    fillCol = app.scene.PixelScene.blendColor(grad * pistonLen, top, bot);
                }
                fb.setPixel((int) xx, (int) (yy), fillCol);
                double yy2 = yy + 1;
                // Second row is the fill blended 25% toward 0, giving a lower edge.
                int edgeColor = (bx2 < 5) ? 2759184 : app.scene.PixelScene.blendColor(0.25, fillCol, 0);
                fb.setPixel((int) xx, (int) yy2, edgeColor);
                if (bx2 == 19) {
                    fb.setPixel((int) (xx + 1), (int) (yy), app.scene.PixelScene.blendColor(0.3, fillCol, 0));
                }
            }
            // The fixed 0.12 never passes 0.3, so this glow needs the finished or failed
            // animation.
            if (pistonLen > 0.3) {
                int pilotCol = Intrinsics.areEqual(this.progress_statusText, "failed") ? 13647898 : 16752704;
                fb.drawSoftCircle(chargeX + 3.0, chargeY, 16.0, pistonLen * 0.45, pilotCol);
            }
            if (this.progress_finished) {
                // Bursts repeat every 0.85 time units; shotIndex changes each cycle and reseeds
                // gridNoise, so each burst scatters differently.
                double cycle = time / 0.85;
                double phase = cycle % 1.0;
                int shotIndex = (int) cycle;
                if (phase < 0.45) {
                    for (int s = 0; s < 14; s = s + 1) {
                        // Spread around straight up (-π/2): gridNoise minus 0.5 times 1.6π, e.g.
                        // noise 0.75 gives +0.4π.
                        double half3 = (app.scene.PixelScene.gridNoise(shotIndex, s) - 0.5) * 3.141592653589793 * 1.6;
                        double angS = -1.5707963267948966 + half3;
                        double radiusS = WaveMath.hashRange(22.0, 10, s, shotIndex) * (phase / 0.45);
                        double screwX = WaveMath.circleX(angS, radiusS, chargeX + 4.0);
                        double screwY = WaveMath.ellipseY(angS, radiusS, 0.8, chargeY);
                        // Points fade as they spread, reaching 0 at the end of the 0.45 window.
                        double glow2 = (1 - phase / 0.45) * 0.95;
                        int screwCol = (s % 3 == 0) ? 16777215 : 16765024;
                        fb.plotBlend(screwX, screwY, glow2, screwCol);
                    }
                }
                // A flash during the first 0.08 of each cycle.
                if (phase < 0.08) {
                    fb.drawSoftCircle(chargeX + 4.0, chargeY, 10.0, 0.6, 16777184);
                }
            }
        }
        // Panel centred at 84% of width and 20% of height; the scan covers 25 by 49 pixels.
        double craneX = w * 0.84;
        double craneY = h * 0.2;
        TaskScreenKt.fillCircle(fb, craneX + 3.0, craneY + 4.0, 16.0, 26.0, 0.3);
        double treadTop = craneY - 24.0;
        double treadBot = craneY + 24.0;
        int gy = app.scene.PixelScene.roundToInt(treadTop);
        int gyEnd = app.scene.PixelScene.roundToInt(treadBot);
        if (gy <= gyEnd) {
            while (true) {
                int gx = app.scene.PixelScene.roundToInt(craneX - 12);
                int gxEnd = app.scene.PixelScene.roundToInt(craneX + 12);
                if (gx <= gxEnd) {
                    while (true) {
                        // inTrack is true outside the ±11 by ±23 interior, an outer frame about
                        // two pixels wide.
                        boolean inTrack = !(gx > app.scene.PixelScene.roundToInt(craneX - 11) && gx < app.scene.PixelScene.roundToInt(craneX + 11) && gy > app.scene.PixelScene.roundToInt(craneY - 23) && gy < app.scene.PixelScene.roundToInt(craneY + 23));
                        boolean inScreen = !(gx > app.scene.PixelScene.roundToInt(craneX - 9) && gx < app.scene.PixelScene.roundToInt(craneX + 9) && gy > app.scene.PixelScene.roundToInt(craneY - 21) && gy < app.scene.PixelScene.roundToInt(craneY + 21));
                        int col6 = 2759184;
                        // Between the frame and the ±9 by ±21 face lies a second border,
                        // noise-textured in bands 6 rows tall.
                        if (!inTrack && inScreen) {
                            col6 = app.scene.PixelScene.blendColor(app.scene.PixelScene.gridNoise(gx, gy / 6), 6964264, 8015920);
                        } else if (!inTrack) {
                            // The face shows rings moving out from the centre; busy raises their
                            // speed from 1.6 to 7 and their strength from 0.35 to 0.8.
                            double sweep = Math.hypot(gx - craneX, gy - craneY);
                            double phaseC = isBusy() ? time * 7.0 : time * 1.6;
                            double pulse2 = Math.sin(sweep * 0.9 - phaseC) * 0.5 + 0.5;
                            col6 = app.scene.PixelScene.blendColor(pulse2 * (isBusy() ? 0.8 : 0.35), 1718858, 3828346);
                        }
                        fb.setPixel(gx, gy, pal.mapColor(col6, 0.35));
                        if (gx == gxEnd) {
                            break;
                        }
                        gx = gx + 1;
                    }
                }
                if (gy == gyEnd) {
                    break;
                }
                gy = gy + 1;
            }
        }
        // Two horizontal lines at 12 above and below the panel centre, across its full width.
        List<Double> wheel = CollectionsKt.listOf(new Double[]{-12.0, 12.0});
        for (Double d : wheel) {
            double wr = d.doubleValue();
            for (int wx = app.scene.PixelScene.roundToInt(craneX - 12); wx <= app.scene.PixelScene.roundToInt(craneX + 12); wx = wx + 1) {
                fb.setPixel(wx, app.scene.PixelScene.roundToInt(craneY + wr), pal.mapColor(3816002, 0.4));
            }
        }
        if (isBusy()) {
            fb.fillRect(app.scene.PixelScene.roundToInt(craneX) - 1, app.scene.PixelScene.roundToInt(craneY) - 4, 3, 6, 3810324);
            fb.fillRect(app.scene.PixelScene.roundToInt(craneX) - 2, app.scene.PixelScene.roundToInt(craneY) + 1, 5, 1, 9072704);
            for (int p2 = 0; p2 < 10; p2 = p2 + 1) {
                double a4 = app.scene.PixelScene.hashToUnit(p2 * 13) * 6.283185307179586;
                // Particles move outward from radius 2 to 8, then restart.
                double r2 = 2 + ((app.scene.PixelScene.hashToUnit(p2) + time * 2.0) % 1.0) * 6;
                fb.plotBlend(WaveMath.circleX(a4, r2, craneX), AnimationUtil.orbitY(a4, r2, craneY + 3), 0.6, 14217471);
            }
            for (int s2 = 0; s2 < 26; s2 = s2 + 1) {
                // p3 is each puff's lifetime 0..1; over it the puff drifts 16 px left, rises 34 px
                // and grows from radius 2 to 8.
                double p3 = (app.scene.PixelScene.hashToUnit(s2 * 7) + time * 0.32) % 1.0;
                double baseX = craneX + (app.scene.PixelScene.hashToUnit(s2) - 0.5) * 14;
                double sx = WaveMath.wobble(time * 0.9, s2, 4, baseX) - p3 * 16;
                double sy = craneY + 2 - p3 * 34 + (app.scene.PixelScene.hashToUnit(s2 * 3) - 0.5) * 10;
                double sr = 2.0 + p3 * 6.0;
                // Scans the puff's bounding box and blends only pixels inside sr, with peak alpha
                // 0.22 fading as p3 grows.
                int syTop = app.scene.PixelScene.roundToInt(sy - sr);
                int syBot = app.scene.PixelScene.roundToInt(sy + sr);
                if (syTop <= syBot) {
                    while (true) {
                        int sxLeft = app.scene.PixelScene.roundToInt(sx - sr);
                        int sxRight = app.scene.PixelScene.roundToInt(sx + sr);
                        if (sxLeft <= sxRight) {
                            while (true) {
                                double dist = Math.hypot(sxLeft - sx, syTop - sy);
                                if (dist < sr) {
                                    double a5 = Falloff.radial(dist, sr, 1.0, (1.0 - p3) * 0.22);
                                    fb.blendPixel(a5, sxLeft, syTop, 15265522);
                                }
                                if (sxLeft == sxRight) {
                                    break;
                                }
                                sxLeft = sxLeft + 1;
                            }
                        }
                        if (syTop == syBot) {
                            break;
                        }
                        syTop = syTop + 1;
                    }
                }
            }
        }
        double sunX = AnimationUtil.wave(time, 0.8, 1.5, 34.0);
        double sunY = h * 0.42;
        // Soft glow drawn 10 px below the light before its two filled circles.
        fb.drawSoftCircle(sunX, sunY + 10, 34.0, AnimationUtil.wave(time, 5.3, 0.04, 0.32), 16764800);
        fb.fillCircle(sunX, sunY, 3.0, 2759184);
        fb.fillCircle(sunX, sunY, 2.0, 16769184);
        // Figure sits 4 px left of and 30 px below the ring centre.
        double mechX = cx2 - 4.0;
        double mechY = cy + 30;
        TaskScreenKt.fillCircle(fb, mechX + 1.0, mechY + 2.0, 8.0, 5.0, 0.25);
        double heart = Oscillator.pulse(time, 1.8, 0.4);
        for (int dy4 = -4; dy4 < 5; dy4 = dy4 + 1) {
            for (int dx2 = -7; dx2 < 8; dx2 = dx2 + 1) {
                // Ellipse test dy²/(16 + 4·heart) + dx²/49 ≤ 1; heart widens the vertical radius,
                // e.g. at heart 0 row ±4 keeps only dx 0.
                double chest = dy4 * dy4 / (16.0 + heart * 4.0) + dx2 * dx2 / 49.0;
                if (!(chest > 1.0)) {
                    // Upper rows (dy < 2) alternate colour in stripes three columns wide.
                    int metal2 = ((dx2 + 7) / 3 % 2 == 0 && dy4 < 2) ? 12613690 : 14192714;
                    fb.plot(mechX + dx2, mechY + dy4, pal.mapColor(metal2, 0.4));
                }
            }
        }
        fb.fillCircle(mechX + 6, mechY - 2.0, 3.0, pal.mapColor(14192714, 0.4));
        fb.plot(mechX + 7, mechY - 5.0, pal.mapColor(10510378, 0.4));
        fb.plot(mechX + 5, mechY - 5.0, pal.mapColor(10510378, 0.4));
        for (int ridge = 0; ridge < 7; ridge = ridge + 1) {
            fb.plot((mechX - 7) + ridge * 0.4, (mechY + 3) + ridge * 0.5, pal.mapColor(12613690, 0.4));
        }
        // Of the three targets only 1.0, set when finished, lies above 0.6.
        if (this.levelSmooth > 0.6) {
            for (int p4 = 0; p4 < 3; p4 = p4 + 1) {
                double rt = ((p4 / 3.0) + time * 0.4) % 1.0;
                fb.plotBlend((mechX + 9) + rt * 6, (mechY - 7) - rt * 9, (1 - rt) * 0.6, 16777215);
            }
        }
        // Edge-darkening strength scales with the palette's baseTone.
        double population = pal.baseTone * 0.3 + 0.18;
        for (int py3 = 0; py3 < h; py3 = py3 + 1) {
            for (int px2 = 0; px2 < w; px2 = px2 + 1) {
                double dist2 = Math.hypot(px2 - cx2, (py3 - cy) * 0.9);
                // Distance is normalised by the larger side times 1.5, and darkening starts past
                // 0.15, e.g. w = h = 200 and 40 px out gives r3 0.3 and edge2 0.15 × population.
                double r3 = dist2 / Math.max(w, h) * 1.5;
                double edge2 = app.scene.PixelScene.clamp01(r3 - 0.15) * population;
                if (edge2 > 0.01) {
                    // Writes fb.pixels directly, row-major as py3 * w + px2.
                    int idx = py3 * w + px2;
                    fb.pixels[idx] = app.scene.PixelScene.blendColor(edge2, fb.pixels[idx], 656900);
                }
            }
        }
    }

    /**
     * True for exactly four status strings; areEqual accepts null, so a null status gives false.
     */
    public final boolean isBusy() {
        return Intrinsics.areEqual(this.progress_statusText, "checking") || Intrinsics.areEqual(this.progress_statusText, "vision") || Intrinsics.areEqual(this.progress_statusText, "reviewing") || Intrinsics.areEqual(this.progress_statusText, "busy-review");
    }

    /**
     * Created in the constructor and passed to copyFrom at the start of every render.
     */
    public final PixelCanvas backdrop;
    /**
     * Carries eased brightness between frames; read and written only by render.
     */
    public double levelSmooth;
}
