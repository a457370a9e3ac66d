/*
 * Calls ComposeHelpers.RecordButton again with the arguments captured at construction, taking only
 * the Composer from the call.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.helpers.ComposeHelpers;
import kotlin.Unit;

public final class RecordButtonContent implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final String $label;
    public final String $subtitle;
    public final boolean $enabled;
    public final boolean $active;
    public final boolean $pulsing;
    public final Function0 $onClick;

    /**
     * The first int is the defaults mask and the last is the changed flags, the reverse of the
     * field order above.
     */
    public RecordButtonContent(int i, String str, String str2, boolean z, boolean z2, boolean z3, Function0 function0, int i2) {
        $$default = i;
        $label = str;
        $subtitle = str2;
        $enabled = z;
        $active = z2;
        $pulsing = z3;
        $onClick = function0;
        $$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting bit 0 of the captured flags before updateChangedFlags produces the flags passed
        // on to RecordButton.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        boolean z = $pulsing;
        Function0 function0 = $onClick;
        ComposeHelpers.RecordButton($$default, $label, $subtitle, $enabled, $active, z, function0, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
