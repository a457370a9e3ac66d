package app.scene;

public final class WetnessMixer extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final Palette2 light;

    public WetnessMixer(Palette2 palette2, int variant) {
        super(2, kotlin.jvm.internal.Intrinsics.Kotlin.class, "wet", "draw$wet(Lglobal/tar/greatsage/ui/components/diorama/Light;ID)I", 0);
        this.variant = variant;
        this.light = palette2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Both branches do the same work: map the colour through the palette, then blend it with
        // one fixed colour at weight 0.2.
        switch (this.variant) {
            case 0: {
                int color = ((Number) p0).intValue();
                double brightness = ((Number) p1).doubleValue();
                return PixelScene.blendColor(0.2d, this.light.mapColor(color, brightness), 3424862);
            }
            default: {
                int color = ((Number) p0).intValue();
                double brightness = ((Number) p1).doubleValue();
                return PixelScene.blendColor(0.2d, this.light.mapColor(color, brightness), 3424862);
            }
        }
    }
}
