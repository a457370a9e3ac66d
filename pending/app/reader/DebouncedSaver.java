package app.reader;

import app.collections.TapCounter;

import app.player.PlayerStateHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Set;

/**
 * Both kind branches do exactly the same thing.
 */
public final class DebouncedSaver implements Function0 {
    public final int kind;
    public final BlockLocator locator;
    public final TapCounter flag;
    public final Function1 callback;
    public final PlayerStateHolder store;

    public DebouncedSaver(
        BlockLocator locator,
        TapCounter flag,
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
        switch (this.kind) {
            case 0:
                this.locator.lastQueryTime = System.currentTimeMillis();
                // The callback fires only when pending is zero or more. pending is then set to −1,
                // so a repeat call with no new pending value only refreshes lastQueryTime. If the
                // callback throws, pending keeps its value.
                if (this.flag.pending >= 0) {
                    Set selected = this.store.getSelected();
                    this.callback.invoke(selected);
                }
                this.flag.pending = -1;
                return Unit.INSTANCE;

            default:
                this.locator.lastQueryTime = System.currentTimeMillis();
                if (this.flag.pending >= 0) {
                    Set selected = this.store.getSelected();
                    this.callback.invoke(selected);
                }
                this.flag.pending = -1;
                return Unit.INSTANCE;
        }
    }
}
