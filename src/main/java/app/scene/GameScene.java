/*
 * Builds and animates a small pixel-art scene in which a figure walks between artifacts laid out
 * in rows across a play area. Pointer callbacks only record state (a tapped chart, a chosen target
 * artifact or a pending spot), and the next render call acts on it. Each render rebuilds the
 * layout when the canvas size changes, works out the frame step, moves the figure, runs the visit
 * and hold timers, then draws the back buffer, dirt, wandering charts, depth-sorted shapes, a
 * beam, sparkles and day or night effects. The fields target, pendingX, holdStart and pickAt carry
 * the figure's state between frames.
 */
package app.scene;

import app.code.ui.PixelCanvas;
import kotlin.jvm.internal.Ref.IntRef;
import app.util.Pair2;
import kotlin.jvm.functions.Function0;
import app.ui.screens.TaskScreenKt;
import app.anim.Lerp;
import app.motion.Easing;
import app.overlay.OverlayUtilsKt;
import app.pledge.ShapeTask;
import app.quest.alarm.QuestComparator;
import app.text.Oscillator;
import app.ui.components3.WaveMath;
import app.collections.ArrayUtils;
import com.google.mediapipe.tasks.components.containers.a_2;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;
import kotlin.collections.CollectionsKt;

public final class GameScene implements DrawOps {
   /**
    * Configured by curveTo with the drag's start, delta, time and a strength derived from the drag
    * length.
    */
   public final SignalState signal = new SignalState();
   /**
    * Filled each frame by copyFrom with the palette intensity and a SceneRenderer4 task before any
    * artifact is drawn.
    */
   public final PixelCanvas backBuffer = new PixelCanvas();
   /**
    * NaN until the first render. A NaN value, or a later time that is smaller, makes that frame's
    * step zero and delays the first idle pick by 1.5 seconds.
    */
   public double lastTime = Double.NaN;
   /**
    * Holds Artifact objects in insertion order. That order decides the idle pick on ties, which
    * placed marker is removed first and which artifacts the perching sprites use.
    */
   public final ArrayList artifacts = new ArrayList<>();
   /**
    * Contact rectangles (left, top, right, bottom) built with the layout, one per artifact row
    * plus the shelf and low row.
    */
   public final ArrayList contacts = new ArrayList<>();
   /**
    * The four ChartSection walkers, rebuilt with the layout.
    */
   public final ArrayList charts = new ArrayList<>();
   /**
    * Starts at 0, so the first render with a non-zero size always builds the layout.
    */
   public int canvasWidth;
   public int canvasHeight;
   /**
    * Horizontal bounds of the play area, set to 7% and 87% of the width. Taps, wandering charts
    * and most rows are kept inside them.
    */
   public double playLeft;
   public double playRight;
   /**
    * Current figure position, moved toward a goal at up to 24 pixels per second.
    */
   public double focusX;
   public double focusY;
   /**
    * Artifact the figure is walking to or holding. When it is null, the figure either walks to the
    * pending spot or waits for pickAt.
    */
   public Artifact target;
   /**
    * Time after which an idle figure picks a new target. Tapping resets it to 0 so the pick can
    * happen at once.
    */
   public double pickAt;
   public boolean moving;
   /**
    * Either 1 or -1. Used to place the hand and the beam on the side the figure faces.
    */
   public int facing = 1;
   public double pointerX;
   public double pointerY;
   /**
    * Spot chosen by tapping empty ground. Any negative x means no spot, and render tests px >= 0.
    */
   public double pendingX = -1.0;
   public double pendingY = -1.0;
   /**
    * Time the figure arrived at its target. Any negative value means not holding, which lets the
    * figure move again.
    */
   public double holdStart = -99.0;
   /**
    * Time of the last quadTo. Sprites gather around the pointer for 0.6 seconds after it.
    */
   public double lastTap = -99.0;
   public final int[] colorsA = {1858092, 4166708, 7651388, 11722830};
   public final int[] colorsB = {1395244, 2783798, 5219902, 8834122};
   /**
    * One flag per framebuffer pixel, marking pixels covered by a night beam. It is reallocated
    * only when the pixel count changes.
    */
   public boolean[] dustMask = new boolean[0];

