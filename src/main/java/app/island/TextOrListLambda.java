/*
 * Compose content lambda that renders either a gauge from a String or bars from a List. The String
 * constructor sets kind 0 for ArtStyle.Gauge, and the List constructor sets kind 1, which the
 * default branch sends to FlowBodyKt.Bars.
 */
package app.island;

import island.ArtStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class TextOrListLambda implements Function2 {
    public final int kind;
    /**
     * A String for kind 0 and a List for kind 1. invoke casts by kind, so a mismatch would throw
     * ClassCastException.
     */
    public final Object payload;
    public final float size;
    public final long color;
    public final int flags;

    public TextOrListLambda(float size, long color, String text, int flags) {
        this.kind = 0;
        this.size = size;
        this.color = color;
        this.payload = text;
        this.flags = flags;
    }

    public TextOrListLambda(float size, int flags, long color, List list) {
        this.kind = 1;
        this.payload = list;
        this.size = size;
        this.color = color;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object payload = this.payload;
        long color = this.color;
        float size = this.size;
        int flags = this.flags;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 of flags is set before updateChangedFlags. changedArg is only unboxed,
                // which fails on null, and its value is not otherwise used.
                ArtStyle.Gauge(size, color, (String) payload, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                FlowBodyKt.Bars((List) payload, size, color, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
