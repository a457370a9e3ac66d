package app.scene3;

import app.shading.ShadeFunction;

/**
 * The end-face shader that SpriteDraw.drawIsoTilesWithDefaults puts in when bit 0x800 of its mask
 * is set: it returns null for every point, so the default shading is kept.
 */
public final class NoShade implements ShadeFunction {
    public static final NoShade INSTANCE = new NoShade();

    private NoShade() {
    }

    @Override
    public Object invoke(Object u, Object i) {
        return null;
    }
}
