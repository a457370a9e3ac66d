/*
 * Draws a soft circle centered at (204,151) and then draws the stored Hill with the context's
 * canvas, palette, wind and time. Each value of kind currently takes the same steps.
 */
package app.city;

import app.scene.PixelScene;
import app.scene.Hill;
import app.scene3.SceneContext;

public final class OverlayPainter implements SceneLayer {
    public final int kind;
    public final Hill hill;

    public OverlayPainter(Hill hill, int kind) {
      // kind only selects a switch branch in draw.
      this.kind = kind;
      this.hill = hill;
    }

    @Override
    public final void draw(SceneContext ctx) {
      switch (kind) {
        case 0:
            PixelScene.fillCircle(ctx.canvas, 204.0, 151.0, 10.0, 3.0, 0.22);
            hill.draw(ctx.canvas, ctx.palette, ctx.wind, ctx.time);
            return;
        case 1:
            PixelScene.fillCircle(ctx.canvas, 204.0, 151.0, 10.0, 3.0, 0.22);
            hill.draw(ctx.canvas, ctx.palette, ctx.wind, ctx.time);
            return;
        default:
            PixelScene.fillCircle(ctx.canvas, 204.0, 151.0, 10.0, 3.0, 0.22);
            hill.draw(ctx.canvas, ctx.palette, ctx.wind, ctx.time);
            return;
      }
    }
  }
