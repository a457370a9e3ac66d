/*
 * Draws one of four small pixel props, chosen by kind, at the rounded (centerX, centerY). Every
 * branch clears the renderer's shared PixelGrid layer, sets the brush as its colorFn, paints the
 * shape into it and then blends it onto the scene canvas with PixelGrid.blendInto. Kinds 1 to 3
 * may then paint extra pixels or glows straight onto the canvas, after the blend. angle drives the
 * animation: kinds 0 and 1 compare it against thresholds, kinds 2 and 3 treat it as a time value.
 * Because the layer belongs to the renderer and is cleared on each call, drawers that share one
 * renderer must run their invoke calls one after another.
 */
package app.dialog;

import app.code.ui.PixelCanvas;
import app.ui.components3.WaveMath;
import app.scene.Brush;
import app.scene.PixelScene;
import app.scene3.SceneContext;
import app.ui.screens2.ScreenComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Draws one of four small props into the renderer's layer and onto the scene canvas. */
public final class FaceDrawer implements Function0 {
  /**
   * Selects the prop: 0, 1, 2, or any other value for the last branch.
   */
  public final int kind;
  public final SkyRenderer renderer;
  public final SceneContext context;
  public final Brush style;
  public final double centerX;
  public final double centerY;
  /**
   * Animation input taken from the spinPhase argument; its meaning differs by kind, see each
   * branch.
   */
  public final double angle;

  /**
   * Always builds kind 1; the trailing double is not stored and only gives this overload a
   * signature distinct from the int one.
   */
  public FaceDrawer(
      SkyRenderer skyRenderer,
      SceneContext sceneContext,
      Brush weaponBrush,
      double centerX,
      double centerY,
      double spinPhase,
      double ignored) {
    this.kind = 1;
    this.renderer = skyRenderer;
    this.context = sceneContext;
    this.style = weaponBrush;
    this.centerX = centerX;
    this.centerY = centerY;
    this.angle = spinPhase;
  }

