/*
 * Builds a no-argument submit callback from two state holders and a two-argument handler. Kind 0
 * passes the trimmed text and the item list, and any other kind passes the input state's number as
 * an int and the list's size.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TrimmedSubmitAction implements Function0 {
    public final int kind;
    public final MutableState $input$delegate;
    public final MutableState $items$delegate;
    public final Function2 $onSubmit;

    public TrimmedSubmitAction(Function2 function2, MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.$onSubmit = function2;
        this.$input$delegate = mutableState;
        this.$items$delegate = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // trim drops leading and trailing whitespace, so "  milk " arrives as "milk"; an
                // input of only spaces is still submitted, as an empty string.
                String strM2 = kotlin.text.StringsKt.trim((String) this.$input$delegate.getValue()).toString();
                List items = (List) this.$items$delegate.getValue();
                this.$onSubmit.invoke(strM2, items);
                break;
            default:
                // In this branch the input state must hold a Number, and only the list's count is
                // passed, not the list itself.
                Integer valueOf = ((Number) this.$input$delegate.getValue()).intValue();
                Integer numValueOf = Integer.valueOf(((List) this.$items$delegate.getValue()).size());
                this.$onSubmit.invoke(valueOf, numValueOf);
                break;
        }
        return Unit.INSTANCE;
    }
}
