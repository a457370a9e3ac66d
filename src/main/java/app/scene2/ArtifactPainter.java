/*
 * Animates a pixel-art artifact sprite and a fan of seven forks above it, driven by a stored
 * progress value plus wall-clock time. update saves progress, and render reads it with the
 * per-fork flags list. render draws, in this order: a tinted backdrop, a floor, the sprite, two
 * glows on the sprite, a brief white flash, then each fork's connection line, burst and marker. A
 * fork becomes active once progress passes its start from SpeedCurve.speedAt. Its flag picks the
 * fork's color and decides whether it can lift the backdrop tint.
 */
package app.scene2;

import java.util.List;

import app.motion.Easing;
import app.scene.PixelScene;
import app.text.Oscillator;
import app.code.ui.PixelCanvas;
import app.ui.components3.WaveMath;
import com.google.mediapipe.tasks.components.containers.AnimationUtil;
import app.draw.DrawHelper;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ArtifactPainter implements Updatable {
    public static final SpeedCurve Companion = new SpeedCurve();
    public double progress;
    /**
     * Boolean flags indexed by fork 0..6; an index past the end of the list reads as false, so a
     * shorter list just leaves the later forks unflagged.
     */
    public List flags;

    @Override
    public final void curveTo(double x1, double y1, double x2, double y2, double x3) {

    }

    @Override
    public final void quadTo(double sx, double sy, double ex) {

    }

    @Override
    public final void setWidth(double value) {

    }

    @Override
    public final void addArc(double radius, double startAngle, double endAngle) {

    }

    @Override
    public final void addCurve(double y, double high, double slope) {

    }

    @Override
    public final void moveTo(double x, double y, double z) {
    }

    @Override
    public final void setAlpha(double t) {

    }

    /**
     * Only stores the value; render uses whatever progress was last stored, so a frame shows the
     * new state only after update has run.
     */
    @Override
    public final void update(double progress) {
        this.progress = progress;
    }

    @Override
    public final void render(PixelCanvas fb, double timeS, double secondary, Double extra) {
        // If no sprite config is registered under this key, nothing at all is drawn for the frame.
        SceneConfig cfg = SpriteRegistry.getSprite("artifact_laplace");
        if (cfg == null) return;
        int unit = DrawHelper.pixelScale(fb);
        // The sprite is 16 scaled units wide, and y starts at 90% of the canvas height as the
        // floor line.
        int s = unit * 16;
        int y = (int)(fb.height * 0.9);
        int cx = fb.width / 2;
        // close follows the first 0.12 of progress, and dAlpha starts at 0.12 and spans the next
        // 0.07, so the sprite closes before the glows appear.
        double close = PixelScene.smoothstep(progress / 0.12);
        double dAlpha = PixelScene.smoothstep((progress - 0.12) / 0.07);
        double frontLift = 0.0;
        int n = 0;
        // frontLift keeps the largest envelope over all flagged forks, each shaped by points at
        // start, +0.03, +0.05 and +0.14 progress; unflagged forks never raise it.
        while (n < 7) {
            boolean done = n >= 0 && n < flags.size()
                    ? (Boolean)flags.get(n) : false;
            if (done) {
                double start = SpeedCurve.speedAt(n);
                frontLift = Math.max(frontLift, DrawHelper.envelope(progress,
                        start, start + 0.03, start + 0.05, start + 0.14));
            }
            n++;
        }

        // frontLift blends the tint between the two colors and also strengthens the backdrop to
        // 0.1 + 0.2*dAlpha + 0.16*frontLift, for example 0.46 when both are 1.
        int gate = PixelScene.blendColor(frontLift, 0x7AF4FF, 0xC0202A);
        DrawHelper.drawBackdrop(0.1 + 0.2 * dAlpha + 0.16 * frontLift,
                cx, fb.height * 0.52, gate, fb);

        DrawHelper.drawFloor(dAlpha, y, (int)(s * 0.9), 0x7AF4FF, fb);
        // left centers the 16-unit sprite on cx; y is then lifted 9 pixels above the floor line
        // before the sprite rows are placed.
        int left = cx - s / 2;
        y -= 9;
        int bob = WaveMath.subtractScaledIndex(close * unit,
                1.5, y - unit * 15);
        // dy adds a time-based wave to bob, so the sprite keeps moving after close has settled.
        int dy = PixelScene.roundToInt(Oscillator.wave(timeS, 1.2, 1.5)) + bob;
        double open = 1.0 - close;
        int firstRow = WaveMath.scaledIndexOffset(open * unit, 3, dy);
        // Drawn at opacity open*0.88, so it fades as close rises; the 'p' recolor map is passed
        // only while dAlpha is below 0.5, and null after that.
        DrawHelper.drawSprite(fb, cfg, 0, 15, left, firstRow, unit,
                        0, 0.0, 0x08080E, open * 0.88,
                        dAlpha < 0.5 ? MapsKt.mapOf(
                                new Pair<>('p', 0x15101C)) : null,
                        null, null, 12672);

        // The glow anchors sit 8.5 units below the sprite's first row, at 5.5 and 9.5 units from
        // its left edge.
        double topRow = firstRow + unit * 8.5;
        double trunkX = left + unit * 5.5;
        double rightX = left + unit * 9.5;

        // Glow strength pulses between 80% and 100% of dAlpha*0.75, at five radians per second.
        if (dAlpha > 0)
            for (double x : new double[]{trunkX, rightX})
                StatPainter.drawGlow(x, topRow, unit * 2.6,
                        dAlpha * 0.75 * (0.8 + 0.2 * Math.sin(timeS * 5)),
                        0x7AF4FF, fb);

        // A one-off flash over progress 0.12..0.24 that fades linearly from 0.55; at 0.18 it is
        // 0.275.
        if (progress >= 0.12 && progress <= 0.24)
            StatPainter.drawGlow(cx, topRow, s * 0.7, 0.55 *
                    (1 - (progress - 0.12) / 0.12), 0xFFFFFF, fb);

        // Fan width is capped at 44% of canvas width, so a large unit on a narrow canvas keeps the
        // forks inside.
        double treeW = Math.min(s * 0.74, fb.width * 0.44);
        double rootY = firstRow + unit * 9.0;
        int fi = 0;

        while (fi < 7) {
            int i = fi;
            // Angles step from 0.9π for fork 0 to about 0.1π for fork 6, with fork 3 near 0.5π, so
            // the forks form an arc; the sine keeps every forkY above rootY.
            double angle = Math.PI * (1 - (0.1 + 0.1333 * i));
            double forkX = WaveMath.cosLinear(angle,
                    (double)treeW, (double)cx);
            double forkY = rootY - Math.sin(angle) * treeW * 0.96;
            // localT measures progress past this fork's start in units of 0.05; the branches below
            // treat 0 or less as not reached and 1 or more as finished.
            double localT = PixelScene.clamp01((progress
                    - SpeedCurve.speedAt(i)) / 0.05);
            boolean correct = i >= 0 && i < flags.size()
                    ? (Boolean)flags.get(i) : false;
            int tone = correct ? 0xE0463C : 0x7AF4FF;

            // Before its start a fork shows only a dim dot, and only once close exceeds 0.3.
            if (localT <= 0) {
                if (close > 0.3)
                    DrawHelper.drawParticle(forkX, forkY, unit * 0.75,
                            close * 0.9, 0x2A3A46, fb);
            } else {
                if (localT < 1) {
                    // Forks 0-2 connect to the trunk glow, forks 4-6 to the right glow, and fork 3
                    // to the center.
                    double dropX = i < 3 ? trunkX : (i > 3 ? rightX : cx);
                    // 25 samples with u = k/24 include both ends, u = 0 and u = 1.
                    for (int k = 0; k < 25; k++) {
                        double u = (double) k / 24;
                        fb.plotBlend(AnimationUtil.interpolate(
                                forkX, dropX, u, dropX),
                                AnimationUtil.interpolate(forkY, topRow,
                                u, topRow),
                                AnimationUtil.interpolate(1.0, localT,
                                0.75, 0.15), tone);
                    }
                    // The burst grows with localT while it fades: at localT 0.5 the radius is 2.5
                    // units and the alpha 0.3, and it stops once localT reaches 1.
                    StatPainter.drawGlow(forkX, forkY,
                            unit * 5.0 * localT, 0.6 *
                            (1 - localT), 0xFFFFFF, fb);
                }

                // The steady glow stays after the connection finishes; adding i to the phase keeps
                // the forks from pulsing in unison.
                StatPainter.drawGlow(forkX, forkY, unit * 3.4,
                        0.6 * localT * (0.82 + 0.18 * Math.sin(
                                timeS * 3 + i)), tone, fb);
                DrawHelper.drawParticle(forkX, forkY, WaveMath.spread(
                        localT, 0.55, 0.6, unit), 1.0, tone, fb);
                // The core square is unit/2 wide, at least 1, shifted by unit/4 and one extra
                // pixel up; for unit 4 it is 2x2, starting 1 left and 2 up from the fork.
                fb.fillRect(PixelScene.roundToInt(forkX) - unit / 4,
                PixelScene.roundToInt(forkY) - unit / 4 - 1,
                unit / 2 < 1 ? 1 : unit / 2,
                unit / 2 < 1 ? 1 : unit / 2,
                PixelScene.blendColor(0.8, tone, 0xFFFFFF));
            }

            fi++;
        }
    }
}
