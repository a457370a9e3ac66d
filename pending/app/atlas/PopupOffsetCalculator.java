package app.atlas;

public final class PopupOffsetCalculator implements kotlin.jvm.functions.Function1 {
    public final boolean $above;
    public final float $anchorY;
    public final s1.b_2 $density;
    public final float $popupHeight;

    public PopupOffsetCalculator(s1.b_2 density, boolean z, float f, float f2) {
        this.$density = density;
        this.$above = z;
        this.$anchorY = f;
        this.$popupHeight = f2;
    }

    @Override
    public final Object invoke(Object obj) {
        app.collections.Intrinsics.f((s1.b_2) obj, "$this$offset");
        // Above puts the popup's bottom 10 units over the anchor; below starts 10 under it. Anchor
        // 200 and height 80 give 110 or 210.
        float f = this.$above ? (this.$anchorY - this.$popupHeight) - 10.0f : this.$anchorY + 10.0f;
        s1.b_2 density = this.$density;
        return new s1.h_2(z7.a_2.j(density.s0(f), density.s0(8)));
    }
}
