package app.ui.screens3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The chat input field's value change (used by ChatInputContent2, which remembers it per dictating
 * flag and callback): while the bar is dictating the field shows the spoken words and typed changes
 * are dropped; otherwise each new text goes to onValueChange. kind 0 is the only form its caller
 * builds.
 */
public final class Bubble implements Function1 {
    public final boolean dictating;
    public final Function1 onValueChange;
    public final int kind;

    public Bubble(boolean dictating, Function1 onValueChange, int kind) {
        this.dictating = dictating;
        this.onValueChange = onValueChange;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (!this.dictating) {
            this.onValueChange.invoke((String) value);
        }
        return Unit.INSTANCE;
    }
}
