package app.ui.components3;

/**
 * Shared orb constants, fixed at class load.
 */
public final class OrbDefaults {
    public static final OrbDefaults INSTANCE = new OrbDefaults();
    public static final float unitSize = (float) 1;
    public static final androidx.compose.foundation.shape.RoundedCornerShape spacing12 = m0.f_2.b(12);
    public static final androidx.compose.foundation.shape.RoundedCornerShape spacing8 = m0.f_2.b(8);
    public static final androidx.compose.foundation.shape.RoundedCornerShape spacingNone = androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();
    public static final androidx.compose.foundation.shape.RoundedCornerShape spacing18 = m0.f_2.b(18);
    public static final androidx.compose.foundation.shape.RoundedCornerShape spacing6 = m0.f_2.b(6);
    /** A card's corners (the wallpaper previews, the world cards, the contact posters): rounded 18, as the rooms' cards. */
    public static final androidx.compose.foundation.shape.RoundedCornerShape cardShape = spacing18;
    /** A panel's corners (the minion, contact form, cap sheet and quest cards): the cockpit's panel shape, Ck.panel. */
    public static final androidx.compose.foundation.shape.RoundedCornerShape shape = (androidx.compose.foundation.shape.RoundedCornerShape) global.tar.greatsage.ui.components.Ck.INSTANCE.getPanel();
    /** The hairline edge drawn around those panels and chips, in dp: Ck.hair (0.8 dp). */
    public static final float borderWidth = 0.8f;
    /** A chip's corners (the cap sheet's chips and its container): the cockpit's control shape, Ck.tight (rounded 8). */
    public static final androidx.compose.foundation.shape.RoundedCornerShape chipShape = spacing8;
    /** Fully rounded ends (the sheet's handle, its save button): the circle shape spacingNone holds, as Ck.pill. */
    public static final androidx.compose.foundation.shape.RoundedCornerShape pillShape = spacingNone;

    /**
     * Only unitSize, spacing12 and spacingNone have accessors; the other values are read through
     * their fields.
     */
    public static float getUnitSize() {
        return unitSize;
    }

    public static androidx.compose.foundation.shape.RoundedCornerShape getSpacing12() {
        return spacing12;
    }

    public static androidx.compose.foundation.shape.RoundedCornerShape getSpacingNone() {
        return spacingNone;
    }
}
