/*
 * Restart block that calls ForgeComposables.ForgeHeader again with the nine captured values and a
 * recomputed change mask. The composer supplies an integer second argument, but the block reads
 * and ignores it. The captured values are fixed when the block is built, so a later call sees the
 * same title, range and callbacks.
 */
package app.ui.forge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FieldsContentLambda implements Function2 {
    public final String $title;
    public final String $subline;
    public final String $directory;
    public final String $session;
    public final boolean $enabled;
    public final long $min;
    public final long $max;
    public final Function0 $onConfirm;
    public final Function0 $onCancel;
    public final int $$changed;

    public FieldsContentLambda(String str, String str2, String str3, String str4, boolean z, long j, long j2, Function0 onConfirm, Function0 onCancel, int i) {
        this.$title = str;
        this.$subline = str2;
        this.$directory = str3;
        this.$session = str4;
        this.$enabled = z;
        this.$min = j;
        this.$max = j2;
        this.$onConfirm = onConfirm;
        this.$onCancel = onCancel;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is ORed in before updateChangedFlags to force the header to recompose rather than
        // skip.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ForgeComposables.ForgeHeader(this.$title, this.$subline, this.$directory, this.$session, this.$enabled, this.$min, this.$max, this.$onConfirm, this.$onCancel, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
