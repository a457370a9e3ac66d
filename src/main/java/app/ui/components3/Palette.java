/*
 * Copies the active scheme's four shade colours from ThemeColors into static final fields once,
 * when Palette is first initialized. Because the copies are plain long values, they keep those
 * colours even if activeScheme changes later.
 */
package app.ui.components3;

import app.theme.ThemeColors;

public final class Palette {

    public static final Palette INSTANCE = new Palette();

    public static final long shade1;

    public static final long shade2;

    public static final long shade3;

    public static final long shade4;

    static {
        ThemeColors themeColors = ThemeColors.INSTANCE;
        themeColors.getClass();
        shade1 = ThemeColors.activeScheme.shade1;
        themeColors.getClass();
        shade2 = ThemeColors.activeScheme.shade2;
        themeColors.getClass();
        shade3 = ThemeColors.activeScheme.shade3;
        themeColors.getClass();
        shade4 = ThemeColors.activeScheme.shade4;
    }
}
