package app.draw;

import java.util.Map;

import app.code.ui.PixelCanvas;
import app.scene.PixelScene;
import app.scene2.SceneConfig;

/**
 * Drawing helpers of the artifact scenes (the pedestal, its light and the artifact sprite), used by
 * ArtifactScene (the opening of the pandora box) and ArtifactPainter (the laplace tree). Sprites are
 * SpriteRegistry's 16-row grids: row r of a sprite drawn at (x, y) sits at y + r * pixel, so the
 * parts of one sprite can be drawn, moved and faded separately and still line up.
 */
public final class DrawHelper {
    private DrawHelper() {
    }

    /**
     * The size in canvas pixels of one sprite cell: a fortieth of the canvas's shorter side, at least 1
     * (a 16-cell sprite then spans two fifths of it; ProgressIconRenderer's worked example has a cell
     * of 4 on a 200-pixel-high scene).
     */
    public static int pixelScale(PixelCanvas fb) {
        return Math.max(1, Math.min(fb.width, fb.height) / 40);
    }

    /**
     * A phase weight over progress t: 0 before riseStart, easing up to 1 at riseEnd, 1 until
     * fallStart, easing back to 0 at fallEnd.
     */
    public static double envelope(double t, double riseStart, double riseEnd, double fallStart, double fallEnd) {
        double rise = PixelScene.smoothstep((t - riseStart) / (riseEnd - riseStart));
        double fall = PixelScene.smoothstep((t - fallStart) / (fallEnd - fallStart));
        return rise * (1.0d - fall);
    }

    /**
     * The scene's light behind the pedestal: a soft glow of color centred on (cx, cy) that reaches the
     * canvas corners, as strong as level.
     */
    public static void drawBackdrop(double level, double cx, double cy, int color, PixelCanvas fb) {
        if (level <= 0.0d) {
            return;
        }
        double reach = Math.max(Math.hypot(cx, cy), Math.hypot(fb.width - cx, fb.height - cy));
        fb.drawSoftCircle(cx, cy, reach, level, color);
    }

    /**
     * The pool of light on the floor: a line of color width pixels wide, centred on the canvas, at
     * groundY, brightest in the middle and fading to the ends, with a fainter line above and below;
     * strength 0 draws nothing.
     */
    public static void drawFloor(double strength, int groundY, int width, int color, PixelCanvas fb) {
        double alpha = PixelScene.clamp01(strength);
        if (alpha <= 0.0d || width <= 0) {
            return;
        }
        int cx = fb.width / 2;
        int half = width / 2;
        for (int dx = -half; dx <= half; dx++) {
            double u = half == 0 ? 0.0d : dx / (double) half;
            double fade = (1.0d - (u * u)) * alpha;
            fb.blendPixel(0.6d * fade, cx + dx, groundY, color);
            fb.blendPixel(0.25d * fade, cx + dx, groundY - 1, color);
            fb.blendPixel(0.25d * fade, cx + dx, groundY + 1, color);
        }
    }

    /** A solid disc of color of radius r centred on (cx, cy). */
    public static void fillDisc(double cx, double cy, double r, int color, PixelCanvas fb) {
        fb.fillCircle(cx, cy, r, color);
    }

    /**
     * A glowing mote: a disc of radius r blended in at alpha, thinning to its rim; a radius under one
     * pixel lights the single pixel.
     */
    public static void drawParticle(double x, double y, double r, double alpha, int color, PixelCanvas fb) {
        if (alpha <= 0.0d) {
            return;
        }
        if (r < 1.0d) {
            fb.plotBlend(x, y, alpha, color);
            return;
        }
        for (int py = (int) Math.floor(y - r); py <= (int) (y + r); py++) {
            for (int px = (int) Math.floor(x - r); px <= (int) (x + r); px++) {
                double d = Math.hypot((px + 0.5d) - x, (py + 0.5d) - y) / r;
                if (d < 1.0d) {
                    fb.blendPixel(alpha * (1.0d - (d * d)), px, py, color);
                }
            }
        }
    }

    /**
     * Draws rows fromRow to toRow (both included) of sprite with its top-left at (x, y), each cell a
     * pixel-sized square in its palette colour ('.' and unknown letters stay clear). overrides, when
     * given, replaces the colours of some letters; tint, when given, is mixed into every colour by
     * tintAmount; alpha below 1 blends the cells in; clipBottom, when above 0, hides whatever falls on
     * or below that row of the canvas (a part sinking behind a rim). defaults marks, as the compiled
     * callers do, the parameters left to their defaults: bit 7 clipBottom (none), bit 8 alpha (1),
     * bit 9 tint (none), bit 10 tintAmount (0), bit 11 overrides (none); the last two parameters no
     * caller gives.
     */
    public static void drawSprite(PixelCanvas fb, SceneConfig sprite, int fromRow, int toRow, int x, int y, int pixel,
            int clipBottom, double alpha, Integer tint, double tintAmount, Map overrides, Object unusedA, Object unusedB,
            int defaults) {
        int clip = (defaults & 0x80) != 0 ? 0 : clipBottom;
        double opacity = (defaults & 0x100) != 0 ? 1.0d : alpha;
        Integer tintColor = (defaults & 0x200) != 0 ? null : tint;
        double tintShare = (defaults & 0x400) != 0 ? 0.0d : tintAmount;
        Map letterColors = (defaults & 0x800) != 0 ? null : overrides;
        if (opacity <= 0.0d) {
            return;
        }
        String[] rows = sprite.names;
        int last = Math.min(toRow, rows.length - 1);
        for (int row = Math.max(0, fromRow); row <= last; row++) {
            String cells = rows[row];
            for (int col = 0; col < cells.length(); col++) {
                Character letter = cells.charAt(col);
                Object value = letterColors != null ? letterColors.get(letter) : null;
                if (value == null) {
                    value = sprite.options.get(letter);
                }
                if (value == null) {
                    continue;
                }
                int color = ((Integer) value).intValue();
                if (tintColor != null) {
                    color = PixelScene.blendColor(tintShare, color, tintColor.intValue());
                }
                int left = x + (col * pixel);
                int top = y + (row * pixel);
                for (int py = top; py < top + pixel; py++) {
                    if (clip > 0 && py >= clip) {
                        break;
                    }
                    for (int px = left; px < left + pixel; px++) {
                        fb.blendPixel(opacity, px, py, color);
                    }
                }
            }
        }
    }
}
