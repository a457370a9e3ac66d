/*
 * Maps an integer x to a y on a falling horizon. The height above baseY is amplitude times a
 * cosine ease that reaches zero at x = period, roughened by noise.
 */
package app.scene;

public final class HorizonCurve implements kotlin.jvm.functions.Function1 {
    public final int baseY;
    public final int amplitude;
    public final int period;

    public HorizonCurve(int baseY, int springA, int springB) {
        this.baseY = baseY;
        this.amplitude = springA;
        this.period = springB;
    }

    @Override
    public final Object invoke(Object p0) {
        int x = (Integer) p0;
        double height = this.amplitude;
        double position = x;
        // For x = period/2 the eased factor is about 0.771, so amplitude 20 gives about 15.4
        // before noise; x at or beyond period gives 0.
        double eased = Math.pow(Math.max(0.0d, Math.cos(PixelScene.clamp01(position / this.period) * Math.PI / 2)), 0.75d) * height;
        int skyWidth = PixelScene.roundToInt((PixelScene.smoothNoise(4, position * 0.06d) * 0.22d + 0.86d) * eased);
        return this.baseY - skyWidth;
    }
}