   /**
    * Adds one evenly spaced row of kind 0 artifacts at height * row, then one contact band for the
    * row. The inner width leaves an 8 pixel margin on each side. For span 300: inner = 284, count
    * = max(2, 10) = 10, cell = 28.4. The index equal to skip is left out, but the counter still
    * advances for it, so later seeds do not shift. Passing -1 keeps every slot.
    */
   public static final void addGroup(double span, IntRef counter, GameScene scene, int height, double row, double scale, int skip) {
      double inner = span - 16;
      int count = Math.max(2, (int) (inner / 27.0));
      double cell = inner / count;
      for (int index = 0; index < count; index++) {
         int seed = ++counter.element;
         if (index != skip) {
            // The x comes from Oscillator.slot with the slot index, the cell width and the left
            // margin. The y is the row line offset by (gridNoise - 0.5) * 3, and the size is
            // derived from noise and scale. The artifact's seed is the counter value just taken.
            scene.artifacts.add(new Artifact(Oscillator.slot(index, 0.5, cell, scene.playLeft + 8), (PixelScene.gridNoise(seed, 3) - 0.5) * 3 + height * row,
                  WaveMath.noiseScaled(0.24, 0.88, scale, counter.element, 4), 0, counter.element));
         }
      }
      double rowY = height * row;
      // The contact band spans the play area less 5 pixels on each side and runs from 7 pixels
      // above the row line to 7 below it.
      scene.contacts.add(new Contact(scene.playLeft + 5, rowY - 7, scene.playRight - 5, rowY + 7));
   }

   /**
    * Draws a vertical post at column x, using colors from the palette. It first draws an edge line
    * down the full height, with a shadow blended two and three pixels to the right and one row
    * lower. It then draws shaded 3 by 6 blocks starting at row 2, with spacing set by
    * plotAndAdvance.
    */
   public static void drawGround(int x, int height, PixelCanvas canvas, Palette2 palette) {
      int light = palette.mapColor(15390374, 1.0);
      int highlight = palette.mapColor(16773324, 1.0);
      int shade = palette.mapColor(11571292, 1.0);
      int edge = palette.mapColor(8018490, 1.0);
      int y = 0;
      while (y < height) {
         canvas.setPixel(x, y, edge);
         y++;
         canvas.blendPixel(0.22, x + 2, y, 266266);
         canvas.blendPixel(0.22, x + 3, y, 266266);
      }
      for (int step = 2; step < height; step = WaveMath.plotAndAdvance(step, 1, canvas, x, highlight, step, 8)) {
         int left = x - 1;
         canvas.fillRect(left, step, 3, 5, light);
         canvas.fillRect(left, step, 1, 5, highlight);
         canvas.fillRect(x + 1, step + 1, 1, 4, shade);
         canvas.fillRect(left, step + 5, 3, 1, shade);
      }
   }

   @Override
   public final void curveTo(double x, double y, double dx, double dy, double t) {
      // Strength grows with drag length and is clamped to 0.6..1.6. A delta of (60, 80) has length
      // 100, giving 100 / 90 ≈ 1.11. A 200 pixel drag is capped at 1.6.
      double strength = PixelScene.clamp(Math.hypot(dx, dy) / 90, 0.6, 1.6);
      this.signal.setup(x, y, dx, dy, t, strength);
   }

   @Override
   public final void quadTo(double x, double y, double time) {
      // Only records the tap. Render uses these values to gather the sprites for the next 0.6
      // seconds.
      this.lastTap = time;
      this.pointerX = x;
      this.pointerY = y;
   }

   /**
    * Resolves a tap in priority order: a chart, then the nearest artifact, then an empty spot in
    * the play area. Each case returns before the next is tried.
    */
   @Override
   public final void moveTo(double x, double y, double time) {
      Iterator chartIterator = this.charts.iterator();
      while (chartIterator.hasNext()) {
         ChartSection chart = (ChartSection) chartIterator.next();
         // A chart reacts only if it has not been tapped in the last 5 seconds and lies within 9
         // pixels. Only the first such chart in list order is restarted.
         if (time - chart.tappedAt > 5.0 && Math.hypot(chart.x - x, chart.y - y) < 9.0) {
            chart.tappedAt = time;
            return;
         }
      }

      Iterator artifactIterator = this.artifacts.iterator();
      double best = 15.0;
      Artifact nearest = null;
      while (artifactIterator.hasNext()) {
         Artifact artifact = (Artifact) artifactIterator.next();
         int kind = artifact.kind;
         // Distance is measured to a point above the artifact's base. Kind 2 uses a point 0.6 *
         // size up and subtracts size as a radius. Other kinds use a point 9 pixels up. Vertical
         // gaps count at 0.8. For a kind 1 artifact at (100, 200) and a tap at (104, 191), the
         // distance is hypot(-4, 0) = 4, which is under 15, so it is picked.
         double radius = kind == 2 ? artifact.size : 0.0;
         double lift = kind == 2 ? artifact.size * 0.6 : 9.0;
         double distance = Math.hypot(artifact.x - x, (artifact.y - lift - y) * 0.8) - radius;
         if (distance < best) {
            best = distance;
            nearest = artifact;
         }
      }

      if (nearest != null) {
         // Choosing an artifact drops any pending spot and any hold, and allows an immediate
         // start. Kind 2 also sparkles at once.
         this.target = nearest;
         this.pendingX = -1.0;
         this.holdStart = -99.0;
         this.pickAt = 0.0;
         if (nearest.kind == 2) {
            nearest.sparkleAt = time;
         }
         return;
      }

      // Empty ground counts only at least 8 pixels inside the play area and between 5% and 95% of
      // the height. Taps outside these bounds are ignored.
      if (x > this.playLeft + 8 && x < this.playRight - 8) {
         double height = this.canvasHeight;
         if (y > 0.05 * height && y < height * 0.95) {
            this.target = null;
            this.pendingX = x;
            this.pendingY = y;
            this.holdStart = -99.0;
            this.pickAt = 0.0;
         }
      }
   }

