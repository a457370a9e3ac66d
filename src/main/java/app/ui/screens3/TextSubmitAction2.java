/*
 * Submit callback for a text field whose value lives in textState, with two behaviours chosen by
 * mode.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import text.search.StringUtils;
import kotlin.text.StringsKt;

public final class TextSubmitAction2 implements Function0 {
    public final int mode;
    public final boolean disabled;
    public final Function1 onSubmit;
    public final MutableState textState;

    public TextSubmitAction2(boolean z, Function1 function1, MutableState mutableState, int i) {
        this.mode = i;
        this.disabled = z;
        this.onSubmit = function1;
        this.textState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Mode 0 sends the current text as it is, skipping only when disabled or when the
                // text is null. It leaves the field untouched.
                if (!this.disabled) {
                    String str = (String) this.textState.getValue();
                    if (str != null) {
                        this.onSubmit.invoke(str);
                    }
                }
                return Unit.INSTANCE;
            default:
                MutableState mutableState = this.textState;
                // Other modes ignore blank text, so "   " sends nothing. Otherwise the text passes
                // through StringUtils.trim and is sent, and the field is reset to an empty string
                // after onSubmit returns.
                if (!StringsKt.isBlank((String) mutableState.getValue()) && !this.disabled) {
                    String obj = StringUtils.trim((String) mutableState.getValue()).toString();
                    this.onSubmit.invoke(obj);
                    mutableState.setValue("");
                }
                return Unit.INSTANCE;
        }
    }
}
