package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Used by ToolTraceViewKt.headerGlyph, whose restart scope it is: re-runs the header glyph with the captured
 * tint and resource and the caller's original changed flags.
 */
public final class HeaderGlyphUpdater implements Function2 {
    public final long tint;
    public final int resId;
    public final int changed;

    public HeaderGlyphUpdater(long tint, int resId, int changed) {
        this.tint = tint;
        this.resId = resId;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Bit 0 forces the re-run instead of skipping on unchanged arguments.
        ToolTraceViewKt.headerGlyph(this.resId, this.tint, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
