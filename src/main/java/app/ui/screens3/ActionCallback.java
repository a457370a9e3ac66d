package app.ui.screens3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A tap callback bound to its item (lost from the first commit; written from its caller, the skills
 * grid's card, which builds it as kind 5 with the grid's onTap and the card's skill): invoking it
 * hands the item to the callback. kind only tells the call sites apart.
 */
public final class ActionCallback implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Object item;

    public ActionCallback(int kind, Function1 callback, Object item) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.item);
        return Unit.INSTANCE;
    }
}
