package app.animation2;

import com.google.mediapipe.tasks.components.containers.a_2;

import app.util.Pair2;
import kotlin.jvm.functions.Function1;
import app.anim.Lerp;
import app.scene.PixelScene;

/**
 * Maps a curve parameter to an (x, y) point for kinds 0 to 3; any other kind tints a colour.
 */
public final class PointMapper implements Function1 {
    public final double amplitude;
    public final double phase;
    public final double speed;
    public final int kind;

    public PointMapper(double amplitude, double phase, double speed, int kind) {
        this.kind = kind;
        this.amplitude = amplitude;
        this.phase = phase;
        this.speed = speed;
    }

    @Override
    public Object invoke(Object p) {
        switch (kind) {
            case 0:
                double x = ((Double) p) * 8.2 + 7.9;

                // Kind 0 waves about 14.4 with height 0.75 × amplitude; kind 3 waves about 20.9
                // with 0.8 ×.
                double magnitude = amplitude * 0.75;

                return new Pair2(
                        x,
                        14.4 + Math.sin(x * (0.95) - phase * speed) * magnitude
                );
            case 1:
                double x1 = ((Double) p) * 6.2 + 8.9;

                double magnitude1 = amplitude * 0.45;

                return new Pair2(
                        x1,
                        a_2.a(Lerp.shiftedPhase(phase, speed, 0.8, x1 * 1.2), magnitude1, 17.0)
                );
            case 2:
                double x2 = 19 * ((Double) p) + 2.5;

                double magnitude2 = amplitude * 0.55;

                return new Pair2(
                        x2,
                        a_2.a(x2 * (0.85) - phase * speed * 0.8 + 1.7, magnitude2, 18.2)
                );
            case 3:
                double x3 = 21 * ((Double) p) + 1.5;

                double magnitude3 = amplitude * 0.8;

                return new Pair2(
                        x3,
                        20.9 + Math.sin(x3 * (0.7) - phase * speed) * magnitude3
                );
            // Any other kind takes an Integer colour and reuses amplitude, phase and speed as
            // blend amounts.
            default:
                int g = (Integer) p;

                int grass = PixelScene.blendColor(0.06 * (1 - amplitude) * (1 - phase), g, 0xFFD9A0);
                int stone = PixelScene.blendColor(0.5 * amplitude, PixelScene.blendColor(0.5 * speed, grass, 0x3A4252), 0x101430);
                return stone;
        }
    }
}
