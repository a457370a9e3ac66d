/*
 * Draws one element of a frame onto a SceneContext canvas, chosen by the kind code fixed at
 * construction. The OverworldScene constructor sets kind 4, so invoke falls through to render.
 * render draws a map place into the scene's shared scratch canvas and finds the bounding box of
 * what was drawn. It then copies pixels below a progress line onto the real canvas, ghosts the
 * rest, and adds status markers and finishing effects. The SkyRenderer constructor passes a kind
 * from 0 to 3; each of those clears the renderer's shared PixelGrid, installs the brush, plots a
 * small fixed sprite around the given point and blends the grid over the context canvas.
 */
package app.dialog;

import app.motion.Easing;
import app.animation2.CellRule;
import app.code.ui.PixelCanvas;
import app.math.UiUtilsKt;
import app.overlay.ThemedComposeLambda;
import kotlin.ranges.IntProgression;
import app.scene.Brush;
import app.scene.PixelScene;
import app.scene.Scene;
import app.scene3.Banner;
import app.scene3.ClockScene;
import app.scene3.CloudDrawer;
import app.scene3.CloudScene;
import app.scene3.SkyColorPicker;
import app.scene3.Grass;
import app.scene3.HouseDrawer;
import app.scene3.Lamp;
import app.scene3.OverworldScene;
import app.scene3.Place;
import app.scene3.PulseIndicatorScene;
import app.scene3.SceneContext;
import app.scene3.SceneDrawer;
import app.scene3.Sky;
import app.scene3.SnowStation;
import app.scene3.Sparkles;
import app.scene3.SpriteDraw;
import app.scene3.StarFieldScene;
import app.scene3.SunGlowScene;
import app.scene3.WaveBarsScene;
import app.scene3.WindowFrameScene;
import app.scene3.WrappedAction;
import app.grid.GridMath;
import app.ui.components3.WaveMath;
import app.ui.screens.TaskScreenKt;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Draws either a place of the overworld map or one of the small diorama details;
 * {@link #kind} selects which drawing {@link #invoke()} performs.
 */
public final class MapTileRenderer implements Function0 {
   /**
    * Selects the drawing: 0 to 3 pick a sprite inside invoke, any other value falls through to
    * render, and the OverworldScene constructor always stores 4.
    */
   public final int kind;
   /**
    * Either the OverworldScene for render or the SkyRenderer whose shared buffer the sprite kinds
    * draw into; each branch casts it to the type it needs.
    */
   public final Object source;
   public final SceneContext graphics;
   /**
    * A Place for render, or a Brush for the sprite kinds, which install it as the buffer's colorFn
    * before plotting.
    */
   public final Object data;
   /**
    * Holds the animation time for render and the sprite's x position for kinds 0 to 3, where it is
    * rounded with roundToInt before use as a pixel coordinate.
    */
   public final double centerX;
   /**
    * Holds the display offset for render, which only the exams clock hands read, and the sprite's
    * y position for kinds 0 to 3.
    */
   public final double centerY;

   /**
    * Builds a map-place renderer; the last argument is not stored, so only time and displayOffset
    * reach render.
    */
   public MapTileRenderer(OverworldScene scene, SceneContext context, Place place, double time, double displayOffset, double ignored) {
      this.kind = 4;
      this.source = scene;
      this.graphics = context;
      this.data = place;
      this.centerX = time;
      this.centerY = displayOffset;
   }

   /**
    * Builds a detail-sprite renderer; invoke handles kinds 0 to 3 itself, while any other kind
    * reaches render, which casts source to OverworldScene.
    */
   public MapTileRenderer(SkyRenderer scene, SceneContext context, Brush brush, double px, double py, int kind) {
      this.kind = kind;
      this.source = scene;
      this.graphics = context;
      this.data = brush;
      this.centerX = px;
      this.centerY = py;
   }

   /**
    * Draws one place and returns Unit so invoke can hand the result straight back. The screen
    * anchor comes from the place's label coordinates and progress comes from the scene. The door
    * key takes the gate path; every other key takes the scratch-canvas build-up path.
    */
   private final Object render() {
      OverworldScene scene = (OverworldScene) this.source;
      SceneContext graphics2 = this.graphics;
      Place place = (Place) this.data;
      double time = this.centerX;
      double displayOffset = this.centerY;
      // Both screen coordinates are derived from the same label pair and rounded to whole pixels;
      // every later offset is relative to this anchor.
      int startX = PixelScene.roundToInt(scene.toScreenX(place.labelX, place.labelY));
      int startY = PixelScene.roundToInt(scene.toScreenY(place.labelX, place.labelY));
      // Null when no station matches the key; the status lookup further down then falls back to
      // ahead.
      SnowStation completion = scene.save.findStationByName(place.key);
      // The home place always counts as fully built; other places ask the scene for progress at
      // this time, and later uses clamp it to 0..1.
      double progress = place.key.equals("home") ? 1.0 : scene.progressFor(time, place.key);
      boolean isDoor = place.key.equals("door");
      if (isDoor) {
         PixelCanvas canvas = graphics2.canvas;
         // Progress of 0.999 or more counts as complete, so values that fall just short of 1 still
         // read as lit.
         boolean lit = progress >= 0.999;
         // Flipped scenes stack two tile blocks 15 pixels above and below the anchor; otherwise
         // two blocks sit 19 pixels to the left and right.
         if (scene.flipped) {
            for (int bodyY : new int[]{startY - 15, startY + 15}) {
               // Both layouts use the same tile size and colours; only the CellRule argument
               // differs, 8 here and 7 in the side-by-side layout.
               SpriteDraw.drawIsoTilesWithDefaults(graphics2, startX, bodyY, 12, 12, 30, 0, 11051152, 9077880, 1, new CellRule(8), null, 2048);

               // Offsets -6, -3, 0, 3 and 6 place five 2x2 marks along the top of each block.
               for (int column = -6; column <= 6; column += 3) {
                  canvas.fillRect(startX + column, bodyY - 40, 2, 2, graphics2.colorOf(12103840));
               }
            }

            int facadeTop = startY - 9;
            int facadeBottom = startY + 9;
            // Every fourth row takes the second colour, giving a striped facade 19 rows tall,
            // drawn 26 pixels above its loop row.
            for (int row = facadeTop; row <= facadeBottom; ++row) {
               int facadeColor = row % 4 == 0 ? 9077880 : 11051152;
               canvas.fillRect(startX - 5, row - 26, 11, 1, graphics2.colorOf(facadeColor));
            }

            canvas.fillRect(startX - 5, startY - 36, 11, 1, graphics2.colorOf(12630184));
            // The window grid and its stepped diagonal are drawn only while the gate is not yet
            // complete.
            if (!lit) {
               int windowTop = startY - 7;
               int windowBottom = startY + 7;
               for (int ry = windowTop; ry <= windowBottom; ++ry) {
                  for (int rx = startX - 2; rx <= startX + 2; ++rx) {
                     // The centre column and every third row use their own colours, which lays a
                     // frame over the panes.
                     int pane = rx == startX ? 5913122 : 8014378;
                     int frame = ry % 3 == 0 ? 3811872 : pane;
                     canvas.setPixel(rx, ry, graphics2.colorOf(frame));
                  }
               }

               for (int ry = windowTop; ry <= windowBottom; ++ry) {
                  // drawStep returns the next step index
                  for (int ix = 1; ix < 15; ix = Easing.drawStep(graphics2, (ry + ix) % 3 == 0 ? 5912098 : 6962722, canvas, startX + 2, ry - ix, ix, 1)) {
                  }
               }
            }

            // Maps progress to 0..10 lit steps: for example, progress 0.34 gives round(3.4) = 3,
            // so steps 0 to 2 are lit and 3 to 9 stay dark.
            int litSteps = PixelScene.roundToInt(PixelScene.clamp01(progress) * 10);
            for (int ix = 0; ix < 10; ++ix) {
               int yy = ix * 2 + facadeTop;
               int xx = GridMath.cellOffset(ix, 2, 2, startX - 1);
               boolean stepLit = ix < litSteps;
               canvas.setPixel(xx, yy - 25, stepLit ? 16758858 : graphics2.colorOf(5913130));
               canvas.setPixel(xx, yy - 24, stepLit ? 16769184 : graphics2.colorOf(8018506));
            }
         } else {
            SpriteDraw.drawIsoTilesWithDefaults(graphics2, startX - 19, startY, 12, 12, 30, 0, 11051152, 9077880, 1, new CellRule(7), null, 2048);
            SpriteDraw.drawIsoTilesWithDefaults(graphics2, startX + 19, startY, 12, 12, 30, 0, 11051152, 9077880, 1, new CellRule(7), null, 2048);

            for (int wallX : new int[]{startX - 19, startX + 19}) {
               for (int column = -6; column <= 6; column += 3) {
                  canvas.fillRect(wallX + column, startY - 40, 2, 2, graphics2.colorOf(12103840));
               }
            }

            int left = startX - 12;
            int right = startX + 12;
            int top = startY - 26;
            for (int i = left; i <= right; ++i) {
               // across runs from -0.96 to 0.96, and sqrt(1 - across²) * 5 traces a half-ellipse.
               // At the centre archHeight is 9 - 5 = 4. At the ends it is 9 - round(sqrt(0.0784) *
               // 5) = 9 - round(1.4) = 8, so the arch is lowest at the sides.
               double across = (i - startX) / 12.5;
               int archHeight = 9 - PixelScene.roundToInt(Math.sqrt(Math.max(0.0, 1 - across * across)) * 5);
               int doorColor = (i + top) % 4 == 0 ? 9077880 : 11051152;
               canvas.fillRect(i, startY - 30, 1, archHeight, graphics2.colorOf(doorColor));
            }

            // An unfinished gate gets panes under the arch, two rows of bars and a handle; a
            // finished one gets a darkened open passage with side posts.
            if (!lit) {
               for (int ix = left; ix <= right; ++ix) {
                  for (int ry = startY - 25; ry <= startY; ++ry) {
                     double across = (ix - startX) / 12.5;
                     // Uses the same half-ellipse as the arch, so panes start just under its
                     // curve, between 21 and 26 rows above the anchor.
                     if (ry >= startY - 21 - PixelScene.roundToInt(Math.sqrt(Math.max(0.0, 1 - across * across)) * 5)) {
                        // Panes alternate every three columns from the left edge; the centre
                        // column and every seventh row below top override that choice.
                        int paneCell = (ix - left) / 3 % 2;
                        int paneColor = ix == startX ? 2758672 : ((ry - top) % 7 == 0 ? 3811872 : (paneCell == 0 ? 8014378 : 6962722));
                        canvas.setPixel(ix, ry, graphics2.colorOf(paneColor));
                     }
                  }
               }

               for (int barY : new int[]{startY - 17, startY - 5}) {
                  // Bars are dotted every third pixel from startX-11 to right. The sign checks
                  // skip an empty progression, and the inclusive loop stops when it reaches
                  // getLast.
                  IntProgression bar = UiUtilsKt.withStep(UiUtilsKt.closedRange(startX - 11, right), 3);
                  int bx = bar.getFirst();
                  int last = bar.getLast();
                  int step = bar.getStep();
                  if (step > 0 && bx <= last || step < 0 && last <= bx) {
                     while (true) {
                        canvas.setPixel(bx, barY, graphics2.colorOf(2763306));
                        if (bx == last) {
                           break;
                        }

                        bx += step;
                     }
                  }
               }

               int handleY = startY - 11;
               canvas.setPixel(Easing.drawStep(graphics2, 14201930, canvas, startX - 2, handleY, startX, 2), handleY, graphics2.colorOf(14201930));
            } else {
               for (int i = left; i <= right; ++i) {
                  for (int ry = startY - 25; ry <= startY - 17; ++ry) {
                     // Opacity drops by 0.04 per row, from 0.41 at startY-25 to 0.09 at startY-17,
                     // so the shading fades downward.
                     canvas.blendPixel(0.45 - (ry - top) * 0.04, i, ry, 1054762);
                  }
               }

               // The two 3-wide posts cover the left edge and the columns from startX+10 to
               // startX+12, framing the passage.
               int frameTop = startY - 23;
               int frameHeight = startY - top - 3;
               canvas.fillRect(left, frameTop, 3, frameHeight, graphics2.colorOf(8014378));
               canvas.fillRect(startX + 10, frameTop, 3, frameHeight, graphics2.colorOf(6962722));
            }

            // Ten lamps sit 4 pixels apart starting 18 pixels left of the anchor; the same
            // rounding of progress to 0..10 decides how many are lit.
            int litLamps = PixelScene.roundToInt(PixelScene.clamp01(progress) * 10);
            for (int i = 0; i < 10; ++i) {
               int lampX = i * 4 + (startX - 18);
               int lampY = startY - 34;
               canvas.setPixel(lampX, startY - 35, graphics2.colorOf(2759702));
               boolean lampLit = i < litLamps;
               // The 2-pixel-wide lamp body covers the hook's column and the one to its left.
               lampX--;
               canvas.fillRect(lampX, lampY, 2, 3, lampLit ? 16758858 : graphics2.colorOf(5913130));
               canvas.setPixel(lampX, lampY, lampLit ? 16769184 : graphics2.colorOf(8018506));
            }
         }
      } else {
         if (!place.key.equals("decahedral")) {
            place.key.equals("siren");
         }

         // Siren places get seven shaded spheres; their position, size and shading come from
         // gridNoise, keyed by the sphere index and a separate fixed salt for each attribute.
         if (place.key.equals("siren")) {
            for (int fi = 0; fi < 7; ++fi) {
               TaskScreenKt.drawShadedSphere(graphics2.canvas, graphics2.palette, PixelScene.gridNoise(fi, 81) * 26 + (startX - 8), PixelScene.gridNoise(fi, 82) * 10 + (startY + 2), PixelScene.gridNoise(fi, 83) * 4 + 3, PixelScene.gridNoise(fi, 84) * 2 + 2.5, fi + 900, 0.2);
            }
         }

         // The circle appears once progress passes 0.15 and grows with it, capped at 22: for
         // example, progress 0.5 gives min(1, 0.8) * 22 = 17.6.
         if (progress > 0.15 && !place.key.equals("moved")) {
            TaskScreenKt.fillCircle(graphics2.canvas, startX + 10.0, startY + 3.0, Math.min(1.0, progress + 0.3) * 22.0, 6.0, 0.2);
         }

         // The working box reaches 44 pixels left and right, 74 above and 18 below the anchor,
         // clipped to the canvas so the row and column indices stay within its pixel arrays.
         int minX = Math.max(0, startX - 44);
         int maxX = Math.min(graphics2.canvas.width - 1, startX + 44);
         int minY = Math.max(0, startY - 74);
         int maxY = Math.min(graphics2.canvas.height - 1, startY + 18);
         if (minX <= maxX && minY <= maxY) {
            if (minY <= maxY) {
               // Fills the box in the scratch canvas with -1, the value the later scans treat as
               // empty, so only pixels drawn for this place are found.
               for (int row = minY; row <= maxY; ++row) {
                  PixelCanvas cleared = scene.scratchCanvas;
                  int rowStart = cleared.width * row;
                  Arrays.fill(cleared.pixels, rowStart + minX, rowStart + maxX + 1, -1);
               }
            }

            // The place is first drawn into the scratch canvas, then copied below the progress line and ghosted above it.
            PixelCanvas scratch = scene.scratchCanvas;
            // Temperature passes through only once the place is finished; unfinished places draw
            // with temperature 0.
            double stageTemperature = progress >= 0.999 ? graphics2.temperature : 0.0;
            // A context that shares palette, phase and wind with the frame but draws into the
            // scratch canvas.
            SceneContext stage = new SceneContext(scratch, graphics2.palette, time, stageTemperature, graphics2.phase, graphics2.wind);
            String key = place.key;
            // Each key draws its own structure. Unknown keys draw nothing, which leaves the box
            // empty and maxRow at -1, so everything after the scan is skipped.
            switch (key) {
               case "incursian":
                  WaveBarsScene.INSTANCE.drawIconSprite(stage, startX, startY);
                  break;
               case "kranth":
                  WindowFrameScene.INSTANCE.drawWindowFrame(stage, startX, startY);
                  break;
               case "decahedral":
                  SunGlowScene.INSTANCE.drawDialPanel(stage, startX, startY);
                  break;
               case "mailstrel":
                  Sparkles.INSTANCE.drawBadge(stage, startX, startY);
                  break;
               case "pr":
                  Lamp.INSTANCE.drawLamp(stage, startX, startY);
                  break;
               case "book":
                  SceneDrawer.INSTANCE.drawHill(stage, startX, startY);
                  break;
               case "home":
                  ClockScene.INSTANCE.drawClockHand(stage, startX, startY);
                  break;
               case "mica": {
                  SpriteDraw.drawIsoTilesWithDefaults(stage, startX, startY, 28, 16, 15, 7, 15394522, 4872824, 0, new SkyColorPicker(stage, 5), null, 2560);
                  // isoX and isoY convert position 14.0 on this 28 by 16 footprint to the screen
                  // point where three stripes are stacked, each one pixel lower and further right.
                  int baseX = SpriteDraw.isoX(14.0, startX, 28, 16);
                  int baseY = SpriteDraw.isoY(14.0, startY, 28, 16);
                  for (int i = 0; i < 3; ++i) {
                     int stripeColor = stage.colorOf(i % 2 == 0 ? 14210248 : 12104872);
                     stage.canvas.fillRect(baseX - 8 + i, baseY + 1 + i, 16, 1, stripeColor);
                  }
                  break;
               }
               case "lessons": {
                  SpriteDraw.drawIsoTilesWithDefaults(stage, startX, startY, 22, 14, 11, 6, 15920868, 4082270, 2, new SkyColorPicker(stage, 4), null, 2048);
                  int baseX = SpriteDraw.isoX(11.0, startX, 22, 14);
                  int baseY = SpriteDraw.isoY(11.0, startY, 22, 14);
                  scratch.fillRect(baseX - 3, baseY - 13, 7, 3, stage.colorOf(6964784));
                  scratch.fillRect(baseX - 2, baseY - 12, 5, 1, stage.colorOf(15787728));
                  SpriteDraw.drawAccentAt(stage, SpriteDraw.isoX(7.0, startX, 22, 14), SpriteDraw.isoY(7.0, startY, 22, 14) - 10, 14172206);
                  break;
               }
               case "apply":
                  HouseDrawer.INSTANCE.drawHouse(stage, startX, startY);
                  break;
               case "exams": {
                  // The accent is interpolated by stage temperature between two fixed colours, and
                  // both tile blocks pass it to their ThemedComposeLambda.
                  int accent = SpriteDraw.lerpColor(stage.temperature, 9416904, 16773312);
                  SpriteDraw.drawIsoTilesWithDefaults(stage, startX, startY, 28, 14, 13, 6, 14207144, 5216906, 0, new ThemedComposeLambda(accent, 23), null, 2560);
                  // The tower is a narrow 8x8 block placed 7 pixels above the base; the clock face
                  // sits 24 pixels above the tower's top point.
                  int towerY = startY - 7;
                  SpriteDraw.drawIsoTilesWithDefaults(stage, startX, towerY, 8, 8, 32, 5, 14207144, 5216906, 0, new ThemedComposeLambda(accent, 24), null, 2560);
                  int clockX = SpriteDraw.isoX(4.0, startX, 8, 8);
                  int towerTop = SpriteDraw.isoY(4.0, towerY, 8, 8);
                  int clockY = towerTop - 24;
                  int faceColor = stage.colorOf(16052454);
                  stage.canvas.fillDisc(clockX + 0.5, clockY + 0.5, 3.6, faceColor);
                  int tipColor = stage.colorOf(2761760);
                  stage.canvas.setPixel(clockX, towerTop - 27, tipColor);
                  // hour hand turns once per 12 time units, minute hand once per unit
                  double hourAngle = displayOffset % 12.0 / 12.0 * 2.0 * Math.PI;
                  // Taking displayOffset mod 1 gives one full turn per unit. For example,
                  // displayOffset 3.25 puts the minute hand at 0.5π and the hour hand at 3.25 / 12
                  // * 2π ≈ 1.70 rad.
                  double minuteAngle = Math.PI * (displayOffset % 1 * 2.0);
                  int hourX = WaveMath.sinOffset(hourAngle, 2.0, clockX);
                  // Angles are measured from straight up: the sine moves x and the cosine is
                  // subtracted from y, because screen y grows downward.
                  int hourY = clockY - PixelScene.roundToInt(Math.cos(hourAngle) * 2.0);
                  int hourColor = stage.colorOf(2761760);
                  stage.canvas.drawLine(clockX, clockY, hourX, hourY, hourColor);
                  double minuteSin = Math.sin(minuteAngle);
                  double minuteLength = 3;
                  int minuteX = WaveMath.offsetBy(minuteSin, minuteLength, clockX);
                  int minuteY = clockY - PixelScene.roundToInt(Math.cos(minuteAngle) * minuteLength);
                  int minuteColor = stage.colorOf(5917242);
                  stage.canvas.drawLine(clockX, clockY, minuteX, minuteY, minuteColor);
                  break;
               }
               case "kyoto": {
                  // Uses stageTemperature directly, so the accent stays at the first colour until
                  // the place is finished.
                  int accent = SpriteDraw.lerpColor(stageTemperature, 9416904, 16773312);
                  SpriteDraw.drawIsoTilesWithDefaults(stage, startX, startY, 34, 14, 14, 5, 11561554, 5921378, 0, new ThemedComposeLambda(accent, 26), null, 2560);
                  int towerY = startY - 6;
                  SpriteDraw.drawIsoTilesWithDefaults(stage, startX, towerY, 10, 10, 30, 7, 11561554, 5921378, 0, new CellRule(11), null, 2560);
                  int clockX = SpriteDraw.isoX(5.0, startX, 10, 10);
                  int towerTop = SpriteDraw.isoY(5.0, towerY, 10, 10);
                  int clockY = towerTop - 23;
                  scratch.fillDisc(clockX + 0.5, clockY + 0.5, 3.0, stage.colorOf(16052454));
                  scratch.setPixel(Easing.drawStep(stage, 2761760, scratch, clockX, towerTop - 24, clockX, 1), clockY, stage.colorOf(2761760));
                  break;
               }
               case "moved":
                  Grass.INSTANCE.drawTree(stage, startX, startY);
                  break;
               case "siren":
                  Sky.INSTANCE.drawHouse(stage, startX, startY);
                  break;
               case "company": {
                  SpriteDraw.drawIsoTilesWithDefaults(stage, startX, startY, 24, 14, 13, 6, 5914154, 4082270, 2, new SkyColorPicker(stage, 2), null, 2048);
                  // Two posts sit one pixel left and five pixels right of the sign point; the roof
                  // joins their tops to a peak two pixels right of signX.
                  int[] postXs = new int[2];
                  int signX = SpriteDraw.isoX(20.0, startX, 24, 14);
                  int peakX = signX + 2;
                  int signY = SpriteDraw.isoY(20.0, startY, 24, 14);
                  int postBottom = signY + 2;
                  int leftPostX = postXs[0] = signX - 1;
                  int rightPostX = postXs[1] = signX + 5;
                  PixelCanvas signCanvas = stage.canvas;
                  int post = 0;
                  while (post < 2) {
                     int postX = postXs[post];
                     int rowY = signY + 1;
                     signCanvas.setPixel(Easing.drawStep(stage, 2763306, signCanvas, postX - 1, rowY, postX, 1), rowY, stage.colorOf(2763306));
                     signCanvas.setPixel(postX, signY, stage.colorOf(2763306));
                     post = Easing.drawStep(stage, 2763306, signCanvas, postX, postBottom, post, 1);
                  }

                  // The roof is two lines rising from signY+1 at each post to the peak three rows
                  // higher, with a single pixel placed above the peak.
                  int roofBase = signY + 1;
                  int roofTop = signY - 2;
                  int leftRoofColor = stage.colorOf(3832520);
                  stage.canvas.drawLine(leftPostX, roofBase, peakX, roofTop, leftRoofColor);
                  int rightRoofColor = stage.colorOf(3832520);
                  stage.canvas.drawLine(peakX, roofTop, rightPostX, roofBase, rightRoofColor);
                  signCanvas.setPixel(signX + 1, signY - 3, stage.colorOf(2763306));
                  SpriteDraw.drawDetailAt(stage, SpriteDraw.isoX(6.0, startX, 24, 14), SpriteDraw.isoY(6.0, startY, 24, 14) + 2, 4885552);
                  break;
               }
               case "apartment": {
                  SkyColorPicker action = new SkyColorPicker(stage, 0);
                  // Uses the full drawIsoTiles form, passing two WrappedAction variants of one
                  // colour picker instead of a single rule plus defaults.
                  SpriteDraw.drawIsoTiles(stage, startX, startY, 26, 16, 31, 0, 15259836, 12101768, 1, new WrappedAction(action, 0), new WrappedAction(action, 1));
                  int windowX = startX + 3;
                  int windowY = startY - 40;
                  scratch.fillRect(windowX, windowY, 4, 4, stage.colorOf(3828432));
                  scratch.fillRect(windowX, windowY, 4, 1, stage.colorOf(6986480));
                  scratch.fillRect(startX + 9, startY - 39, 4, 3, stage.colorOf(2763312));
                  SpriteDraw.drawDetailAt(stage, startX - 10, startY - 34, 4885552);
                  SpriteDraw.drawDetailAt(stage, startX - 6, startY - 33, 5939274);
                  break;
               }
               default:
                  break;
            }

            // The bounds start at impossible extremes so the first non-empty pixel sets all four;
            // maxRow staying at -1 means nothing was drawn.
            int minRow = Integer.MAX_VALUE;
            int minColumn = Integer.MAX_VALUE;
            int maxRow = -1;
            int maxColumn = -1;
            if (minY <= maxY) {
               for (int row = minY; row <= maxY; ++row) {
                  for (int cx = minX; cx <= maxX; ++cx) {
                     PixelCanvas drawn = scene.scratchCanvas;
                     if (drawn.pixels[drawn.width * row + cx] != -1) {
                        if (row < minRow) {
                           minRow = row;
                        }

                        if (row > maxRow) {
                           maxRow = row;
                        }

                        if (cx < minColumn) {
                           minColumn = cx;
                        }

                        if (cx > maxColumn) {
                           maxColumn = cx;
                        }
                     }
                  }
               }
            }

            if (maxRow >= 0) {
               double clampedProgress = PixelScene.clamp01(progress);
               // The built line rises from the box bottom as progress grows. For example, rows 100
               // to 139 at progress 0.25 give builtTop = 139 - 40 * 0.25 = 129, so rows 130 to 139
               // are copied solid.
               double builtTop = maxRow - (maxRow - minRow + 1) * clampedProgress;
               double phase = graphics2.phase;
               if (minY <= maxY) {
                  for (int row = minY; row <= maxY; ++row) {
                     for (int cx = minX; cx <= maxX; ++cx) {
                        PixelCanvas drawn = scene.scratchCanvas;
                        int[] drawnPixels = drawn.pixels;
                        int pixel = drawnPixels[drawn.width * row + cx];
                        if (pixel != -1) {
                           // Rows below the built line are copied unchanged onto the frame; rows
                           // at or above it are ghosted.
                           if (row > builtTop) {
                              PixelCanvas target = graphics2.canvas;
                              target.pixels[target.width * row + cx] = pixel;
                           } else {
                              // A pixel is an edge if it lies on the box border or has an empty
                              // neighbour left, right, above or below. Because the border tests
                              // come first, the neighbour reads only happen strictly inside the
                              // box.
                              boolean isEdge = cx == minX || cx == maxX || row == minY || row == maxY || drawnPixels[drawn.getWidth() * row + cx - 1] == -1 || scene.scratchCanvas.getPixels()[scene.scratchCanvas.getWidth() * row + cx + 1] == -1 || scene.scratchCanvas.getPixels()[scene.scratchCanvas.getWidth() * (row - 1) + cx] == -1 || scene.scratchCanvas.getPixels()[scene.scratchCanvas.getWidth() * (row + 1) + cx] == -1;
                              int index = graphics2.getCanvas().getWidth() * row + cx;
                              if (isEdge) {
                                 // Edge pixels are blended toward a fixed colour with weight 0.7
                                 // plus 0.2 times the frame phase, which outlines the unbuilt
                                 // part.
                                 graphics2.getCanvas().getPixels()[index] = PixelScene.blendColor(0.2 * phase + 0.7, graphics2.getCanvas().getPixels()[index], 15923967);
                              } else {
                                 int[] targetPixels = graphics2.getCanvas().getPixels();
                                 int under = graphics2.getCanvas().getPixels()[index];
                                 // Interior pixels are first mixed with a fixed colour, then
                                 // combined with the pixel already on the canvas at weight 0.36,
                                 // raised to 0.40 where passesDither selects the pixel.
                                 int ghost = PixelScene.blendColor(0.58, pixel, 12113650);
                                 targetPixels[index] = PixelScene.blendColor((PixelScene.passesDither(0.5, cx, row) ? 0.04 : 0.0) + 0.36, under, ghost);
                              }
                           }
                        }
                     }
                  }
               }

               String status;
               // A missing station and a null status both count as ahead; only the status here
               // makes drawHouse receive true.
               if (completion == null || (status = completion.getStatus()) == null) {
                  status = "ahead";
               }

               // While the place is being built, strictly between 0.001 and 0.999, a marker spans
               // builtTop to the box bottom. At essentially zero progress a signboard is drawn
               // instead, except for the moved key.
               if (clampedProgress > 0.001 && clampedProgress < 0.999) {
                  OverworldScene.drawHouse(graphics2, minColumn, maxColumn, (int) builtTop, maxRow, time, Intrinsics.areEqual(status, "here"));
               } else if (clampedProgress <= 0.001 && !Intrinsics.areEqual(place.key, "moved")) {
                  OverworldScene.drawSignboard(graphics2, minColumn, maxColumn, maxRow);
               }

               boolean finished = clampedProgress >= 0.999;
               // Finished places add a per-key effect drawn straight onto the frame canvas after
               // the copy, so the ghosting does not touch it.
               if (finished) {
                  switch (place.key) {
                     case "incursian":
                        WaveBarsScene.INSTANCE.drawWaveBars(graphics2, startX, startY);
                        break;
                     case "kranth":
                        WindowFrameScene.INSTANCE.drawCornerLight(graphics2, startX, startY);
                        break;
                     case "mailstrel":
                        Sparkles.INSTANCE.drawSparkles(graphics2, startX, startY);
                        break;
                     case "pr":
                        Lamp.INSTANCE.drawLampLight(graphics2, startX, startY);
                        break;
                     case "book":
                        SceneDrawer.INSTANCE.drawClouds(graphics2, startX, startY);
                        break;
                     case "home":
                        ClockScene.INSTANCE.drawBarChart(graphics2, startX, startY);
                        break;
                     case "mica":
                        Banner.INSTANCE.drawBanner(graphics2, startX, startY);
                        break;
                     case "lessons":
                        CloudScene.INSTANCE.drawCloudShape(graphics2, startX, startY);
                        break;
                     case "apply":
                        SpriteDraw.drawShadowWithDefaults(graphics2, startX - 2.0, startY + 6.0, 13.0, 0, 0.0, 48);
                        break;
                     case "exams":
                        PulseIndicatorScene.INSTANCE.drawPulseIndicator(graphics2, startX, startY);
                        break;
                     case "kyoto":
                        StarFieldScene.INSTANCE.drawStarField(graphics2, startX, startY);
                        break;
                     case "moved":
                        Grass.INSTANCE.drawGrass(graphics2, startX, startY);
                        break;
                     case "siren":
                        Sky.INSTANCE.drawSky(graphics2, startX, startY);
                        break;
                     case "company":
                        SpriteDraw.drawShadowWithDefaults(graphics2, SpriteDraw.isoX(12.0, startX, 24, 14), SpriteDraw.isoY(12.0, startY, 24, 14) + 5.0, 14.0, 0, 0.0, 48);
                        break;
                     case "apartment":
                        CloudDrawer.INSTANCE.drawBanner(graphics2, startX, startY);
                        break;
                     default:
                        break;
                  }
               }

               // The decahedral key gets its glow at any progress, and the raw, unclamped progress
               // is passed to it.
               if (Intrinsics.areEqual(place.key, "decahedral")) {
                  SunGlowScene.INSTANCE.drawSunGlow(graphics2, startX, startY, progress);
               }

               // Progress the scene stored for this key, falling back to the current value; a
               // burst plays only when the place is finished now but the stored value is not.
               Double storedProgress = (Double) scene.progressByKey.get(place.key);
               double shownProgress = PixelScene.clamp01(storedProgress != null ? storedProgress.doubleValue() : clampedProgress);
               if (finished && shownProgress < 0.999) {
                  // The burst window opens 3.4 time units after the scene's first frame and lasts
                  // 2.5. Fourteen points spiral out with radius 8 + 16t, so t = 1 gives 24, with
                  // vertical spread scaled by 0.6 around 20 pixels above the anchor.
                  double t = time - scene.firstFrameTime - 3.4;
                  if (0.0 <= t && t <= 2.5) {
                     for (int i = 0; i < 14; ++i) {
                        PixelCanvas target = graphics2.getCanvas();
                        double angle = i * 0.45 + t;
                        double radius = 8 + 16 * t;
                        target.plot(WaveMath.cosLinear(angle, radius, startX), WaveMath.sinScaled(angle, radius, 0.6, startY - 20), i % 2 == 0 ? 16777215 : 16769162);
                     }
                  }
               }
            }
         }
      }

      return Unit.INSTANCE;
   }

   /**
    * Dispatches on kind: each of 0 to 3 draws a fixed sprite into the SkyRenderer's shared
    * PixelGrid and blends it over the context canvas, and any other kind runs render.
    */
   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            int px = PixelScene.roundToInt(this.centerX);
            int py = PixelScene.roundToInt(this.centerY) - 1;
            SkyRenderer scope = (SkyRenderer) this.source;
            SceneContext context = this.graphics;
            PixelGrid buffer = scope.canvas;
            // Clearing first removes whatever an earlier sprite left in the shared grid, and the
            // brush from data is installed as colorFn before any pixel is set.
            buffer.clear();
            buffer.colorFn = (Brush) this.data;

            // Each of the ten rows shifts one pixel right and one up, giving a rising diagonal
            // band. Three shades sit side by side on the row and the fourth sits one row lower.
            for (int i = 0; i < 10; ++i) {
               int rowY = py - i;
               buffer.setPixel(px - 16 + i, rowY, SkyRenderer.mountainShades[2]);
               buffer.setPixel(px - 15 + i, rowY, SkyRenderer.waveShades[2]);
               buffer.setPixel(px - 14 + i, rowY, SkyRenderer.waveShades[1]);
               buffer.setPixel(px - 13 + i, rowY + 1, SkyRenderer.waveShades[0]);
            }

            // A vertical line of ten pixels at px-6 crosses the band.
            for (int i = 0; i < 10; ++i) {
               buffer.setPixel(px - 6, py - i, SkyRenderer.mountainShades[1]);
            }

            PixelGrid.blendInto(buffer, context.canvas, 0.68);
            return Unit.INSTANCE;
         }
         case 1: {
            int x = PixelScene.roundToInt(this.centerX);
            int y = PixelScene.roundToInt(this.centerY);
            SkyRenderer scope = (SkyRenderer) this.source;
            SceneContext context = this.graphics;
            PixelGrid buffer = scope.canvas;
            buffer.clear();
            buffer.colorFn = (Brush) this.data;
            // Each '#' in these five 11-character rows becomes one pixel, with the -5 and -4
            // offsets centring the pattern on the point.
            String[] pattern = new String[]{"### ### ###", "#   # # #  ", "### # # ###", "  # # #   #", "### ### ###"};

            for (int i = 0; i < 5; ++i) {
               String line = pattern[i];
               int length = line.length();

               for (int j = 0; j < length; ++j) {
                  if (line.charAt(j) == '#') {
                     // Seeded noise keyed by row and column picks one of two tones for each cell.
                     buffer.setPixel(x - 5 + j, y - 4 + i, WaveMath.seededNoise(i, 11, j, 7) > 0.5 ? 15790324 : 13948124);
                  }
               }
            }

            // Blended at 0.3, fainter than the other sprites, which use 0.68.
            PixelGrid.blendInto(buffer, context.canvas, 0.3);
            return Unit.INSTANCE;
         }
         case 2: {
            int cx = PixelScene.roundToInt(this.centerX);
            int cy = PixelScene.roundToInt(this.centerY);
            SkyRenderer scope = (SkyRenderer) this.source;
            SceneContext context = this.graphics;
            PixelGrid buffer = scope.canvas;
            buffer.clear();
            buffer.colorFn = (Brush) this.data;
            int[] tones = SkyRenderer.mountainShades;

            for (int y = 0; y < 5; ++y) {
               for (int x = 0; x < 18; ++x) {
                  // Five rows of 18 pixels, each row shifted one pixel right to make a lean; the
                  // end columns use tones[3] and the inner cells alternate tones[1] and tones[0]
                  // by row.
                  int cap = x != 0 && x != 17 ? (y % 2 == 0 ? tones[1] : tones[0]) : tones[3];
                  buffer.setPixel(cx - 9 + x + y, cy - 4 + y, cap);
               }
            }

            for (int i = 0; i < 5; ++i) {
               int vy = cy - 4 + i;
               buffer.setPixel(cx - 5 + i, vy, 9075290);
               buffer.setPixel(cx + 4 + i, vy, 9075290);
            }

            // An eleven-pixel pole rises from cy-2. The rows after it narrow from 7 to 1 pixels,
            // and row 3 is cut to four pixels by the j <= 3 test.
            for (int i = 0; i < 11; ++i) {
               buffer.setPixel(cx + 1, cy - 2 - i, tones[3]);
            }

            for (int i = 0; i < 7; ++i) {
               int width = 7 - i;

               for (int j = 0; j < width; ++j) {
                  if (i != 3 || j <= 3) {
                     buffer.setPixel(cx + 2 + j, cy - 12 + i, (j + i) % 4 == 0 ? 13616302 : 15261904);
                  }
               }
            }

            PixelGrid.blendInto(buffer, context.canvas, 0.68);
            return Unit.INSTANCE;
         }
         case 3: {
            int x = PixelScene.roundToInt(this.centerX);
            int y = PixelScene.roundToInt(this.centerY);
            SkyRenderer scope = (SkyRenderer) this.source;
            SceneContext ui = this.graphics;
            PixelGrid buffer = scope.canvas;
            buffer.clear();
            buffer.colorFn = (Brush) this.data;
            // A 12-pixel post, a 3x2 cap above it and a 5-wide foot at y.
            buffer.fillRect(x, y - 12, 1, 12, 2763314);
            buffer.fillRect(x - 1, y - 14, 3, 2, 3816004);
            buffer.fillRect(x - 2, y, 5, 1, 3816004);
            PixelCanvas canvas = ui.canvas;
            PixelGrid.blendInto(buffer, canvas, 0.68);
            double temperature = ui.temperature;
            // The top pixel and the soft circle are drawn on the canvas after the blend, so the
            // 0.68 blend does not fade them; both depend on ui.temperature, and the circle
            // receives half of it.
            canvas.setPixel(x, y - 13, PixelScene.blendColor(temperature, 9079440, 16771232));
            ui.canvas.drawSoftCircle(x + 0.5, y - 13.0, 9.0, temperature * 0.5, 16765562);
            return Unit.INSTANCE;
         }
         default:
            // Any kind outside 0 to 3 draws a map place, which relies on source being an
            // OverworldScene.
            return this.render();
      }
   }
}
