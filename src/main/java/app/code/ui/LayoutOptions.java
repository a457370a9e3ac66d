/*
 * Layout settings built from explicit arguments plus a bit mask that can replace any argument with
 * a fixed default.
 */
package app.code.ui;

public final class LayoutOptions {
    public final boolean enabled;
    public final int itemSpacing;
    public final int leadingCount;
    public final boolean masked;
    public final int pageSize;
    public final int trailingCount;
    public final boolean visible;

    // Each set bit in defaults replaces the matching argument with its default value.
    public LayoutOptions(int leadingCount, int trailingCount, int pageSize, int itemSpacing, boolean visible, boolean expanded, boolean mask, int defaults) {
        // The defaults are 0 for both counts, 5 for pageSize, 16 for itemSpacing and false for
        // each flag. For example, defaults 12 sets bits 4 and 8, which yields pageSize 5 and
        // itemSpacing 16 whatever values were passed.
        int i = (defaults & 1) != 0 ? 0 : leadingCount;
        int i2 = (defaults & 2) != 0 ? 0 : trailingCount;
        int i3 = (defaults & 4) != 0 ? 5 : pageSize;
        int i4 = (defaults & 8) != 0 ? 16 : itemSpacing;
        boolean z = (defaults & 16) != 0 ? false : visible;
        boolean z2 = (defaults & 32) != 0 ? false : expanded;
        boolean z3 = (defaults & 64) != 0 ? false : mask;
        this.leadingCount = i;
        this.trailingCount = i2;
        this.pageSize = i3;
        this.itemSpacing = i4;
        // enabled takes the expanded argument, the sixth one, not the visible argument.
        this.enabled = z2;
        this.visible = z;
        this.masked = z3;
    }
}
