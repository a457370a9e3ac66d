/*
 * Draws one frame of an orb as a function over a Compose draw scope. It draws a radial aura first.
 * Then, for each stroke in the render buffers, it draws a bent seven-point curve projected from a
 * rotating sphere, with two travelling sparks and a dot at its end. A core gradient goes on top
 * last. Size, rotation and flare follow time, speaking progress and the pulse; colors follow the
 * hue, saturation, intensity and colorShift settings. Each stroke overwrites the scratch arrays in
 * RenderBuffers, so two concurrent draws must not share one buffer set.
 */
package app.animation3;

import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import app.scene.SignalState;
import app.text.Oscillator;
import app.ui.components3.WaveMath;
import com.google.mediapipe.tasks.components.containers.a_2;
import compose.canvas.Brush;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import drawing.DrawScope;
import easing.Easing;
import geometry.Size2;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import paths.PolylineSampler;
import drawing.Lerp;
import androidx.compose.ui.geometry.OffsetKt;

public final class StateAnimationDrawer implements Function1 {
    public final ColorSettings colors;
    /**
     * Only element 0 is read, as a pulse that scales the radius, the aura alpha, the bend and the
     * core.
     */
    public final float[] hslParts;
    public final boolean isSpeaking;
    public final RenderBuffers renderBuffers;
    public final float speakingProgress;
    public final double time;

    public StateAnimationDrawer(RenderBuffers renderBuffers, double time, ColorSettings colors, float[] hslParts, boolean isSpeaking, float speakingProgress) {
        this.renderBuffers = renderBuffers;
        this.time = time;
        this.colors = colors;
        this.hslParts = hslParts;
        this.isSpeaking = isSpeaking;
        this.speakingProgress = speakingProgress;
    }

