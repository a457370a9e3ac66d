// Stands in for: androidx.compose.foundation.layout.SizeKt as the compiled-form Java files call it
// (demangled height/width/size(Modifier, float), the shortened names h = height, s = width,
// o = size, p = size(width, height), t/heightIn = heightIn with its default mask,
// wrapContentWidth with its default mask).
// Dp is its float. The Dp-taking calls go through SizeHelpers (Kotlin).
package compat.compose;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class SizeKt {
    private SizeKt() {
    }

    public static Modifier height(Modifier modifier, float height) {
        return SizeHelpers.height(modifier, height);
    }

    public static Modifier h(Modifier modifier, float height) {
        return SizeHelpers.height(modifier, height);
    }

    public static Modifier width(Modifier modifier, float width) {
        return SizeHelpers.width(modifier, width);
    }

    public static Modifier s(Modifier modifier, float width) {
        return SizeHelpers.width(modifier, width);
    }

    public static Modifier size(Modifier modifier, float size) {
        return SizeHelpers.size(modifier, size);
    }

    public static Modifier o(Modifier modifier, float size) {
        return SizeHelpers.size(modifier, size);
    }

    public static Modifier p(Modifier modifier, float width, float height) {
        return SizeHelpers.size(modifier, width, height);
    }

    public static Modifier heightIn(float min, float max, int mask, Modifier modifier) {
        return SizeHelpers.heightIn(min, max, mask, modifier);
    }

    public static Modifier t(float min, float max, int mask, Modifier modifier) {
        return SizeHelpers.heightIn(min, max, mask, modifier);
    }

    public static Modifier wrapContentWidth$default(Modifier modifier, Alignment.Horizontal align, boolean unbounded, int mask) {
        return SizeHelpers.wrapContentWidth(modifier, align, unbounded, mask);
    }
}
