/*
 * Defers a call of a one-argument function on a fixed String until invoke is called, which makes
 * it usable where a no-argument callback is expected. The kind value is kept but does not change
 * the behavior.
 */
package app.ui.screens3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

// Every kind passes the stored argument to the stored function.
public final class ThunkAction implements Function0 {
    /**
     * Any int value works; values outside 0..8 reach the code after the switch and do the same
     * thing.
     */
    public final int kind;
    public final Function1 function;
    public final String argument;

    /**
     * The arguments come in the order kind, string, function, which differs from the order of the
     * fields.
     */
    public ThunkAction(int n2, String string, Function1 function1) {
        this.kind = n2;
        this.function = function1;
        this.argument = string;
    }

    @Override
    public final Object invoke() {
        Function1 function1;
        switch (this.kind) {
            case 0: {
                function1 = this.function;
                String string = this.argument;
                // Whatever the function returns is discarded and Unit is returned; an exception
                // from the function propagates to the caller of invoke.
                function1.invoke((Object)string);
                return Unit.INSTANCE;
            }
            case 1: {
                function1 = this.function;
                String string = this.argument;
                function1.invoke((Object)string);
                return Unit.INSTANCE;
            }
            case 2: {
                function1 = this.function;
                String string = this.argument;
                function1.invoke((Object)string);
                return Unit.INSTANCE;
            }
            case 3: {
                function1 = this.function;
                String string = this.argument;
                function1.invoke((Object)string);
                return Unit.INSTANCE;
            }
            case 4: {
                function1 = this.function;
                String string = this.argument;
                function1.invoke((Object)string);
                return Unit.INSTANCE;
            }
            case 5: {
                function1 = this.function;
                String string = this.argument;
                function1.invoke((Object)string);
                return Unit.INSTANCE;
            }
            case 6: {
                function1 = this.function;
                String string = this.argument;
                function1.invoke((Object)string);
                return Unit.INSTANCE;
            }
            case 7: {
                function1 = this.function;
                String string = this.argument;
                function1.invoke((Object)string);
                return Unit.INSTANCE;
            }
            case 8: {
                function1 = this.function;
                String string = this.argument;
                function1.invoke((Object)string);
                return Unit.INSTANCE;
            }
        }
        // Reached for every kind outside 0..8, including negative values.
        function1 = this.function;
        String string = this.argument;
        function1.invoke((Object)string);
        return Unit.INSTANCE;
    }
}
