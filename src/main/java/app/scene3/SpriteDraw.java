/*
 * Static pixel-art drawing routines for the scenes. Each takes a SceneContext and writes through
 * its canvas, mapping colours with colorOf or its palette, animating from its time and treating
 * its temperature as a night level, with night effects appearing above 0.05 or 0.1. drawIsoTiles
 * and isoX/isoY share one isometric projection so that sprites can be placed on a tile block.
 * Methods ending in WithDefaults read a bit mask to swap in fixed arguments, several methods are
 * plain aliases of others, and negative colours from litWindowColor reach drawIsoTiles as final
 * colours. getParentActivityName is a separate Android manifest lookup.
 */
package app.scene3;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import app.code.ui.PixelCanvas;
import app.easing.Easing;
import app.mesh.StripeStyle;
import app.scene.Palette2;
import app.scene.PixelScene;
import app.shading.ShadeFunction;
import app.shapes.Shapes;
import app.text.Oscillator;
import app.ui.components3.RingProgressDrawer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public abstract class SpriteDraw {
    /**
     * Draws a rounded shape of columns across dx = -radius..radius. Each column's lowest pixel
     * sits bulge = sqrt(1 - tt²) * radius * 0.45 below cy, with tt = dx / radius, and bumps + 1
     * pixels stack upward from there, with level coloured by shades(level). Example, radius 10: dx
     * 0 gives bulge 4.5, and dx 6 gives tt 0.6 and bulge 3.6. A negative radius draws nothing, and
     * a negative bumps draws no pixels.
     */
    public static final void drawShadedDisc(SceneContext ctx, int cx, int cy, int radius, int bumps, Function1 shades) {
        int dx = -radius;
        if (dx <= radius) {
            while (true) {
                double r = radius;
                double tt = dx / r;
                double bulge = Math.sqrt(Math.max(0.0, 1 - tt * tt)) * r * 0.45;
                if (bumps >= 0) {
                    int level = 0;
                    while (true) {
                        int color = ((Number) shades.invoke(level)).intValue();
                        // The column's side picks a tint: tt below -0.45 mixes in 0.18 of one
                        // fixed colour, tt above 0.5 mixes in 0.4 of another, and 0.15 < tt <= 0.5
                        // mixes in 0.18 of that second one; the middle keeps the shade unchanged.
                        if (tt < -0.45) {
                            color = PixelScene.blendColor(0.18, color, 16777215);
                        } else if (tt > 0.5) {
                            color = PixelScene.blendColor(0.4, color, 1054762);
                        } else if (tt > 0.15) {
                            color = PixelScene.blendColor(0.18, color, 1054762);
                        }
                        int x = cx + dx;
                        int y = PixelScene.roundToInt(cy + bulge - level);
                        int mapped = ctx.colorOf(color);
                        ctx.canvas.setPixel(x, y, mapped);
                        if (level == bumps) {
                            break;
                        }
                        level++;
                    }
                }
                // The exit is checked after drawing, so the column at dx = radius is included.
                if (dx == radius) {
                    return;
                }
                dx++;
            }
        }
    }

    /**
     * Draws a fading trail of ten soft points behind (fx, fy), then a row of 11 columns, then
     * either a stepped triangle with a 9-row column or a small block. dayVal scales and signs
     * every horizontal offset: with 1 the trail runs left from fx - 6 to fx - 19.5, and with -1 it
     * runs to the right.
     */
    public static final void drawFace(SceneContext ctx, double fx, double fy, int dayVal, int shirtVal, boolean hasPigtails) {
        PixelCanvas c = ctx.canvas;
        for (int i = 0; i < 10; i++) {
            double bx = fx - (1.5 * i + 6) * dayVal;
            double by = fy + 1;
            int dirX = i % 2 != 0 ? -1 : 1;
            // i / 4 is integer division, so points 0-3 stay on by, 4-7 move one row and 8-9 move
            // two rows, up or down by the alternating dirX; alpha falls from 0.45 to 0.09.
            c.plotBlend(bx, by + i / 4 * dirX, 0.45 - i * 0.04, 15267071);
        }
        for (int x = -5; x < 6; ) {
            // Columns more than 3 from the centre raise their first pixel's row by one; the loop
            // advances only through the value setPixelAndOffset returns.
            int edge = Math.abs(x) > 3 ? 1 : 0;
            c.setPixel(PixelScene.roundToInt(fx) + x, PixelScene.roundToInt(fy) - 1 + edge, ctx.colorOf(shirtVal));
            int px = PixelScene.roundToInt(fx) + x;
            int py = PixelScene.roundToInt(fy);
            x = Easing.setPixelAndOffset(ctx, PixelScene.blendColor(0.35, shirtVal, 1054762), c, px, py, x, 1);
        }
        if (hasPigtails) {
            for (int row = 1; row < 9; row++) {
                // Row 1, at fy - 3, gets half = 3 and so four pixels, narrowing to one pixel for
                // rows 7 and 8; k = 0 lies on the column x = fx, which the 1x9 fillRect below then
                // covers.
                int half = (8 - row) / 2;
                for (int k = 0; k <= half; k++) {
                    c.setPixel(k * dayVal + PixelScene.roundToInt(fx), PixelScene.roundToInt(fy) - 2 - row,
                            ctx.colorOf(k == 0 ? 14210248 : 16052454));
                }
            }
            c.fillRect(PixelScene.roundToInt(fx), PixelScene.roundToInt(fy) - 10, 1, 9, ctx.colorOf(5916208));
        } else {
            c.fillRect(PixelScene.roundToInt(fx) - 2, PixelScene.roundToInt(fy) - 4, 4, 3, ctx.colorOf(16052454));
            c.setPixel(PixelScene.roundToInt(fx) - 1, PixelScene.roundToInt(fy) - 3, ctx.colorOf(5929626));
        }
    }

    /**
     * Draws a block of tiles by depth cells in three passes, in order: the front face along u, the
     * end face along lu, then the top surface, each stepping in half units. cx2 and cy2 shift the
     * origin so the block centres on (cx, cy); with tiles 8 and depth 4, cx2 = cx - 2 and cy2 = cy
     * - 3, both by integer division. A cell (u, v) lands at x = cx2 + u - v, y = (u + v) / 2 +
     * cy2, which isoX and isoY reproduce for v = depth.
     */
    public static final void drawIsoTiles(SceneContext c, int cx, int cy, int tiles, int depth, int thickness, int top, int edge, int side, int heightFx, Function2 face, Function2 end) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(face, "face");
        Intrinsics.checkNotNullParameter(end, "end");
        int cx2 = cx - (tiles - depth) / 2;
        int cy2 = cy - (tiles + depth) / 4;
        Palette2 palette = c.palette;
        // The face colours come from edge and the top colours from side; top is read only by the
        // height function built when heightFx is not 1.
        int topColor = palette.mapColor(edge, 1.0);
        int topShadow = palette.mapColor(PixelScene.blendColor(0.35, edge, 1054762), 1.0);
        int topLight = palette.mapColor(PixelScene.blendColor(0.55, edge, 1054762), 1.0);
        int sideColor = palette.mapColor(side, 1.0);
        int sideShadow = palette.mapColor(PixelScene.blendColor(0.3, side, 1054762), 1.0);
        int sideLight = palette.mapColor(PixelScene.blendColor(0.22, side, 16777215), 1.0);
        Function1 heightFn;
        // heightFx 1 gives a flat checkered top; any other value uses the padded top further down,
        // with the height of each row taken from heightFn.
        if (heightFx == 1) {
            heightFn = new StripeStyle(7);
        } else {
            heightFn = new RingProgressDrawer(depth, top, 2);
        }
        PixelCanvas canvas = c.canvas;
        double tilesD = tiles;
        double depthD = depth;
        double u = 0.0;
        while (u <= tilesD) {
            int tx = PixelScene.roundToInt(cx2 + u - depthD);
            int ty = PixelScene.roundToInt((u + depthD) / 2 + cy2);
            // Each front column is thickness + 1 pixels tall, from ty up to ty - thickness; row 0
            // takes the light shade and every fourth row a mix, giving horizontal seams. A
            // negative thickness skips the column.
            if (thickness >= 0) {
                int i = 0;
                while (true) {
                    int y = ty - i;
                    // face is asked for every (u, row); a null answer keeps the seam shading.
                    Number topImageColor = (Integer) face.invoke(u, i);
                    int color = i == 0 ? topLight : i % 4 == 0 ? PixelScene.blendColor(0.22, topColor, topLight) : topColor;
                    // a negative override is a final colour, any other goes through the palette
                    if (topImageColor != null) {
                        int rawColor = topImageColor.intValue();
                        color = rawColor < 0 ? -rawColor : palette.mapColor(rawColor, 1.0);
                    }
                    canvas.setPixel(tx, y, color);
                    if (i == thickness) {
                        break;
                    }
                    i++;
                }
            }
            u += 0.5;
        }
        double lu = 0.0;
        while (lu <= depthD) {
            int tx2 = PixelScene.roundToInt(cx2 + tilesD - lu);
            int ty2 = PixelScene.roundToInt((tilesD + lu) / 2 + cy2);
            // The end face grows by heightFn(lu), the same function the top surface uses for its
            // row heights; a negative total skips the column.
            int endHeight = PixelScene.roundToInt(((Number) heightFn.invoke(lu)).doubleValue()) + thickness;
            if (endHeight >= 0) {
                int i2 = 0;
                while (true) {
                    int y2 = ty2 - i2;
                    Number sideImageColor = (Integer) end.invoke(lu, i2);
                    int edgeColor;
                    if (i2 == 0) {
                        edgeColor = topLight;
                    } else if (i2 % 4 == 0) {
                        edgeColor = PixelScene.blendColor(0.3, topShadow, topLight);
                    } else {
                        edgeColor = topShadow;
                    }
                    if (sideImageColor != null) {
                        int rawColor2 = sideImageColor.intValue();
                        edgeColor = rawColor2 < 0 ? -rawColor2 : palette.mapColor(rawColor2, 1.0);
                    }
                    canvas.setPixel(tx2, y2, edgeColor);
                    if (i2 == endHeight) {
                        break;
                    }
                    i2++;
                }
            }
            lu += 0.5;
        }
        if (heightFx == 1) {
            for (double iv = 0.0; iv <= depthD; iv += 0.5) {
                for (double iu = 0.0; iu <= tilesD; iu += 0.5) {
                    // Cells within one unit of any edge form a light border; inside, the colour
                    // alternates in 4x4 blocks. For example, iu 5 and iv 2 give 1 + 0 = 1, which
                    // is odd, so the cell takes the mixed shade.
                    boolean border = iu < 1.0 || iv < 1.0 || iu > tiles - 1 || iv > depth - 1;
                    int screenX = PixelScene.roundToInt(cx2 + iu - iv);
                    // Placed thickness + 1 rows above the base, so the top sits one row above the
                    // front face's highest pixel.
                    int screenY = PixelScene.roundToInt((iu + iv) / 2 + cy2) - thickness - 1;
                    int tileColor;
                    if (border) {
                        tileColor = sideLight;
                    } else if (((int) (iu / 4.0) + (int) (iv / 4.0)) % 2 == 0) {
                        tileColor = sideColor;
                    } else {
                        tileColor = PixelScene.blendColor(0.4, sideColor, sideShadow);
                    }
                    canvas.setPixel(screenX, screenY, tileColor);
                }
            }
            // Returns here so the padded top below is not drawn over the flat one.
            return;
        }
        // The padded top overhangs the block by pad units on every side, 2.5 for heightFx 2 and
        // 1.5 otherwise; heightFn is read with iv2 clamped to 0..depth, so the overhang repeats
        // the edge heights.
        double pad = heightFx == 2 ? 2.5 : 1.5;
        int rim = palette.mapColor(PixelScene.blendColor(0.45, side, 329743), 1.0);
        double start = -pad;
        for (double iv2 = start; iv2 <= depthD + pad; iv2 += 0.5) {
            for (double iu2 = start; iu2 <= tilesD + pad; iu2 += 0.5) {
                int screenX2 = PixelScene.roundToInt(cx2 + iu2 - iv2);
                // heightFx 2 lifts every point with iu2 below 0.5 or above tiles - 0.5, overhang
                // included, by one more pixel.
                double curve = heightFx == 2 && (iu2 < 0.5 || iu2 > tilesD - 0.5) ? 1.0 : 0.0;
                int screenY2 = PixelScene.roundToInt((iu2 + iv2) / 2.0 + cy2 - thickness
                        - ((Number) heightFn.invoke(RangesKt.coerceIn(iv2, 0.0, depthD))).doubleValue() - 1 - curve);
                double mid = depthD / 2.0;
                boolean back = iv2 > mid;
                int tileColor;
                // The first match wins: the band within 0.6 of the middle depth, then the far
                // overhang edges in shadow, then for heightFx 2 a rim stripe where (int)(iu2 * 2)
                // is a multiple of 3 (iu2 = 1.5 gives 3) and plain front and back halves,
                // otherwise stripes behind the middle and scattered light cells.
                if (Math.abs(iv2 - mid) < 0.6) {
                    tileColor = heightFx == 2 ? palette.mapColor(14210248, 1.0) : sideLight;
                } else if (iu2 > tilesD + pad - 0.6 || iv2 > depthD + pad - 0.6) {
                    tileColor = sideShadow;
                } else if (heightFx == 2 && (int) (iu2 * 2.0) % 3 == 0) {
                    tileColor = rim;
                } else if (heightFx == 2) {
                    tileColor = back ? sideColor : sideShadow;
                } else if ((int) (iv2 * 0.7) % 2 == 0 && back) {
                    tileColor = sideShadow;
                } else if (((int) (iu2 / 3) + (int) (iv2 / 2.0)) % 5 == 0) {
                    tileColor = sideLight;
                } else {
                    tileColor = back ? sideColor : sideShadow;
                }
                canvas.setPixel(screenX2, screenY2, tileColor);
            }
        }
    }

    /**
     * Bit 0x200 forces heightFx 0, the padded top with pad 1.5, and bit 0x800 replaces end with
     * NoShade.INSTANCE; other bits are ignored here.
     */
    public static void drawIsoTilesWithDefaults(SceneContext ctx, int cx, int cy, int tiles, int depth, int thickness, int top, int edge, int side, int heightFx, Function2 face, Function2 end, int mask) {
        drawIsoTiles(ctx, cx, cy, tiles, depth, thickness, top, edge, side, (mask & 0x200) != 0 ? 0 : heightFx, face,
                (mask & 0x800) != 0 ? NoShade.INSTANCE : end);
    }

    /**
     * Draws a ground shadow, a 5x2 body whose top row is cy - 3, four pixels at cx + 2..3 on rows
     * cy - 4 and cy - 5, and one pixel at cx - 3 raised by the oscillating bob.
     */
    public static final void drawBadge(SceneContext c, int cx, int cy, double oscillator, int color) {
        Shapes.fillCircle(c.canvas, cx + 1.0, cy + 0.5, 3.0, 1.0, 0.2);
        int top = cy - 3;
        int mapped = c.colorOf(color);
        c.canvas.fillRect(cx - 2, top, 5, 2, mapped);
        int x2 = cx + 2;
        int y4 = cy - 4;
        int mapped2 = c.colorOf(color);
        PixelCanvas canvas = c.canvas;
        canvas.setPixel(x2, y4, mapped2);
        int x3 = cx + 3;
        canvas.setPixel(x3, y4, c.colorOf(color));
        int y5 = cy - 5;
        canvas.setPixel(x2, y5, c.colorOf(color));
        canvas.setPixel(x3, y5, c.colorOf(color));
        // Negative bob values are clamped to 0, so this pixel only rises above top and never drops
        // below it.
        int bob = PixelScene.roundToInt(Oscillator.wave(oscillator, 2.5, 1.2));
        canvas.setPixel(cx - 3, top - (bob < 0 ? 0 : bob), c.colorOf(color));
    }

    public static final void drawPenguin(SceneContext c, int cx, int cy, double oscillator, int color) {
        // color serves as a phase offset and a selector and is never drawn directly: sin(3 *
        // oscillator + color) > 0.7 switches the pose for part of each cycle, and color % 3 == 0
        // picks the first body colour.
        boolean amber = Math.sin(3 * oscillator + color) > 0.7;
        Shapes.fillCircle(c.canvas, cx + 1.0, cy + 0.5, 2.0, 0.8, 0.2);
        int bodyColor = c.colorOf(color % 3 == 0 ? 12088378 : 16052454);
        c.canvas.fillRect(cx - 1, cy - 3, 3, 2, bodyColor);
        int wingX = cx + 2;
        // The amber pose lowers the wing pixels by two rows, to cy - 2 instead of cy - 4.
        int wingTop = cy - (amber ? 2 : 4);
        PixelCanvas canvas = c.canvas;
        canvas.setPixel(wingX, wingTop, bodyColor);
        canvas.setPixel(Easing.setPixelAndOffset(c, 14168106, canvas, wingX, cy - (amber ? 3 : 5), cx, 3),
                cy - (amber ? 1 : 4), c.colorOf(15904826));
        canvas.setPixel(cx - 2, cy - 4, bodyColor);
        canvas.setPixel(cx, cy - 1, c.colorOf(15904826));
    }

    /**
     * Fills a 6x5 board whose top row is cy - 5, then overwrites its top row, right column and the
     * row at cy - 3 in turn, so the later fills win where they overlap.
     */
    public static final void drawSignBanner(SceneContext c, int cx, int cy, boolean title) {
        int top = cy - 5;
        c.canvas.fillRect(cx, top, 6, 5, c.colorOf(10119738));
        c.canvas.fillRect(cx, top, 6, 1, c.colorOf(13145178));
        c.canvas.fillRect(cx + 5, top, 1, 5, c.colorOf(6964260));
        c.canvas.fillRect(cx, cy - 3, 6, 1, c.colorOf(8015920));
        if (title) {
            int textTop = cy - 6;
            int textColor = c.colorOf(15910986);
            PixelCanvas canvas = c.canvas;
            canvas.setPixel(cx + 1, textTop, textColor);
            canvas.setPixel(Easing.setPixelAndOffset(c, 16769162, canvas, cx + 3, textTop, cx, 2), cy - 7, c.colorOf(15910986));
        }
    }

    /**
     * Draws a pole of height + 1 rows from topY with a cap pixel above it, then count columns of
     * five pixels at x + 1..x + count, each shifted by col rows. col = round(i / count * sin(4 *
     * time - 0.7 * i) * 1.4), so the swing grows toward the far column and lags 0.7 radians per
     * column: with count 5 and the sine at 1, column 5 shifts round(1.4) = 1. A count below 1
     * draws only the pole.
     */
    public static final void drawWaveBars(int x, int baseY, int height, int waveColor, int count, SceneContext ctx, boolean mirrored) {
        int topY = baseY - height;
        ctx.canvas.fillRect(x, topY, 1, height + 1, ctx.colorOf(5917242));
        PixelCanvas c = ctx.canvas;
        c.setPixel(x, topY - 1, ctx.colorOf(15257712));
        if (1 <= count) {
            int i = 1;
            while (true) {
                double di = i;
                double bob = Math.sin(ctx.time * 4 - 0.7 * di);
                double dc = count;
                int col = PixelScene.roundToInt(di / dc * bob * 1.4);
                for (int i2 = 0; i2 < 5; ) {
                    int color;
                    if (i2 == 0) {
                        color = PixelScene.blendColor(0.2, waveColor, 16777215);
                    } else if (i2 == 4) {
                        color = PixelScene.blendColor(0.25, waveColor, 1054762);
                    } else {
                        color = waveColor;
                    }
                    // mirrored recolours a ring around (count / 2, 2) at distances 1.4 to 2.3, in
                    // a checkerboard set by (i + i2) % 2: with count 6, column 5 row 1 lies at
                    // 2.24 with an even sum and is recoloured.
                    if (mirrored) {
                        double dist = Math.hypot(di - dc / 2.0, i2 - 2.0);
                        if (1.4 <= dist && dist <= 2.3 && (i + i2) % 2 == 0) {
                            color = 15913546;
                        }
                    }
                    i2 = Easing.setPixelAndOffset(ctx, color, c, x + i, topY + i2 + col, i2, 1);
                }
                if (i == count) {
                    return;
                }
                i++;
            }
        }
    }

    /**
     * Screen x of point u on the block's front edge, using the same formula as tx in drawIsoTiles
     * but with floating division. For odd tiles - depth the base differs by half a pixel before
     * rounding: tiles 7 and depth 4 give cx - 1.5 here against cx - 1 there.
     */
    public static final int isoX(double u, int cx, int tiles, int depth) {
        return PixelScene.roundToInt(cx - (tiles - depth) / 2.0 + u - depth);
    }

    /**
     * alignX and alignY only forward to isoX and isoY.
     */
    public static int alignX(double u, int cx, int tiles, int depth) {
        return isoX(u, cx, tiles, depth);
    }

    public static int alignY(double u, int cy, int tiles, int depth) {
        return isoY(u, cy, tiles, depth);
    }

    /**
     * Screen y of point u on the front edge, matching ty in drawIsoTiles apart from the same
     * floating versus integer division of (tiles + depth) / 4.
     */
    public static final int isoY(double u, int cy, int tiles, int depth) {
        return PixelScene.roundToInt((u + depth) / 2 + (cy - (tiles + depth) / 4.0));
    }

    /**
     * Finds an activity's declared parent: the manifest's parentActivityName first, otherwise the
     * android.support.PARENT_ACTIVITY meta-data value, where a leading dot means the name is
     * relative to the package, so .Home in package a.b becomes a.b.Home. Returns null when neither
     * is set. An empty meta-data string makes charAt throw, and a missing component is rethrown as
     * IllegalArgumentException.
     */
    public static String getParentActivityName(Activity activity) {
        try {
            ComponentName componentName = activity.getComponentName();
            ActivityInfo activityInfo = activity.getPackageManager().getActivityInfo(componentName, 269222528);
            String parentActivityName = activityInfo.parentActivityName;
            if (parentActivityName == null) {
                BaseBundle metaData = activityInfo.metaData;
                parentActivityName = null;
                if (metaData != null) {
                    String string = metaData.getString("android.support.PARENT_ACTIVITY");
                    if (string != null) {
                        if (string.charAt(0) == '.') {
                            parentActivityName = activity.getPackageName() + string;
                        } else {
                            parentActivityName = string;
                        }
                    }
                }
            }
            return parentActivityName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    // a lit window comes back negated so that the tile drawing uses it without the palette
    public static final int litWindowColor(double glow, int fallback, int lightColor) {
        // A glow above 0.1 lights the window; for example, glow 0.5 returns the negated 0.5 mix.
        // At or below 0.1, fallback is returned unchanged and, if not negative, goes through the
        // palette in drawIsoTiles.
        return glow > 0.1 ? -PixelScene.blendColor(glow, 5925512, lightColor) : fallback;
    }

    /**
     * Bit 2 swaps fallback for a fixed colour; the light colour is always the same constant.
     */
    public static int litWindowColorWithDefaults(double glow, int fallback, int mask) {
        return litWindowColor(glow, (mask & 2) != 0 ? 9416904 : fallback, 16767370);
    }

    public static final void drawGlow(SceneContext c, double x, double y, double radius, int color, double strength) {
        Intrinsics.checkNotNullParameter(c, "c");
        // temperature serves as the night level. At 0.05 or less nothing is drawn; above it the
        // glow strength is night * 0.42 * strength, for example 0.42 at full night with strength
        // 1, over an ellipse of radius by 0.6 radius.
        double night = c.temperature;
        if (night <= 0.05) {
            return;
        }
        Shapes.fillGlow(x, y, radius, radius * 0.6, night * 0.42 * strength, color, c.canvas);
    }

    public static void drawGlowWithDefaults(SceneContext ctx, double x, double y, double radius, int color, double strength, int mask) {
        // Bit 0x10 replaces color with a fixed colour, and bit 0x20 sets strength to 1.
        drawGlow(ctx, x, y, radius, (mask & 0x10) != 0 ? 16758874 : color, (mask & 0x20) != 0 ? 1.0 : strength);
    }

    /**
     * lerpColor, applyShadow and applyShadowWithDefaults return exactly what litWindowColor and
     * its defaults version return.
     */
    public static int lerpColor(double glow, int fallback, int lightColor) {
        return litWindowColor(glow, fallback, lightColor);
    }

    public static int applyShadow(double glow, int fallback, int lightColor) {
        return litWindowColor(glow, fallback, lightColor);
    }

    public static int applyShadowWithDefaults(double glow, int fallback, int mask) {
        return litWindowColorWithDefaults(glow, fallback, mask);
    }

    public static void drawLamp(SceneContext ctx, int x, int y, int color) {
        // Alias of drawLantern.
        drawLantern(ctx, x, y, color);
    }

    public static final void drawLantern(SceneContext ctx, int x, int y, int color) {
        int handle = ctx.colorOf(2759702);
        PixelCanvas canvas = ctx.canvas;
        canvas.setPixel(x, y - 1, handle);
        int left = x - 1;
        // At night above 0.1 the body mixes toward a fixed colour by night * 0.6 and is used
        // without colorOf; by day it is color passed through colorOf.
        double night = ctx.temperature;
        int body = night > 0.1 ? PixelScene.blendColor(night * 0.6, color, 16761962) : ctx.colorOf(color);
        ctx.canvas.fillRect(left, y, 3, 4, body);
        canvas.setPixel(Easing.setPixelAndOffset(ctx, 2759702, canvas, left, y, x, 1), y + 3,
                ctx.colorOf(PixelScene.blendColor(0.4, color, 1054762)));
    }

    /**
     * Stacks the figure upward from y: hair rows y - 9 and y - 8, face rows y - 7 and y - 6, a
     * 5-wide shirt from y - 5 with a darker right pixel, legs from y - 2 and feet on y. A facing
     * above 0 puts a hair pixel on the face's right; 0 or below puts it on the left.
     */
    public static final void drawVillager(SceneContext ctx, int x, int y, int shirt, int hair, int skin, boolean walking, int facing) {
        Shapes.fillCircle(ctx.canvas, x + 1.0, y + 0.5, 3.0, 1.2, 0.25);
        int left = x - 1;
        int hairColor = ctx.colorOf(hair);
        PixelCanvas canvas = ctx.canvas;
        canvas.fillRect(left, y - 9, 3, 2, hairColor);
        int faceY = y - 7;
        canvas.fillRect(left, faceY, 3, 2, ctx.colorOf(skin));
        if (facing > 0) {
            canvas.setPixel(x + 1, faceY, ctx.colorOf(hair));
        } else {
            canvas.setPixel(left, faceY, ctx.colorOf(hair));
        }
        int bodyY = y - 5;
        canvas.fillRect(x - 2, bodyY, 5, 3, ctx.colorOf(shirt));
        int right = x + 2;
        canvas.setPixel(right, bodyY, ctx.colorOf(PixelScene.blendColor(0.3, shirt, 1054762)));
        canvas.fillRect(left, y - 2, 3, 2, ctx.colorOf(3424346));
        // Walking lifts the right foot one row and keeps the left one on y; standing draws the
        // feet through setPixelAndOffset and setPixel on row y.
        if (walking) {
            canvas.setPixel(left, y, ctx.colorOf(2759702));
            canvas.setPixel(right, y - 1, ctx.colorOf(2759702));
        } else {
            canvas.setPixel(Easing.setPixelAndOffset(ctx, 2759702, canvas, left, y, x, 1), y, ctx.colorOf(2759702));
        }
    }

    public static void drawVillagerWithDefaults(int x, int y, int shirt, int facing, int mask, SceneContext ctx, boolean walking) {
        // Hair and skin are fixed, and bit 0x80 forces facing 1.
        drawVillager(ctx, x, y, shirt, 2759702, 9067066, walking, (mask & 0x80) != 0 ? 1 : facing);
    }

    /**
     * Builds upward from y: a 3x3 pot from y - 2 with a rim pixel, a stem pixel at y - 3, petals
     * on y - 4 and a lighter top pixel at y - 5.
     */
    public static final void drawPottedFlower(SceneContext ctx, int x, int y, int color) {
        int left = x - 1;
        int potTop = y - 2;
        int pot = ctx.colorOf(12083258);
        ctx.canvas.fillRect(left, potTop, 3, 3, pot);
        int potRim = ctx.colorOf(14188618);
        PixelCanvas canvas = ctx.canvas;
        canvas.setPixel(left, potTop, potRim);
        canvas.setPixel(x, y - 3, ctx.colorOf(color));
        int petalY = y - 4;
        canvas.setPixel(Easing.setPixelAndOffset(ctx, PixelScene.blendColor(0.2, color, 16777215), canvas, left, petalY, x, 1),
                petalY, ctx.colorOf(color));
        canvas.setPixel(x, y - 5, ctx.colorOf(PixelScene.blendColor(0.3, color, 16777215)));
    }

    public static final void drawSteam(SceneContext ctx, double x, double y, int count) {
        for (int n = 0; n < count; n++) {
            double phase = ctx.time * 2.0;
            double dn = n;
            // Each puff climbs 16 pixels and wraps back to y. The phase 2 * time moves all puffs
            // together and 2.3 * n staggers them: at time 1, puff 2 sits at rise (4.6 + 2) % 16 =
            // 6.6. Higher puffs drift right by 0.45 per pixel and fade, with the left point's
            // alpha falling from 0.48 to about 0.03 at the top.
            double rise = (2.3 * dn + phase) % 16;
            double wobble = 0.5 * rise + dn;
            double left = com.google.mediapipe.tasks.components.containers.a_2.a(wobble, 1.6, x);
            double drift = 0.45 * rise;
            double py = y - rise;
            ctx.canvas.plotBlend(left + drift, py, 0.48 - 0.028 * rise, 16777215);
            double right = Math.sin(wobble) * 1.6 + (x + 1) + drift;
            ctx.canvas.plotBlend(right, py, 0.38 - rise * 0.022, 16777215);
        }
    }

    public static final void drawStoneLantern(SceneContext ctx, int x, int y) {
        // Stacks from y upward: a 5x2 base, a 3x3 shaft with a shaded pixel, a 5x3 head crossed by
        // the slot row at y - 7, a 7x1 cap, a 3x1 top and a tip pixel at y - 11.
        int stone = ctx.colorOf(11842214);
        int stoneDark = ctx.colorOf(8157808);
        int shadow = ctx.colorOf(5591884);
        int left2 = x - 2;
        ctx.canvas.fillRect(left2, y - 2, 5, 2, stoneDark);
        int left1 = x - 1;
        ctx.canvas.fillRect(left1, y - 5, 3, 3, stone);
        PixelCanvas canvas = ctx.canvas;
        canvas.setPixel(x + 1, y - 4, shadow);
        ctx.canvas.fillRect(left2, y - 8, 5, 3, stone);
        int slotY = y - 7;
        double night = ctx.temperature;
        // Above a night level of 0.1 the slot mixes by the full night level and is used without
        // colorOf; otherwise it takes the shadow colour.
        int slot = night > 0.1 ? PixelScene.blendColor(night, 3813408, 16761962) : shadow;
        ctx.canvas.fillRect(left1, slotY, 3, 1, slot);
        ctx.canvas.fillRect(x - 3, y - 9, 7, 1, stoneDark);
        ctx.canvas.fillRect(left1, y - 10, 3, 1, stone);
        canvas.setPixel(x, y - 11, stone);
    }

    // colour of a repeating band inside [minX, maxX] x [minY, maxY]; null outside a band
    public static final Integer bandColorAt(int x, double y, int minX, int maxX, int period, double band, double minY, double maxY, int edgeColor,
            int fillColor) {
        if (x >= minX && x <= maxX && !(y < minY) && !(y > maxY)) {
            // Example with period 6, band 3 and minY 10: y 12 gives offset 2, inside the band and
            // away from both band edges, so fillColor unless x is minX or maxX; y 10.3 gives 0.3 <
            // 0.6, so edgeColor; y 14 gives 4 > 3, so null.
            double offset = (y - minY) % period;
            if (offset > band) {
                return null;
            }
            return x != minX && x != maxX && !(offset < 0.6) && !(offset > band - 0.6) ? Integer.valueOf(fillColor) : Integer.valueOf(edgeColor);
        }
        return null;
    }
    /** The tiles with the defaults mask of drawIsoTilesWithDefaults, under the name the scenes call. */
    public static void drawIsoTiles(SceneContext ctx, int cx, int cy, int tiles, int depth, int thickness, int top, int edge, int side, int heightFx, Function2 face, Function2 end, int mask) {
        // The trailing int mask distinguishes this overload from the twelve-argument drawIsoTiles.
        drawIsoTilesWithDefaults(ctx, cx, cy, tiles, depth, thickness, top, edge, side, heightFx, face, end, mask);
    }

    /**
     * A flat ground shadow under a sprite: an ellipse of half-width radius and 0.4 of that in
     * height around (x, y), blended toward color by alpha. Color 0 darkens, a light colour makes a
     * lit pool on the ground.
     */
    public static final void drawShadow(SceneContext ctx, double x, double y, double radius, int color, double alpha) {
        double ry = radius * 0.4;
        PixelCanvas canvas = ctx.canvas;
        // Scans the bounding box and blends each pixel whose centre (px + 0.5, py + 0.5) falls
        // inside the ellipse. A radius of 0 draws nothing, since every dx becomes infinite or NaN
        // and fails the test.
        for (int py = (int) Math.floor(y - ry); py <= (int) Math.ceil(y + ry); py++) {
            for (int px = (int) Math.floor(x - radius); px <= (int) Math.ceil(x + radius); px++) {
                double dx = (px + 0.5 - x) / radius;
                double dy = (py + 0.5 - y) / ry;
                if (dx * dx + dy * dy <= 1.0) {
                    canvas.blendPixel(alpha, px, py, color);
                }
            }
        }
    }

    public static void drawShadowWithDefaults(SceneContext ctx, double x, double y, double radius, int color, double alpha, int mask) {
        // Bit 0x10 makes the shadow black, bit 0x20 sets alpha to the villagers' 0.25.
        drawShadow(ctx, x, y, radius, (mask & 0x10) != 0 ? 0 : color, (mask & 0x20) != 0 ? 0.25 : alpha);
    }

    /** A seated or walking figure beside the houses, drawn as a villager with its shirt, hair and skin. */
    public static final void drawCabin(SceneContext ctx, int x, int y, int shirt, int hair, int skin, boolean walking, int facing) {
        drawVillager(ctx, x, y, shirt, hair, skin, walking, facing);
    }

    public static void drawCabinWithDefaults(int x, int y, int shirt, int facing, int mask, SceneContext ctx, boolean walking) {
        // Hair and skin are the villagers'. Bit 0x80 forces facing 1.
        drawCabin(ctx, x, y, shirt, 2759702, 9067066, walking, (mask & 0x80) != 0 ? 1 : facing);
    }

    /** Chimney smoke: the rising puffs of drawSteam. */
    public static final void drawSnowfall(SceneContext ctx, double x, double y, int count) {
        drawSteam(ctx, x, y, count);
    }

    public static void drawWaveBarsWithDefaults(int x, int baseY, int height, int waveColor, int count, SceneContext ctx, boolean mirrored) {
        drawWaveBars(x, baseY, height, waveColor, count, ctx, mirrored);
    }

    /** A mailbox on a post: the post from y up four pixels, the box on top with its red flag. */
    public static final void drawMailbox(SceneContext ctx, int x, int y) {
        PixelCanvas canvas = ctx.canvas;
        canvas.fillRect(x, y - 4, 1, 5, ctx.colorOf(6964784));
        int box = ctx.colorOf(5921402);
        canvas.fillRect(x - 2, y - 7, 5, 3, box);
        canvas.fillRect(x - 1, y - 8, 3, 1, box);
        canvas.setPixel(x - 2, y - 6, ctx.colorOf(PixelScene.blendColor(0.4, 5921402, 1054762)));
        canvas.fillRect(x + 3, y - 9, 1, 3, ctx.colorOf(13912618));
    }

    /** The colour of a stripe band; see bandColorAt. */
    public static final Integer pickStripeColor(int x, double y, int minX, int maxX, int period, double band, double minY, double maxY, int edgeColor,
            int fillColor) {
        return bandColorAt(x, y, minX, maxX, period, band, minY, maxY, edgeColor, fillColor);
    }

    /**
     * A warm pool of lamp light on the ground at night: the ground ellipse of drawShadow in color,
     * as strong as drawGlow's glow (night * 0.42 * strength), nothing by day.
     */
    public static final void drawLightPool(SceneContext ctx, double x, double y, double radius, int color, double strength) {
        double night = ctx.temperature;
        if (night <= 0.05) {
            return;
        }
        // Uses the same 0.05 cut-off and strength formula as drawGlow, so the pool appears and
        // vanishes with the glow.
        drawShadow(ctx, x, y, radius, color, night * 0.42 * strength);
    }

    /** A twinkling four-armed sparkle at (x, y), its arms up to size long, pulsing with the scene's time. */
    public static final void drawSparkle(SceneContext ctx, double x, double y, int size) {
        PixelCanvas canvas = ctx.canvas;
        int cx = PixelScene.roundToInt(x);
        int cy = PixelScene.roundToInt(y);
        // pulse runs from 0 to 1 and includes x * 0.7, so sparkles at different x twinkle out of
        // step. arm is at least 1: size 5 gives 2 at pulse 0 and 5 at pulse 1.
        double pulse = 0.5 + Math.sin(ctx.time * 4.0 + x * 0.7) * 0.5;
        int arm = Math.max(1, (int) Math.round(size * (0.4 + 0.6 * pulse)));
        canvas.setPixel(cx, cy, 16777215);
        for (int i = 1; i <= arm; i++) {
            // Arm alpha falls linearly toward the tip: arm 4 gives 0.8, 0.6, 0.4 and 0.2.
            double alpha = 1.0 - (double) i / (arm + 1);
            canvas.blendPixel(alpha, cx - i, cy, 16773280);
            canvas.blendPixel(alpha, cx + i, cy, 16773280);
            canvas.blendPixel(alpha, cx, cy - i, 16773280);
            canvas.blendPixel(alpha, cx, cy + i, 16773280);
        }
    }

    /**
     * A swimmer in the water at (x, y): a head with a cap of color, shoulders just under the surface and
     * a ripple behind; stroking raises the arm on the facing side every other half second.
     */
    public static final void drawSwimmer(SceneContext ctx, double x, double y, int facing, int color, boolean stroking) {
        PixelCanvas canvas = ctx.canvas;
        int cx = PixelScene.roundToInt(x);
        int cy = PixelScene.roundToInt(y);
        int skin = ctx.colorOf(15251600);
        int cap = ctx.colorOf(color);
        canvas.blendPixel(0.5, cx - 2, cy + 1, ctx.colorOf(color));
        canvas.blendPixel(0.5, cx + 2, cy + 1, ctx.colorOf(color));
        canvas.fillRect(cx - 1, cy - 1, 3, 1, skin);
        canvas.fillRect(cx - 1, cy - 2, 3, 1, cap);
        // facing multiplies every side offset, so 1 and -1 mirror the sprite; the ripple trails on
        // the opposite side on alternating rows, with alpha from 0.36 down to 0.15.
        canvas.setPixel(cx + facing, cy - 1, skin);
        for (int i = 2; i < 6; i++) {
            canvas.blendPixel(0.5 - i * 0.07, cx - facing * i, cy + (i % 2), 14676735);
        }
        // (int)(time * 2) is even for alternating half seconds: time 0.3 gives 0 and shows the
        // raised arm, while time 0.7 gives 1 and hides it.
        if (stroking && ((int) (ctx.time * 2.0)) % 2 == 0) {
            canvas.setPixel(cx + facing * 2, cy - 2, skin);
            canvas.setPixel(cx + facing * 3, cy - 3, skin);
        }
    }

    /**
     * A small accent on a scene building (the lessons flag): a one-pixel pole of 4 rows from (x, y
     * + 1) down, topped by a 3x2 pennant of color. Used by MapTileRenderer.
     */
    public static void drawAccentAt(SceneContext ctx, int x, int y, int color) {
        int pole = ctx.colorOf(2763306);
        for (int row = 1; row <= 4; row++) {
            ctx.canvas.setPixel(x, y + row, pole);
        }
        ctx.canvas.fillRect(x + 1, y, 3, 2, ctx.colorOf(color));
    }

    /**
     * A small round shrub in color at (x, y): a 3x2 body with a lighter top pixel and its ground
     * shadow. Used by MapTileRenderer's company and apartment.
     */
    public static void drawDetailAt(SceneContext ctx, int x, int y, int color) {
        // mask 48 sets bits 0x10 and 0x20, so the 0 colour and 0.0 alpha passed here become colour
        // 0 and alpha 0.25.
        drawShadowWithDefaults(ctx, x + 1.0d, y + 2.0d, 3.0d, 0, 0.0d, 48);
        ctx.canvas.fillRect(x, y, 3, 2, ctx.colorOf(color));
        ctx.canvas.setPixel(x + 1, y - 1, ctx.colorOf(PixelScene.blendColor(0.3d, color, 16777215)));
    }

    /**
     * The signpost on a city theme's horizon, beside the renderer's tree at (158, 104): a post of 8
     * rows from (x, y) down to the ground line and a 7x3 board of color across its top, with a
     * darker bottom edge. Used by the city themes' drawHorizon, in plain shapes.
     */
    public static final void drawSignpost(SceneContext ctx, int x, int y, int color) {
        int post = ctx.colorOf(4861474);
        // The board is drawn after the post, covering its top three rows, and the board's bottom
        // row is then overwritten with the darker mix.
        ctx.canvas.fillRect(x, y, 1, 8, post);
        ctx.canvas.fillRect(x - 3, y, 7, 3, ctx.colorOf(color));
        ctx.canvas.fillRect(x - 3, y + 2, 7, 1, ctx.colorOf(PixelScene.blendColor(0.35d, color, 0)));
    }
}
