/*
 * Stamps the locator's lastQueryTime with the current clock, passes the store's selected set to
 * the callback when the shared flag is non-negative, then sets the flag to -1. Because the flag is
 * an IntRef shared with whoever built this object, a second call does nothing until that holder
 * sets the flag back to zero or above.
 */
package app.reader;

import kotlin.jvm.internal.Ref.IntRef;

import app.state.PlayerStateHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Set;

public final class DebouncedSaver implements Function0 {
    public final int kind;
    public final BlockLocator locator;
    public final IntRef flag;
    public final Function1 callback;
    public final PlayerStateHolder store;

    public DebouncedSaver(
        BlockLocator locator,
        IntRef flag,
        Function1 callback,
        PlayerStateHolder store,
        int kind
    ) {
        this.kind = kind;
        this.locator = locator;
        this.flag = flag;
        this.callback = callback;
        this.store = store;
    }

    @Override
    public final Object invoke() {
        // Every kind value runs the same three steps, so the chosen kind does not change the
        // outcome.
        switch (this.kind) {
            case 0:
                this.locator.lastQueryTime = System.currentTimeMillis();
                if (this.flag.element >= 0) {
                    Set selected = this.store.getSelected();
                    this.callback.invoke(selected);
                }
                this.flag.element = -1;
                return Unit.INSTANCE;

            default:
                this.locator.lastQueryTime = System.currentTimeMillis();
                if (this.flag.element >= 0) {
                    Set selected = this.store.getSelected();
                    this.callback.invoke(selected);
                }
                this.flag.element = -1;
                return Unit.INSTANCE;
        }
    }
}
