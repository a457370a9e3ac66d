/*
 * Zero-argument action that forwards a boolean to a one-argument callback and always returns Unit.
 * The kind chosen at construction decides whether the captured flag is passed as is or inverted.
 * Kinds 0 and 1 pass flag unchanged. Every other kind, including any value past 8, passes !flag.
 */
package app.ui.screens3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class BooleanCallbackAction implements Function0 {
    /**
     * Selects the branch in invoke. Only 0 and 1 differ from the default inversion, so a new kind
     * that needs the raw flag needs its own case.
     */
    public final int kind;
    public final Function1 callback;
    public final boolean flag;

    public BooleanCallbackAction(Function1 callback, boolean flag, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Example: with flag true this branch calls callback(true), while kind 2 with the
                // same flag calls callback(false).
                Boolean newValue = flag;
                callback.invoke(newValue);
                return Unit.INSTANCE;
            }
            case 1: {
                Boolean value = flag;
                callback.invoke(value);
                return Unit.INSTANCE;
            }
            case 2: {
                Boolean newValue = !flag;
                callback.invoke(newValue);
                return Unit.INSTANCE;
            }
            case 3: {
                Boolean newValue = !flag;
                callback.invoke(newValue);
                return Unit.INSTANCE;
            }
            case 4: {
                Boolean newValue = !flag;
                callback.invoke(newValue);
                return Unit.INSTANCE;
            }
            case 5: {
                Boolean newValue = !flag;
                callback.invoke(newValue);
                return Unit.INSTANCE;
            }
            case 6: {
                Boolean newValue = !flag;
                callback.invoke(newValue);
                return Unit.INSTANCE;
            }
            case 7: {
                Boolean newValue = !flag;
                callback.invoke(newValue);
                return Unit.INSTANCE;
            }
            case 8: {
                Boolean newValue = !flag;
                callback.invoke(newValue);
                return Unit.INSTANCE;
            }
            default: {
                Boolean newValue = !flag;
                callback.invoke(newValue);
                return Unit.INSTANCE;
            }
        }
    }
}