   @Override
   public final void render(PixelCanvas fb, double time, double dayTime, Double extra) {
      int oldWidth = this.canvasWidth;
      ArrayList artifacts = this.artifacts;
      ArrayList charts = this.charts;
      int width = fb.width;
      int height = fb.height;
      // Rebuild the layout whenever the canvas size changes
      if (width != oldWidth || height != this.canvasHeight) {
         this.canvasWidth = width;
         this.canvasHeight = height;
         artifacts.clear();
         ArrayList contacts = this.contacts;
         contacts.clear();
         charts.clear();
         double w = width;
         // For width 400: playLeft = 28, playRight = 348, span = 320.
         double left = this.playLeft = w * 0.07;
         double span = (this.playRight = w * 0.87) - left;
         IntRef counter = new IntRef();
         // Row order fixes the seed sequence. The two upper rows come first, and the second one
         // leaves out slot 1.
         addGroup(span, counter, this, height, 0.13, 1.28, -1);
         addGroup(span, counter, this, height, 0.29, 1.28, 1);
         // Shelf of kind 1 artifacts at 47% of the height, one per 62 pixels of span. For span
         // 320, that is max(2, 5) = 5, centred in equal cells.
         int count = Math.max(2, (int) (span / 62));
         for (int index = 0; index < count; index++) {
            int seed = ++counter.element;
            double x = (index + 0.5) * span / count + this.playLeft;
            artifacts.add(new Artifact(x, height * 0.47, 1.0, 1, seed));
         }
         double h = height;
         double shelfY = 0.47 * h;
         contacts.add(new Contact(this.playLeft + 6, shelfY - 15, this.playRight - 6, shelfY + 9));
         addGroup(span, counter, this, height, 0.635, 1.34, -1);
         // Large kind 2 artifacts sit low on the left. For span 320, bigSize = min(26, 67.2) = 26,
         // so the first is at x = 28 + 31 = 59. Because span > 240, a second one of size 16.12 is
         // added at 2.9 * 26 + 28 = 103.4.
         double bigSize = Math.min(26.0, 0.21 * span);
         int bigSeed = ++counter.element;
         artifacts.add(new Artifact(this.playLeft + bigSize + 5, h * 0.81, bigSize, 2, bigSeed));
         if (span > 240.0) {
            double secondX = 2.9 * bigSize + this.playLeft;
            int secondSeed = ++counter.element;
            artifacts.add(new Artifact(secondX, h * 0.79, bigSize * 0.62, 2, secondSeed));
         }
         double base = this.playLeft;
         double offset;
         // Sets where the kind 3 row starts. For span 320, that is 28 + 26 * 4.3 = 139.8. For
         // width 200 (left 14, span 160), the else branch gives 26 * 2 + 14 + 20 = 86.
         if (span > 240.0) {
            offset = bigSize * 4.3;
         } else {
            offset = bigSize * 2 + base;
            base = 20;
         }
         double rowX = offset + base;
         double rowStart = rowX;
         // Adds kind 3 artifacts every 11 pixels up to 8 pixels before the right edge. The contact
         // band that follows starts 6 pixels before the first of them.
         while (rowX < this.playRight - 8) {
            int seed = ++counter.element;
            artifacts.add(new Artifact(rowX, h * 0.83, 1.0, 3, seed));
            rowX += 11;
         }
         double rowY = h * 0.83;
         contacts.add(new Contact(rowStart - 6, rowY - 5, this.playRight - 4, rowY + 5));
         // The two lowest rows repeat at 19 and 15 pixel steps, at 91.5% and 98.5% of the height.
         for (double x = this.playLeft + 12; x < this.playRight - 8; x += 19) {
            int seed = ++counter.element;
            artifacts.add(new Artifact(x, h * 0.915, 1.0, 4, seed));
         }
         for (double x = this.playLeft + 8; x < this.playRight - 4; x += 15) {
            int seed = ++counter.element;
            artifacts.add(new Artifact(x, h * 0.985, 1.0, 5, seed));
         }
         // Scattered pieces to the right of the play area
         for (double y = h * 0.2; y < 0.75 * h; y = Easing.offset(PixelScene.gridNoise(counter.element, 6), 20, 26, y)) {
            double start = this.playRight + 7;
            double noise = PixelScene.gridNoise(counter.element, 5);
            double x = (w - this.playRight - 12) * noise + start;
            int seed = ++counter.element;
            artifacts.add(new Artifact(x, y, 0.9, 5, seed));
         }
         for (int index = 0; index < 4; index++) {
            // Chart positions and headings use noise keyed by their index rather than by the
            // counter, so they stay the same for a given span and height.
            double x = this.playLeft + (PixelScene.gridNoise(index, 91) * 0.7 + 0.15) * span;
            double y = WaveMath.noiseScaled(0.55, 0.2, h, index, 92);
            double heading = PixelScene.gridNoise(index, 93) * 6.28;
            charts.add(new ChartSection(x, y, heading, index));
         }
         // Every rebuild puts the figure back at 45% of the span and 38.5% of the height, and
         // clears its target and hold.
         this.focusX = span * 0.45 + this.playLeft;
         this.focusY = h * 0.385;
         this.target = null;
         this.holdStart = -99.0;
         this.pickAt = 0.0;
      }

      Sky sky = PixelScene.skyStateAt(dayTime);
      Palette2 palette = new Palette2(sky);
      // Frame delta; ignored after a rewind or a long pause
      double dt;
      if (!Double.isNaN(this.lastTime)) {
         double last = this.lastTime;
         // For last = 10.0 and time = 10.016, dt = 0.016. A jump to time 11 gives dt = 0, so
         // motion and growth do not leap.
         if (time < last || (dt = time - last) > 0.5) {
            dt = 0.0;
         }
      } else {
         dt = 0.0;
      }
      if (Double.isNaN(this.lastTime) || time < this.lastTime) {
         // After a first frame or a rewind, idle picking waits 1.5 seconds.
         this.pickAt = time + 1.5;
         this.holdStart = -99.0;
      }
      this.lastTime = time;
      int intensity = palette.getIntensity();
      SceneRenderer4 frameTask = new SceneRenderer4(this, fb, palette, width, height, 3);
      this.backBuffer.copyFrom(fb, intensity, frameTask);

      Iterator growIterator = artifacts.iterator();
      while (growIterator.hasNext()) {
         Artifact artifact = (Artifact) growIterator.next();
         // Placed markers grow from 0.16 toward 1. They grow at 1/22 per second while visited in
         // the last 20 seconds, otherwise at 1/60. For example, growing from 0.16 to 1 takes 0.84
         // * 22 ≈ 18.5 seconds when visited.
         if (artifact.placed) {
            double size = artifact.size;
            if (size < 1.0) {
               double rate = 22.0;
               if (!(time - artifact.visitedAt < 20.0)) {
                  rate = 60.0;
               }
               artifact.size = Math.min(1.0, dt / rate + size);
            }
         }
      }

      Artifact current = this.target;
      // Works out a goal and steps the figure toward it. The labeled break leaves early when there
      // is no target and no pending spot.
      moveBlock:
      {
         double goalX;
         double goalY;
         if (current != null) {
            double cx = current.x;
            // The figure stands on the side of the target it is coming from. With the focus at 50
            // and a kind 1 artifact at 100, side = -1, so goalX = 87 and goalY = y + 5.
            int side = this.focusX < cx ? -1 : 1;
            int kind = current.kind;
            goalX = side * (kind == 2 ? current.size + 7 : 13.0) + cx;
            double drop = kind == 2 ? 2.0 : 5.0;
            goalY = current.y + drop;
         } else {
            double px = this.pendingX;
            if (!(px >= 0.0)) {
               this.moving = false;
               // Idle: pick the next artifact to visit
               if (time > this.pickAt && !artifacts.isEmpty()) {
                  // Scores every candidate with noise that takes the time since its last visit and
                  // its seed. The noise key changes every 7 seconds, so the choice varies over
                  // time. Because bestScore starts at -1, any score replaces it, and the first
                  // artifact is kept only if nothing beats -1.
                  Artifact best = (Artifact) artifacts.get(0);
                  Iterator pickIterator = artifacts.iterator();
                  double bestScore = -1.0;
                  while (pickIterator.hasNext()) {
                     Artifact candidate = (Artifact) pickIterator.next();
                     if (candidate.kind == 5 && candidate.x > this.playRight) {
                        continue;
                     }
                     double score = WaveMath.noiseScaled(0.8, 0.6, time - candidate.visitedAt, candidate.seed, (int) (time / 7));
                     if (score > bestScore) {
                        best = candidate;
                        bestScore = score;
                     }
                  }
                  this.target = best;
               }
               break moveBlock;
            }
            // A pending spot makes the figure stand 9 pixels to its left and 2 below.
            goalX = px - 9;
            goalY = this.pendingY + 2;
         }
         double distance = Math.hypot(goalX - this.focusX, goalY - this.focusY);
         if (distance > 1.2 && this.holdStart < 0.0) {
            // The step is capped at the remaining distance, so the figure never overshoots. At dt
            // = 0.016 it moves 0.384 pixels. Within 1.2 pixels, or while a hold is active, it
            // counts as arrived.
            double stepLength = Math.min(distance, 24.0 * dt);
            double fx = this.focusX;
            double newX = this.focusX = (goalX - fx) / distance * stepLength + fx;
            double fy = this.focusY;
            this.focusY = (goalY - fy) / distance * stepLength + fy;
            // Facing changes only when the horizontal gap is more than a pixel, so tiny vertical
            // moves do not flip the figure.
            if (Math.abs(goalX - newX) > 1.0) {
               this.facing = goalX > this.focusX ? 1 : -1;
            }
            this.moving = true;
         } else {
            this.moving = false;
            if (current != null) {
               this.facing = current.x > this.focusX ? 1 : -1;
               if (this.holdStart < 0.0) {
                  this.holdStart = time;
               }
               // While holding: after 0.5 seconds the target is marked visited, at most once every
               // 3 seconds, which starts its dirt patch. After 2.2 seconds it sparkles and is
               // released, and the next idle pick is scheduled from noise.
               double held = time - this.holdStart;
               if (held > 0.5 && time - current.visitedAt > 3.0) {
                  current.visitedAt = time;
               }
               if (held > 2.2) {
                  current.sparkleAt = time;
                  this.target = null;
                  this.holdStart = -99.0;
                  this.pickAt = WaveMath.noiseOffset(2.4, time + 1.6, (int) (3 * time), 7);
               }
            } else {
               this.facing = 1;
               // Arriving at a pending spot places a new marker there and makes it the target. The
               // next frame therefore walks to the marker's side goal, which is 13 pixels off
               // instead of 9.
               ArrayList placed = new ArrayList<>();
               for (Object item : artifacts) {
                  if (((Artifact) item).placed) {
                     placed.add(item);
                  }
               }
               // Keep at most eight user-placed artifacts
               if (placed.size() >= 8) {
                  // When eight placed markers already exist, the one earliest in the list is
                  // removed before the new one is added, so there are never more than eight.
                  artifacts.remove(placed.get(0));
               }
               Artifact marker = new Artifact(this.pendingX, this.pendingY, 0.16, 0, (int) (17 * time) + 500);
               marker.placed = true;
               artifacts.add(marker);
               this.target = marker;
               this.pendingX = -1.0;
            }
         }
      }

      Iterator dirtIterator = artifacts.iterator();
      while (dirtIterator.hasNext()) {
         Artifact artifact = (Artifact) dirtIterator.next();
         double age = time - artifact.visitedAt;
         // For 14 seconds after a visit, draws a ragged ellipse under the artifact. Its half-width
         // is the radius (9, or 0.9 * size for kind 2), its half-height is 3.4, and its rows run
         // from -3 to 3. Noise above 0.25 keeps a pixel, and the blend strength is derived from
         // the age.
         if (0.0 <= age && age <= 14.0) {
            double radius = artifact.kind == 2 ? artifact.size * 0.9 : 9.0;
            for (int row = -3; row < 4; row++) {
               int reach = (int) radius;
               for (int col = -reach; col <= reach; col++) {
                  double dx = col;
                  double dy = row;
                  if (Math.hypot(dx / radius, dy / 3.4) < 1.0 && PixelScene.gridNoise(artifact.seed + col, row) > 0.25) {
                     double px = dx + artifact.x;
                     double py = artifact.y + dy;
                     fb.plotBlend(px, py + 1, OverlayUtilsKt.scaledDifference(age, 14.0, 1.0, 0.36), 4861468);
                  }
               }
            }
         }
      }

      Iterator chartIterator = charts.iterator();
      while (chartIterator.hasNext()) {
         ChartSection chart = (ChartSection) chartIterator.next();
         double age = time - chart.tappedAt;
         int index = chart.index;
         // For 1.8 seconds after a tap, the chart flies up at 30 pixels per second and drifts
         // right at 16 with a sine wobble, flashing two white pixels.
         if (0.0 <= age && age <= 5.0) {
            if (age < 1.8) {
               double flyX = 16 * age + (Math.sin(4 * age + index) * 8 + chart.x);
               double flyY = chart.y - 30 * age;
               fb.plotBlend(flyX + 3, 12 * age + (flyY + 8), 0.2, 266266);
               fb.plot(flyX, flyY, palette.mapColor(14692906, 1.0));
               double nextX = flyX + 1;
               fb.plot(nextX, flyY, palette.mapColor(1840144, 1.0));
               if (Math.sin(50 * time) > 0.0) {
                  double upperY = flyY - 1;
                  fb.plot(flyX - 1, upperY, 16777215);
                  fb.plot(nextX, upperY, 16777215);
               }
            } else if (age - dt < 1.8) {
               double left = this.playLeft;
               double span = this.playRight - left;
               chart.x = (PixelScene.gridNoise((int) (time * 3), index) * 0.8 + 0.1) * span + left;
               chart.y = (PixelScene.gridNoise((int) (time * 5), index + 1) * 0.6 + 0.18) * height;
            }
            // Until 3.2 seconds after a tap, the chart is neither moved nor drawn at its resting
            // place.
            if (age < 3.2) {
               continue;
            }
         }
         // Heading drifts by smooth noise scaled by dt. The proposed move uses the heading, speeds
         // 5 and 3.5, and dt.
         double heading = chart.heading = (PixelScene.smoothNoise(95, index * 3.1 + time * 0.5) - 0.5) * 3.0 * dt + chart.heading;
         double nextX = Lerp.step(Math.cos(heading), 5, dt, chart.x);
         double nextY = WaveMath.sinScaled(chart.heading, 3.5, dt, chart.y);
         // A move that would leave the play area (6 pixel margin) or the 6% to 94% height band is
         // refused. The heading turns by 1.6 radians instead, so the chart tries another direction
         // next frame.
         if (nextX > this.playLeft + 6 && nextX < this.playRight - 6) {
            double h = height;
            if (nextY > 0.06 * h && nextY < h * 0.94) {
               chart.x = nextX;
               chart.y = nextY;
            } else {
               chart.heading += 1.6;
            }
         } else {
            chart.heading += 1.6;
         }
         int cx = PixelScene.roundToInt(chart.x);
         int cy = PixelScene.roundToInt(chart.y);
         // Draws a 3 by 3 body with a shadow below, plus dark pixels on the side given by the
         // cosine of the heading.
         int direction = Math.cos(chart.heading) > 0.0 ? 1 : -1;
         int shadowY = cy + 2;
         fb.blendPixel(0.3, cx + 1, shadowY, 266266);
         fb.blendPixel(0.3, cx, shadowY, 266266);
         int bodyColor = palette.mapColor(14692906, 1.0);
         int darkColor = palette.mapColor(1840144, 1.0);
         int left = cx - 1;
         int top = cy - 1;
         fb.fillRect(left, top, 3, 3, bodyColor);
         fb.setPixel(left, top, palette.mapColor(16743002, 1.0));
         fb.setPixel(cx, cy, darkColor);
         int headX = direction * 2 + cx;
         fb.setPixel(headX, cy, darkColor);
         fb.setPixel(headX, top, darkColor);
         fb.setPixel(cx - direction, cy + 1, darkColor);
      }

      // Artifacts and the figure are drawn back to front by their y position
      ArrayList drawList = new ArrayList<>();
      Iterator shapeIterator = artifacts.iterator();
      while (shapeIterator.hasNext()) {
         Artifact artifact = (Artifact) shapeIterator.next();
         Double depth = artifact.y;
         ShapeTask shapeTask = new ShapeTask(this, fb, palette, artifact, time, 2);
         drawList.add(new Pair2(depth, shapeTask));
      }
      // The figure is sorted by focusY together with the artifacts, so it can pass in front of
      // some and behind others.
      Double figureDepth = this.focusY;
      FigureTask figureTask = new FigureTask(this, fb, palette, time);
      drawList.add(new Pair2(figureDepth, figureTask));
      if (drawList.size() > 1) {
         CollectionsKt.sortWith(drawList, new QuestComparator(9));
      }
      Iterator drawIterator = drawList.iterator();
      while (drawIterator.hasNext()) {
         ((Function0) ((Pair2) drawIterator.next()).second).invoke();
      }

      Artifact held = this.target;
      if (held != null) {
         double hold = this.holdStart;
         // The beam appears only after the figure has held for 0.25 seconds.
         if (!(hold < 0.0) && !(time - hold < 0.25)) {
            double face = this.facing;
            // The beam runs from a hand point 12 pixels ahead of the figure and 7 up, to a point
            // above the target. That point is 22 pixels up for kind 3, 1.1 * size up for kind 2
            // and 7 up for the rest.
            double handX = 12.0 * face + this.focusX;
            double handY = this.focusY - 7.0;
            double goalX = held.x - face * 2.0;
            int kind = held.kind;
            double lift = 22.0;
            if (kind == 2) {
               lift = held.size * 1.1;
            } else if (kind != 3) {
               lift = 7.0;
            }
            double goalY = held.y - lift;
            for (int i = 0; i < 16; i++) {
               double fi = i;
               // Sixteen particles are staggered by i / 16 and cycle 2.6 times per second along
               // the path. They rise by up to 7 pixels in mid-path through sin(pi * phase) and
               // scatter a little with phase.
               double phase = (fi / 16.0 + 2.6 * time) % 1.0;
               double lineX = a_2.z(goalX, handX, phase, handX);
               double px = Math.sin(2.3 * fi) * 1.5 * phase + lineX;
               double lineY = a_2.z(goalY, handY, phase, handY);
               double arc = Math.sin(Math.PI * phase);
               double py = Math.sin(fi * 1.7) * 1.2 * phase + (lineY - arc * 7);
               fb.plot(px, py, i % 3 == 0 ? 14676735 : 6996208);
               if (i % 4 == 0) {
                  fb.plot(px, py + 1, 4889304);
               }
            }
            // Five dots, 2.4 pixels apart, bob up to 3 pixels at the beam's end.
            for (int i = 0; i < 5; i++) {
               double wave = WaveMath.wrapModulo(i, 1.3, time * 9, 1.0);
               fb.plot((i - 2) * 2.4 + goalX, goalY + 3 - Math.sin(wave * Math.PI) * 3, 12576511);
            }
         }
      }

      Iterator sparkleIterator = artifacts.iterator();
      while (sparkleIterator.hasNext()) {
         Artifact artifact = (Artifact) sparkleIterator.next();
         double age = time - artifact.sparkleAt;
         // For 1.6 seconds after sparkleAt, four points spread 6 pixels apart rise 14 pixels. They
         // are drawn only for the first 90% of that time, with a cross shape on alternate ticks of
         // eight per second.
         if (0.0 <= age && age <= 1.6) {
            for (int i = 0; i < 4; i++) {
               double progress = age / 1.6;
               double fi = i;
               double baseX = (fi - 1.5) * 6 + artifact.x;
               double x = Math.sin(5 * age + fi) * 2 + baseX;
               double baseY = artifact.y - 14 - (artifact.kind == 2 ? artifact.size : 6.0) - 14 * progress;
               int odd = i % 2;
               double y = baseY - odd * 4;
               int color = odd == 0 ? 16777215 : 16773280;
               if (progress < 0.9) {
                  fb.plot(x, y, color);
                  if ((int) (8 * age + fi) % 2 == 0) {
                     fb.plot(x - 1, y, color);
                     fb.plot(x + 1, y, color);
                     fb.plot(x, y - 1, color);
                     fb.plot(x, y + 1, color);
                  }
               }
            }
         }
      }

      double tone = palette.baseTone;
      // A bright palette tone draws eight drifting soft circles. Each one shows only while its own
      // sine term is above 0.05.
      if (tone > 0.6) {
         for (int i = 0; i < 8; i++) {
            double w = width;
            double fi = i;
            double moteX = WaveMath.wobbleOffset(fi * 7.3, time * 0.12, w, 0.84, w * 0.08, 61);
            double h = height;
            double moteY = WaveMath.wobbleOffset(fi * 4.1, time * 0.1, h, 0.8, h * 0.1, 62);
            if (Math.sin(fi * 2.4 + (PixelScene.gridNoise(i, 63) + 1.1) * time) > 0.05) {
               fb.drawSoftCircle(moteX, moteY, 4.5, tone * 0.6, 14221178);
               fb.plot(moteX, moteY, 16056240);
            }
         }
      } else {
         boolean recentTap = time - this.lastTap < 0.6;
         for (int i = 0; i < 5; i++) {
            // Each of five sprites hovers over an artifact picked by index (i * 7 + 3) modulo the
            // list size. For example, i = 0 uses index 3 and i = 1 uses index 10. If that artifact
            // is not kind 1 or 5, the list is searched from the end for a kind 5 artifact whose
            // seed modulo 5 equals i, and that one is used when found.
            Artifact perch = (Artifact) artifacts.get((i * 7 + 3) % artifacts.size());
            int kind = perch.kind;
            if (kind != 1 && kind != 5) {
               ListIterator backIterator = artifacts.listIterator(artifacts.size());
               Artifact match = null;
               while (backIterator.hasPrevious()) {
                  Artifact candidate = (Artifact) backIterator.previous();
                  if (candidate.kind == 5 && candidate.seed % 5 == i) {
                     match = candidate;
                     break;
                  }
               }
               if (match != null) {
                  perch = match;
               }
            }
            double fi = i;
            double bodyX = Math.sin(2.1 * fi + time * 1.3) * 12 + perch.x;
            double bodyY = perch.y - 12;
            double x = Math.sin(time * 3.1 + fi) * 3 + bodyX;
            double y = Math.cos(1.3 * fi + time * 1.7) * 7 + bodyY;
            // Gather around the last tap for a moment
            if (recentTap) {
               double phase = fi * 1.26;
               x = Math.cos(time * 3 + phase) * 9 + this.pointerX;
               y = WaveMath.sinShiftedLinear(time * 3.4, phase, 7, this.pointerY);
            }
            double rightX = x + 2;
            fb.plotBlend(rightX, y + 7, 0.2, 266266);
            fb.plot(x, y, palette.mapColor(16173114, 1.0));
            double middleX = x + 1;
            fb.plot(middleX, y, palette.mapColor(2365974, 1.0));
            fb.plot(rightX, y, palette.mapColor(16173114, 1.0));
            double wingY;
            if (Math.sin(44 * time + fi) > 0.0) {
               wingY = y - 1;
               fb.plot(middleX, wingY, 16777215);
            } else {
               wingY = y - 1;
               x = middleX;
            }
            fb.plot(x, wingY, 15398655);
         }
      }

      double daylight = sky.daylight;
      // Below half daylight, beam strength rises from 0 at 0.5 to 1 at 0. For example, daylight
      // 0.25 gives strength 0.5 and a tint alpha of 0.1.
      if (daylight < 0.5) {
         double strength = 1 - daylight * 2;
         boolean[] mask = this.dustMask;
         int size = width * height;
         // The mask is reused while the pixel count is unchanged and cleared every frame, so no
         // beam from an earlier frame remains.
         if (mask.length != size) {
            this.dustMask = new boolean[size];
         } else {
            ArrayUtils.clear(mask);
         }
         double diagonal = Math.hypot(width, height);
         // Nine beams start near (-14, -12) at slightly different angles and noise-chosen lengths.
         // Each is sampled about 1.2 times per pixel of length, and its width follows an arc along
         // t. Every other group of five samples is narrowed to 30% on a rotating pattern.
         for (int beam = 0; beam < 9; beam++) {
            double fb2 = beam;
            double angle = WaveMath.sinShiftedLinear(fb2 * 1.9, time * 0.55, 0.035, 0.165 * fb2 + 0.12);
            double length = WaveMath.noiseScaled(0.22, 0.3, diagonal, beam, 301);
            double startX = Math.cos(angle) * diagonal * 0.04 * (beam % 3) + -14.0;
            double endX = WaveMath.cosLinear(angle, length, startX);
            double endY = a_2.a(angle, length, -12.0);
            double thickness = PixelScene.gridNoise(beam, 302) * 5 + 7.0;
            int steps = (int) (length * 1.2);
            double normalX = -Math.sin(angle);
            double normalY = Math.cos(angle);
            if (steps >= 0) {
               int step = 0;
               while (true) {
                  double t = (double) step / steps;
                  double half = Oscillator.arc(Math.min(1.0, 1.05 * t + 0.08), Math.PI, thickness)
                        * ((step / 5 + beam) % 3 == 0 ? 0.3 : 1.0);
                  double lineX = a_2.z(endX, startX, t, startX);
                  double centerX = WaveMath.sinScaled(Easing.offset(time, 0.7, t * 3, fb2), 2.5, t, lineX);
                  double centerY = a_2.z(endY, -12.0, t, -12.0);
                  // Samples across the beam are 0.6 apart and only mark the mask. Pixels where
                  // beams overlap are therefore tinted once, not once per beam.
                  for (double s = -half; s <= half; s += 0.6) {
                     int px = (int) (normalX * s + centerX);
                     int py = (int) (normalY * s + centerY);
                     if (px >= 0 && px < width && py >= 0 && py < height) {
                        this.dustMask[py * width + px] = true;
                     }
                  }
                  if (step == steps) {
                     break;
                  }
                  step++;
               }
            }
         }
         double alpha = strength * 0.2;
         int count = this.dustMask.length;
         for (int index = 0; index < count; index++) {
            if (this.dustMask[index]) {
               int[] pixels = fb.pixels;
               pixels[index] = PixelScene.blendColor(alpha, pixels[index], 1325604);
            }
         }
      } else {
         double h = height;
         int lamp = 0;
         // Lamp rows sit at 10%, 37%, 64% and 91% of the height. For a height of 200 that is y =
         // 20, 74, 128 and 182, with one lamp at each side of the play area. The lamp counter
         // offsets each flicker so the lamps do not pulse together.
         for (double y = h * 0.1; y < h; y = 0.27 * h + y) {
            double[] sides = {this.playLeft, this.playRight};
            for (int side = 0; side < 2; side++) {
               double x = sides[side];
               double flicker = lamp;
               TaskScreenKt.drawGlow(x, y - 7, 30.0, 23.0,
                     tone * 0.6 * WaveMath.sinShiftedLinear(time * 13.1, flicker, 0.03, WaveMath.sinShiftedLinear(flicker * 1.7, time * 6, 0.05, 0.84)), 16758874, fb);
               fb.fillRect(PixelScene.roundToInt(x) - 1, PixelScene.roundToInt(y) - 9, 3, 4, 16773824);
               fb.fillRect(PixelScene.roundToInt(x) - 2, PixelScene.roundToInt(y) - 10, 5, 1, 2763312);
               fb.fillRect(PixelScene.roundToInt(x), PixelScene.roundToInt(y) - 5, 1, 4, 4861984);
               lamp++;
            }
         }
      }
   }

   /**
    * setAlpha, addArc, addCurve and setWidth satisfy DrawOps and do nothing in this scene.
    */
   @Override
   public final void setAlpha(double value) {
   }

   @Override
   public final void addArc(double x, double y, double time) {
   }

   @Override
   public final void addCurve(double x, double y, double time) {
   }

   @Override
   public final void setWidth(double value) {
   }
}
