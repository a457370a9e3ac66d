package app.ui.screens3;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The span of one item of a lazy grid's itemsIndexed (used by its one construction, the schedule grid's today
 * section in SageLambda kind 1, and the itemsIndexed form it stands in): given the span scope and the index, hands
 * the section's span function the scope, the index and the item at that index, and returns its span. Kind 0 is the
 * only kind constructed.
 */
public final class SectionItemContent implements Function2 {
    public final int kind;
    public final Function3 span;
    public final List items;

    public SectionItemContent(int kind, Function3 span, List items) {
        this.kind = kind;
        this.span = span;
        this.items = items;
    }

    @Override
    public final Object invoke(Object scope, Object index) {
        return this.span.invoke(scope, index, this.items.get(((Number) index).intValue()));
    }
}
