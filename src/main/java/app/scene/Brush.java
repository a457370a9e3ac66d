package app.scene;

import kotlin.jvm.functions.Function1;

/**
 * The colour mapper the pixel scenes hand to their drawing steps: invoke(hex) answers the hex
 * colour as the palette shows it at this hour (Palette2.mapColor with full strength). site tells
 * apart the places that built one, as a merged lambda does; every site maps the same way.
 */
public final class Brush implements Function1 {
    public final Palette2 palette;
    public final int site;

    public Brush(Palette2 palette, int site) {
        this.palette = palette;
        this.site = site;
    }

    @Override
    public Object invoke(Object hex) {
        return Integer.valueOf(Palette2.mapColor$default(this.palette, ((Number) hex).intValue()));
    }
}
