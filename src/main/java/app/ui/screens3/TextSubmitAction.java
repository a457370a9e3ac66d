/*
 * Submit handler that reads the text in a MutableState and passes it to onSubmit in one of four
 * forms, chosen by mode.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.meetings.MeetingsScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextSubmitAction implements Function0 {
    public final int mode;
    public final Function1 onSubmit;
    public final MutableState textState;

    public TextSubmitAction(Function1 function1, MutableState mutableState, int i) {
        this.mode = i;
        this.onSubmit = function1;
        this.textState = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.onSubmit;
        State state = this.textState;
        switch (this.mode) {
            case 0:
                // Commas are removed before parsing, so "1,250.5" becomes 1250.5 and "abc" becomes
                // null; onSubmit still gets called, with null.
                function1.invoke(kotlin.text.StringsKt.toDoubleOrNull(kotlin.text.StringsKt.replace((String) state.getValue(), ",", "", false)));
                return unit;
            case 1:
                // Blank text, meaning empty or only whitespace, is not submitted; other text is
                // passed on untrimmed.
                if (!kotlin.text.StringsKt.isBlank((String) state.getValue())) {
                    function1.invoke((String) state.getValue());
                }
                return unit;
            case 2:
                androidx.compose.foundation.shape.RoundedCornerShape shape = MeetingsScreenKt.getCardShape();
                // This mode always calls onSubmit, even when trimming leaves an empty string.
                function1.invoke(kotlin.text.StringsKt.trim((String) state.getValue()).toString());
                return unit;
            default:
                // Same as mode 1, except the submitted text is trimmed, so "  hi " arrives as
                // "hi".
                if (!kotlin.text.StringsKt.isBlank((String) state.getValue())) {
                    function1.invoke(kotlin.text.StringsKt.trim((String) state.getValue()).toString());
                }
                return unit;
        }
    }
}
