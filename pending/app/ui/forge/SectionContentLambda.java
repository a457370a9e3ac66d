/*
 * Restart block that re-invokes ModifierExt.renderSection with the six captured arguments and a
 * recomputed change mask. The composer passes the integer second argument, but it is read and
 * ignored.
 */
package app.ui.forge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.sections.ModifierExt;

import java.util.List;

public final class SectionContentLambda implements Function2 {
    public final List $files;
    public final int $title;
    public final int $top;
    public final boolean $caret;
    public final boolean $expanded;
    public final boolean $single;
    public final int $$changed;

    public SectionContentLambda(List list, int i, int i2, boolean z, boolean z2, boolean z3, int i3) {
        this.$files = list;
        this.$title = i;
        this.$top = i2;
        this.$caret = z;
        this.$expanded = z2;
        this.$single = z3;
        this.$$changed = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 before updateChangedFlags asks for a forced recomposition of the section
        // instead of reusing the stored change mask.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ModifierExt.renderSection(this.$files, this.$title, this.$top, this.$caret, this.$expanded, this.$single, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
