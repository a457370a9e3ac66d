package lambdas;

import app.scene.Palette2;
import kotlin.jvm.functions.Function1;

/**
 * The colour mapper of FishingScene's scenery pass: every colour through palette.mapColor with the
 * given strength. Its kind is the caller's lambda number.
 */
public final class PaletteColorLambda implements Function1<Integer, Integer> {
    private final Palette2 palette;
    private final double strength;
    private final int kind;

    public PaletteColorLambda(Palette2 palette, double strength, int kind) {
        this.palette = palette;
        this.strength = strength;
        this.kind = kind;
    }

    @Override
    public Integer invoke(Integer color) {
        return palette.mapColor(color, strength);
    }
}
