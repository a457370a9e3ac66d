/*
 * Draws an animated pixel scene into a PixelCanvas on each render call, driven by a repeating
 * cycle clock. nextGapTime marks when a pair of pipe-shaped columns descends beside a vertical
 * post, holds, then drops away, while three small figures cross, warning lamps flash and a chip
 * counts down. render recomputes the layout on size changes, advances the cycle and paints each
 * layer, calling drawBird partway through to move and draw the bird sprite. moveTo and addArc
 * handle input and only update shared fields (targets, tap and flap times, nextGapTime), which the
 * next render and drawBird read.
 */
package app.scene;

import java.util.List;
import java.util.Map;

import app.motion.Easing;
import app.code.ui.PixelCanvas;
import app.math.UiUtilsKt;
import app.quest.alarm.QuestComparator;
import app.text.Oscillator;
import app.ui.components3.WaveMath;
import app.ui.screens.TaskScreenKt;
import kotlin.collections.EmptyList;
import app.util.MapUtil;
import com.google.mediapipe.tasks.components.containers.a_2;
import app.util.Pair2;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class FlappyScene implements DrawOps {
    public final SignalState imageCache = new SignalState();
    public final PixelCanvas layerBuffer = new PixelCanvas();
    /**
     * Rebuilt with nine shrubs whenever the canvas size changes; it starts empty, so no shrubs are
     * drawn before the first render.
     */
    public List decorObjects = EmptyList.INSTANCE;
    public int canvasWidth;
    public int canvasHeight;
    /**
     * NaN until the first render; render treats NaN, or a clock that went backwards, as a restart
     * of the cycle.
     */
    public double lastTime = Double.NaN;
    /**
     * Clock value at which the current cycle's phase is zero; render derives phase as the clock
     * minus this value.
     */
    public double nextGapTime = 10.0;
    public double birdBaseY;
    /**
     * NaN means the bird is not placed yet, so drawBird puts it at its home spot; render sets it
     * back to NaN on restart. Together with birdBaseY it is the bird's current position.
     */
    public double anchorX = Double.NaN;
    public double targetX;
    public double targetY;
    /**
     * Earliest clock value at which the bird may choose a new random wander target.
     */
    public double nextSpawnTime;
    public int facing = 1;
    /**
     * lastFlapTime and lastTapTime start at -99, so no hop, bubble or urgent move appears at clock
     * 0.
     */
    public double lastFlapTime = -99.0;
    public double lastTapTime = -99.0;
    /**
     * Holds the clock value of the previous tap, not a coordinate; moveTo compares against it to
     * detect double taps.
     */
    public double lastY = -99.0;
    /**
     * x of the post column that the pipes, lamps and brackets are drawn around (the bird itself
     * sits at anchorX); set on resize to 30% of the width.
     */
    public int birdX = 0;
    public int playLeft = 0;
    public int playRight = 0;
    public int playTop = 0;
    public int playBottom = 0;
    public int ledgeY = 0;

    /**
     * No-op: this scene takes no action on this callback, and the same holds for setWidth, quadTo,
     * addCurve and setAlpha below.
     */
    @Override
    public final void curveTo(double x, double y, double w, double h, double sunT) {
    }

    @Override
    public final void addArc(double x, double width, double opacity) {
        // A double tap near the post schedules the next gap one second ahead, unless it is already close.
        if (Math.abs(x - (double) this.birdX) < 16.0
                && (this.nextGapTime - opacity > 1.5 || opacity - this.nextGapTime > 24.0)) {
            // Example: a tap at clock 30 with nextGapTime 40 gives 40 - 30 = 10 > 1.5, so the gap
            // moves to 31 (phase -1). With nextGapTime 31.2 the gap is only 1.2 ahead and stays
            // put. The second test also allows the reschedule late in a cycle, when phase is above
            // 24.
            this.nextGapTime = opacity + 1.0;
        }
    }

    @Override
    public final void moveTo(double x, double y, double a) {
        // A tap less than 0.55 after the previous one and within 16 px of the post counts as a
        // double tap. lastY is updated only after this check, because updating it first would make
        // every tap compare against itself.
        if (a - this.lastY < 0.55 && Math.abs(x - (double) this.birdX) < 16.0) {
            addArc(x, y, a);
        }
        this.lastY = a;
        // A tap within 11 px of the bird's body centre (5 px above its base, since the sprite
        // grows upward) is a poke. It starts the hop and YIP bubble in drawBird and leaves the
        // target unchanged. The NaN test skips this until drawBird has placed the bird.
        if (!Double.isNaN(this.anchorX) && Math.hypot(x - this.anchorX, y - (this.birdBaseY - 5)) < 11.0) {
            this.lastFlapTime = a;
            return;
        }
        // Taps in the outer margin are ignored; the bounds lie 3, 2, 4 and 2 px inside the play
        // rectangle.
        boolean insidePlayfield = x > this.playLeft + 3
                && x < this.playRight - 2
                && y > this.playTop + 4
                && y < this.playBottom - 2;
        if (!insidePlayfield) return;
        // x is clamped between playLeft+8 and 8 px left of the canvas middle, where the panel
        // begins. Setting nextSpawnTime to a+5 stops random wandering from replacing the tap
        // target for five clock units. lastTapTime makes movement urgent for the next 3 units and
        // blocks gliding for 20.
        this.targetX = UiUtilsKt.coerceIn(x, this.playLeft + 8.0, (double) this.canvasWidth * 0.5 - 8.0);
        this.targetY = y;
        this.nextSpawnTime = a + 5;
        this.lastTapTime = a;
    }

    /**
     * The height argument is the scene clock: all timing below reads it, while time only selects
     * the sky state.
     */
    @Override
    public final void render(PixelCanvas fb, double height, double time, Double word) {
        double width = (double) fb.width;
        double height2 = (double) fb.height;
        // Layout depends only on canvas size, so it is recomputed only when the size changes.
        // Example: a 200 by 160 canvas gives birdX 60, playLeft 72, playRight 132, playTop 38,
        // playBottom 125 and ledgeY 21 when values round to the nearest integer.
        if (fb.width != this.canvasWidth || fb.height != this.canvasHeight) {
            this.canvasWidth = fb.width;
            this.canvasHeight = fb.height;
            this.birdX = PixelScene.roundToInt(width * 0.3);
            this.playLeft = this.birdX + 12;
            double rightCursor = 0.66;
            this.playRight = PixelScene.roundToInt(width * rightCursor);
            this.playTop = PixelScene.roundToInt(height2 * 0.24);
            this.playBottom = PixelScene.roundToInt(height2 * 0.78);
            this.ledgeY = PixelScene.roundToInt(height2 * 0.13);
            Shrub topLeftShrub = new Shrub(width * 0.06, height2 * 0.05, 20.0, 141, Shrub.GREEN_PALETTE, null, 0, 0.0, 0.0, 0.0, 992);
            Shrub topCenterShrub = new Shrub(width * 0.56, height2 * 0.045, 22.0, 142, Shrub.STONE_PALETTE, null, 12, 0.0, 0.0, 0.0, 928);
            Shrub topRightShrub = new Shrub(width * 0.84, height2 * 0.06, 20.0, 143, Shrub.SUNSET_PALETTE, null, 0, 0.0, 0.0, 0.0, 992);
            Shrub upperRightShrub = new Shrub(width * 1.0, height2 * 0.22, 22.0, 144, Shrub.GREEN_PALETTE, null, 0, 0.0, 0.0, 0.0, 992);
            Shrub lowerRightShrub = new Shrub(width * 0.97, height2 * 0.7, 21.0, 145, Shrub.STONE_PALETTE, null, 0, 0.0, 0.0, 0.0, 992);
            Shrub bottomRightShrub = new Shrub(width * 0.8, height2 * 0.86, 24.0, 146, Shrub.SUNSET_PALETTE, null, 13, 0.0, 0.0, 0.0, 928);
            Shrub bottomCenterShrub = new Shrub(width * 0.5, height2 * 0.98, 23.0, 147, Shrub.GREEN_PALETTE, null, 12, 0.0, 0.0, 0.0, 928);
            Shrub bottomLeftShrub = new Shrub(width * 0.02, height2 * 0.93, 22.0, 148, Shrub.STONE_PALETTE, null, 0, 0.0, 0.0, 0.0, 992);
            Shrub cornerShrub = new Shrub(width * 0.98, height2 * 1.0, 22.0, 149, Shrub.MOSS_PALETTE, null, 0, 0.0, 0.0, 0.0, 992);
            this.decorObjects = CollectionsKt.listOf(new Shrub[]{topLeftShrub, topCenterShrub, topRightShrub, upperRightShrub,
                    lowerRightShrub, bottomRightShrub, bottomCenterShrub, bottomLeftShrub, cornerShrub});
        }
        Sky sky = PixelScene.skyStateAt(time);
        Palette2 toStumpRule = new Palette2(sky);
        // On the first frame, or when the clock runs backwards, the cycle restarts: the next gap
        // is 9 units away and drawBird places the bird again.
        if (Double.isNaN(this.lastTime) || height < this.lastTime) {
            this.nextGapTime = 9 + height;
            this.anchorX = Double.NaN;
        }
        // deltaTime stays 0 on a restart, and steps above 0.5 are dropped instead of applied, so
        // the bird never jumps across the playfield in one frame.
        double deltaTime = 0.0;
        if (!Double.isNaN(this.lastTime) && height >= this.lastTime) {
            deltaTime = height - this.lastTime;
            if (deltaTime > 0.5) deltaTime = 0.0;
        }
        this.lastTime = height;
        double darkness = sky.darkness;
        // nightT is 0 up to darkness 0.2 and reaches 1 at darkness 0.7; the night glows below need
        // nightT above 0.05, which means darkness above 0.225.
        double nightT = PixelScene.clamp01((darkness - 0.2) * 2.0);
        double phase = height - this.nextGapTime;
        // A cycle runs until phase 26, then the next gap is set 20 + 14·noise units ahead, which
        // makes phase negative again. Example: noise 0.5 at clock 100 gives nextGapTime 127 and
        // phase -27.
        if (phase > 26.0) {
            this.nextGapTime = PixelScene.gridNoise((int) height, 7) * 14 + (20 + height);
            phase = height - this.nextGapTime;
        }
        if (phase > -5.0) {
            int order = phase < 22.0 ? -1 : phase == 22.0 ? 0 : 1;
        }
        // y1 is the lower edge of the first pipe; NaN (phase below 0) means no pipe is drawn this
        // frame.
        double pipeBase = (double) this.playBottom - 4.0;
        double y1 = Double.NaN;
        if (phase >= 0.0) {
            // Phase 0 to 7 lowers the pipe: the offset (pipeBase+205)·t² puts the edge at -205
            // when t is 1 and at pipeBase when t is 0. Phase 7 to 16 holds it there, and from 16
            // it drops by t²·(height2+235), which is below the canvas bottom once t reaches 1.
            if (phase < 7.0) {
                double t = 1 - PixelScene.smoothstep(phase / 7);
                y1 = pipeBase - (pipeBase + 175 + 30) * (t * t);
            } else if (phase < 16.0) {
                y1 = pipeBase;
            } else {
                double t = PixelScene.smoothstep((phase - 16) / 7);
                y1 = t * t * (height2 + 235) + pipeBase;
            }
        }
        // extra fades in over phase 7.4 to 8.2, holds at 1 until 14.6 and fades out by 15.4; phase
        // 7.8 gives 0.5. It drives the gap lights and the item the bird holds in drawBird.
        double extra = 0.0;
        if (phase >= 7.4) {
            if (phase < 8.2) {
                extra = (phase - 7.4) / 0.8;
            } else if (phase < 14.6) {
                extra = 1.0;
            } else if (phase < 15.4) {
                extra = 1 - (phase - 14.6) / 0.8;
            }
        }
        int sunT = toStumpRule.getIntensity();
        // The background pass through layerBuffer and SceneRenderer4 runs first, so every later
        // draw lands on top of it.
        SceneRenderer4 frameTask = new SceneRenderer4(this, fb, toStumpRule, (int) width, (int) height2, 2);
        this.layerBuffer.copyFrom(fb, sunT, frameTask);
        // Draws 26 drifting streaks left of the post. Each has a fixed noise-based row and
        // horizontal offset, plus a wrapped position that advances at half the clock rate. Each
        // streak is 5 pixels wide and its alpha pulses.
        for (int i = 0; i < 26; i++) {
            double x = PixelScene.gridNoise(i, 31);
            double y = WaveMath.wrapModulo(x, 5, height * 0.5, 5.0);
            double h = PixelScene.gridNoise(i, 32) * (this.birdX - 22);
            double a = PixelScene.gridNoise(i, 33) * height2 * 0.62 + height2 * 0.2;
            for (int j = 0; j < 5; j++) {
                fb.plotBlend(h + j + 2 * y, a, Oscillator.pulse(y / 5, 3.141592653589793, 0.3), toStumpRule.mapColor(14676735, 1.0));
            }
        }
        if (nightT > 0.05) {
            // Night lights: three glows down the playfield's left side and one near the right
            // edge, all scaled by nightT.
            for (double yy : new double[]{this.playTop + 14, (this.playTop + this.playBottom) / 2, this.playBottom - 14}) {
                TaskScreenKt.drawGlow(this.playLeft + 16.0, yy, 30.0, 26.0, nightT * 0.5, 16764810, fb);
            }
            TaskScreenKt.drawGlow(this.playRight - 6.0, height2 * 0.63, 18.0, 14.0, nightT * 0.4, 10475775, fb);
        }
        // Gap lights sit at the six slots matching the walkers' start heights: two pipes 89 px
        // apart, with three slots 28 px apart in each. Only slots strictly inside the playfield
        // are lit.
        if (!Double.isNaN(y1) && extra > 0.1) {
            for (int k = 0; k < 2; k++) {
                for (int p = 0; p < 3; p++) {
                    double cy = y1 - 14 - k * 89 - p * 28.0;
                    if (cy > this.playTop && cy < this.playBottom) {
                        TaskScreenKt.drawGlow(this.playLeft + 6.0, cy, 16.0, 7.0, extra * 0.5, 16769696, fb);
                    }
                }
            }
        }
        // drawBird runs after the background and glows but before the walkers and pipes, so those
        // are painted over the bird where they overlap.
        drawBird(fb, toStumpRule, height, deltaTime, phase, extra, darkness);
        // Three walkers set off 0.9 apart and each takes 8 units of phase; s is a walker's
        // progress. Example: m = 1 at phase 10.2 gives s = 0.1125, inside the first 30%, so u =
        // 0.375 and it has slid 8.25 px right of playLeft+4. From s = 0.3 it eases to playRight+6
        // while its y eases to mid-canvas.
        if (8.4 <= phase && phase <= 20.0) {
            for (int m = 0; m < 3; m++) {
                double s = PixelScene.clamp01((phase - 8.4 - 0.9 * m) / 8.0);
                if (s <= 0.0 || s >= 1.0) continue;
                double cx = this.playLeft + 4;
                double cy = pipeBase - 14 - (m % 2) * 89 - 28.0 * m;
                if (cy < this.playTop + 4) continue;
                if (s < 0.3) {
                    double u = s / 0.3;
                    cx = cx + 22 * u;
                } else {
                    double u = (s - 0.3) / (1 - 0.3);
                    cx = PixelScene.lerp(this.playLeft + 26.0, this.playRight + 6.0, PixelScene.smoothstep(u));
                    cy = PixelScene.lerp(cy, height2 * 0.5, PixelScene.smoothstep(u));
                }
                int x2 = PixelScene.roundToInt(cx);
                int y2 = PixelScene.roundToInt(cy);
                // Each walker gets its own body color. legPhase flips every 1/6 clock unit, and
                // the two leg rectangles swap x offsets when it does.
                int glowHex = new int[]{4876954, 14178378, 6986330}[m];
                int legPhase = ((int) ((height + m) * 6)) % 2 == 0 ? 1 : 0;
                TaskScreenKt.fillCircle(fb, (double) x2 + 1.5, (double) y2 + 1.0, 4.0, 1.6, 0.3);
                fb.fillRect(x2 - 2, y2 - 12, 5, 4, toStumpRule.mapColor(2760752, 0.6));
                fb.fillRect(x2 - 1, y2 - 9, 3, 2, toStumpRule.mapColor(15251600, 0.6));
                fb.fillRect(x2 - 2, y2 - 7, 5, 6, toStumpRule.mapColor(glowHex, 0.6));
                fb.fillRect(x2 + 2, y2 - 7, 1, 6, toStumpRule.mapColor(PixelScene.blendColor(0.3, glowHex, 0), 0.6));
                int legFront = 2763316;
                int legBack = 2763316;
                fb.fillRect(x2 - 2 + (legPhase ^ 1), y2 - 1, 2, 2, toStumpRule.mapColor(legFront, 1.0));
                fb.fillRect(x2 + 1 - (legPhase ^ 1), y2 - 1 + legPhase, 2, 2, toStumpRule.mapColor(legBack, 1.0));
                fb.fillRect(x2 + 3, y2 - 5, 2, 3, toStumpRule.mapColor(9067066, 0.6));
            }
        }
        // Each pipe is 21 px wide and 87 rows tall and ends at gapEdge; the second pipe sits 89 px
        // above the first.
        if (!Double.isNaN(y1)) {
            int capLight = toStumpRule.mapColor(12896466, 0.55);
            int capDark = toStumpRule.mapColor(9410216, 0.55);
            int lipLight = toStumpRule.mapColor(15001840, 0.5);
            int lipDark = toStumpRule.mapColor(3119722, 0.5);
            int mossColor = toStumpRule.mapColor(15238458, 0.5);
            for (int k = 0; k < 2; k++) {
                int gapEdge = PixelScene.roundToInt(y1 - 89 * k);
                int topY = gapEdge - 86;
                int leftX = this.birdX - 10;
                int rightX = this.birdX + 10;
                TaskScreenKt.fillCircle(fb, (double) this.birdX + 4.0, (double) (topY + gapEdge) / 2.0 + 3, 12.0, 43.0, 0.3);
                for (int y3 = topY; y3 <= gapEdge; y3++) {
                    for (int x3 = leftX; x3 <= rightX; x3++) {
                        int rel = y3 - topY;
                        int relX = x3 - leftX;
                        // bodySpan drops only pixels that lie in both the outer two rows and the
                        // outer two columns, which rounds the four corners.
                        boolean bodySpan = rel >= 2 && rel <= 84 || relX >= 2 && relX <= 18;
                        // The lower segment of the first pipe is cut off diagonally.
                        boolean inShape = k != 0 || rel <= 81 || relX >= rel - 79 && relX <= 18 - (rel - 81);
                        // For the first pipe, rows 82 to 86 narrow inward from both sides: row 82
                        // keeps columns 3 to 17, and row 86 keeps 7 to 13.
                        if (!bodySpan || !inShape) continue;
                        int px;
                        // Columns are shaded from the outer edge inward; in the interior columns 4
                        // to 17, every 14th row gets a dark band.
                        if (relX == 0 || relX == 20) {
                            px = lipDark;
                        } else if (relX == 1 || relX == 19) {
                            px = mossColor;
                        } else if (relX == 2 || relX == 18) {
                            px = capDark;
                        } else if (relX == 3) {
                            px = lipLight;
                        } else if (rel % 14 == 0) {
                            px = capDark;
                        } else {
                            px = capLight;
                        }
                        fb.setPixel(x3, y3, px);
                    }
                }
                // Two windows per pipe, 72 and 32 rows above gapEdge, each an 11 by 18 frame
                // holding two dark circles.
                for (int p = 0; p < 2; p++) {
                    int py = gapEdge - 72 + p * 40;
                    fb.fillRect(this.birdX - 5, py, 11, 18, capDark);
                    fb.fillRect(this.birdX - 4, py + 1, 9, 16, toStumpRule.mapColor(11054780, 0.55));
                    fb.fillCircle((double) this.birdX + 0.5, (double) py + 5.5, 3.0, capDark);
                    fb.fillCircle((double) this.birdX + 0.5, (double) py + 12.5, 3.0, capDark);
                }
                // Only the second pipe gets the diamond outline, 16 px above its lower edge; only
                // the first gets a bar and two bright pixels at its lower edge.
                if (k == 1) {
                    int hookY = gapEdge - 16;
                    fb.drawLine(this.birdX - 6, hookY, this.birdX, hookY - 6, toStumpRule.mapColor(3817032, 1.0));
                    fb.drawLine(this.birdX + 6, hookY, this.birdX, hookY - 6, toStumpRule.mapColor(3817032, 1.0));
                    fb.drawLine(this.birdX - 6, hookY, this.birdX, hookY + 6, toStumpRule.mapColor(3817032, 1.0));
                    fb.drawLine(this.birdX + 6, hookY, this.birdX, hookY + 6, toStumpRule.mapColor(3817032, 1.0));
                }
                if (k == 0) {
                    fb.fillRect(this.birdX - 7, gapEdge - 3, 15, 2, toStumpRule.mapColor(2767434, 0.5));
                    fb.setPixel(this.birdX - 7, gapEdge, 16774872);
                    fb.setPixel(this.birdX + 7, gapEdge, 16774872);
                }
            }
            // The glow under the pipe takes weight 0.5 while the pipe moves (phase below 7 or
            // above 16) and 0.3 while it holds.
            boolean signalState = phase < 7.0 || phase > 16.0;
            TaskScreenKt.drawGlow((double) this.birdX + 0.5, y1 + 16, 18.0, 26.0, Easing.blend(nightT, 0.6, 0.4, signalState ? 0.5 : 0.3), 16773312, fb);
        }
        // Draws a full-height post line one pixel left of birdX, blended at 0.55.
        for (int s = 0; s < (int) height2; s++) {
            fb.blendPixel(0.55, this.birdX - 1, s, 1053720);
        }
        // Three fixed brackets sit on the post at 20%, 52% and 86% of canvas height.
        for (double a2 : new double[]{height2 * 0.2, height2 * 0.52, height2 * 0.86}) {
            int ear = PixelScene.roundToInt(a2);
            fb.fillRect(this.birdX - 14, ear - 1, 16, 2, toStumpRule.mapColor(4869720, 1.0));
            fb.fillRect(this.birdX - 16, ear - 3, 3, 6, toStumpRule.mapColor(6975096, 1.0));
            TaskScreenKt.fillCircle(fb, (double) this.birdX - 12.0, (double) ear + 3.0, 6.0, 1.5, 0.25);
        }
        // Lamps flash and barrier stripes show from phase -4 to 9 and from 15.5 to 21, covering
        // the approach, the descent and the drop.
        boolean isNearCrash = phase >= -4.0 && phase <= 9.0 || phase >= 15.5 && phase <= 21.0;
        for (int side : new int[]{-1, 1}) {
            int baseX = this.birdX + 17 * side;
            int baseY = this.ledgeY + 5 * side;
            fb.fillRect(baseX, baseY - 12, 1, 13, toStumpRule.mapColor(15255626, 1.0));
            fb.fillRect(baseX - 2, baseY - 15, 5, 3, toStumpRule.mapColor(2763312, 1.0));
            // litOn is true for the left post on even thirds of a clock unit and for the right
            // post on odd ones, so the posts alternate. Within one post, the second lamp lights
            // only when the first is dark.
            boolean litOn = isNearCrash && ((int) (height * 3)) % 2 == (side < 0 ? 0 : 1);
            fb.setPixel(baseX - 1, baseY - 14, litOn ? 16730682 : toStumpRule.mapColor(5909030, 1.0));
            fb.setPixel(baseX + 1, baseY - 14, isNearCrash && !litOn ? 16730682 : toStumpRule.mapColor(5909030, 1.0));
            if (litOn) {
                TaskScreenKt.drawGlow((double) baseX, (double) baseY - 13.0, 9.0, 8.0, 0.5, 16730682, fb);
            }
            if (isNearCrash) {
                // Each barrier arm is 26 px long and points toward the post: the left one is drawn
                // rightward and the right one leftward. Its color switches every 4 px.
                for (int segment = 0; segment < 26; segment++) {
                    int stripeLight = 15912778;
                    int stripeDark = 2763312;
                    fb.setPixel(baseX - side * segment, baseY - 4, toStumpRule.mapColor((segment / 4) % 2 == 0 ? stripeLight : stripeDark, 1.0));
                }
            }
        }
        // Panel right of the canvas middle: tunnelRight and tunnelBottom act as its width and
        // height, the latter 44% of the playfield height. A shadow 2 px wider and 4 px taller,
        // offset by 3 and 5, is blended first so the panel covers most of it.
        int tunnelLeft = PixelScene.roundToInt((double) this.canvasWidth * 0.5);
        int tunnelTop = WaveMath.scaledIndexOffset(this.playBottom - this.playTop, 0.2, this.playTop);
        int tunnelRight = WaveMath.subtractScaledIndex(this.canvasWidth, 0.5, this.playRight);
        int tunnelBottom = PixelScene.roundToInt((double) (this.playBottom - this.playTop) * 0.44);
        for (int t2 = 0; t2 < tunnelBottom + 4; t2++) {
            for (int u = 0; u < tunnelRight + 2; u++) {
                fb.blendPixel(0.26, tunnelLeft + u + 3, tunnelTop + t2 + 5, 267292);
            }
        }
        for (int v = 0; v < tunnelBottom; v++) {
            for (int uu = 0; uu < tunnelRight; uu++) {
                boolean nearEdge = uu == 0 || v == 0;
                boolean farEdge = uu == tunnelRight - 1 || v == tunnelBottom - 1;
                // The top row and left column take one shade, the bottom row and right column
                // another; inside, every ninth row and the middle column form lines.
                int ringHex = nearEdge ? 16185074 : farEdge ? 10133672 : (v % 9 == 0 ? 12107462 : (uu == tunnelRight / 2 ? 13160150 : 14870250));
                fb.setPixel(tunnelLeft + uu, tunnelTop + v, toStumpRule.mapColor(ringHex, 1.0));
            }
        }
        // Shrubs are drawn in the order given by QuestComparator(8), each base before its body,
        // after all layers except the chip and sparks.
        for (Shrub shrub : (List<Shrub>) CollectionsKt.sortedWith(this.decorObjects, new QuestComparator(8))) {
            shrub.drawBase(fb, toStumpRule);
            shrub.draw(fb, toStumpRule, this.imageCache, height);
        }
        int chipX = this.playLeft + 9;
        int chipY = this.playTop;
        // cooldown equals 53 - phase. The chip shows NOW while phase is 0 to 16, the time until
        // phase 0 before a cycle, and 53 - phase (floored at 0) afterwards. Example: phase 20
        // shows "0:33", and phase -75 shows "1:15". Values clamp at 599, so the longest text is
        // "9:59".
        double cooldown = nextGapTime + 26 + 27 - height;
        double y0 = phase >= 0.0 && phase <= 16.0 ? 0.0 : (phase < 0.0 ? -phase : Math.max((double) 0.0, cooldown));
        int secs = UiUtilsKt.coerceInInt((int) y0, 0, 599);
        String timerText = y0 <= 0.0 ? "NOW" : Oscillator.concat(secs / 60, ":", StringsKt.padStart(String.valueOf(secs % 60), 2, '0'));
        fb.fillRect(chipX, chipY - 5, 1, 9, toStumpRule.mapColor(4869720, 1.0));
        fb.fillRect(this.playLeft + 33, chipY - 5, 1, 9, toStumpRule.mapColor(4869720, 1.0));
        fb.fillRect(this.playLeft + 7, chipY - 14, 29, 9, 1316895);
        // The text is centred on playLeft+22, the middle of the 29 px chip background that starts
        // at playLeft+7.
        PixelScene.drawText(fb, timerText, this.playLeft + 22 - PixelScene.textWidth(timerText) / 2, chipY - 12, y0 <= 0.0 ? 5963674 : 16758858, 1);
        // Above darkness 0.5, eight sparks drift left of the post. Each shows only while its own
        // sine term is above 0.1, so they flicker independently.
        if (darkness > 0.5) {
            for (int spark = 0; spark < 8; spark++) {
                double x4 = PixelScene.smoothNoise(51, spark * 7.1 + height * 0.12) * (this.birdX - 14);
                double y4 = WaveMath.wobbleOffset(spark * 3.7, height * 0.1, (double) this.canvasHeight, 0.7, 0.2 * (double) this.canvasHeight, 52);
                if (Math.sin(spark * 2.4 + height * (1.2 + PixelScene.gridNoise(spark, 53))) > 0.1) {
                    fb.drawSoftCircle(x4, y4, 4.0, darkness * 0.5, 14221178);
                    fb.plot(x4, y4, 16056240);
                }
            }
        }
    }

    @Override
    public final void setWidth(double time) {
    }

    @Override
    public final void quadTo(double x, double y, double time) {
    }

    @Override
    public final void addCurve(double x, double y, double time) {
    }

    @Override
    public final void setAlpha(double time) {
    }

    /**
     * opacity receives render's darkness, time is the scene clock and dt is the frame step already
     * clamped by render.
     */
    public final void drawBird(PixelCanvas canvas, Palette2 palette, double time, double dt, double phase, double extra, double opacity) {
        // The bird waits at this spot during a cycle: 9 px right of playLeft and 10 px below the
        // playfield middle.
        double tapeX = this.playLeft + 9.0;
        double tapeY = (this.playTop + this.playBottom) / 2.0 + 10;
        // The first call after a restart places the bird at its home spot with its target equal to
        // its position, so it starts still.
        if (Double.isNaN(this.anchorX)) {
            this.anchorX = this.playLeft + 20.0;
            this.birdBaseY = this.playTop + 30.0;
            this.targetX = this.anchorX;
            this.targetY = this.birdBaseY;
        }
        // Target priority: the cycle (phase -5 to 17.5) wins over gliding, and gliding over
        // wandering. A tap target from moveTo is kept until nextSpawnTime passes and the bird is
        // within 2 px of it.
        boolean isDodging = phase > -5.0 && phase < 17.5;
        // Gliding needs darkness above 0.8, no tap for 20 units and no poke for 8.
        boolean wantGlide = !isDodging && opacity > 0.8 && time - this.lastTapTime > 20.0 && time - this.lastFlapTime > 8.0;
        if (isDodging) {
            this.targetX = tapeX;
            this.targetY = tapeY;
        } else if (wantGlide) {
            this.targetX = this.playLeft + 26.0;
            this.targetY = this.playBottom - 16.0;
        } else if (time >= this.nextSpawnTime && Math.hypot(this.targetX - this.anchorX, this.targetY - this.birdBaseY) < 2.0) {
            double minX = this.playLeft + 8;
            double spanX = (double) this.canvasWidth * 0.5 - this.playLeft;
            // Wander picks use noise seeded by (int)(time*3), so the seed changes three times per
            // clock unit; the next wander waits 5 + 9·noise units.
            this.targetX = a_2.z(spanX, 14, PixelScene.gridNoise((int) (time * 3), 61), minX);
            this.targetY = this.playTop + 8 + PixelScene.gridNoise((int) (time * 3), 62) * (this.playBottom - this.playTop - 14);
            this.nextSpawnTime = time + 5 + 9 * PixelScene.gridNoise((int) (time * 3), 63);
        }
        double targetDistance = Math.hypot(this.targetX - this.anchorX, this.targetY - this.birdBaseY);
        boolean moving = targetDistance >= 2.0;
        if (moving) {
            boolean urgent = isDodging || time - this.lastTapTime < 3.0;
            double speed = urgent ? 34.0 : 15.0;
            // The step is speed·dt capped at the remaining distance, so the bird never overshoots.
            // Example: urgent speed 34 with dt 0.05 moves 1.7 px along the unit vector to the
            // target. Movement is urgent during a cycle and for 3 units after a tap.
            double step = Math.min(targetDistance, speed * dt);
            this.anchorX = this.anchorX + (this.targetX - this.anchorX) / targetDistance * step;
            this.birdBaseY = this.birdBaseY + (this.targetY - this.birdBaseY) / targetDistance * step;
            // Facing changes only while more than 1.5 px remain horizontally, so nearly vertical
            // moves do not flip the sprite back and forth.
            if (Math.abs(this.targetX - this.anchorX) > 1.5) {
                this.facing = (this.targetX > this.anchorX) ? 1 : -1;
            }
        } else if (isDodging) {
            this.facing = -1;
        }
        int spriteX = PixelScene.roundToInt(this.anchorX);
        double sinceFlap = time - this.lastFlapTime;
        boolean flapping = 0.0 <= sinceFlap && sinceFlap <= 0.5;
        // For 0.5 units after a poke the sprite lifts by 5·sin(π·sinceFlap/0.5): 5 px at 0.25,
        // back to 0 at 0.5.
        int spriteBaseY = PixelScene.roundToInt(this.birdBaseY) - (flapping ? PixelScene.roundToInt((double) 5 * Math.sin(sinceFlap / 0.5 * 3.141592653589793)) : 0);
        String[] key;
        // Sprite rows: '.' is transparent, every other character picks a color from this map.
        Map variable = MapUtil.mapOf(new Pair2[]{
                new Pair2(Character.valueOf('o'), palette.mapColor(15238458, 0.6)),
                new Pair2(Character.valueOf('O'), palette.mapColor(12608810, 0.6)),
                new Pair2(Character.valueOf('w'), palette.mapColor(16184038, 0.6)),
                new Pair2(Character.valueOf('k'), palette.mapColor(2761256, 1.0)),
                new Pair2(Character.valueOf('e'), 1314842),
                new Pair2(Character.valueOf('c'), palette.mapColor(14170158, 0.4)),
                new Pair2(Character.valueOf('n'), 1314842)
        });
        // The shadow circle is drawn before the sprite, so it sits underneath it.
        TaskScreenKt.fillCircle(canvas, (double) this.anchorX + 1, (double) this.birdBaseY + 1.5, 7.0, 2.2, 0.3);
        // Picks a glide pose when gliding and stopped, a standing pose when stopped otherwise, and
        // a two-frame walk that switches every 1/9 clock unit while moving.
        if (wantGlide && !moving) {
            key = new String[]{"....oooooo....", "..oooooooooo..", ".ooOooooooOok.", "wwoOOooooooook", "wwwooooooook.k", ".wwoooooooo..."};
        } else if (!moving) {
            key = new String[]{"....k...k...", "...ccccccc..", "....ooooo...", "....oeoeo...", "....owwwo...", ".....wnw....", "....ooooo...", "...ooowooo..", "...oowwwoo.w", "...oowwwooow", "...kk...kk.."};
        } else {
            boolean prayStep = ((int) (9 * time)) % 2 != 0;
            key = prayStep ? new String[]{"............k.k.", "...........ccccc", "...........oooo.", "...........owoen", "wwoo......oowww.", ".wooooooooooooo.", "..OooooooooooO..", "..oOowwwwwoOo...", "...kk......kk..."} : new String[]{"............k.k.", "...........ccccc", "...........oooo.", "ww.........owoen", "woo.......oowww.", ".ooooooooooooo..", "..OooooooooooO..", "..oOowwwwwoOo...", "..k..k....k..k.."};
        }
        String[] bitmap = key;
        // rows holds the width of the first sprite row and cols the number of rows; the width is
        // used to mirror and centre.
        int rows = bitmap[0].length();
        int cols = bitmap.length;
        for (int y = 0; y < cols; y++) {
            int lastX = bitmap[y].length();
            for (int x = 0; x < lastX; x++) {
                Integer color = (Integer) variable.get(bitmap[y].charAt(x));
                if (color == null) continue;
                // When facing left, x is mirrored; the sprite is then centred on spriteX and its
                // last row lands on spriteBaseY. Example: a 16-wide sprite facing left draws
                // column 0 at spriteX+7.
                int drawX = (this.facing < 0 ? rows - 1 - x : x) + spriteX - rows / 2;
                int drawY = spriteBaseY + y - bitmap.length + 1;
                canvas.setPixel(drawX, drawY, color);
            }
        }
        if (wantGlide && !moving) {
            // zPhase cycles from 0 to 2 every 4 clock units and drives the offsets of the Z
            // marker.
            double zPhase = time * 0.5 % 2.0;
            PixelScene.drawText(canvas, "Z", WaveMath.scaledIndexOffset(zPhase, 2, spriteX + 6), WaveMath.subtractScaledIndex(zPhase, 4, spriteBaseY - 9), PixelScene.blendColor(0.3, 16777215, 9414376), 1);
            canvas.fillRect(spriteX - 11, spriteBaseY - 2, 5, 2, palette.mapColor(14170158, 0.4));
            canvas.fillRect(spriteX - 10, spriteBaseY - 3, 3, 1, palette.mapColor(14170158, 0.4));
        }
        // While stopped at the wait spot with extra above 0.3, the bird holds a small two-part
        // item. After phase 13.5 the item bobs 1 px, switching every 1/6 unit.
        if (isDodging && !moving && extra > 0.3) {
            boolean aLit = phase > 13.5 && ((int) (6 * time)) % 2 == 0;
            int magX = spriteX - 7;
            int magY = spriteBaseY - 16 - (aLit ? 1 : 0);
            canvas.fillRect(magX, magY, 1, 9, palette.mapColor(4861984, 1.0));
            canvas.fillRect(magX - 4, magY, 4, 3, 3856490);
        }
        // The YIP bubble shows for 1 unit after a poke, twice as long as the hop, with a one-pixel
        // tail under it.
        if (0.0 <= sinceFlap && sinceFlap <= 1.0) {
            int w = PixelScene.textWidth("YIP");
            int txtX = spriteX - w / 2;
            int txtY = spriteBaseY - 22;
            canvas.fillRect(txtX - 2, txtY, w + 4, 9, 16447210);
            canvas.setPixel(spriteX, txtY + 9, 16447210);
            PixelScene.drawText(canvas, "YIP", txtX, txtY + 2, 2761776, 1);
        }
    }
}
