/*
 * Zero-argument callback that hands the key of a SnowStation to a one-argument handler. Every kind
 * runs the same steps, so kind does not change the effect. source.key is read on each invoke, not
 * when the lambda is built.
 */
package app.ui2;

import app.scene3.SnowStation;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringActionLambda implements Function0 {
    public final int kind;
    public final Function1 handler;
    public final SnowStation source;

    public StringActionLambda(Function1 handler, SnowStation source, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                String key = source.key;
                handler.invoke(key);
                return Unit.INSTANCE;
            case 1:
                String key2 = source.key;
                handler.invoke(key2);
                return Unit.INSTANCE;
            default:
                String key3 = source.key;
                handler.invoke(key3);
                return Unit.INSTANCE;
        }
    }
}
