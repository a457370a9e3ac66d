/*
 * Draws one frame of a round hub with up to seven player avatars spaced evenly around it. Each
 * frame reads the volatile fields, captures the player list once in a local, and paints back to
 * front: the effect pass, slot bases, the hub and its glow, brick stacks, avatars, then rings for
 * the active player. Every slot position comes from angleFor, so the shadows, bricks, avatars and
 * rings for one index line up.
 */
package app.scene2;

import java.util.Iterator;
import java.util.List;

import app.code.ui.PixelCanvas;
import app.geom.PolarMath;
import kotlin.collections.EmptyList;
import app.lists.ListUtils;
import app.math.UiUtilsKt;
import app.scene.Palette2;
import app.scene.PixelScene;
import app.scene.SceneLayer;
import app.shading.ShadowPainter;
import com.google.mediapipe.tasks.components.containers.a_2;
import kotlin.collections.CollectionsKt;

/** Scene layer: the wooden hub dial with avatars orbiting it and brick stacks standing on it.
 *  Avatar count, brick stacks, glow and card colours follow the {@link Player} list. */
public final class OrbitDial implements SceneLayer {

    /** Avatar list. */
    public volatile List<Player> items = EmptyList.INSTANCE;
    /** Progress value; negative disables the hub's glow swell. */
    public volatile float progress = -1f;
    /** While set, the hub glow pulses and its centre light blinks. */
    public volatile boolean animating;

    public final PixelCanvas effects = new PixelCanvas();

    /**
     * Avatars take these colours by slot index modulo the array length, so slot 3 uses 0xC89A3A
     * and 0x5A3A1A. Copilot players ignore both arrays.
     */
    public final int[] fillColors = { 0x2A3A5A, 0xB8503A, 0x3A7A5A, 0xC89A3A, 0x7A4A9A, 0x3A8A9A, 0xB04A70 };
    public final int[] strokeColors = { 0x14100C, 0x3A2A1A, 0x1A1410, 0x5A3A1A, 0x2A2A2A, 0x4A2A1A, 0x1A1410 };

