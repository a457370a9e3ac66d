/*
 * Builds one Shrub in the constructor, with its palette and constructor arguments chosen by
 * variant and level, then reuses that Shrub every frame. update draws a shadow circle, the trunk
 * and then the branches, along with extra specks depending on variant and level. render draws the
 * leaves with wind and time, plus three looping falling specks at some levels. The constructor
 * branches on variant 1 versus everything else, while update and render branch on variant 0 versus
 * everything else.
 */
package app.city;

import app.code.ui.PixelCanvas;
import app.motion.Easing;
import app.scene.PixelScene;
import app.ui.components3.WaveMath;
import app.scene.Decoration;
import app.scene.Palette2;
import app.scene.PixelMath;
import app.scene.Shrub;
import app.scene3.SceneContext;

import java.util.Iterator;

public final class CloudScene implements SceneEffect {
    public final int variant;
    public final int level;
    /**
     * Five colors. render reads index 3, and update reads indices 2 to 4.
     */
    public final int[] palette;
    public final Shrub cloudSystem;

   /**
    * Level 4 outside variant 1 takes Shrub.SUNSET_PALETTE by reference, not a copy. Every other
    * level falls to a default palette unless it is 10 or 11.
    */
   public CloudScene(int level, int variant) {
    this.variant = variant;
    switch (variant) {
      case 1: {
            this.level = level;
            int[] colors;
            switch (level) {
                case 11:
                    colors = new int[] { 6964242, 10118682, 13143588, 14987834, 16045162 };
                    break;
                case 10:
                    colors = new int[] { 3820060, 6189606, 9344558, 12365370, 14468698 };
                    break;
                default:
                    colors = new int[] { 1849890, 2905640, 4880944, 8036924, 11191894 };
                    break;
            }
            this.palette = colors;
            Shrub shrub = new Shrub(40.0, 128.0, 27.0, 23, this.palette, null, 15, 0.74, 0.0, 0.0, 800);
            // Levels 12, 1 and 2 get every petal's fullness lowered to 0.14; the other branch uses
            // 0.18.
            if (level == 12 || 1 <= level && level < 3) {
                Iterator it = shrub.petals.iterator();
                while (it.hasNext()) {
                    ((Decoration) it.next()).fullness = 0.14;
                }
            }
            this.cloudSystem = shrub;
            return;
        }
      default: {
            this.level = level;
            int[] colors;
            if (level != 4) {
                switch (level) {
                    case 11:
                        colors = new int[] { 5903376, 9052694, 12335644, 14704682, 16030278 };
                        break;
                    case 10:
                        colors = new int[] { 5913112, 9067036, 12092458, 14196794, 15516250 };
                        break;
                    default:
                        colors = new int[] { 1981474, 3037738, 4881968, 7776316, 10931284 };
                        break;
                }
            } else {
                colors = Shrub.SUNSET_PALETTE;
            }
            this.palette = colors;
            Shrub shrub = new Shrub(40.0, 128.0, 24.0, 17, this.palette, null, 13, 0.7, 0.0, 0.0, 800);
            if (level == 12 || 1 <= level && level < 3) {
                Iterator it = shrub.petals.iterator();
                while (it.hasNext()) {
                    ((Decoration) it.next()).fullness = 0.18;
                }
            }
            this.cloudSystem = shrub;
            return;
        }
    }
   }

    @Override
    public final void update(SceneContext ctx) {
      switch (variant) {
        case 0: {
            PixelScene.fillCircle(ctx.canvas, 52.0, 130.0, 24.0, 8.0, 0.26);
              PixelCanvas g = ctx.canvas;
              // For levels 10 to 12, scatters 46 specks on a flattened ellipse around (40,130),
              // with radius 6 to 36 from fixed-seed noise so they stay put between frames. Colors
              // cycle through palette[2], [3] and [4].
              if (level >= 10 && level < 13) {
                  for (int i = 0; i < 46; ) {
                      double an = PixelMath.gridNoise(i, 81) * Math.PI * 2;
                      double rad = PixelMath.gridNoise(i, 82) * 30 + 6;
                      int px = PixelMath.roundToInt(WaveMath.cosScaled(an, rad, 1.2, 40.0));
                      int py = PixelMath.roundToInt(WaveMath.sinScaled(an, rad, 0.5, 130.0));
                      int color = palette[i % 3 + 2];
                      i = Easing.drawAndAdvance(ctx, color, g, px, py, i, 1);
                  }
              }
              Palette2 pal = ctx.palette;
              // Trunk before branches, so branches paint over the trunk.
              cloudSystem.drawTrunk(g, pal);
              cloudSystem.drawBranches(g, pal);
            return;
        }
        default: {
            PixelScene.fillCircle(ctx.canvas, 53.0, 130.0, 27.0, 9.0, 0.28);
            Palette2 pal = ctx.palette;
            PixelCanvas g = ctx.canvas;
            cloudSystem.drawTrunk(g, pal);
            cloudSystem.drawBranches(g, pal);
            // Five pixels climb 3 rows each from (39,125), with x cycling through 39, 40 and 41.
            for (int i2 = 0; i2 < 5; ) {
                i2 = Easing.drawAndAdvance(ctx, 13157032, g, PixelMath.roundToInt(40.0 - 1 + i2 % 3),
                        PixelMath.roundToInt(128.0 - 3 - i2 * 3), i2, 1);
            }
            return;
        }
      }
    }

    @Override
    public final void render(SceneContext ctx) {
      switch (variant) {
        case 0:
            cloudSystem.drawLeaves(ctx.canvas, ctx.palette, ctx.wind, ctx.time);
            // Each of the three specks is offset by 0.33 in phase and falls 34 rows per cycle
            // while swaying ±4. For example, p=0.5, i3=0 and a zero sine give (35,115).
            if ((10 <= level && level < 12) || level == 4) {
                for (int i3 = 0; i3 < 3; ++i3) {
                    double time = ctx.time;
                    double p = WaveMath.wrapModulo(i3, 0.33, time * 0.18, 1.0);
                    double offset = 10;
                    int x = PixelMath.roundToInt(offset * p + (Math.sin(time * 2 + i3) * 4 + (40.0 - offset + i3 * 9)));
                    int y = PixelMath.roundToInt(p * 34 + (128.0 - 30));
                    ctx.canvas.setPixel(x, y, ctx.colorOf(palette[3]));
                }
            }
            return;
        default:
            cloudSystem.drawLeaves(ctx.canvas, ctx.palette, ctx.wind, ctx.time);
            // Unlike variant 0, level 4 gets no specks here. These specks fall 36 rows and are
            // spaced 10 columns apart.
            if (10 <= level && level < 12) {
                for (int i4 = 0; i4 < 3; ++i4) {
                    double time = ctx.time;
                    double p = WaveMath.wrapModulo(i4, 0.33, time * 0.16, 1.0);
                    int x = PixelMath.roundToInt(9 * p + (Math.sin(time * 2 + i4) * 4 + (40.0 - 12 + i4 * 10)));
                    int y = PixelMath.roundToInt(p * 36 + (128.0 - 32));
                    ctx.canvas.setPixel(x, y, ctx.colorOf(palette[3]));
                }
            }
            return;
      }
    }

  }
