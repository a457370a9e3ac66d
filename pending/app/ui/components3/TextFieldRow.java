/*
 * Replays a captured ComposeHelpers.textFieldRow call with the stored text, size, hint and enabled
 * state when Compose invokes it with a Composer and changed flags. Both branches of invoke do the
 * same thing, so the kind value does not change the output.
 */
package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.ComposeHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldRow implements Function2 {
    public final int kind;
    public final String value;
    public final float width;
    public final float height;
    public final String hint;
    public final boolean enabled;
    public final int changedBits;
    public final int flags;

    /**
     * Arguments map in order to value, width, height, hint, enabled, changedBits and flags, and
     * the last one is taken as kind.
     */
    public TextFieldRow(String str, float f10, float f11, String str2, boolean z10, int i10, int i11, int i12) {
        this.kind = i12;
        this.value = str;
        this.width = f10;
        this.height = f11;
        this.hint = str2;
        this.enabled = z10;
        this.changedBits = i10;
        this.flags = i11;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i10 = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i10) {
            case 0:
                num.getClass();
                // The stored bits get their low bit set and pass through updateChangedFlags, while
                // flags is handed on as given. A null Integer argument fails at getClass.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ComposeHelpers.textFieldRow(this.value, this.width, this.height, this.hint, this.enabled, composer, updateChangedFlags, this.flags);
                return Unit.INSTANCE;
            default:
                num.getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ComposeHelpers.textFieldRow(this.value, this.width, this.height, this.hint, this.enabled, composer, updateChangedFlags2, this.flags);
                return Unit.INSTANCE;
        }
    }
}
