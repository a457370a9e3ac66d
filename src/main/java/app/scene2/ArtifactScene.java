/*
 * Renders a timed reveal of a sprite, driven by a progress value stored by update and by the frame
 * time. render derives stage weights from progress: a shake ramp up to 0.22, an opening from 0.22
 * to 0.29, envelopes around 0.25–0.62 and 0.56–0.97, and an optional highlight after 0.9. It
 * scales the backdrop, floor, light cone, sprite layers, glows and particles by these weights.
 * When the sprite lookup fails, nothing is drawn, and the path callbacks do nothing.
 */
package app.scene2;

import app.effects.FadeMath;
import app.code.ui.PixelCanvas;
import app.draw.DrawHelper;
import app.scene.PixelScene;
import app.ui.components3.WaveMath;
import com.google.mediapipe.tasks.components.containers.a_2;

public final class ArtifactScene implements Updatable {
    /**
     * Stored unclamped by update; the render thresholds lie between 0 and about 1.
     */
    public double progress;
    /**
     * Enables the final stage, which ramps in over progress 0.9 to 0.98.
     */
    public boolean highlighted;

    @Override
    public final void update(double d) {
        this.progress = d;
    }

    @Override
    public final void render(PixelCanvas pixelCanvas, double time, double phase, Double d3) {
        SceneConfig spriteData = SpriteRegistry.getSprite("artifact_pandora");
        if (spriteData == null) {
            return;
        }
        int pixelScale = DrawHelper.pixelScale(pixelCanvas);
        int i = 16 * pixelScale;
        int i2 = (int) (0.87d * pixelCanvas.height);
        int i3 = pixelCanvas.width / 2;
        double clamp01 = PixelScene.clamp01(this.progress / 0.22d);
        double smoothstep = PixelScene.smoothstep((this.progress - 0.22d) / 0.07d);
        double b2 = DrawHelper.envelope(this.progress, 0.25d, 0.33d, 0.52d, 0.62d);
        double b3 = DrawHelper.envelope(this.progress, 0.56d, 0.66d, 0.84d, 0.97d);
        double smoothstep2 = this.highlighted ? PixelScene.smoothstep((this.progress - 0.9d) / 0.08d) : 0.0d;
        int blendColor = PixelScene.blendColor(b3, PixelScene.blendColor(b2, 16743136, 16769162), 12591146);
        // Backdrop strength is 0.14 plus the stage terms, which would total 1.08 if every weight
        // were 1.
        DrawHelper.drawBackdrop((smoothstep2 * 0.1d) + ((b3 * 0.4d) + ((0.34d * b2) + ((clamp01 * 0.1d) + 0.14d))), i3, pixelCanvas.height * 0.5d, blendColor, pixelCanvas);
        DrawHelper.drawFloor(b2 + b3, i2, (int) (i * 1.05d), blendColor, pixelCanvas);
        // The shake applies only before the opening completes, and its amplitude grows as clamp01
        // squared; at pixel scale 3 and progress 0.22 the peak is 0.55·3 = 1.65, which rounds to 2
        // px.
        int roundToInt = smoothstep < 1.0d ? PixelScene.roundToInt(Math.sin(this.progress * 260.0d) * clamp01 * clamp01 * pixelScale * 0.55d) : 0;
        int i4 = (i3 - (i / 2)) + roundToInt;
        int i5 = i2 - 7 - (pixelScale * 15);
        int i6 = i5 + (pixelScale * 7);
        if (b2 > 0.01d) {
            // Light cone rising above the pedestal
            for (int i7 = 0; i7 < i6; i7++) {
                // Half-width grows with height above row i6, so the cone is widest at row 0; each
                // pixel's alpha is multiplied by a flicker of 0.85 ± 0.15 that depends on row and
                // time.
                double d6 = (i * 0.2d) + ((i6 - i7) * 0.2d);
                int i8 = (int) d6;
                int i9 = -i8;
                if (i9 <= i8) {
                    while (true) {
                        int i10 = i9;
                        pixelCanvas.blendPixel(FadeMath.scaledDifference(Math.abs(i10), d6, 1.0d, 0.36d * b2) * (0.85d + (Math.sin((i7 * 0.3d) + (6 * time)) * 0.15d)), i3 + i10, i7, 16771496);
                        if (i9 == i8) {
                            break;
                        } else {
                            i9++;
                        }
                    }
                }
            }
        }
        DrawHelper.drawSprite(pixelCanvas, spriteData, 8, 14, i4, i5, pixelScale, 0, 0.0d, null, 0.0d, null, null, null, 16256);
        int i11 = i6;
        // Strip colour passes through blends for the opening, b2 and b3. It is then pushed 0.85
        // toward 656912 only after the opening is complete and b2 + b3 is below 0.05.
        pixelCanvas.fillRect(i4 + pixelScale, i11, 14 * pixelScale, pixelScale, PixelScene.blendColor((smoothstep >= 1.0d && b3 + b2 < 0.05d) ? 0.85d : 0.0d, PixelScene.blendColor(b3, PixelScene.blendColor(b2, PixelScene.blendColor(a_2.z(1.0d, smoothstep, clamp01 * 0.75d, 0.25d), 656912, 16743136), 16773296), 13641774), 656912));
        if (smoothstep < 1.0d) {
            // Six dots, 2.3·scale apart, alternate between two rows; they brighten with clamp01
            // and vanish once the opening completes.
            for (int i12 = 0; i12 < 6; i12++) {
                double sin2 = (Math.sin((i12 * 1.7d) + (this.progress * 90.0d)) * 0.5d) + 0.5d;
                pixelCanvas.plotBlend((pixelScale * 2) + i4 + (i12 * pixelScale * 2.3d), (i11 - 1.0d) - (i12 % 2), sin2 * clamp01 * 0.8d, 16743136);
            }
        }
        double d7 = smoothstep * pixelScale;
        int scaledIndexOffset = WaveMath.scaledIndexOffset(d7, 6.5d, i4);
        // Offsets scale with smoothstep·scale, and the bob term is zero until the opening begins.
        int subtractScaledIndex = WaveMath.subtractScaledIndex(d7, 4.2d, i5) + PixelScene.roundToInt(Math.sin(1.4d * time) * smoothstep * 1.2d);
        DrawHelper.drawSprite(pixelCanvas, spriteData, 3, 6, scaledIndexOffset, subtractScaledIndex, pixelScale, 0, 0.0d, null, 0.0d, null, null, null, 16256);
        // This layer's argument falls from 1 to 0 as smoothstep goes from 0 to 0.5, after which
        // the layer is skipped.
        if (smoothstep < 0.5d) {
            DrawHelper.drawSprite(pixelCanvas, spriteData, 0, 2, scaledIndexOffset, subtractScaledIndex, pixelScale, 0, 1.0d - (smoothstep * 2), null, 0.0d, null, null, null, 16000);
        }
        if (0.22d <= this.progress && this.progress <= 0.32d) {
            // Flash strength falls linearly from 0.75 at progress 0.22 to 0 at 0.32; e.g. 0.27
            // gives 0.375.
            StatPainter.drawGlow(i3, i11, i * 0.9d, 0.75d * (1.0d - ((this.progress - 0.22d) / 0.1d)), 16777215, pixelCanvas);
        }
        if (b2 > 0.03d) {
            // The glow rises from y = i11 − 4 to y = 6, since (i11 − 4) − (i11 − 10) = 6, as
            // progress goes from 0.27 to 0.53.
            double d8 = (i11 - 4) - (i11 - 10.0d) * PixelScene.smoothstep((this.progress - 0.27d) / 0.26d);
            StatPainter.drawGlow(i3, d8, pixelScale * 4.0d, b2 * 0.85d, 16769162, pixelCanvas);
            DrawHelper.fillDisc(i3, d8, pixelScale + 1, 16771496, pixelCanvas);
            for (int i13 = 0; i13 < 7; i13++) {
                double d9 = i13;
                double wrapModulo = WaveMath.wrapModulo(d9, 0.143d, this.progress * 9.0d, 1.0d);
                pixelCanvas.plotBlend((Math.sin(d9 * 2.1d) * i * 0.2d) + i3, d8 + 4.0d + (wrapModulo * 26), (1.0d - wrapModulo) * b2, 16774344);
            }
        }
        if (b3 > 0.01d) {
            for (int i14 = 0; i14 < 26; i14++) {
                double d10 = i14;
                double wrapModulo2 = WaveMath.wrapModulo(d10, 0.0385d, (0.12d * time) + (this.progress * 5.5d), 1.0d);
                // Each particle's radius grows with its phase, and its y runs from i11 at phase 0
                // to −6 at phase 1, while its alpha fades to 40%.
                double d11 = ((wrapModulo2 * i * 0.52d) + (pixelScale * 1.2d)) * Math.sin((wrapModulo2 * 4.2d) + (d10 * 2.4d)) + i3;
                double d12 = i11;
                DrawHelper.drawParticle(d11, d12 - (6.0d + d12) * wrapModulo2, WaveMath.spread(wrapModulo2, 2.1d, 0.8d, pixelScale), (1.0d - (wrapModulo2 * 0.6d)) * b3 * 0.72d, PixelScene.blendColor((wrapModulo2 * 0.75d) + 0.25d, 9048610, 1443340), pixelCanvas);
            }
            double b4 = DrawHelper.envelope(this.progress, 0.64d, 0.7d, 0.82d, 0.9d);
            // Drawn only while b4 exceeds 0.2 and the wrapModulo test passes; block size i15 is at
            // least 2, and side −1 or +1 mirrors the blocks about i3.
            if (b4 > 0.2d && WaveMath.wrapModulo(this.progress, 3, time * 0.9d, 1.0d) > 0.12d) {
                double d18 = i11 - (0.32d * pixelCanvas.height);
                int i15 = pixelScale >= 2 ? pixelScale : 2;
                StatPainter.drawGlow(i3, d18, pixelScale * 6.0d, b4 * 0.36d, 16724000, pixelCanvas);
                int[] iArr = {-1, 1};
                for (int i16 = 0; i16 < 2; i16++) {
                    int side = iArr[i16];
                    int left = (side * pixelScale * 2) + i3 - (side < 0 ? (pixelScale / 2) + i15 : -pixelScale / 2);
                    int top = (int) d18;
                    int i17 = pixelScale / 2;
                    int i18 = i15 / 2;
                    int i19 = i18 + 1;
                    pixelCanvas.fillRect(left, top, i15 + i17, i19, 16738876);
                    pixelCanvas.fillRect(left + (side < 0 ? i17 : 0), top + i18 + 1, i15, 1, 12593182);
                    pixelCanvas.fillRect(left + i18, top, i17 < 1 ? 1 : i17, i19, 16773312);
                }
            }
        }
        if (smoothstep2 > 0.0d) {
            // Strength pulses between 0.76 and 1.0, multiplied by smoothstep2.
            double sin9 = ((Math.sin(time * 3.0d) * 0.12d) + 0.88d) * smoothstep2;
            double d21 = i11;
            StatPainter.drawGlow(i3, d21 + 0.5d, pixelScale * 8.0d, sin9 * 0.85d, 16774352, pixelCanvas);
            int i22 = pixelScale / 2;
            pixelCanvas.fillRect(i3 - i22, i11 - i22, pixelScale, pixelScale, PixelScene.blendColor(sin9, 656912, 16777215));
            DrawHelper.fillDisc(i3, d21, pixelScale, PixelScene.blendColor(sin9, 656912, 16774352), pixelCanvas);
            for (int i23 = 0; i23 < 4; i23++) {
                double d22 = i23;
                double wrapModulo3 = WaveMath.wrapModulo(d22, 0.25d, time * 0.4d, 1.0d);
                pixelCanvas.plotBlend(i3 + (pixelScale * 2.0d * Math.sin(d22 * 3.0d)), (i11 - 2) - (wrapModulo3 * pixelScale * 6), sin9 * (1.0d - wrapModulo3), 16774352);
            }
        }
    }

    @Override
    public final void moveTo(double d, double d2, double d3) {
    }

    @Override
    public final void addArc(double d, double d2, double d3) {
    }

    @Override
    public final void addCurve(double d, double d2, double d3) {
    }

    @Override
    public final void curveTo(double d, double d2, double d3, double d4, double d5) {
    }

    @Override
    public final void quadTo(double d, double d2, double d3) {
    }

    @Override
    public final void setAlpha(double d) {
    }

    @Override
    public final void setWidth(double d) {
    }
}
