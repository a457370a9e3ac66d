/*
 * Compose callback that, when invoked with a Composer and an Integer, re-runs FlowBodyKt.NewsMark
 * with a captured name, duration, style and label. It sets the lowest bit of the changed flags
 * before updateChangedFlags and passes the default flags through unchanged. All four kind branches
 * make the same call.
 */
package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TextRenderer implements Function2 {

    public final int kind;
    public final int changedFlags;
    public final int defaultFlags;
    public final int style;
    public final long duration;
    public final String name;
    public final String label;

    /**
     * The constructor's argument order differs from the field order: the two flag values come just
     * before kind, which is last.
     */
    public TextRenderer(String str, long j, int i, String str2, int i2, int i3, int i4) {
        this.kind = i4;
        this.name = str;
        this.duration = j;
        this.style = i;
        this.label = str2;
        this.changedFlags = i2;
        this.defaultFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind does not change behaviour; 0, 1, 2 and every other value run identical calls.
        switch (this.kind) {
            case 0:
                // intValue() unboxes the second argument and discards it, so null or a non-Integer
                // throws before NewsMark runs.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                FlowBodyKt.NewsMark(this.name, this.duration, this.style, this.label, composer, iUpdateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                FlowBodyKt.NewsMark(this.name, this.duration, this.style, this.label, composer2, iUpdateChangedFlags2, this.defaultFlags);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                FlowBodyKt.NewsMark(this.name, this.duration, this.style, this.label, composer3, iUpdateChangedFlags3, this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                FlowBodyKt.NewsMark(this.name, this.duration, this.style, this.label, composer4, iUpdateChangedFlags4, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }

}
