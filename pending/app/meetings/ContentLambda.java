/*
 * Re-invokes one of two sheet composables with the arguments it captured, so the Compose runtime
 * can call it again to redraw that sheet. The constructor used picks the sheet: the first fixes
 * the variant at 0, the second at 1. invoke then passes label, value, onDismiss and onValueChange
 * on unchanged.
 */
package app.meetings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    // 0 re-invokes NameSheet, anything else EditSheet.
    public final int variant;
    public final String label;
    public final String value;
    public final Function0 onDismiss;
    public final Function1 onValueChange;
    public final int changed;

    public ContentLambda(String str, String str2, Function0 function0, Function1 function1, int i) {
        this.variant = 0;
        this.label = str;
        this.value = str2;
        this.onDismiss = function0;
        this.onValueChange = function1;
        this.changed = i;
    }

    /**
     * Takes its arguments in a different order from the first constructor but stores them in the
     * same fields, so both sheets get them in one order.
     */
    public ContentLambda(String str, Function1 function1, String str2, Function0 function0, int i) {
        this.variant = 1;
        this.label = str;
        this.onValueChange = function1;
        this.value = str2;
        this.onDismiss = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                // The stored changed flags get their lowest bit set before going through
                // updateChangedFlags; the Integer from the runtime is read but not used.
                MeetingsScreenKt.NameSheet(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.label, this.value, this.onDismiss, this.onValueChange);
                return Unit.INSTANCE;
            default:
                MeetingsScreenKt.EditSheet(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.label, this.value, this.onDismiss, this.onValueChange);
                return Unit.INSTANCE;
        }
    }
}
