package app.ui.screens3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A tap that hands a fixed number to a callback: kind 3 is the cap sheet's confirm button (CapSheetContent), which
 * hands the picked minutes to the sheet's onCap. The kind only tells the call sites apart.
 */
public final class IntCallbackAction implements Function0 {
    public final Function1 callback;
    public final int value;
    public final int kind;

    public IntCallbackAction(Function1 callback, int value, int kind) {
        this.callback = callback;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.value);
        return Unit.INSTANCE;
    }
}
