package noise;

import app.code.ui.SeededRandom;

/**
 * One-dimensional value noise for the lo-fi art outlines: the constructor draws one lattice value
 * per integer position from the shared random stream, and sample eases between neighbours, so a
 * row of samples gives a smooth ridge in [0, 1). Positions wrap every 64 units.
 */
public final class Canvas2 {
    private final float[] lattice = new float[64];

    public Canvas2(SeededRandom random) {
        for (int i = 0; i < lattice.length; i++) {
            lattice[i] = random.nextFloat();
        }
    }

    public float sample(float x) {
        int i = (int) Math.floor(x);
        float t = x - i;
        float eased = t * t * (3 - 2 * t);
        float a = lattice[Math.floorMod(i, lattice.length)];
        float b = lattice[Math.floorMod(i + 1, lattice.length)];
        return a + (b - a) * eased;
    }
}
