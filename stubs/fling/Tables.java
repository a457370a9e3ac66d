// Stands in for Compose's fling spline table (the private SplinePositions of
// androidx.compose.animation.AndroidFlingSpline) under the name fling.Tables.values: the distance
// coefficient at each of 100 evenly spaced times, plus 1 at the end, built the library's way.
package fling;

public final class Tables {
    public static final float[] values = build();

    private Tables() {
    }

    private static float[] build() {
        final int samples = 100;
        final float inflexion = 0.35f;
        final float startTension = 0.5f;
        final float endTension = 1.0f;
        final float p1 = startTension * inflexion;
        final float p2 = 1.0f - endTension * (1.0f - inflexion);
        float[] positions = new float[samples + 1];
        float xMin = 0.0f;
        for (int i = 0; i < samples; i++) {
            float alpha = i / (float) samples;
            float xMax = 1.0f;
            float x;
            float coef;
            while (true) {
                x = xMin + (xMax - xMin) / 2.0f;
                coef = 3.0f * x * (1.0f - x);
                float tx = coef * ((1.0f - x) * p1 + x * p2) + x * x * x;
                if (Math.abs(tx - alpha) < 1.0E-5f) {
                    break;
                }
                if (tx > alpha) {
                    xMax = x;
                } else {
                    xMin = x;
                }
            }
            positions[i] = coef * ((1.0f - x) * startTension + x) + x * x * x;
        }
        positions[samples] = 1.0f;
        return positions;
    }
}