  public FaceDrawer(
      SkyRenderer skyRenderer,
      SceneContext sceneContext,
      Brush weaponBrush,
      double centerX,
      double centerY,
      double spinPhase,
      int kind) {
    this.kind = kind;
    this.renderer = skyRenderer;
    this.context = sceneContext;
    this.style = weaponBrush;
    this.centerX = centerX;
    this.centerY = centerY;
    this.angle = spinPhase;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        {
          int x = PixelScene.roundToInt(centerX);
          int y = PixelScene.roundToInt(centerY);
          SkyRenderer skyRenderer = renderer;
          SceneContext sceneContext = context;
          PixelGrid layer = skyRenderer.canvas;
          // The layer is reused by every drawer, so it must be cleared first or pixels from an
          // earlier prop would be blended in again.
          layer.clear();
          layer.colorFn = style;
          // Three ledges two rows apart, each 15 pixels wide from x - 7 to x + 7, each with a
          // dotted row just above it.
          for (int row = 0; row < 3; row++) {
            for (int dx = -7; dx < 8; dx++) {
              layer.setPixel(x + dx, y - row * 2, SkyRenderer.waveShades[1]);
            }
            int dx = -6;
            // dx walks from -6 in steps of 3 and stops only on equality with last, so last has to
            // lie on that grid at -6 or above; below -6 the guard skips the row.
            int last = ScreenComposables.alignDownToStep(-6, 6, 3);
            if (-6 <= last) {
              for (; ; ) {
                int px = x + dx;
                int py = y - row * 2 - 1;
                layer.setPixel(px, py, SkyRenderer.shrubShades[2]);
                // Once angle passes 20, each dot gains a second pixel on its right.
                if (angle > 20.0) {
                  layer.setPixel(px + 1, py, SkyRenderer.shrubShades[3]);
                }
                if (dx == last) {
                  break;
                } else {
                  dx += 3;
                }
              }
            }
          }
          // Only this branch blends at 0.3; the other three use 0.68.
          PixelGrid.blendInto(layer, sceneContext.canvas, 0.3);
          return Unit.INSTANCE;
        }
      case 1:
        {
          int x = PixelScene.roundToInt(centerX);
          int y = PixelScene.roundToInt(centerY);
          // amount ramps from 0 to 1 as angle goes from 180 to 220; e.g. angle 200 gives 0.5 and
          // rows = round(34 * 0.5 + 10) = 27, so the column spans 10 to 44 rows.
          double amount = PixelScene.clamp01((angle - 180) / 40.0);
          SkyRenderer skyRenderer = renderer;
          int rows = PixelScene.roundToInt(34 * amount + 10);
          SceneContext sceneContext = context;
          PixelGrid layer = skyRenderer.canvas;
          layer.clear();
          layer.colorFn = style;
          for (int i2 = 0; i2 < rows; i2++) {
            // Half-width shrinks from 4 toward about 2.6 with height, giving a taper; rows is at
            // least 10 here, so Math.max only guards a zero divisor.
            double span = 4 - i2 * 1.4 / Math.max(1, rows);
            int left = -PixelScene.roundToInt(span);
            int right = PixelScene.roundToInt(span);
            if (left <= right) {
              for (; ; ) {
                // Color changes every six rows, and the left half of each row is colored
                // differently from the right half.
                layer.setPixel(x + left, y - i2, i2 / 6 % 2 == 0
                        ? left < 0 ? 16448250 : 14212324
                        : left < 0 ? 14700602 : 12073516);
                if (left != right) {
                  left++;
                } else {
                  break;
                }
              }
            }
          }
          // Base of two 11-pixel rows at y and y + 1, under the column.
          for (int i3 = -5; i3 < 6; i3++) {
            layer.setPixel((x + i3), y, 9079442);
            layer.setPixel((x + i3), y + 1, 6974066);
          }
          // The cap appears only at full growth, angle 220 or more; tip is the first row above the
          // column, which fills rows y down to y - rows + 1.
          if (amount >= 1.0) {
            int tip = y - rows;
            layer.fillRect(x - 4, tip - 1, 9, 1, 2763312);
            layer.fillRect(x - 3, tip - 6, 7, 5, 12575984);
            // Three rows of 9, 7 and 5 pixels stacked above the box, narrowing to a peak.
            for (int i6 = 0; i6 < 3; i6++) {
              int half = 4 - i6;
              int left = -half;
              if (left <= half) {
                for (; ; ) {
                  layer.setPixel(x + left, tip - 7 - i6, 13122090);
                  if (left == half) break;
                  left++;
                }
              }
            }
          }
          PixelGrid.blendInto(layer, sceneContext.canvas, 0.68);
          // These pixels are painted after the blend, so they go onto the canvas directly instead
          // of through the layer; their strength follows sceneContext.temperature.
          if (amount >= 1.0) {
            int tip = y - rows;
            double glow = sceneContext.temperature;
            sceneContext.canvas.fillRect(x - 2, tip - 5, 5, 3,
                PixelScene.blendColor(glow, 14216948, 16773792));
            sceneContext.canvas.drawSoftCircle(
                x + 0.5, tip - 4, 10.0, glow * 0.6, 16773792);
          }
          return Unit.INSTANCE;
        }
      case 2:
        {
          int x = PixelScene.roundToInt(centerX);
          int y = PixelScene.roundToInt(centerY);
          SkyRenderer skyRenderer = renderer;
          SceneContext sceneContext = context;
          PixelGrid layer = skyRenderer.canvas;
          layer.clear();
          layer.colorFn = style;
          // Body of 20 rows whose half-width drops by one every six rows, 5 down to 2; e.g. row 13
          // has half 3, so 7 pixels.
          for (int i8 = 0; i8 < 20; i8++) {
            int half = 5 - i8 / 6;
            int left = -half;
            if (left <= half) {
              for (; ; ) {
                layer.setPixel(x + left, y - i8, left < 0 ? 16051424 : 14208184);
                if (left == half) break;
                left++;
              }
            }
          }
          layer.fillRect(x - 1, y - 5, 3, 5, 5913122);
          // Top of five rows starting at y - 20, half-width 5 down to 1.
          for (int i9 = 0; i9 < 5; i9++) {
            int half = 5 - i9;
            int left = -half;
            if (left <= half) {
              for (; ; ) {
                layer.setPixel(x + left, y - 20 - i9, left < 0 ? 12077618 : 9057828);
                if (left == half) break;
                left++;
              }
            }
          }
          PixelCanvas canvas = sceneContext.canvas;
          PixelGrid.blendInto(layer, canvas, 0.68);
          double centerFnX = x;
          double centerFnY = y - 20.0;
          // Four arms a quarter turn apart, turning 1.2 radians per unit of angle, each plotted at
          // radii 2 to 13 from (x, y - 20).
          for (int arm = 0; arm < 4; arm++) {
            double phase = arm * 3.141592653589793 / 2.0 + angle * 1.2;
            for (int dist = 2; dist < 14; dist++) {
              double plotX = Math.cos(phase) * dist + centerFnX;
              double plotY =
                  com.google.mediapipe.tasks.components.containers.a_2.a(phase, dist, centerFnY);
              canvas.setPixel(
                  PixelScene.roundToInt(plotX),
                  PixelScene.roundToInt(plotY),
                  sceneContext.colorOf(5913122));
              // From radius 5 outward each arm gets two extra pixels set off at right angles to
              // it, at distances 2 and 1.
              if (dist > 4) {
                double perpX = -Math.sin(phase) * 2.0;
                double perpY = Math.cos(phase) * 2.0;
                canvas.setPixel(
                    PixelScene.roundToInt(plotX + perpX),
                    PixelScene.roundToInt(plotY + perpY),
                    sceneContext.colorOf(15789284));
                canvas.setPixel(
                    PixelScene.roundToInt(perpX * 0.5 + plotX),
                    PixelScene.roundToInt(perpY * 0.5 + plotY),
                    sceneContext.colorOf(14736594));
              }
            }
          }
          canvas.setPixel(x, y - 20, sceneContext.colorOf(2759184));
          return Unit.INSTANCE;
        }
      default:
        {
          int x = PixelScene.roundToInt(centerX);
          int y = PixelScene.roundToInt(centerY);
          SkyRenderer skyRenderer = renderer;
          SceneContext sceneContext = context;
          PixelGrid layer = skyRenderer.canvas;
          layer.clear();
          layer.colorFn = style;
          // Base of nine pixels alternating two colors from x - 4 to x + 4, with a raised pixel on
          // the row above at offsets of 3 and 4 on each side.
          for (int i11 = -4; i11 < 5; i11++) {
            layer.setPixel(x + i11, y + 1, (i11 + 4) % 2 == 0 ? 9079442 : 6974066);
            if (Math.abs(i11) >= 3) {
              layer.setPixel(x + i11, y, 8026754);
            }
          }
          layer.setPixel(x - 2, y, 5913116);
          layer.setPixel(x + 2, y, 5913116);
          layer.setPixel((x - 1), (y - 1), 6965802);
          layer.setPixel((x + 1), (y - 1), 6965802);
          PixelCanvas canvas = sceneContext.canvas;
          PixelGrid.blendInto(layer, canvas, 0.68);
          // Here angle serves as time: twitch above or below 0.5 mirrors the side pixels and,
          // above 0.7, adds a spark at y - 5, while blinkAmount above 0.3 lights the top pixel.
          double t = angle;
          double twitch =
              com.google.mediapipe.tasks.components.containers.a_2.b(t, 9.0, 0.5, 0.5);
          double blinkAmount = WaveMath.wave(t * 13.0, 1, 0.5, 0.5);
          // Each call plots one pixel of the row and returns the next offset.
          for (int mx = -2; mx < 3; mx = WaveMath.plotAtXSum(x, mx, canvas, y, 15224858, mx, 1)) {}
          // Second, narrower row from x - 1 to x + 1, one pixel higher, stepped the same way.
          for (int mx = -1; mx < 2; mx = WaveMath.plotAtXSum(x, mx, canvas, y - 1, 16742954, mx, 1)) {}
          canvas.setPixel(x, y - 2, 16760896);
          canvas.setPixel(x - 1, y - 2, twitch > 0.5 ? 16751146 : 16760896);
          canvas.setPixel(x + 1, y - 2, twitch > 0.5 ? 16760896 : 16751146);
          canvas.setPixel(x, y - 3, 16769136);
          canvas.setPixel(x + (twitch > 0.5 ? -1 : 1), y - 3, 16760896);
          if (blinkAmount > 0.3) {
            canvas.setPixel(x, y - 4, 16773296);
          }
          if (twitch > 0.7) {
            canvas.setPixel(x + 1, y - 5, 16769136);
          }
          // Halo strength is 0.25 plus 0.45 times temperature, e.g. 0.7 when temperature is 1.
          canvas.drawSoftCircle(
              x, y - 2.0, 10.0, sceneContext.temperature * 0.45 + 0.25,
              16751168);
          return Unit.INSTANCE;
        }
    }
  }
}
