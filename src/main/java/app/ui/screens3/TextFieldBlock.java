/*
 * A restart lambda with two layouts fixed by the constructor used. 0 recomposes
 * CodingSessionKt.LiveEditor and 1 recomposes ContactsScreenCalls.FormLine, each from the same
 * three strings, Function1, int, flag, changed flags and defaults mask.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldBlock implements Function2 {
    /**
     * The layout selector, not a state value; invoke treats any value other than 0 as FormLine.
     */
    public final int prevUnlocked;
    public final String minutes;
    public final String currentDate;
    public final Function1 onValueChange;
    public final String hint;
    public final int icon;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultMask;

    /**
     * FormLine layout: the three strings come first and fill minutes, currentDate and hint in
     * order.
     */
    public TextFieldBlock(String str, String str2, Function1 function1, String str3, int i, boolean z, int i2, int i3) {
        this.prevUnlocked = 1;
        this.minutes = str;
        this.currentDate = str2;
        this.onValueChange = function1;
        this.hint = str3;
        this.icon = i;
        this.enabled = z;
        this.changedFlags = i2;
        this.defaultMask = i3;
    }

    /**
     * LiveEditor layout: the callback and flag follow the first string, so the two constructors
     * differ in parameter order while sharing fields.
     */
    public TextFieldBlock(String str, Function1 function1, boolean z, String str2, String str3, int i, int i2, int i3) {
        this.prevUnlocked = 0;
        this.minutes = str;
        this.onValueChange = function1;
        this.enabled = z;
        this.currentDate = str2;
        this.hint = str3;
        this.icon = i;
        this.changedFlags = i2;
        this.defaultMask = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.prevUnlocked) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CodingSessionKt.LiveEditor(this.minutes, this.onValueChange, this.enabled, this.currentDate, this.hint, this.icon, composer, iUpdateChangedFlags, this.defaultMask);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // FormLine takes icon, the converted flags and the defaults mask first, then the
                // composer, the strings, the callback and the flag.
                ContactsScreenCalls.FormLine(this.icon, iUpdateChangedFlags2, this.defaultMask, composer2, this.minutes, this.currentDate, this.hint, this.onValueChange, this.enabled);
                return Unit.INSTANCE;
        }
    }
}