    @Override
    public void render(PixelCanvas fb, double t, double phase, Double pulse) {
        int w = fb.width;
        int h = fb.height;
        final Palette2 P = new Palette2(PixelScene.skyStateAt(phase));
        final double hcx = w / 2.0;
        // The hub sits at 27% of the height, held between 96 and 150; h = 400 gives 108.
        final double hcy = Math.min(Math.max(h * 0.27, 96), 150);
        final double dialR = 30;

        // effect pass behind the dial, drawn before everything else
        effects.copyFrom(fb, h + P.intensity() * 7,
                new HoverEffect(hcy, hcx, h, w, fb, P));

        // Taking one snapshot keeps the count, the active index and every get(idx) on the same
        // list if another thread swaps the field mid-frame.
        final List<Player> items = this.items;
        // An empty list still draws four bare bases so the dial never looks empty; longer lists
        // are cut to seven slots.
        final int n = items.isEmpty() ? 4 : Math.min(items.size(), 7);
        // This holds the first active player, or -1 if none. It can reach 7 or more, and then the
        // ring block at the end skips it.
        int activeIdx = -1;
        int index = 0;
        for (Iterator<Player> iterator = items.iterator(); iterator.hasNext(); index++) {
            if (iterator.next().active) {
                activeIdx = index;
                break;
            }
        }
        // farthest slots first, nearest last -> nearest-on-top occlusion
        final List<Integer> order = CollectionsKt.sortedWith(UiUtilsKt.rangeUntil(0, n),
                (a, b) -> Double.compare(Math.sin(angleFor(n, a)), Math.sin(angleFor(n, b))));

        // per slot: floor shadow, base/cap and the rim ticks
        for (int idx : order) {
            double ang = angleFor(n, idx);
            // Empty placeholder bases sit closer to the hub, at radius 40 rather than 50.
            double dist = items.isEmpty() ? 40.0 : 50.0;
            double ax = PolarMath.plusCos(ang, dist, hcx);
            double ay = a_2.a(ang, dist, hcy);
            ShadowPainter.fillCircle(fb, ax + 2, ay + 3, 9, 8, 0.22);
            fb.fillCircle(ax, ay, 8, P.mapColor(0x3A2A1C, 1));
            fb.fillCircle(ax, ay, 6.5, P.mapColor(0x54402C, 1));
            // Eleven tick positions run across the slot, perpendicular to its angle. Each is
            // doubled one pixel outward to make a two-pixel rim.
            for (int it = -5; it <= 5; it++) {
                double bx = ax + Math.cos(ang) * 8 - Math.sin(ang) * it;
                double by = PolarMath.plusCos(ang, it, a_2.a(ang, 8, ay));
                fb.plot(bx, by, P.mapColor(0x241A10, 1));
                fb.plot(bx + Math.cos(ang), by + Math.sin(ang), P.mapColor(0x241A10, 1));
            }
        }

        // central wooden hub; its glow swells with progress
        ShadowPainter.fillCircle(fb, hcx + 3, hcy + 5, dialR + 2, dialR + 1, 0.30);
        fb.fillCircle(hcx, hcy, dialR, P.mapColor(0x3C2A1A, 1));
        fb.fillCircle(hcx, hcy, dialR - 2, P.mapColor(0x8A6238, 1));
        // Wood grain: inside the light disc, pixels with (xx/3 + yy) % 7 == 0 are darkened 8%. The
        // integer division turns this into slanted streaks.
        for (int yy = PixelScene.roundToInt(hcy - dialR); yy <= PixelScene.roundToInt(hcy + dialR); yy++) {
            for (int xx = PixelScene.roundToInt(hcx - dialR); xx <= PixelScene.roundToInt(hcx + dialR); xx++) {
                double rr = Math.hypot(xx - hcx, yy - hcy);
                if (rr < dialR - 2 && ((xx / 3 + yy) % 7 == 0)) fb.blendPixel(0.08, xx, yy, 0x000000);
            }
        }
        // The swell saturates early: progress 0.1 gives 0.7, and anything from about 0.143 up
        // gives 1. This widens the glow radius from 58 to 74.
        double swell = progress >= 0 ? PixelScene.clamp01(progress * 7.0) : 0;
        double glowAlpha = animating ? a_2.b(t, 3.0, 0.03, swell * 0.4 + 0.28) : P.glow * 0.14 + 0.16;
        fb.drawSoftCircle(hcx, hcy, swell * 16 + 58.0, glowAlpha, 0xFFD9A0);
        fb.fillRect(PixelScene.roundToInt(hcx) - 3, PixelScene.roundToInt(hcy) - 2, 6, 5, 0x1A1A1E);
        fb.fillRect(PixelScene.roundToInt(hcx) - 2, PixelScene.roundToInt(hcy) - 1, 4, 3, 0x2E2E34);
        if (animating) {
            // The centre light is on while sin(4t) > -0.2, a little over half of each cycle.
            final boolean blink = Math.sin(t * 4) > -0.2;
            fb.setPixel(PixelScene.roundToInt(hcx), PixelScene.roundToInt(hcy), blink ? 0xFF4A3A : 0x5A1A14);
            if (blink) fb.drawSoftCircle(hcx + 0.5, hcy + 0.5, 5, 0.5, 0xFF4A3A);
        }

        // bricks standing on the dial, stacked 1..4 high by each player's weight
        for (int idx : CollectionsKt.take(ListUtils.indicesOf(items), n)) {
            double ang = angleFor(n, idx);
            // With weight 0.5 the value is 3.0, giving three layers; weight 0.8 gives 4.2, clamped
            // to four.
            int layers = UiUtilsKt.coerceInInt(
                    (int) (items.get(idx).weight * 4 + 1.0), 1, 4);
            double prx = hcx + Math.cos(ang) * (dialR - 11);
            double pry = a_2.a(ang, dialR - 11, hcy);
            // Each layer moves one pixel right and up to form a staircase. Only the top layer uses
            // the lighter colour.
            for (int s = 0; s < layers; s++) {
                fb.fillRect(PixelScene.roundToInt(prx) - 3 + s, PixelScene.roundToInt(pry) - 2 - s, 6, 5,
                        s == layers - 1 ? 0xF2EEE2 : 0xD6D0C0);
            }
            // The grey mark sits on the top layer, following the same per-layer shift.
            fb.fillRect(PixelScene.roundToInt(prx) - 2 + layers - 1, PixelScene.roundToInt(pry) - layers + 1, 3, 1,
                    0x8A8A92);
        }

        // avatars on top, nearest last
        for (int slot : CollectionsKt.sortedWith(UiUtilsKt.rangeUntil(0, Math.min(n, items.size())),
                (a, b) -> Double.compare(Math.sin(angleFor(n, a)), Math.sin(angleFor(n, b))))) {
            Player it = items.get(slot);
            double ang = angleFor(n, slot);
            double cx = hcx + Math.cos(ang) * 49.0;
            double cy = a_2.a(ang, 49.0, hcy);
            boolean copilot = it.copilot;
            int fill = copilot ? 0x1E2A44 : fillColors[slot % fillColors.length];
            int stroke = copilot ? 0x14100C : strokeColors[slot % strokeColors.length];
            if (it.active) {
                fb.drawSoftCircle(cx, cy, 20, a_2.b(t, 5.0, 0.12, 0.5), 0xFFF0C0);
            }
            // elliptical body, lightened along one side
            for (int dy = -7; dy <= 7; dy++) {
                for (int dx = -4; dx <= 4; dx++) {
                    // Points are kept where dx²/16 + dy²/49 ≤ 1, giving a 9×15 ellipse. It is
                    // rotated by the slot angle so its long axis points across the slot.
                    if (!(dx * dx / 16.0 + dy * dy / 49.0 > 1.0)) {
                        fb.plot(Math.cos(ang) * dx + (cx - Math.sin(ang) * dy),
                                a_2.a(ang, dx, PolarMath.plusCos(ang, dy, cy)),
                                P.mapColor(dx < -1 ? PixelScene.mixColor(0.12, fill, 0xFFFFFF) : fill, 0.5));
                    }
                }
            }
            // Subtracting along the angle puts the head three pixels toward the hub, because the
            // body sits at radius 49 from it.
            double headX = cx - Math.cos(ang) * 3;
            double headY = cy - Math.sin(ang) * 3;
            fb.fillCircle(headX, headY, 4.2, P.mapColor(stroke, 0.5));
            fb.fillCircle(headX - Math.cos(ang) * 1.5, headY - Math.sin(ang) * 1.5, 2.0,
                    P.mapColor(PixelScene.mixColor(0.75, stroke, 0xD9A070), 0.4));
        }

        // three phase-staggered ring arcs spreading from the active player's slot toward the hub
        if (activeIdx >= 0 && activeIdx < n) {
            double ang = angleFor(n, activeIdx);
            double px = hcx + Math.cos(ang) * 44.0;
            double py = a_2.a(ang, 44.0, hcy);
            for (int i = 0; i < 3; i++) {
                // The three rings are a third of a cycle apart. At t = 0, ring 1 has phase 0.333,
                // radius about 19.3 and opacity 0.333, and it fades as it grows to 46.
                double ringPhase = ((i / 3.0) + t * 0.9) % 1.0;
                double r = 40 * ringPhase + 6;
                // Adding π points the arc back toward the hub. It spans ±0.7 rad in 0.035 steps,
                // about 40 plots.
                double pingAng = ang + Math.PI;
                for (double arcAng = pingAng - 0.7; arcAng < pingAng + 0.7; arcAng += 0.035) {
                    fb.plotBlend(PolarMath.plusCos(arcAng, r, px),
                            a_2.a(arcAng, r, py),
                            (1 - ringPhase) * 0.5, 0xFFFFFF);
                }
            }
        }
    }

    public static double angleFor(int n, int slot) {
        // Slot 0 is at π/2, and the others step by 2π/n; with n = 4, slot 1 is at π. Sorting by
        // the sine of this angle draws slot 0 last.
        return (slot * 2 * Math.PI / n) + Math.PI / 2;
    }

}
