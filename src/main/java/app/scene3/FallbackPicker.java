/*
 * Picks a color for a (position, row) sample by trying rules in order and returning the first
 * non-null result: the ColorPicker band, then two stripe checks from SpriteDraw.pickStripeColor,
 * then a blended color for low rows. If none of these matches, it returns null.
 */
package app.scene3;

import kotlin.jvm.functions.Function2;
import app.scene.PixelScene;

public final class FallbackPicker implements Function2 {
    public final ColorPicker matcher;
    public final int baseX;
    public final double baseY;
    public final int colorIndex;
    public final int fallbackColor;

    public FallbackPicker(ColorPicker colorPicker, int i, double d, int i2, int i3) {
        this.matcher = colorPicker;
        this.baseX = i;
        this.baseY = d;
        this.colorIndex = i2;
        this.fallbackColor = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Double position = (Double) obj;
        double p0 = position;
        Integer row = (Integer) obj2;
        int p1 = row;
        Integer valueOf2 = 6965818;
        // The matcher gets a fixed default color, so inside its band rows 1 to 5 take that color
        // and row 6 takes the matcher's own.
        Integer pickStripeColor = (Integer) this.matcher.invoke(position, row, valueOf2);
        if (pickStripeColor != null) {
            return pickStripeColor;
        }
        // The two stripe checks share the period baseX and use mirrored offsets from baseY.
        Integer pickStripeColor2 = SpriteDraw.pickStripeColor(p1, p0, 3, 6, this.baseX, 3.0d, 1.5d, this.baseY - 2.5d, 3815994, this.colorIndex);
        if (pickStripeColor2 != null) {
            return pickStripeColor2;
        }
        Integer pickStripeColor3 = SpriteDraw.pickStripeColor(p1, p0, 3, 6, this.baseX, 3.0d, this.baseY + 2.5d, this.baseX - 1.0d, 3815994, this.colorIndex);
        if (pickStripeColor3 != null) {
            return pickStripeColor3;
        }
        Integer valueOf;
        // Rows 1 and below, including 0 and negative rows, get fallbackColor blended with a fixed
        // color at 0.3. Higher rows fall through to null.
        if (p1 <= 1) {
            valueOf = Integer.valueOf(PixelScene.blendColor(0.3d, this.fallbackColor, 6965808));
        } else {
            valueOf = null;
        }
        return valueOf;
    }
}
