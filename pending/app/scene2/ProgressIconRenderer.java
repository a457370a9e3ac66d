/*
 * Renders one of three short pixel-art animations on a canvas, chosen by cls and timed by the
 * pulse value that update stores. render looks up a sprite sheet once per call and returns without
 * drawing if it is missing. It then sizes a 16-unit figure from the canvas pixel scale, centres it
 * horizontally with its floor near 87% of the height, and layers backdrop, floor shadow, sprites,
 * glows and particles. Each layer switches on inside its own pulse window, while dt is passed to
 * the sinusoidal and helper motions. Layout and input callbacks are empty, so pulse changes only
 * through update.
 */
package app.scene2;

import app.code.ui.PixelCanvas;
import app.draw.DrawHelper;
import app.motion.Easing;
import kotlin.Pair;
import kotlin.ranges.IntProgression;
import app.scene.PixelScene;
import app.text.Oscillator;
import app.ui.components3.WaveMath;
import com.google.mediapipe.tasks.components.containers.a_2;
import kotlin.collections.MapsKt;

public final class ProgressIconRenderer implements Updatable {
    public static final FrameHelper Companion = new FrameHelper();
    public final int cls;
    /**
     * Starts at 0.0, so a render before any update draws each variant's opening pose.
     */
    public double pulse = 0.0;

    /**
     * Only 0 and 1 have their own branch; every other value plays the default variant.
     */
    public ProgressIconRenderer(final int cls) {
        this.cls = cls;
    }

    @Override
    public final void layout(final double x, final double y, final double width, final double height, final double scale) {}

    @Override
    public final void onPress(final double x, final double y, final double time) {}

    @Override
    public final void update(final double pulse) {
        // Stored without clamping; each window in render turns pulse into its own ratio through
        // clamp01 or smooth.
        this.pulse = pulse;
    }

    @Override
    public final void onDrag(final double x, final double y, final double time) {}

