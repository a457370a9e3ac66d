/*
 * No-argument action that hands two stored ints to the callback $onDone, in a form chosen by
 * variant. How $onDone is cast depends on variant. Variants 0 and 1 need a one-argument function,
 * and any other variant needs a two-argument one, or invoke throws ClassCastException.
 */
package app.mast;

public final class IntOpAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final kotlin.Function $onDone;
    public final int $a;
    public final int $b;

    public IntOpAction(kotlin.Function onDone, int a, int b, int variant) {
        this.variant = variant;
        this.$onDone = onDone;
        this.$a = a;
        this.$b = b;
    }

    @Override
    public final Object invoke() {
        // 0 reports a - b, 1 reports a + b, any other variant passes both values on
        switch (this.variant) {
            case 0:
                // Plain int arithmetic wraps on overflow. For example, Integer.MIN_VALUE minus 1
                // gives Integer.MAX_VALUE.
                Integer difference = Integer.valueOf(this.$a - this.$b);
                ((kotlin.jvm.functions.Function1) this.$onDone).invoke(difference);
                return kotlin.Unit.INSTANCE;
            case 1:
                Integer sum = Integer.valueOf(this.$a + this.$b);
                ((kotlin.jvm.functions.Function1) this.$onDone).invoke(sum);
                return kotlin.Unit.INSTANCE;
            default:
                Integer first = Integer.valueOf(this.$a);
                Integer second = Integer.valueOf(this.$b);
                ((kotlin.jvm.functions.Function2) this.$onDone).invoke(first, second);
                return kotlin.Unit.INSTANCE;
        }
    }
}
