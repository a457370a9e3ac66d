package app.scene;

import kotlin.jvm.functions.Function1;

/**
 * The colour mapper of FishingScene's noon pass: every colour through palette.mapColor at full
 * strength. Its kind is the caller's lambda number.
 */
public final class PaletteMapLambda implements Function1<Integer, Integer> {
    private final Palette2 palette;
    private final int kind;

    public PaletteMapLambda(Palette2 palette, int kind) {
        this.palette = palette;
        this.kind = kind;
    }

    @Override
    public Integer invoke(Integer color) {
        return Palette2.mapColor$default(palette, color);
    }
}
