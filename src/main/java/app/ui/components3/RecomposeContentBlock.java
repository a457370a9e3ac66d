/*
 * Restart callback for IconSlot: it stores every argument of one IconSlot call and, when invoked
 * with a Composer and an Integer, repeats that call with the stored text, size, modifier, content
 * and defaults. The stored changed flags get their lowest bit set and pass through
 * RecomposeScopeImplKt.updateChangedFlags before being handed on.
 */
package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.util.ListUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeContentBlock implements Function2 {
    // Selects which variant of the restart lambda this instance is
    public final int classId;
    public final Function2 content;
    public final int changed;
    public final int defaults;
    public final androidx.compose.ui.Modifier modifier;
    public final String text;
    public final float size;

    /**
     * Argument order differs from field order: changed is the fifth argument, defaults the sixth
     * and classId the last.
     */
    public RecomposeContentBlock(String str, float size, androidx.compose.ui.Modifier modifier, Function2 function2, int i, int i2, int i3) {
        this.classId = i3;
        this.text = str;
        this.size = size;
        this.modifier = modifier;
        this.content = function2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same IconSlot call with the same arguments, so classId does not
        // change the result.
        switch (this.classId) {
            case 0:
                // obj must be a Composer and obj2 a non-null Integer; a wrong type fails the cast,
                // null fails the unboxing, and the integer's value is not used.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORing 1 sets bit zero before the update, e.g. stored changed 6 becomes 7; a
                // value that is already odd stays the same.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                androidx.compose.ui.Modifier modifier = this.modifier;
                int i = this.defaults;
                icons.IconSlotKt.IconSlot(this.text, this.size, modifier, this.content, composer, updateChangedFlags, i);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int i2 = this.defaults;
                icons.IconSlotKt.IconSlot(this.text, this.size, this.modifier, this.content, composer2, updateChangedFlags2, i2);
                return Unit.INSTANCE;
        }
    }
}
