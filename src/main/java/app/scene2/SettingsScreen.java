/*
 * Draws an animated settings scene into a PixelCanvas: a sky, a house cross-section with a roof,
 * chimney smoke and a weathervane, ten page tiles on shelves in a two-column grid, an underground
 * band, and a small walking sprite. render is the entry point: it either draws the whole scene
 * straight into the target or draws into a cached 216x600 buffer and copies or scales the selected
 * tile's area. drawFrame lays out the background and tiles, and drawPage paints one tile's picture
 * from the public state fields. Those fields are read on every frame, so callers set them and then
 * call render once per frame with the current time.
 */
package app.scene2;

import app.code.ui.PixelCanvas;
import kotlin.collections.EmptyList;
import app.util.MapUtil;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import kotlin.ranges.IntProgression;
import app.scene.DrawOps;
import app.scene.PixelScene;
import app.scene.Sky;
import app.text.Oscillator;
import app.util.Pair2;
import app.ui.components3.WaveMath;
import app.util.IndexMath;
import mp4.Mp4Box;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * The renderer keeps no per-frame state of its own apart from the lazily built buffer, so a change
 * to any public field shows up on the next render call.
 */
public final class SettingsScreen implements DrawOps {

  public static final SettingsCompanion Companion = new SettingsCompanion();

  /**
   * Ten names, the same count as the ten page tiles (indices 0 to 9) that drawFrame lays out.
   */
  public static final List sections = CollectionsKt.listOf(new String[]{"voice", "brain", "language", "appearance", "controls", "connections", "permissions", "update", "account", "about"});

  /**
   * Read only by page 7: when true the tile shows a lit panel, a "NEW" sign and a bouncing arrow;
   * when false it shows "OK".
   */
  public boolean hasNew;

  /**
   * Offscreen canvas, created on the first render with a non-negative selection and reused
   * afterwards; it is never cleared between frames.
   */
  public PixelCanvas buffer;

  /**
   * Read by page 8, which chooses between the detailed figure on the board and a "?" mark.
   */
  public boolean adminUnlocked;

  /**
   * Read only by page 0, which gates two moving details on it: the orbiting dot and the rising
   * notes.
   */
  public boolean animate;

  /**
   * Typed as Object but cast to a List of Boolean by page 6; each entry is one figure, standing
   * when true.
   */
  public Object flags;

  /**
   * Boolean entries for page 5; each true entry lights a bulb, draws a wire to the table and fills
   * one of six small windows.
   */
  public List checks;

  /**
   * Page 3 treats 1 and 2 as distinct backgrounds; any other value gets the default background
   * with a dark diagonal corner.
   */
  public int mood;

  /**
   * Page 1 prints at most its first 8 characters, centred on x = 80.
   */
  public String mode;

  /**
   * Read by page 8 to choose the colour of the cabinet and which of two inner drawings appears.
   */
  public boolean powered;

  /**
   * Index of the zoomed page tile; any negative value makes render draw the full scene with no
   * tile dimmed.
   */
  public int selected = -1;
  /**
   * Page 2 prints at most 3 characters of this at text scale 2.
   */
  public String language = "EN";
  /**
   * Boolean entries for page 4; each one is drawn as a switch with a lamp, up to 10 switches.
   */
  public List toggles = EmptyList.INSTANCE;
  /**
   * Pages 7 and 9 both print at most its first 7 characters.
   */
  public String version = "8.0";

  /**
   * Starts with no selection, animation on, empty flag and check lists, mode "SERVER", and both
   * powered and adminUnlocked set.
   */
  public SettingsScreen() {
    EmptyList emptyList = EmptyList.INSTANCE;
    this.animate = true;
    this.flags = emptyList;
    this.checks = emptyList;
    this.mode = "SERVER";
    this.powered = true;
    this.adminUnlocked = true;
  }

  /**
   * The path and stroke methods of DrawOps have empty bodies here; only render produces pixels.
   */
  @Override
  public final void curveTo(double p0, double p1, double p2, double p3, double p4) {
  }

  @Override
  public final void quadTo(double p0, double p1, double p2) {
  }

  @Override
  public final void moveTo(double p0, double p1, double p2) {
  }