    @Override
    public final void render(final PixelCanvas fb, final double dt, final double glow, final Double crush) {
        // A null lookup leaves the canvas untouched for this frame.
        final var artifact = ArtifactStore.find("artifact_cat");
        if(artifact == null) return;
        final var pixel = DrawHelper.pixelScale(fb);
        // The figure box is 16 scaled pixels wide and the body 15 tall; with pixel 3 that is 48
        // and 45.
        final var h = pixel * 16;
        final var body = pixel * 15;
        final double height = fb.height;
        // Example: height 200 and pixel 3 give groundY 174, floor 167, top 122, neckTop 143 and
        // capTop 152.
        final var groundY = (int)(0.87 * height);
        final var cx = fb.width / 2;
        final var floor = groundY - 7;
        final var top = floor - body;
        final int neckTop = pixel * 7 + top;
        final int capTop = pixel * 10 + top;
        // the variant picks which animation is played
        switch(this.cls) {
            default: {
                // appear ramps as pulse goes from 0.3 to 0.39, crushed from 0 to 0.3, and fade
                // from 0.34 to 0.54.
                final var appear = PixelScene.smooth((this.pulse - 0.3) / 0.09);
                final var crushed = PixelScene.clamp01(this.pulse / 0.3);
                final var fade = PixelScene.smooth((this.pulse - 0.34) / 0.2);
                final double mid = cx;
                DrawHelper.backdrop(0.1 * fade + 0.2, mid, height * 0.5, PixelScene.lerpColor(fade, 11571455, 9050658), fb);
                DrawHelper.floorShadow(fade * 0.6, groundY, (int)(h * 1.05), 9050658, fb);
                final var half = h / 2;
                // shake while the lid is still closing
                final var lx = cx - half + (appear < 1.0 ? PixelScene.roundToInt(Math.sin(this.pulse * 250.0) * crushed * crushed * pixel * 0.5) : 0);
                final var shade = fade * 0.3;
                DrawHelper.drawSprite(fb, artifact, 10, 14, lx, top, pixel, 0, 0.0, 1709088, shade, null, null, null, 14720);
                final var inset = pixel * 2;
                // A 12-unit strip, inset two units, sits one unit above capTop and shifts colour
                // with appear.
                fb.fillRect(lx + inset, capTop - pixel, pixel * 12, pixel, PixelScene.lerpColor(appear, 1380380, 328458));
                final double unit = pixel;
                // This layer sinks by appear squared times 4.6 units; with appear 1 and pixel 3
                // that is 13.8, rounded to 14.
                DrawHelper.drawSprite(fb, artifact, 7, 9, WaveMath.stepOffset(appear * unit, 6.5, lx), PixelScene.roundToInt(appear * appear * unit * 4.6) + top, pixel, floor, 0.0, 1709088, shade, null, null, null, 14592);
                // cook spans pulse 0.4 to 0.92; the strict bounds drop the sprite and puffs at
                // both ends, and left fades them as cook nears 1.
                final var cook = PixelScene.clamp01((this.pulse - 0.4) / 0.52);
                if(cook > 0.0 && cook < 1.0) {
                    final var fy = Oscillator.rise(cook, height, 0.46, capTop - inset);
                    final var fx = Math.sin(dt * 0.6 + cook * 5.0) * unit * 1.6 + mid;
                    final var sx = PixelScene.roundToInt(fx) - half;
                    final var sy = PixelScene.roundToInt(fy) - pixel * 3;
                    final var left = 1.0 - cook;
                    DrawHelper.drawSprite(fb, artifact, 1, 6, sx, sy, pixel, 0, 0.62 * left, 10132660, 0.8, null, null, null, 14464);
                    // Five puffs step downward by 1.3 scaled pixels each from fy plus three units,
                    // with sway phase 2 radians apart.
                    for(var i = 0; i < 5; i++) {
                        final double t = i;
                        DrawHelper.puff(Math.sin(6 * cook + t * 2.0) * unit * 1.4 + fx, unit * 3.0 + fy + i * pixel * 1.3, WaveMath.spread(t, 0.12, 0.9, unit), left * 0.22, 9079968, fb);
                    }
                }
                break;
            }
            case 1: {
                // trip runs over pulse 0.34 to 0.64.
                final var trip = PixelScene.clamp01((this.pulse - 0.34) / 0.3);
                final double lie;
                // The curve below is also 0 at trip 0 (1 - 2.70158 + 1.70158), so this branch only
                // skips the arithmetic.
                if(trip <= 0.0) {
                    lie = 0.0;
                }
                else {
                    // back-out easing with a small overshoot
                    final var over = trip - 1;
                    // Example: trip 0.8 gives over -0.2, cubic 0.9784 and lie about 1.046, the
                    // overshoot before settling at 1.
                    final var cubic = Math.pow(over, 3) * 2.70158 + 1.0;
                    lie = Math.pow(over, 2) * 1.70158 + cubic;
                }
                final var stretch = PixelScene.smooth((this.pulse - 0.36) / 0.2);
                final double mid = cx;
                DrawHelper.backdrop(0.34 * stretch + 0.2, mid, height * 0.5, PixelScene.lerpColor(stretch, 11571455, 6283402), fb);
                final double size = h;
                DrawHelper.floorShadow(stretch, groundY, (int)(size * 1.05), 6283402, fb);
                final var crush2 = PixelScene.clamp01(this.pulse / 0.3);
                final var pre = PixelScene.smooth((this.pulse - 0.3) / 0.07);
                // Same wobble as the default branch, but it ends once pre reaches 1, at pulse
                // 0.37.
                final var lx = cx - h / 2 + (pre < 1.0 ? PixelScene.roundToInt(Math.sin(this.pulse * 250.0) * crush2 * crush2 * pixel * 0.5) : 0);
                // The strip and lifting layer appear once pre is above 0; the layer's offset is (1
                // - lie) times 6.6 plus 3 units, so with pixel 3 it moves from 29 down to 9 and
                // briefly past 9 during overshoot.
                if(pre > 0.0) {
                    fb.fillRect(pixel * 2 + lx, capTop - pixel, pixel * 12, pixel, 656912);
                    final double unit = pixel;
                    DrawHelper.drawSprite(fb, artifact, 1, 6, lx, PixelScene.roundToInt((1.0 - lie) * 6.6 * unit + unit * 3.0) + top, pixel, capTop, 0.0, null, 0.0, null, null, null, 16128);
                }
                DrawHelper.drawSprite(fb, artifact, 10, 14, lx, top, pixel, 0, 0.0, null, 0.0, null, null, null, 16256);
                // Drawn only until pre reaches 1, with both its offset scale s and the 1 - pre
                // argument following pre.
                if(pre < 1.0) {
                    final var s = pixel * pre;
                    DrawHelper.drawSprite(fb, artifact, 7, 9, WaveMath.scaleOffset(s, 5.0, lx), WaveMath.scaleOffset(s, 9.0, top), pixel, 0, 1.0 - pre, null, 0.0, null, null, null, 16000);
                }
                // Before pre starts, a small glow brightens with crush2 up to strength 0.5.
                if(pre <= 0.0) {
                    final double unit = pixel;
                    StatPainter.glow(8.5 * unit + lx, 11.5 * unit + top, unit * 3.0, crush2 * 0.5, 11571455, fb);
                }
                final var now = this.pulse;
                // A flash over pulse 0.3 to 0.42 whose strength falls linearly from 0.7 to 0.
                if(0.3 <= now && now <= 0.42) {
                    StatPainter.glow(mid, capTop, size * 0.8, (1.0 - (now - 0.3) / 0.12) * 0.7, 16777215, fb);
                }
                if(stretch > 0.0) {
                    // Twelve dots sit 30 degrees apart, starting at 0.3 radians, on a radius that
                    // grows with a second smooth window from 0.36 to 0.76.
                    for(var i = 0; i < 12; i++) {
                        final double k = i;
                        final var a = Math.PI * k / 6 + 0.3;
                        final var sway = WaveMath.wave(dt * 3, k, 1.5, (PixelScene.smooth((this.pulse - 0.36) / 0.4) * 0.55 + 0.3) * size);
                        // A dot is skipped for this frame when its flicker value is 0.75 or more.
                        if(WaveMath.flicker(k, 0.37, dt * 2.0, 1.0) < 0.75) {
                            final var fx = WaveMath.polarX(a, sway, mid);
                            final var fy = neckTop + pixel - Math.sin(a) * sway * 0.7;
                            // The int cast truncates, so with pixel 1 the size would be 0; the
                            // check keeps it at least 1.
                            final var dotSize = (int)(pixel * 0.6);
                            DrawHelper.dot(fx, fy, (dotSize < 1 ? 1 : dotSize), 10154168, fb);
                        }
                    }
                }
                break;
            }
            case 0: {
                // walk runs over pulse 0.26 to 0.52, flip switches at 0.52, and land runs over 0.6
                // to 0.82.
                final var walk = PixelScene.smooth((this.pulse - 0.26) / 0.26);
                final int flip = (this.pulse >= 0.52) ? 1 : 0;
                final var land = PixelScene.smooth((this.pulse - 0.6) / 0.22);
                final double mid = cx;
                DrawHelper.backdrop((Math.sin(5.0 * dt) * 0.2 + 0.8) * (0.16 * land) + 0.2, mid, height * 0.5, 11571455, fb);
                final double size = h;
                DrawHelper.floorShadow(land, groundY, (int)(size * 1.05), 11571455, fb);
                final var lx = cx - h / 2;
                var ya = 0;
                // A half-unit drop that decays linearly to 0 over pulse 0.52 to 0.6; pixel 4 at
                // pulse 0.56 gives 1.
                if(this.pulse >= 0.52 && this.pulse <= 0.6) {
                    ya = PixelScene.roundToInt((1.0 - (this.pulse - 0.52) / 0.08) * pixel * 0.5);
                }
                // This layer is drawn only before the flip and bobs only while walk is still 0.
                if(flip == 0) {
                    DrawHelper.drawSprite(fb, artifact, 1, 6, lx, WaveMath.stepOffset(walk * 6.6, pixel, top) + (walk <= 0.0 ? PixelScene.roundToInt(Oscillator.bob(dt, 2.2, 0.8)) : 0), pixel, neckTop, 0.0, null, 0.0, null, null, null, 16128);
                }
                DrawHelper.drawSprite(fb, artifact, 7, 14, lx, top + ya, pixel, 0, 0.0, null, 0.0, null, null, null, 16256);
                if(this.pulse >= 0.52 && this.pulse <= 0.7) {
                    // Two puffs per side, mirrored by the side sign, spread outward and upward as
                    // t goes from 0 to 1 while their strength (1 - t) times 0.38 fades.
                    for(var side : new int[] {-1, 1}) {
                        for(var i = 0; i < 2; i++) {
                            final var t = (this.pulse - 0.52) / 0.18;
                            final double unit = pixel;
                            final var reach = t * unit;
                            final double k = i;
                            DrawHelper.puff(((2.5 * k + 2.5) * reach + size * 0.5) * side + mid, groundY - 8.5 - (k + 1.0) * reach, Easing.blend(t, 0.6, 0.6, WaveMath.spread(k, 0.25, 0.9, unit)), (1 - t) * 0.38, 10132656, fb);
                        }
                    }
                }
                // Four layers split the columns into 0 to 7 and 8 to 15; drift brightens one half
                // while the other sits at its floor, each ranging from 0.42 to 1 times land.
                if(land > 0.0) {
                    final double left = lx;
                    final double unit = pixel;
                    final var glowSize = unit * 3.2;
                    StatPainter.glow(8.5 * unit + left, 11.5 * unit + top, glowSize, (Math.sin(this.pulse * 30 + 6.0 * dt) * 0.4 + 0.6) * (0.55 * land), 11571455, fb);
                    final var drift = Math.sin(this.pulse * 34.0 + 4.2 * dt);
                    final var lift = top - PixelScene.roundToInt(a_2.b(dt, 1.3, 1.5, glowSize));
                    final var pl = (PixelScene.clamp01(drift) * 0.58 + 0.42) * land;
                    final var pr = (PixelScene.clamp01(-drift) * 0.58 + 0.42) * land;
                    DrawHelper.drawSprite(fb, artifact, 1, 6, lx, lift, pixel, 0, pl * 0.85, null, 0.0, MapsKt.mapOf(new Pair('n', 4864650)), "n", new IntProgression(0, 7, 1), 1664);
                    DrawHelper.drawSprite(fb, artifact, 1, 6, lx, lift, pixel, 0, pl, null, 0.0, MapsKt.mapOf(new Pair('k', 15129855)), "kpew", new IntProgression(0, 7, 1), 1664);
                    DrawHelper.drawSprite(fb, artifact, 1, 6, lx, lift, pixel, 0, pr * 0.7, null, 0.0, MapsKt.mapOf(new Pair('n', 2894904)), "n", new IntProgression(8, 15, 1), 1664);
                    DrawHelper.drawSprite(fb, artifact, 1, 6, lx, lift, pixel, 0, pr * 0.85, null, 0.0, MapsKt.mapOf(new Pair[] {new Pair('k', 8158350), new Pair('w', 5921386)}), "kpew", new IntProgression(8, 15, 1), 1664);
                    for(var i = 0; i < 6; i++) {
                        final double k = i;
                        if(WaveMath.flicker(k, 0.31, dt * 3.0, 1.0) < 0.5) {
                            // Sparkles alternate between 8 and 8.5 units across, by odd or even
                            // index, and show only when their flicker is below 0.5.
                            final var sx = 8.0 * unit + left + unit / 2 * (i % 2);
                            fb.plotBlend(sx, Oscillator.waveY(k, 1.5, unit, lift), land * 0.8, 11571455);
                        }
                    }
                }
            }
        }
    }

    /**
     * Nothing advances per frame here; motion comes only from update and the values passed to
     * render.
     */
    @Override
    public final void onFrame(final double time) {}

    @Override
    public final void onRelease(final double x, final double y, final double time) {}

    @Override
    public final void onHover(final double x, final double y, final double time) {}

    @Override
    public final void onIdle(final double time) {}
}
