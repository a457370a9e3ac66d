/*
 * Holds one action entry: a label, an optional vector icon, an optional index and the callback to
 * run. Only the callback is required.
 */
package app.ui.screens3;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.internal.Intrinsics;

public final class ActionItem {
    public final String label;
    public final ImageVector modifier;
    public final Integer index;
    public final Function0 onGo;

    /**
     * Mask bit 2 forces the icon to null and bit 4 forces the index to null, whatever was passed.
     * For example, mask 6 clears both and mask 0 keeps all.
     */
    public ActionItem(String str, ImageVector modifierExt, Integer num, Function0 function0, int i) {
        Intrinsics.checkNotNullParameter(function0, "go");
        this.label = str;
        this.modifier = (i & 2) != 0 ? null : modifierExt;
        this.index = (i & 4) != 0 ? null : num;
        this.onGo = function0;
    }

    /** The contacts screen's form: every argument as given (no default mask). */
    public ActionItem(String str, ImageVector modifierExt, Integer num, Function0 function0) {
        this(str, modifierExt, num, function0, 0);
    }
}