  /**
   * Fills every pixel of fb for this frame. With a selection it first draws into the shared
   * buffer, then samples from it, so the buffer must be at least as large as the area that is
   * read.
   */
  @Override
  public final void render(PixelCanvas fb, double time, double skyTime, Double extra) {
    // With no selection the scene goes straight into fb, so fb's size sets how much of the
    // 216-wide layout is visible.
    if (this.selected < 0) {
      drawFrame(fb, time, skyTime, -1, false);
      return;
    }
    // The first selected frame allocates the buffer; later frames overwrite it in place.
    PixelCanvas buffer = this.buffer;
    if (buffer == null) {
      buffer = new PixelCanvas(216, 600, 2);
      this.buffer = buffer;
    }
    int selected = this.selected;
    // Origin of the selected tile inside the buffer. drawFrame itself places page n at left =
    // n%2*100+8 and top = n/2*72+64.
    int tileX = IndexMath.modScaleOffset(selected, 2, 100, 8);
    int tileY = IndexMath.divScaleOffset(selected, 2, 72, 64);
    int[] pixels = fb.pixels;
    int height = fb.height;
    int width = fb.width;
    // Targets at least 104x140 get a cropped window of the full scene; anything smaller gets only
    // the tile, scaled up.
    if (width >= 104 && height >= 140) {
      // Large target: render the full scene and copy a window centred on the selected tile.
      drawFrame(buffer, time, skyTime, selected, false);
      // Shifts left by half the spare width so the 100-pixel tile column sits in the middle. For
      // example, with tileX 108 and width 160, startX = 108 - 30 = 78.
      int startX = tileX - (width - 100) / 2;
      int maxX = buffer.width - width;
      // Clamps the window inside the buffer. In the example above maxX = 216 - 160 = 56, so srcX
      // becomes 56 and the tile ends up slightly right of centre. When the target is wider than
      // the buffer, the negative maximum is replaced by 0.
      int srcX = UiUtilsKt.coerceInInt(startX, 0, maxX < 0 ? 0 : maxX);
      // The vertical start comes from WaveMath using the target height, the factor 0.17 and tileY,
      // and is then clamped the same way as the horizontal start.
      int startY = WaveMath.subtractScaledIndex(height, 0.17, tileY);
      int maxY = buffer.height - height;
      int srcY = UiUtilsKt.coerceInInt(startY, 0, maxY < 0 ? 0 : maxY);
      // Straight copy: fb's pixel array is row-major with stride width, and each pixel reads the
      // buffer at the clamped offset.
      for (int y = 0; y < height; y++) {
        for (int x = 0; x < width; x++) {
          pixels[y * width + x] = buffer.getPixel(srcX + x, srcY + y);
        }
      }
      return;
    }
    // Small target: render only the selected tile and scale it to fit.
    drawFrame(buffer, time, skyTime, selected, true);
    // Because drawFrame ran with z true, only the selected tile's pixels were refreshed; the
    // sampling below stays inside that 100x66 tile as long as offsets and scale keep it there.
    double targetWidth = width;
    double targetHeight = height;
    // Uses the larger ratio so the tile covers the whole target and crops the other axis. For
    // example, a 100x40 target gives max(1.0, 0.61) = 1.0.
    double scale = Math.max(targetWidth / 100.0, targetHeight / 66.0);
    // Centres horizontally: any tile width that does not fit, 100 - width/scale, is split evenly
    // between the two sides.
    double offsetX = (100 - targetWidth / scale) / 2 + tileX;
    // Aligns the bottom of the view with the bottom of the tile, so cropping removes rows from the
    // top. In the 100x40 example offsetY = 26 + tileY, which shows the tile's lower 40 rows.
    double offsetY = 66 - targetHeight / scale + tileY;
    // Nearest-neighbour scaling: each target pixel maps back by dividing by scale, and the cast to
    // int truncates.
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        pixels[y * width + x] = buffer.getPixel((int) (x / scale + offsetX), (int) (y / scale + offsetY));
      }
    }
  }

  @Override
  public final void setWidth(double p0) {
  }

  @Override
  public final void addArc(double p0, double p1, double p2) {
  }

  @Override
  public final void addCurve(double p0, double p1, double p2) {
  }

  @Override
  public final void setAlpha(double p0) {
  }

  /**
   * Composes one frame on pixelCanvas. i is the highlighted page index (negative for none). z set
   * to true skips the background and every tile except i. Tiles are drawn after the background, so
   * they cover the back wall.
   */
  public final void drawFrame(PixelCanvas pixelCanvas, double time, double skyTime, int i, boolean z) {
    int width = pixelCanvas.width;
    // The whole background block (sky, house, wall, underground) is skipped in tile-only mode,
    // which is why the small render path only reads the tile area.
    if (!z) {
      // The sky state is computed once and reused below, because the smoke puffs blend toward
      // sky.color.
      Sky sky = PixelScene.skyStateAt(skyTime);
      PixelScene.drawSkyGradient(pixelCanvas, sky, 424, 14);
      PixelScene.drawStars(time, 0.012d, 120, 5, pixelCanvas, sky);
      PixelScene.drawSunOrMoon(pixelCanvas, sky, 110, 5);
      // Roof
      for (int row = 0; row < 43; row++) {
        // The roof is a triangle whose half-width grows linearly from 0 at row 0 to
        // round(42*104/42) = 104 at row 42, so the last row spans x = 4 to 212 around the centre
        // line x = 108.
        int halfWidth = PixelScene.roundToInt(row * 104.0d / 42);
        int left = 108 - halfWidth;
        int right = halfWidth + 108;
        if (left <= right) {
          int x = left;
          while (true) {
            // Each pixel takes one of two colours: the darker one where lcgNext yields 0 and on
            // every row with row % 6 == 5, which draws a horizontal line every sixth row.
            pixelCanvas.setPixel(x, row + 21, OverlayUtilsKt.lcgNext(row, 3, x, 8) != 0 && row % 6 != 5 ? 9060920 : 5910058);
            if (x == right) {
              break;
            }
            x++;
          }
        }
        // The two ends of each roof row are overwritten with separate edge colours after the fill.
        int y = row + 21;
        pixelCanvas.setPixel(left, y, 12085848);
        pixelCanvas.setPixel(right, y, 5910058);
      }
      // Chimney and smoke
      pixelCanvas.fillRect(158, 18, 12, 26, 8022626);
      pixelCanvas.fillRect(156, 16, 16, 3, 10128002);
      // Seven smoke puffs, each offset in phase by index*0.15. As rise goes up, a puff climbs (y =
      // 14 - 30*rise), drifts right by 8*rise, grows from radius 2 toward 5, and its colour moves
      // between the smoke colour and the sky colour.
      for (int n = 0; n < 7; n++) {
        double index = n;
        double rise = WaveMath.wrapModulo(index, 0.15d, time * 0.35d, 1.0d);
        double sin = Math.sin(index * 1.7d + time);
        double amplitude = 3;
        pixelCanvas.fillCircle(8 * rise + (sin * amplitude + 164), 14 - 30 * rise, 2.0d + amplitude * rise, PixelScene.blendColor(rise * 0.6d + 0.35d, 14211296, sky.color));
      }
      pixelCanvas.fillCircle(108.5d, 46.0d, 7.0d, 15260872);
      pixelCanvas.fillCircle(108.5d, 46.0d, 5.5d, 16767370);
      pixelCanvas.fillRect(108, 41, 1, 11, 5910058);
      pixelCanvas.fillRect(103, 46, 11, 1, 5910058);
      pixelCanvas.fillRect(108, 8, 1, 14, 2763312);
      // The weathervane rocks with amplitude 4*0.3 = 1.2, so after rounding its two ends differ by
      // at most about two pixels.
      double swing = Math.sin(0.4d * time) * 4;
      double vaneY = 12;
      double tilt = swing * 0.3d;
      pixelCanvas.drawLine(102, PixelScene.roundToInt(vaneY - tilt), 114, PixelScene.roundToInt(vaneY + tilt), 14267482);
      pixelCanvas.fillRect(113, PixelScene.roundToInt(11 + tilt), 3, 3, 14267482);
      // Back wall from y 62 to 423, ending one row above the ground line at 424. The tiles drawn
      // later sit on top of it.
      pixelCanvas.fillRect(5, 62, 206, 362, 6965820);
      // Ground below the house
      for (int y = 424; y < pixelCanvas.height; y++) {
        for (int x = 0; x < width; x++) {
          // Colour bands by depth below y 424: a 3-row top layer, a second 3-row layer, then
          // sparse specks from two noise lookups (one on a half-resolution grid with threshold
          // 0.9, one on 5x4 cells with threshold 0.93), and otherwise a gradient over 160 rows
          // clamped to [0, 1].
          int depth = y - 424;
          int index = y * width + x;
          int color = depth < 3 ? 5937738
              : depth < 6 ? 3828276
              : PixelScene.noise(x >> 1, y >> 1) > 0.9d ? 3811872
              : PixelScene.noise(x / 5, y / 4) > 0.93d ? 6969930
              : PixelScene.blendColor(PixelScene.clamp01(depth / 160.0d), 4863530, 2760216);
          // Writes the pixel array directly, with no bounds check, using index y*width + x. This
          // covers every row from 424 to the canvas height, which is 176 rows in the 600-high
          // buffer.
          pixelCanvas.pixels[index] = color;
        }
      }
      // Roots
      for (int n = 0; n < 9; n++) {
        // Nine roots, 23 pixels apart starting at x = 20. Each root's length is 10 plus its hash
        // value times 26, truncated.
        int rootX = n * 23 + 20;
        int length = (int) (PixelScene.hashToUnit(n * 3) * 26) + 10;
        // The loop is inclusive, so a root of length L draws L+1 pixels downward from y 430, and
        // its x wobbles with a sine of k.
        if (length >= 0) {
          int k = 0;
          while (true) {
            pixelCanvas.setPixel(WaveMath.scaledIndexOffset(Math.sin(k * 0.5d + n), 2, rootX), 430 + k, 8018490);
            if (k == length) {
              break;
            }
            k++;
          }
        }
      }
      // Small chest buried in the underground band, built from three overlapping rectangles.
      pixelCanvas.fillRect(60, 484, 16, 10, 9067050);
      pixelCanvas.fillRect(60, 484, 16, 2, 14267482);
      pixelCanvas.fillRect(67, 488, 2, 3, 14267482);
      // Grass tufts on every third column from 0 to width-1. The progression loop includes last
      // and handles either direction of step.
      IntProgression range = UiUtilsKt.step(UiUtilsKt.until(0, width), 3);
      int x = range.getFirst();
      int last = range.getLast();
      int step = range.getStep();
      if (step > 0 && x <= last || step < 0 && last <= x) {
        while (true) {
          // About half the columns get a tuft, chosen by the hash of x*7. Its height, 423 or 422,
          // comes from a second hash.
          if (PixelScene.hashToUnit(x * 7) > 0.5d) {
            pixelCanvas.setPixel(x, 423 - (int) (PixelScene.hashToUnit(x) * 2), 6994010);
          }
          if (x == last) {
            break;
          }
          x += step;
        }
      }
    }
    // Page tiles, two per row
    for (int page = 0; page < 10; page++) {
      // In tile-only mode just page i is drawn; otherwise all ten are drawn.
      if (!z || page == i) {
        // Two columns 100 wide and rows 72 apart: page 5, for example, gets column 100, left 108,
        // row 144 and top 208.
        int column = page % 2 * 100;
        int left = column + 8;
        int row = page / 2 * 72;
        int top = row + 64;
        // Mp4Box receives the canvas and the tile's top-left corner, and drawPage draws through
        // it.
        drawPage(new Mp4Box(pixelCanvas, left, top), page, time);
        // Each tile is 66 rows tall (top to top+66). The shelf fills the 6 rows below it, and the
        // last shelf ends at 352+72 = 424, on the ground line.
        int shelfY = row + 130;
        pixelCanvas.fillRect(left, shelfY, 100, 6, 5913638);
        pixelCanvas.fillRect(left, shelfY, 100, 1, 9069120);
        // Side posts on the tile's first and last columns (left and column+107).
        pixelCanvas.fillRect(left, top, 1, 66, 3811874);
        int right = column + 108;
        pixelCanvas.fillRect(column + 107, top, 1, 66, 3811874);
        // With a selection in full-scene mode, every other tile and its shelf (top to row+136)
        // gets a 0.55 blend toward a dark colour, so only page i keeps full brightness.
        if (i >= 0 && page != i && !z) {
          int bottom = row + 136;
          for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
              pixelCanvas.blendPixel(0.55d, x, y, 329226);
            }
          }
        }
      }
    }
    // With no selection the sprite parks on page 8's tile.
    if (i < 0) {
      i = 8;
    }
    int baseX = IndexMath.modScaleOffset(i, 2, 100, 52);
    // The sprite sways sideways with sin(time*0.5) scaled by 14 around a base x that IndexMath
    // computes from the page index.
    int spriteX = WaveMath.scaledIndexOffset(Math.sin(time * 0.5d), 14, baseX);
    int rowY = i / 2 * 72;
    // The bob flips between 0 and 1 with the sign of sin(3*time), giving a two-frame hop.
    int bob = Math.sin(3 * time) > 0.0d ? 0 : 1;
    // The 5-row sprite starts at row+125, so its last row is row+129, just above the shelf at
    // row+130. Characters not in the map, here spaces, are the ones the map has no colour for.
    PixelScene.drawPixelRows(pixelCanvas, new String[]{"  bbbb  ", " bBBBBb ", "bBwBBwBb", "bBBBBBBb", " bbbbbb "}, MapUtil.mapOf(new Pair2('b', 4892904), new Pair2('B', 8046840), new Pair2('w', 1056810)), spriteX, rowY + 125 + bob);
    // An extra single pixel is added one row down from the sprite's top, two columns in, and it
    // moves with the same bob.
    rowY += 126;
    pixelCanvas.setPixel(spriteX + 2, rowY + bob, 14677247);
  }

  /**
   * Paints the picture for page i, using coordinates relative to the box. Indices 0 to 8 each have
   * a case; 9 and any other value fall through to the default picture.
   */
  public final void drawPage(Mp4Box mp4Box, int i, double time) {
    // Counter shared by cases 4 and 6. Each call runs only one case, so every count starts at 0.
    int active = 0;
    switch (i) {
      case 0:
        {
          mp4Box.drawGrid(5913170, 6);
          mp4Box.drawRect(10, 50, 30, 3, 9067578);
          mp4Box.drawRect(13, 53, 3, 13, 5913638);
          mp4Box.drawRect(34, 53, 3, 13, 5913638);
          mp4Box.drawRect(15, 42, 20, 8, 4861468);
          mp4Box.drawRect(15, 42, 20, 1, 9067578);
          mp4Box.drawCircle(24.5d, 41.0d, 7.0d, 1710622);
          mp4Box.drawCircle(24.5d, 41.0d, 2.0d, 12597547);
          // When animate is false this orbiting dot and the rising notes below are skipped, but
          // the other motion in this case still follows time.
          if (this.animate) {
            double angle = time * 4;
            mp4Box.drawPoint(WaveMath.scaledIndexOffset(Math.cos(angle), 5, 24), WaveMath.scaledIndexOffset(Math.sin(angle), 2, 41), 6974066);
          }
          // Seventeen columns form a fan. Each column's height comes from IndexMath.rayLength, and
          // every fourth column uses an accent colour.
          for (int n = 0; n < 17; n++) {
            int ray = IndexMath.rayLength(n, 9, 16, 1);
            mp4Box.drawRect(n + 31, 30 - n - ray / 2, 1, ray * 2, n % 4 == 0 ? 12092458 : 14267482);
          }
          mp4Box.drawLine(26, 40, 31, 31, 14267482);
          if (this.animate) {
            for (int n = 0; n < 4; n++) {
              double index = n;
              // Four notes, a quarter cycle apart. Each one rises 10 pixels per cycle from y 14
              // while wobbling sideways and drifting right by 22*rise.
              double rise = WaveMath.wrapModulo(index, 0.25d, 0.45d * time * 1.0d, 1.0d);
              int dx = PixelScene.roundToInt(Math.sin(time * 2 + index) * 3 + 22 * rise);
              int noteY = n * 3 + WaveMath.subtractScaledIndex(rise, 10, 14);
              mp4Box.drawRect(dx + 50, noteY, 2, 2, 16773320);
              int stemY = noteY - 4;
              mp4Box.drawRect(dx + 51, stemY, 1, 4, 16773320);
              mp4Box.drawPoint(dx + 52, stemY, 16773320);
            }
          }
          mp4Box.drawRect(58, 34, 34, 32, 2759704);
          mp4Box.drawRect(58, 34, 34, 2, 4861992);
          mp4Box.drawRect(60, 48, 30, 5, 16052454);
          for (int n = 0; n < 10; n++) {
            mp4Box.drawRect(n * 3 + 62, 48, 1, 3, 1710622);
          }
          mp4Box.drawRect(68, 38, 14, 8, 16052454);
          for (int n = 0; n < 3; n++) {
            mp4Box.drawRect(70, n * 2 + 40, 10, 1, 9079434);
          }
          // A single sine drives both the swinging line's end and the dot below it, so the two
          // stay in step.
          double sin = Math.sin(3.2d * time * 1.0d);
          mp4Box.drawRect(84, 26, 7, 8, 9067578);
          mp4Box.drawLine(87, 32, WaveMath.scaledIndexOffset(sin, 4, 87), 20, 15263976);
          mp4Box.drawPoint(WaveMath.scaledIndexOffset(sin, 3, 87), 23, 14267482);
          // Drawn last so the badge sits above the picture.
          mp4Box.drawBadge(46, 6);
          break;
        }
      case 1:
        {
          Mp4Box.drawPlainGrid(mp4Box, 2372668);
          mp4Box.drawRect(8, 16, 54, 50, 3819088);
          mp4Box.drawRect(8, 16, 54, 2, 5925496);
          mp4Box.drawRect(10, 20, 50, 20, 1054236);
          // A 12x4 grid of blinking lights. The noise seed changes only when (int)(3*time)
          // changes, so each light keeps its state for a third of a time unit. A lit light takes
          // one of three colours by (col+row)%3.
          for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 12; col++) {
              mp4Box.drawRect(col * 4 + 12, row * 4 + 22, 2, 2,
                  PixelScene.noise((int) (3 * time) * 7 + col, col * 3 + row) > 0.5d
                      ? (new int[]{6283402, 16756800, 6994175})[(col + row) % 3] : 2503228);
            }
          }
          // Two wheels 26 pixels apart (centres x 22 and 48). Each has two opposite spoke dots
          // turning at 2.4 radians per time unit.
          for (int n = 0; n < 2; n++) {
            double centerX = n * 26 + 22.0d;
            mp4Box.drawCircle(centerX, 51.0d, 7.0d, 1711652);
            mp4Box.drawCircle(centerX, 51.0d, 5.5d, 9075290);
            double angle = 2.4d * time;
            double cos = Math.cos(angle);
            double radius = 3;
            int spokeX = PixelScene.roundToInt(cos * radius + centerX);
            double centerY = 51;
            mp4Box.drawPoint(spokeX, PixelScene.roundToInt(com.google.mediapipe.tasks.components.containers.a_2.a(angle, radius, centerY)), 1711652);
            mp4Box.drawPoint(PixelScene.roundToInt(centerX - Math.cos(angle) * radius), PixelScene.roundToInt(centerY - Math.sin(angle) * radius), 1711652);
            mp4Box.drawCircle(centerX, 51.0d, 1.2d, 15263976);
          }
          mp4Box.drawLine(29, 51, 41, 51, 6969914);
          mp4Box.drawRect(68, 40, 24, 26, 3819088);
          mp4Box.drawRect(70, 20, 20, 20, 2771546);
          mp4Box.drawRect(70, 20, 20, 1, 10146024);
          mp4Box.drawRect(70, 20, 1, 20, 10146024);
          double pulse = com.google.mediapipe.tasks.components.containers.a_2.b(time, 2.2d, 0.4d, 0.6d);
          mp4Box.drawCircle(80.0d, 30.0d, 6.0d, PixelScene.blendColor(pulse, 3828378, 10150143));
          mp4Box.drawCircle(78.0d, 28.0d, 2.0d, 14677759);
          mp4Box.drawEllipse(80.0d, 30.0d, 16.0d, pulse * 0.35d, 6998271);
          // Four coloured lines, each from fixed x 62 to x 70, with y steps of 4 at the start and
          // 3 at the end.
          for (int n = 0; n < 4; n++) {
            mp4Box.drawLine(62, n * 4 + 24, 70, n * 3 + 26, (new int[]{15225407, 16761690, 6994175, 6283402})[n]);
          }
          // Centres the label by subtracting half of PixelScene.textWidth from x 80.
          String modeLabel = StringsKt.take(this.mode, 8);
          mp4Box.drawRect(69, 46, 22, 9, 14267482);
          mp4Box.drawText(80 - PixelScene.textWidth(modeLabel) / 2, 48, 2760728, modeLabel);
          for (int n = 0; n < 3; n++) {
            double index = n;
            double rise = WaveMath.wrapModulo(index, 0.33d, time * 0.6d, 1.0d);
            mp4Box.drawPoint(WaveMath.scaledIndexOffset(Math.sin(time + index), 2, 86), WaveMath.subtractScaledIndex(rise, 12, 16), 14677759);
          }
          break;
        }
      case 2:
        {
          // Bookshelf: four rows of nine books. Each book's height is 6 plus its hash value times
          // 4, truncated, and it stands on its row's baseline at rowY+22.
          mp4Box.drawGrid(3033658, 8);
          mp4Box.drawRect(54, 10, 40, 50, 4861468);
          for (int row = 0; row < 4; row++) {
            int rowY = row * 12;
            mp4Box.drawRect(56, rowY + 12, 36, 10, 1971216);
            for (int col = 0; col < 9; col++) {
              int bookHeight = (int) (PixelScene.hashToUnit(row * 9 + col) * 4) + 6;
              // lcgNext with the range 6 picks one of the six book colours, so its result has to
              // stay within 0 to 5 to index the array.
              int colorIndex = OverlayUtilsKt.lcgNext(row, 3, col, 6);
              mp4Box.drawRect(col * 4 + 57, rowY + 22 - bookHeight, 3, bookHeight,
                  (new int[]{12597547, 3832512, 14263361, 4889194, 15262936, 9067200})[colorIndex]);
            }
          }
          mp4Box.drawRect(8, 8, 1, 30, 14267482);
          mp4Box.drawRect(9, 9, 34, 20, 15262936);
          mp4Box.drawRect(9, 9, 34, 2, 12597547);
          mp4Box.drawRect(9, 27, 34, 2, 12597547);
          // Drawn straight onto the underlying canvas at scale 2, so the tile origin (position,
          // bitOffset) is added by hand. The width estimate of 8 per character minus 2 centres the
          // text on x 26: "EN" is 14 wide and starts at position+19.
          String languageCode = StringsKt.take(this.language, 3);
          int textX = mp4Box.position + 26 - (languageCode.length() * 8 - 2) / 2;
          int textY = mp4Box.bitOffset + 13;
          PixelScene.drawText((PixelCanvas) mp4Box.source, languageCode, textX, textY, 1710634, 2);
          for (int n = 0; n < 4; n++) {
            // Four dots along the flag's edge, each flicking down one pixel on its own phase of
            // sin(2*time + n).
            mp4Box.drawPoint(42, n * 5 + 10 + (Math.sin(2 * time + n) > 0.0d ? 0 : 1), 15262936);
          }
          mp4Box.drawRect(22, 60, 12, 2, 5913638);
          mp4Box.drawRect(27, 52, 2, 8, 9069120);
          mp4Box.drawCircle(28.0d, 45.0d, 8.0d, 3832512);
          // Six spots turn around the globe. Only spots with a positive sine, on the front half,
          // are drawn, which makes them appear to pass behind it.
          for (int n = 0; n < 6; n++) {
            double angle = n * 1.05d + time * 0.5d;
            double dx = Math.cos(angle) * 7;
            if (Math.sin(angle) > 0.0d) {
              mp4Box.drawRect(PixelScene.roundToInt(28 + dx) - 1, n * 5 % 10 + 40, 3, n % 2 + 2, 5945448);
            }
          }
          mp4Box.drawLine(20, 39, 36, 51, 14267482);
          mp4Box.drawBadge(48, 5);
          break;
        }
      case 3:
        {
          // Background by mood: 1 gives a light plain fill, 2 a dark plain fill, and anything else
          // the light fill with a dark lower-right corner.
          int mood = this.mood;
          if (mood != 1) {
            if (mood != 2) {
              Mp4Box.drawPlainGrid(mp4Box, 15262420);
              for (int y = 0; y < 46; y++) {
                for (int x = 0; x < 100; x++) {
                  // Fills every point where x + y > 72, a triangle below the diagonal. The loop
                  // that follows outlines that diagonal at x = 72 - y.
                  if (x + y > 72) {
                    mp4Box.drawPoint(x, y, 1842210);
                  }
                }
              }
              for (int y = 0; y < 46; y++) {
                mp4Box.drawPoint(72 - y, y, 14267482);
              }
            } else {
              Mp4Box.drawPlainGrid(mp4Box, 1842210);
            }
          } else {
            Mp4Box.drawPlainGrid(mp4Box, 15262420);
          }
          // Underline colour of the swatches, switching with the same mood == 1 test.
          int swatchEdge = this.mood == 1 ? 3816002 : 14210248;
          mp4Box.drawLine(22, 22, 14, 66, 9069120);
          mp4Box.drawLine(40, 22, 48, 66, 9069120);
          mp4Box.drawLine(31, 22, 31, 66, 6964776);
          mp4Box.drawRect(16, 24, 30, 24, 16052454);
          mp4Box.drawRect(16, 24, 30, 1, 9069120);
          mp4Box.drawRect(16, 47, 30, 2, 9069120);
          // A 28x21 painting: below a sine horizon (about 13 ± 2) it is ground colour; above it, a
          // round sun of radius 3.5 centred at (20, 6), otherwise a vertical sky gradient over 16
          // rows.
          for (int y = 0; y < 21; y++) {
            for (int x = 0; x < 28; x++) {
              int px = x + 17;
              int py = y + 26;
              double fx = x;
              int color;
              if (y > WaveMath.scaledIndexOffset(Math.sin(fx * 0.5d), 2, 13)) {
                color = 4885082;
              } else {
                double fy = y;
                color = Math.hypot(fx - 20.0d, fy - 6.0d) < 3.5d ? 16767370
                    : PixelScene.blendColor(fy / 16.0d, 6994175, 16765088);
              }
              mp4Box.drawPoint(px, py, color);
            }
          }
          // The brush bobs one pixel with the sign of sin(2.5*time).
          int bob = Math.sin(2.5d * time) > 0.0d ? 0 : 1;
          mp4Box.drawLine(50, bob + 40, 46, bob + 36, 9069120);
          mp4Box.drawRect(45, bob + 35, 2, 2, 15225407);
          for (int n = 0; n < 5; n++) {
            int x = n * 8 + 58;
            mp4Box.drawRect(x, 58, 6, 8, 9079444);
            mp4Box.drawRect(x, 58, 6, 2, (new int[]{15225407, 16761690, 6283402, 6994175, 12033279})[n]);
          }
          // Six swatches in a 3x2 grid, 11 pixels apart, each with a 1-pixel underline in
          // swatchEdge.
          for (int n = 0; n < 6; n++) {
            int x = IndexMath.modScaleOffset(n, 3, 11, 60);
            int y = n / 3 * 11;
            mp4Box.drawRect(x, y + 12, 8, 8, (new int[]{1052692, 16052454, 9079444, 15225407, 6994175, 6283402})[n]);
            mp4Box.drawRect(x, y + 20, 8, 1, swatchEdge);
          }
          mp4Box.drawRect(52, 60, 3, 6, 5913638);
          // The badge is left off only for mood 1.
          if (this.mood != 1) {
            mp4Box.drawBadge(52, 6);
          }
          break;
        }
      case 4:
        {
          Mp4Box.drawPlainGrid(mp4Box, 3752012);
          mp4Box.drawRect(6, 8, 88, 46, 1975340);
          mp4Box.drawRect(6, 8, 88, 2, 5923952);
          mp4Box.drawRect(6, 52, 88, 2, 1053722);
          // Clamped to 1..10, so an empty list still lays out one switch (drawn off) and the
          // spacing division never divides by zero.
          int count = UiUtilsKt.coerceInInt(this.toggles.size(), 1, 10);
          // Example: three toggles give a spacing of 28 and centres at 14 + n*28 + 8 = 22, 50 and
          // 78.
          int spacing = 84 / count;
          for (int n = 0; n < count; n++) {
            List list = this.toggles;
            // Indices past the list's end read as false.
            boolean on = (Boolean) (n >= 0 && n < list.size() ? list.get(n) : Boolean.FALSE);
            int centerX = spacing / 2 + (n * spacing + 8);
            int left = centerX - 2;
            mp4Box.drawRect(left, 14, 5, 5, 1053722);
            int inner = centerX - 1;
            mp4Box.drawRect(inner, 15, 3, 3, on ? 6283402 : 5909034);
            if (on) {
              mp4Box.drawEllipse(centerX + 0.5d, 16.5d, 5.0d, 0.5d, 6283402);
            }
            mp4Box.drawRect(left, 26, 5, 18, 1053722);
            mp4Box.drawRect(centerX, 28, 1, 14, 3818064);
            // A switch that is on has its knob at the top of the slot (y 28) and a lit cap; one
            // that is off has its knob at y 38.
            int knobY = on ? 28 : 38;
            mp4Box.drawRect(inner, knobY, 3, 4, 14211296);
            mp4Box.drawRect(left, knobY - 2, 5, 3, on ? 6283402 : 12597547);
            mp4Box.drawRect(left, 47, 5, 2, 5923952);
          }
          // Counts the true entries. A counter that wraps negative throws through
          // throwCountOverflow.
          List list = this.toggles;
          if (!list.isEmpty()) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
              if ((Boolean) iterator.next() && ++active < 0) {
                CollectionsKt.throwCountOverflow();
                throw null;
              }
            }
          }
          mp4Box.drawCircle(86.0d, 60.0d, 5.0d, 15262936);
          // The gauge needle angle is (1 - active/count)*π. With no switches on it is π, with all
          // on it is 0, and two of three gives π/3. min() caps active at the number of switches
          // drawn.
          double angle = (1 - (double) Math.min(active, count) / count) * 3.141592653589793d;
          double cos = Math.cos(angle);
          double radius = 4;
          mp4Box.drawLine(86, 60, WaveMath.scaledIndexOffset(cos, radius, 86), 60 - PixelScene.roundToInt(Math.sin(angle) * radius), 12597547);
          mp4Box.drawRect(12, 56, 16, 10, 4861468);
          mp4Box.drawRect(14, 58, 12, 3, 1971216);
          mp4Box.drawRect(40, 58, 20, 2, 5923952);
          mp4Box.drawRect(49, 50, 2, 8, 9079444);
          mp4Box.drawRect(46, 55, 8, 1, 9079444);
          break;
        }
      case 5:
        {
          mp4Box.drawGrid(6969908, 10);
          mp4Box.drawRect(4, 6, 92, 3, 3812892);
          // Clamped to 1..8, for the same reason as the toggles: one bulb with no list entries and
          // no division by zero.
          int count = UiUtilsKt.coerceInInt(this.checks.size(), 1, 8);
          // Example: four checks give a spacing of 22 and bulb centres at 11 + n*22 + 6 = 17, 39,
          // 61 and 83.
          int spacing = 88 / count;
          for (int n = 0; n < count; n++) {
            List list = this.checks;
            boolean on = (Boolean) (n >= 0 && n < list.size() ? list.get(n) : Boolean.FALSE);
            int centerX = spacing / 2 + (n * spacing + 6);
            mp4Box.drawRect(centerX - 2, 9, 5, 3, 2763312);
            double bulbX = centerX;
            double bulbCenter = bulbX + 0.5d;
            mp4Box.drawCircle(bulbCenter, 15.0d, 3.0d, on ? 16769162 : 4867640);
            // Lit bulbs get a glow ellipse whose size term comes from WaveMath.sinShiftedLinear,
            // offset by the bulb index so neighbouring bulbs pulse out of step.
            if (on) {
              mp4Box.drawEllipse(bulbCenter, 15.0d, 8.0d, WaveMath.sinShiftedLinear(time * 4, n, 0.1d, 0.45d), 16765024);
            }
            if (on) {
              // Each lit bulb's wire has 25 points along t = 0..1 from (bulbX, 19) to (50, 50),
              // sagging up to 6 pixels through sin(π*t). All lit wires meet at the same point on
              // the table.
              for (int k = 0; k < 25; k++) {
                double t = k / 24.0d;
                mp4Box.drawPoint(PixelScene.roundToInt((50 - centerX) * t + bulbX),
                    PixelScene.roundToInt(Math.sin(t * 3.141592653589793d) * 6 + (31 * t + 19)), 1710622);
              }
            } else {
              // An unlit bulb's loose wire is 11 points hanging straight down from y 19, swaying
              // with time, with a plug drawn at its end.
              for (int k = 0; k < 11; k++) {
                mp4Box.drawPoint(PixelScene.roundToInt(WaveMath.sinShifted(time * 1.5d, k * 0.6d, 1.5d)) + centerX, k + 19, 1710622);
              }
              mp4Box.drawRect(centerX - 1, 30, 3, 2, 14267482);
            }
          }
          mp4Box.drawRect(26, 52, 48, 3, 9067578);
          mp4Box.drawRect(29, 55, 3, 11, 5913638);
          mp4Box.drawRect(68, 55, 3, 11, 5913638);
          mp4Box.drawRect(44, 47, 12, 5, 2763312);
          // The tapping bob is 1 only when sin(9*time) > 0.3, so the key spends less than half of
          // each cycle pressed.
          int bob = Math.sin(time * 9) > 0.3d ? 1 : 0;
          mp4Box.drawLine(46, bob + 46, 56, bob + 44, 14267482);
          mp4Box.drawRect(55, bob + 43, 3, 2, 1710622);
          for (int k = 0; k < 15; k++) {
            // Fifteen dots; each time (int)(6*time) changes, every third dot is raised one pixel,
            // which makes a ripple.
            mp4Box.drawRect(k + 58, 50 - (((int) (6 * time) + k) % 3 == 0 ? 1 : 0), 1, 2, 16052454);
          }
          mp4Box.drawRect(6, 36, 16, 30, 4861468);
          // Six windows in a 2x3 grid. Window n fills when checks[n] is true, whatever the bulb
          // count.
          for (int n = 0; n < 6; n++) {
            int dx = n % 2 * 7;
            int dy = n / 2 * 9;
            mp4Box.drawRect(dx + 8, dy + 38, 5, 7, 1971216);
            List list = this.checks;
            if ((Boolean) (n >= 0 && n < list.size() ? list.get(n) : Boolean.FALSE)) {
              mp4Box.drawRect(dx + 9, dy + 41, 3, 3, 16052454);
            }
          }
          mp4Box.drawRect(80, 44, 12, 22, 4861468);
          mp4Box.drawRect(82, 46, 8, 6, 16052454);
          mp4Box.drawRect(82, 46, 8, 1, 12597547);
          break;
        }
      case 6:
        {
          mp4Box.drawGrid(4860976, 5);
          mp4Box.drawRect(8, 8, 84, 36, 6964776);
          mp4Box.drawRect(8, 8, 84, 2, 9069120);
          mp4Box.drawRect(10, 11, 80, 31, 2767412);
          // Clamped to 1..12 figures laid out in two rows.
          int count = UiUtilsKt.coerceInInt(((List) this.flags).size(), 1, 12);
          // Rounds up, so an odd count puts the extra figure in the first row. For example, 5
          // flags give 3 per row.
          int perRow = (count + 1) / 2;
          for (int n = 0; n < count; n++) {
            Object flagList = this.flags;
            boolean on = (Boolean) (n >= 0 && n < ((List) flagList).size() ? ((List) flagList).get(n)
                : Boolean.FALSE);
            // Continuing the 5-flag example, figure 4 lands in column 1 of row 1, at offset 74/3*1
            // = 24 and y offset 15.
            int column = n % perRow;
            int offset = 74 / UiUtilsKt.maxInt(perRow, 1) * column;
            int headX = offset + 17;
            int rowY = n / perRow * 15;
            int headY = rowY + 14;
            mp4Box.drawRect(headX, headY, 1, 2, 14211296);
            int sideX = offset + 18;
            mp4Box.drawPoint(sideX, rowY + 16, 14211296);
            if (on) {
              // A standing figure leans one pixel only while sin(1.6*time + n) > 0.85, a brief
              // twitch that is staggered across figures.
              int lean = Math.sin(1.6d * time + n) > 0.85d ? 1 : 0;
              mp4Box.drawCircle(headX + 0.5d + lean, headY + 5.0d, 2.2d, 14267482);
              int bodyX = headX + lean;
              mp4Box.drawPoint(bodyX, rowY + 19, 2767412);
              mp4Box.drawRect(bodyX, rowY + 21, 1, 5, 14267482);
              int legX = sideX + lean;
              mp4Box.drawPoint(legX, rowY + 24, 14267482);
              mp4Box.drawPoint(legX, rowY + 26, 14267482);
            } else {
              mp4Box.drawRect(offset + 16, rowY + 18, 3, 1, 1976870);
              mp4Box.drawRect(headX, rowY + 19, 1, 7, 1976870);
            }
          }
          mp4Box.drawRect(60, 48, 26, 18, 3818064);
          mp4Box.drawRect(60, 48, 26, 1, 6976128);
          mp4Box.drawCircle(73.0d, 57.0d, 5.0d, 1711652);
          mp4Box.drawCircle(73.0d, 57.0d, 3.5d, 9079444);
          double angle = 0.8d * time;
          double cos = Math.cos(angle);
          double radius = 3;
          mp4Box.drawLine(73, 57, WaveMath.scaledIndexOffset(cos, radius, 73), WaveMath.sinScaledIndex(angle, radius, 57), 1711652);
          mp4Box.drawRect(82, 54, 2, 6, 14267482);
          mp4Box.drawRect(14, 52, 14, 14, 4861468);
          mp4Box.drawRect(17, 46, 8, 6, 2763312);
          mp4Box.drawRect(19, 48, 4, 3, 16767370);
          mp4Box.drawEllipse(21.0d, 49.5d, 9.0d, 0.4d, 16762992);
          // All flags set only when the list is non-empty and every entry is true
          boolean allOn;
          // All on requires a non-empty list with no false entry. An empty list counts as not all
          // on.
          Object flagList = this.flags;
          if (!((Collection) flagList).isEmpty()) {
            allOn = true;
            Iterator iterator = ((Iterable) flagList).iterator();
            while (iterator.hasNext()) {
              if (!((Boolean) iterator.next())) {
                allOn = false;
                break;
              }
            }
          } else {
            allOn = false;
          }
          mp4Box.drawRect(36, 54, 16, 9, allOn ? 3041864 : 9055790);
          String str;
          // The label is "ALL" in that case; otherwise it is the on count over the list size, cut
          // to 4 characters. So 3 of 5 shows "3/5", 10 of 12 shows "10/1", and an empty list shows
          // "0/0".
          if (allOn) {
            str = "ALL";
          } else {
            Object current = this.flags;
            if (!((Collection) current).isEmpty()) {
              Iterator iterator = ((Iterable) current).iterator();
              while (iterator.hasNext()) {
                if ((Boolean) iterator.next() && ++active < 0) {
                  CollectionsKt.throwCountOverflow();
                  throw null;
                }
              }
            }
            str = StringsKt.take(active + "/" + ((List) this.flags).size(), 4);
          }
          mp4Box.drawText(38, 56, 16052454, str);
          break;
        }
      case 7:
        {
          Mp4Box.drawPlainGrid(mp4Box, 4864556);
          mp4Box.drawRect(8, 10, 44, 24, 6967864);
          for (int n = 0; n < 6; n++) {
            int x = n * 7;
            int kind = n % 3;
            mp4Box.drawRect(x + 12, 13, 1, 12 - kind * 2, 13158608);
            mp4Box.drawRect(x + 11, 13, 3, 3, (new int[]{12597547, 9069120, 3832512})[kind]);
          }
          mp4Box.drawRect(6, 50, 56, 4, 9067578);
          mp4Box.drawRect(9, 54, 4, 12, 5913638);
          mp4Box.drawRect(55, 54, 4, 12, 5913638);
          mp4Box.drawRect(13, 58, 42, 2, 5913638);
          mp4Box.drawRect(20, 34, 30, 16, 13148266);
          mp4Box.drawRect(20, 34, 30, 2, 15255696);
          mp4Box.drawRect(20, 41, 30, 1, 9071162);
          // Centres up to 7 characters of the version on x 35.
          String versionLabel = StringsKt.take(this.version, 7);
          mp4Box.drawText(35 - PixelScene.textWidth(versionLabel) / 2, 43, 2760728, versionLabel);
          mp4Box.drawRect(78, 26, 18, 40, 3811870);
          mp4Box.drawRect(80, 28, 14, 38, this.hasNew ? 16769184 : 2767434);
          if (this.hasNew) {
            // Oscillator.wave drives the arrow's vertical lift, and rounding makes it move whole
            // pixels.
            int lift = PixelScene.roundToInt(Oscillator.wave(time, 3, 1.5d));
            mp4Box.drawRect(64, 50, 20, 16, 14200952);
            mp4Box.drawRect(64, 50, 20, 2, 16046240);
            mp4Box.drawText(68, 55, 12597547, "NEW");
            mp4Box.drawEllipse(74.0d, 56.0d, 16.0d, 0.3d, 16765024);
            mp4Box.drawRect(73, lift + 38, 2, 6, 6283402);
            mp4Box.drawRect(71, lift + 42, 6, 1, 6283402);
            mp4Box.drawRect(72, lift + 43, 4, 1, 6283402);
            int tipY = lift + 44;
            mp4Box.drawPoint(73, tipY, 6283402);
            mp4Box.drawPoint(74, tipY, 6283402);
          } else {
            mp4Box.drawLine(68, 40, 72, 66, 9069120);
            mp4Box.drawRect(69, 62, 7, 4, 14267482);
            mp4Box.drawText(83, 44, 6283402, "OK");
          }
          mp4Box.drawBadge(34, 4);
          break;
        }
      case 8:
        // Page 8 has no braces, unlike the other cases, because it declares no locals.
        mp4Box.drawGrid(3819096, 7);
        mp4Box.drawRect(8, 20, 26, 46, 2759704);
        mp4Box.drawRect(10, 22, 22, 44, this.powered ? 8010282 : 5909022);
        mp4Box.drawRect(12, 25, 8, 14, 9062966);
        mp4Box.drawRect(22, 25, 8, 14, 9062966);
        mp4Box.drawRect(12, 43, 18, 18, 9062966);
        // Six rows, each starting one pixel further right and two pixels shorter, stack into a
        // 20-wide triangle above the cabinet.
        for (int n = 0; n < 6; n++) {
          mp4Box.drawRect(n + 12, 19 - n, 20 - (n * 2), 1, 16767370);
        }
        if (this.powered) {
          mp4Box.drawRect(18, 46, 8, 7, 14267482);
          mp4Box.drawRect(18, 46, 8, 1, 16046208);
          mp4Box.drawRect(19, 42, 1, 4, 13158608);
          mp4Box.drawRect(24, 42, 1, 4, 13158608);
          mp4Box.drawRect(19, 41, 6, 1, 13158608);
          mp4Box.drawRect(21, 48, 2, 3, 2760728);
        } else {
          mp4Box.drawRect(30, 22, 4, 44, 16771248);
          for (int n = 0; n < 15; n++) {
            mp4Box.drawRect(34, n + 52, 14 - n, 1, PixelScene.blendColor(0.35d, 5913638, 16771248));
          }
          mp4Box.drawCircle(28.0d, 46.0d, 1.5d, 14267482);
        }
        mp4Box.drawRect(14, 62, 16, 2, 9055802);
        mp4Box.drawRect(46, 14, 22, 26, 14267482);
        mp4Box.drawRect(48, 16, 18, 22, 2767434);
        // The unlock flag shows or hides both the detailed face on the board and the extra shape
        // on the right-hand pole.
        if (this.adminUnlocked) {
          mp4Box.drawCircle(57.0d, 25.0d, 4.5d, 9067066);
          mp4Box.drawRect(53, 20, 9, 3, 1709072);
          mp4Box.drawRect(51, 31, 13, 7, 15262936);
          mp4Box.drawPoint(55, 25, 1709072);
          mp4Box.drawPoint(59, 25, 1709072);
        } else {
          mp4Box.drawText(55, 24, 9079444, "?");
        }
        mp4Box.drawRect(44, 43, 27, 7, 1710622);
        mp4Box.drawText(46, 44, 14267482, "MASTER");
        mp4Box.drawRect(82, 14, 1, 52, 5913638);
        mp4Box.drawRect(78, 14, 9, 1, 5913638);
        mp4Box.drawRect(76, 64, 13, 2, 5913638);
        if (this.adminUnlocked) {
          mp4Box.drawRect(76, 15, 5, 20, 2767450);
          mp4Box.drawRect(84, 15, 6, 4, 1709072);
          mp4Box.drawRect(83, 19, 8, 1, 1709072);
        }
        mp4Box.drawBadge(40, 5);
        break;
      // Reached for page 9 and for any index outside 0..8.
      default:
        {
          mp4Box.drawGrid(4865076, 9);
          mp4Box.drawRect(56, 30, 36, 36, 9076856);
          mp4Box.drawRect(54, 28, 40, 4, 11051160);
          mp4Box.drawRect(62, 42, 24, 24, 1708560);
          for (int n = -8; n < 9; n++) {
            // Flame columns run from n = -8 to 8. The maximum height from OverlayUtilsKt.falloff
            // depends on |n|, so the shape is symmetric about x 74.
            double maxHeight = OverlayUtilsKt.falloff(Math.abs(n), 9.0d, 1, 14);
            // The height flickers between 40% and 100% of the maximum through sin(n*1.7 + 9*time).
            // Each pixel's colour moves from the base colour to the tip colour over 12 rows.
            int flameHeight = (int) ((Math.sin(n * 1.7d + 9 * time) * 0.3d + 0.7d) * maxHeight);
            for (int k = 0; k < flameHeight; k++) {
              mp4Box.drawPoint(n + 74, 65 - k, PixelScene.blendColor(PixelScene.clamp01(k / 12.0d), 16773280, 15225386));
            }
          }
          mp4Box.drawEllipse(74.0d, 58.0d, 26.0d, com.google.mediapipe.tasks.components.containers.a_2.b(time, 7, 0.05d, 0.35d),
              16751162);
          mp4Box.drawRect(58, 8, 32, 17, 14267482);
          mp4Box.drawRect(59, 9, 30, 15, 1710622);
          mp4Box.drawText(67, 11, 16052454, "SAGE");
          // Up to 7 characters of the version, centred on x 74 under the "SAGE" title.
          String versionLabel = StringsKt.take(this.version, 7);
          mp4Box.drawText(74 - PixelScene.textWidth(versionLabel) / 2, 18, 14267482, versionLabel);
          mp4Box.drawRect(12, 44, 26, 16, 6959152);
          mp4Box.drawRect(10, 36, 8, 26, 8009784);
          mp4Box.drawRect(12, 60, 3, 6, 2759704);
          mp4Box.drawRect(34, 60, 3, 6, 2759704);
          mp4Box.drawRect(14, 44, 22, 2, 9061444);
          mp4Box.drawRect(22, 8, 12, 22, 4861468);
          mp4Box.drawCircle(28.0d, 14.0d, 4.5d, 16052454);
          double angle = 0.2d * time;
          double sin = Math.sin(angle);
          double radius = 3;
          // The clock hand turns slowly at 0.2 radians per time unit, with sine used for x and
          // cosine for y. The pendulum below swings with Oscillator.wave, amplitude 3.
          mp4Box.drawLine(28, 14, WaveMath.scaledIndexOffset(sin, radius, 28), 14 - PixelScene.roundToInt(Math.cos(angle) * radius), 1710622);
          double pendulum = Oscillator.wave(time, 2.4d, radius);
          mp4Box.drawLine(28, 19, PixelScene.roundToInt(pendulum) + 28, 27, 14267482);
          mp4Box.drawCircle(pendulum + 28.0d, 27.0d, 1.5d, 14267482);
          String[] rows = {"c  c    ", "cccc    ", "cecc ccc", "cccccccc", " ccccccc"};
          Map map = MapsKt.mapOf(TuplesKt.to('c', 15262936), TuplesKt.to('e', 1710622));
          // Drawn straight onto the underlying canvas, so the tile origin (position, bitOffset) is
          // added by hand, the same way as page 2's text.
          int spriteX = mp4Box.position + 42;
          int spriteY = mp4Box.bitOffset + 61;
          PixelScene.drawPixelRows((PixelCanvas) mp4Box.source, rows, map, spriteX, spriteY);
          break;
        }
    }
  }
}
