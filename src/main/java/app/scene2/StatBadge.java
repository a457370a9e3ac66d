/*
 * Renders a showcase scene for one sprite key onto the full canvas: a radial sky, a darkened
 * ground band, a pedestal, the sprite itself and, when lit, a light shaft, circling sparks and
 * bobbing. Being lit means active or highlighted; keys starting with "curse_" switch to a darker
 * palette, reverse the spark direction and, when highlighted, add rising embers. The glow colour
 * comes from the sprite's registry entry, so the sprite's size field doubles as a colour.
 */
package app.scene2;

import app.code.ui.PixelCanvas;
import app.anim.Lerp;
import app.math.UiUtilsKt;
import app.scene.SceneLayer;
import app.scene.PixelScene;
import app.ui.components3.WaveMath;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StatBadge implements SceneLayer {
    public final String key;
    public boolean active = true;
    public boolean highlighted = false;

    public StatBadge(String key) {
        this.key = key;
    }

    @Override
    public void render(PixelCanvas fb, double time, double w, Double h) {
        Intrinsics.checkNotNullParameter(fb, "fb");
        SpriteRegistry.INSTANCE.getClass();
        SceneConfig config = SpriteRegistry.getSprite(this.key);
        int glow = config != null ? config.size : 16777215;
        // The prefix test is case-sensitive (ignoreCase is false), so "Curse_x" uses the normal
        // palette.
        boolean curse = StringsKt.startsWith(this.key, "curse_", false);
        int sky0 = curse ? 1444368 : 1184284;
        int sky1 = curse ? 328458 : 460558;
        double cx = fb.width / 2.0;
        double gy = fb.height * 0.46d;
        for (int y = 0; y < fb.height; y++) {
            for (int x = 0; x < fb.width; x++) {
                // Each axis is divided by its own canvas dimension, so the gradient is elliptical
                // on a non-square canvas and centred at 46% of the height.
                double d = Math.hypot((x - cx) / fb.width, (y - gy) / fb.height);
                // At d of about 0.4545 or more the clamp reaches 1 and the pixel is pure sky1.
                int c = PixelScene.blendColor(PixelScene.clamp01(d * 2.2d), sky0, sky1);
                if (this.active || this.highlighted) {
                    // The glow weight is at most 0.34 at the centre, drops to zero once d reaches
                    // about 0.378, and pulses between 50% and 100% with time.
                    c = PixelScene.blendColor(PixelScene.clamp01(0.34d - (d * 0.9d)) * ((Math.sin(time * 1.6d) * 0.25d) + 0.75d), c, glow);
                }
                fb.pixels[(y * fb.width) + x] = c;
            }
        }
        int groundY = (int) (fb.height * 0.8d);
        for (int x2 = 0; x2 < fb.width; x2++) {
            for (int y2 = groundY; y2 < fb.height; y2++) {
                int index = (y2 * fb.width) + x2;
                fb.pixels[index] = PixelScene.blendColor(0.75d, fb.pixels[index], curse ? 2757656 : 2763834);
            }
        }
        // The pedestal is 46% of the width and centred; on a 100-pixel canvas baseW is 46 and
        // baseX is 27.
        int baseW = (int) (fb.width * 0.46d);
        int baseX = (fb.width - baseW) / 2;
        fb.fillRect(baseX, groundY - 5, baseW, 5, (this.active || this.highlighted) ? 9278371 : 3816522);
        fb.fillRect(baseX - 2, groundY - 7, baseW + 4, 2, (this.active || this.highlighted) ? 12633814 : 4869210);
        fb.fillRect(baseX - 2, groundY, baseW + 4, 2, 4869728);
        int availW = fb.width - 8;
        int availH = groundY - 9;
        // Scale is how many 16-pixel sprite widths fit the free area, clamped to 1..4; a 100x100
        // canvas gives groundY 80, availW 92, availH 71, so min(5, 4) = 4 and spriteW is 64.
        int scale = UiUtilsKt.coerceInInt(Math.min(availW / 16, availH / 16), 1, 4);
        int spriteW = 16 * scale;
        int bob = (this.active || this.highlighted) ? PixelScene.roundToInt(Math.sin(time * 1.5d) * scale * 0.8d) : 0;
        if (this.active || this.highlighted) {
            // Faint light shaft falling onto the pedestal
            for (int y3 = 0; y3 < groundY - 8; y3++) {
                // The shaft covers spriteW / 3 columns either side of centre, with integer
                // division on the bounds.
                for (int x3 = (-spriteW) / 3; x3 <= spriteW / 3; x3++) {
                    double fall = Math.abs(x3) / (spriteW / 3.0d);
                    // Opacity fades linearly toward the shaft edges and grows from zero at the top
                    // to 0.08 just above the pedestal.
                    fb.blendPixel(PixelScene.clamp01(1.0d - fall) * 0.08d * (y3 / (groundY - 8.0d)), (int) (cx + x3), y3, glow);
                }
            }
            // Four sparks circling the sprite
            for (int i = 0; i < 4; i++) {
                // Sparks sit a quarter turn apart and orbit at 1.1 rad per time unit, or at 0.9 in
                // the opposite direction for cursed keys.
                double angle = ((i * 3.141592653589793d) / 2.0d) + ((curse ? -0.9d : 1.1d) * time);
                fb.plot(Lerp.offset(Math.cos(angle), spriteW, 0.62d, cx), bob + WaveMath.sinScaled(angle, spriteW, 0.26d, gy), curse ? glow : 16777215);
            }
        }
        SpriteRegistry spriteRegistry = SpriteRegistry.INSTANCE;
        // The sprite's top is placed at availH - spriteW plus bob, so it rests just above the
        // pedestal and moves with the bob.
        double drawX = cx - (spriteW / 2);
        // 64 selects the default for the remaining optional argument
        SpriteRegistry.drawSprite(spriteRegistry, fb, this.key, (int) drawX, (availH - spriteW) + bob, scale, this.active || this.highlighted, 64);
        if (curse && this.highlighted) {
            // Embers rising from a highlighted cursed item
            for (int i2 = 0; i2 < 6; i2++) {
                // Each ember gets a phase shifted by 0.17 per index, so the six rise staggered
                // instead of together.
                double life = WaveMath.wrapModulo(i2, 0.17d, time * 0.5d, 1.0d);
                // The hash of a fixed index keeps each ember's horizontal position the same from
                // frame to frame.
                double seed = PixelScene.hashToUnit(i2 * 7);
                // Opacity (1 - life) * 0.5 fades each ember as it climbs.
                fb.plotBlend(drawX + (seed * spriteW), (groundY - 8) - (spriteW * life), (1 - life) * 0.5d, glow);
            }
        }
    }
}
