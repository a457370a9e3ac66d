/*
 * Runs in two steps keyed by taskId: id 0 submits a new id-1 task for the same item to the
 * executor from getMainHandlerDispatcher, and any other id calls load() on the item unless its
 * loaded flag is already true.
 */
package app.dispatch;

import app.ui.components2.ThinkingOrbsKt;

public final class DelayedTask implements Runnable {
    public final int taskId;
    public final ItemBinding item;

    public DelayedTask(ItemBinding ItemBinding, int i) {
        this.taskId = i;
        this.item = ItemBinding;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                ItemBinding doLoad = this.item;
                // Re-posts itself as task 1 on the dispatcher's executor.
                ThinkingOrbsKt.getMainHandlerDispatcher().execute(new DelayedTask(doLoad, 1));
                return;
            default:
                ItemBinding item2 = this.item;
                if (!item2.loaded) {
                    item2.load();
                    return;
                }
                return;
        }
    }
}
