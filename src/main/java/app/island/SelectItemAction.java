/*
 * Runs a callback and then an island action for itemId. Kind 0 allows a null callback and posts an
 * IslandAction through runOnMain. Every other kind calls the callback without a null check, so it
 * needs a non-null callback, and then calls expandIsland directly.
 */
package app.island;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SelectItemAction implements Function0 {
    public final int kind;
    public final Function0 callback;
    public final String itemId;

    public SelectItemAction(Function0 callback, String itemId, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.itemId = itemId;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                if (this.callback != null) {
                    this.callback.invoke();
                }
                IslandManager.runOnMain(new IslandAction(this.itemId, 0));
                return Unit.INSTANCE;
            default:
                this.callback.invoke();
                IslandManager.expandIsland(this.itemId);
                return Unit.INSTANCE;
        }
    }
}
