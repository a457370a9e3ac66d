package ui.attrs;

/**
 * Attribute ids of a styleable, in declaration order.
 */
public abstract class ThemeAttrs {

    /**
     * Lookups use positions in this array, so entries must keep this order.
     */
    public static final int[] ATTRIBUTE_IDS = {16842948, 16842987, 16842993, 2130968725, 2130968726, 2130968727, 2130968728,
            2130968729, 2130968775, 2130968974, 2130969008, 2130969014};
}