    @Override
    public final Object invoke(Object instance) {
        androidx.compose.ui.graphics.drawscope.DrawScope $this$record = (androidx.compose.ui.graphics.drawscope.DrawScope) instance;
        float pulse = this.hslParts[0];
        // The shorter side sets every radius and width, so the orb fits both dimensions.
        float drawW2 = Math.min(Size2.width(compat.compose.DrawScopeCalls.getSize($this$record)), Size2.height(compat.compose.DrawScopeCalls.getSize($this$record)));
        float centerX = OverlayUtilsKt.divideByDensity($this$record, 2.0f);
        float centerY = Size2.height(compat.compose.DrawScopeCalls.getSize($this$record)) / 2.0f;
        float sp = this.speakingProgress;
        double spD = sp;
        double time2 = this.time;
        float baseR = Oscillator.oscillate((sp - 1.0f) * 0.025f, (float) Math.sin(time2 * 1.3), 0.08f * pulse + 1.0f, 0.42f * drawW2);
        double one = 1;
        // spOffset is speakingProgress minus one and is zero at full progress.
        double spOffset = spD - one;
        double rotY = a_2.b(time2, 0.23, spOffset * 0.4, time2 * 0.3 * spD);
        double a2 = WaveMath.sinShiftedLinear(time2 * 0.31, one, spOffset * 0.12, a_2.b(time2, 0.4, spD * 0.08, 0.35));
        // The sines and cosines of both rotation angles are taken once per frame and reused for
        // every projected point.
        double cy = Math.cos(rotY);
        double syv = Math.sin(rotY);
        double cz = Math.cos(a2);
        double sz = Math.sin(a2);
        float flare = (float) a_2.b(time2, 2.1, 0.5, 0.5);
        // Speaking selects blend mode 12 and full color weight; otherwise it is mode 3 and half
        // weight, which dims the aura, strokes and dots.
        int blendMode = this.isSpeaking ? 12 : 3;
        float auraWeight = this.isSpeaking ? 1.0f : 0.5f;
        ColorSettings colorSettings = this.colors;
        float hue = colorSettings.hue;
        float saturation = colorSettings.saturation;
        double saturationD = saturation;
        RenderBuffers buffers = this.renderBuffers;
        float[] rgb = buffers.colorRgb;
        // hsvToRgb writes into the shared rgb buffer, so the aura color must be built from it
        // here, before the stroke loop overwrites it.
        ColorConverter.hsvToRgb(hue, saturationD, rgb);
        long auraColor = ColorFactory.makeColor(rgb[0] * auraWeight, rgb[1] * auraWeight, rgb[2] * auraWeight, 0.0f, 24);

        // outer aura
        Pair[] solidStops = new Pair[3];
        // The aura's center alpha grows with pulse and flare, e.g. pulse 1 and flare 0.5 give 0.15
        // + 0.03 + 0.18 = 0.36.
        solidStops[0] = new Pair(0.0f, new Color2(Color2.withAlpha(auraColor, 0.15f * pulse + (0.06f * flare + 0.18f))));
        solidStops[1] = new Pair(0.55f, new Color2(Color2.withAlpha(auraColor, 0.04f)));
        solidStops[2] = new Pair(1.0f, new Color2(Color2.ContentColor));
        long auraCenter = OffsetKt.Offset(centerX, centerY);
        float auraRadius = 1.5f * baseR;
        DrawScope.drawCircle($this$record, Brush.radialGradient(solidStops, auraCenter, auraRadius, 8), auraRadius, OffsetKt.Offset(centerX, centerY), null, blendMode, 56);

        // unitScale is 1 at a shorter side of 160, and every width is multiplied by it.
        float unitScale = drawW2 / 160.0f;
        double intensity = colorSettings.intensity;
        double bendAmount = Easing.smoothMix(spOffset, 0.8, one, Easing.smoothMix(intensity, 0.2, 0.8, pulse * 0.25 + 0.34));
        // flowSpeed is zero at progress 0, so the sparks then rest at each stroke's baseLevel.
        double flowSpeed = spD * (intensity * 0.55);
        double flowPhase = Easing.smoothMix(spOffset, 0.6, one, Easing.smoothMix(intensity, 0.25, 0.55, time2));
        // Width is half a unit but never below 0.6, e.g. a side of 320 gives 1.0, and a side of 80
        // gives 0.25, which is raised to 0.6.
        float strokeWidth = Math.max(0.6f, unitScale * 0.5f);
        // An empty strokes array draws only the aura and the core.
        for (SignalState s : buffers.strokes) {
            double[] samplePoints = buffers.samplePoints;
            double[] weights = buffers.weights;
            // SignalState fields are read under local names: its dirX feeds the taper and the
            // depth divisor, while scale, offset and startTime give the x, y and z of the stroke's
            // root direction.
            double alpha = s.dirX;
            double dirX = s.scale;
            double dirZ = s.startTime;
            double dirY = s.offset;

            // bend the stroke's seven points away from its direction and normalize them onto the sphere
            for (int p = 0; p < 7; p++) {
                // frac runs from 0 to 1 over the seven points, so point 0 is the unbent root and
                // point 6 is the tip.
                double frac = (double) p / 6;
                double phase = s.originX * 0.15 + (flowPhase - frac * 0.55);
                weights[0] = a_2.a(2.9 * dirZ - phase * 0.6 + 1.3, 0.6, Math.sin(0.9 * phase + 1.7 * dirY));
                weights[1] = WaveMath.sinShiftedLinear(phase * 0.5, dirX * 3.1, 0.6, Math.sin(Easing.mulAdd(phase, 0.7, dirZ * 1.9, 2.1)));
                double sinW = Math.sin(1.5 * dirX - phase * 0.8 + 4.0);
                double lastWeight = weights[2] = a_2.a(Easing.mulAdd(phase, 0.4, dirY * 2.7, 0.7), 0.6, sinW);
                // Removing dot times the direction strips the weight vector's component along a
                // unit direction, so bending pushes points sideways.
                double dot = lastWeight * dirZ + (weights[1] * dirY + weights[0] * dirX);
                // The bend grows as frac^1.6, so the root stays fixed and the tip moves most, e.g.
                // frac 0.5 gets about 0.33 of bendAmount.
                double bend = Math.pow(frac, 1.6) * bendAmount;
                double taper = Easing.smoothMix(frac, 0.95, 0.05, alpha);
                double x = (weights[0] - dot * dirX) * bend + dirX;
                double y = (weights[1] - dot * dirY) * bend + dirY;
                double z = (weights[2] - dot * dirZ) * bend + dirZ;
                // Dividing by norm returns the point to the unit sphere before the taper scales
                // it.
                double norm = Math.sqrt(z * z + (y * y + x * x));
                int base = p * 3;
                samplePoints[base] = x / norm * taper;
                samplePoints[base + 1] = y / norm * taper;
                samplePoints[base + 2] = z / norm * taper;
            }

            // rotate and project onto the screen; angles holds the normalized depth
            double[] segmentPoints = buffers.segmentPoints;
            double[] angles = buffers.angles;
            for (int p = 0; p <= 6; p++) {
                int base = p * 3;
                double px = samplePoints[base];
                double py = samplePoints[base + 1];
                double pz = samplePoints[base + 2];
                // This applies the frame's two rotations, about the vertical axis by rotY and then
                // the horizontal axis by a2, and scales x and y by baseR around the center.
                double rotatedZ = pz * cy + -px * syv;
                int pos = p * 2;
                double radius = baseR;
                segmentPoints[pos] = (pz * syv + px * cy) * radius + centerX;
                segmentPoints[pos + 1] = (py * cz - rotatedZ * sz) * radius + centerY;
                // The rotated depth is divided by max(alpha, 0.3) and mapped from [-1, 1] toward
                // [0, 1], e.g. depth 0.5 with alpha 1 gives 0.75. The result can leave that range,
                // hence the clamp below.
                angles[p] = ((rotatedZ * cz + py * sz) / UiUtilsKt.maxDouble(alpha, 0.3) + one) / 2;
            }
            // Only the tip's depth sets this stroke's line, spark and dot brightness.
            float depth = (float) UiUtilsKt.coerceInDouble(angles[6], 0.0, 1.0);
            double hueWave = WaveMath.sinShiftedLinear(time2 * 0.33, dirY * 1.6 + 2.2 * dirX, 0.5, 0.5);
            double satWave = a_2.a(Easing.mulAdd(time2, 0.27, 2.0 * dirZ - dirX * 1.4, 1.9), 0.5, 0.5);
            // Hue and saturation vary per stroke with time and direction around the settings, and
            // saturation is capped at 1.
            ColorConverter.hsvToRgb(WaveMath.sinShiftedLinear(dirY * 1.3, time2 * 0.09, 22.0, a_2.z(hueWave, 0.5, 60.0, hue)),
                    UiUtilsKt.minDouble(Easing.smoothMix(satWave, 0.4, 0.72, saturationD), 1.0), rgb);
            float colorShift = colorSettings.colorShift;
            // A colorShift at or below 0.001 skips the second conversion. Otherwise the old
            // channels are saved first, because hsvToRgb overwrites rgb, and are mixed with a
            // time-rotating hue at saturation 0.82.
            if (!(colorShift <= 0.001f)) {
                float oldRed = rgb[0];
                float oldGreen = rgb[1];
                float oldBlue = rgb[2];
                ColorConverter.hsvToRgb(18.0 * time2 + (satWave * 140.0 + hueWave * 360.0 * 0.8), 0.82, rgb);
                rgb[0] = Oscillator.lerp(rgb[0], oldRed, colorShift, oldRed);
                rgb[1] = Oscillator.lerp(rgb[1], oldGreen, colorShift, oldGreen);
                rgb[2] = Oscillator.lerp(rgb[2], oldBlue, colorShift, oldBlue);
            }
            // Scaling by auraWeight halves the stroke color when not speaking.
            float red = rgb[0] * auraWeight;
            float green = rgb[1] * auraWeight;
            float blue = rgb[2] * auraWeight;
            // Line alpha runs from 0.1 at depth 0 to 0.24 at depth 1.
            long lineColor = ColorFactory.makeColor(red, green, blue, 0.14f * depth + 0.1f, 16);
            // Six segments join the seven points; the last one reads indices 12 and 13, the
            // array's end.
            for (int seg = 0; seg < 6; seg++) {
                int pos = seg * 2;
                DrawScope.drawLine($this$record, lineColor, OffsetKt.Offset((float) segmentPoints[pos], (float) segmentPoints[pos + 1]),
                        OffsetKt.Offset((float) segmentPoints[pos + 2], (float) segmentPoints[pos + 3]), strokeWidth, 0, null, blendMode, 240);
            }
            float point = (float) s.originY;
            // Glow width scales with originY and depth but never drops below 1.
            float glowWidth = Math.max(1.0f, (depth * 0.8f + 0.8f) * (unitScale * point));

            // two sparks travelling along the stroke
            for (int spark = 0; spark < 2; spark++) {
                // head wraps into [0, 1): the double modulo keeps negative sums positive, e.g.
                // -0.3 % 1 + 1 = 0.7, and the 0.5 offset puts the two sparks half a loop apart.
                double head = ((spark * 0.5 + (time2 * flowSpeed * s.amplitude + s.baseLevel)) % 1.0 + 1.0) % 1.0;
                double remaining = one - head;
                // Both ends ease by 1 - (1 - t)^3.4, so the sparks slow near the tip. The tail
                // trails the head by 0.07 and is held at 0 at the start.
                double headEase = one - Math.pow(remaining, 3.4);
                double tailEase = one - Math.pow(one - Math.max(0.0, head - 0.07), 3.4);
                // Alpha fades in over the first 0.05 of travel and fades out over the last 0.2.
                double fadeIn = Math.min(1.0, head / 0.05);
                float sparkAlpha = Oscillator.oscillate(depth, 0.6f, 0.36f, (float) (Math.min(1.0, remaining / 0.2) * fadeIn));
                // whiten reaches its cap of 1 at headEase 0.625 and weights each channel's blend
                // with auraWeight.
                float whiten = (float) Math.min(1.0, headEase * 1.6);
                DrawScope.drawLine($this$record,
                        ColorFactory.makeColor(UiUtilsKt.coerceInFloat(Oscillator.lerp(red, auraWeight, whiten, auraWeight), 0.0f, 1.0f),
                                UiUtilsKt.coerceInFloat(Oscillator.lerp(green, auraWeight, whiten, auraWeight), 0.0f, 1.0f),
                                UiUtilsKt.coerceInFloat(Oscillator.lerp(blue, auraWeight, whiten, auraWeight), 0.0f, 1.0f),
                                UiUtilsKt.coerceInFloat(sparkAlpha, 0.0f, 1.0f), 16),
                        PolylineSampler.offsetAt(tailEase, segmentPoints), PolylineSampler.offsetAt(headEase, segmentPoints), glowWidth, 1, null, blendMode, 224);
            }
            // The end dot sits at the tip, in a color halfway between the stroke color and
            // auraWeight.
            float halfWeight = auraWeight * 0.5f;
            DrawScope.drawColorCircle($this$record,
                    ColorFactory.makeColor(red * 0.5f + halfWeight, green * 0.5f + halfWeight, blue * 0.5f + halfWeight, Oscillator.oscillate(depth, 0.7f, 0.3f, 0.55f), 16),
                    Lerp.mix(unitScale, 1.1f, point, 0.4f),
                    OffsetKt.Offset((float) segmentPoints[12], (float) segmentPoints[13]), null, blendMode, 56);
        }

        // inner core
        float coreRadius = Oscillator.oscillate(pulse, 0.12f, flare * 0.04f + 0.32f, baseR);
        long coreColor;
        // While speaking, the two inner core stops are transparent, so only the aura-tinted stop
        // at 0.5 shows; otherwise they are a grey of auraWeight.
        if (this.isSpeaking) {
            coreColor = Color2.Transparent;
        } else {
            coreColor = ColorFactory.makeColor(auraWeight, auraWeight, auraWeight, 0.0f, 24);
        }
        Pair[] coreStops = new Pair[4];
        coreStops[0] = new Pair(0.0f, new Color2(coreColor));
        coreStops[1] = new Pair(0.18f, new Color2(Color2.withAlpha(coreColor, 0.8f)));
        coreStops[2] = new Pair(0.5f, new Color2(Color2.withAlpha(auraColor, 0.25f)));
        coreStops[3] = new Pair(1.0f, new Color2(Color2.ContentColor));
        DrawScope.drawCircle($this$record, Brush.radialGradient(coreStops, OffsetKt.Offset(centerX, centerY), coreRadius, 8), coreRadius,
                OffsetKt.Offset(centerX, centerY), null, blendMode, 56);
        // Everything is drawn into the scope as a side effect; the function returns only Unit.
        return Unit.INSTANCE;
    }
}
