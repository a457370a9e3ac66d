/*
 * Runnable that calls IslandManager.removeIsland with its entry's id when it runs. Both kind
 * values do the same, and IslandShowTask posts kind 0 on the manager's handler for timed hiding.
 */
package app.island;

public final class IslandTask implements Runnable {
    public final int kind;
    public final ListItemSpec entry;

    public IslandTask(ListItemSpec spec, int i) {
        this.kind = i;
        this.entry = spec;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                IslandManager.INSTANCE.getClass();
                IslandManager.removeIsland(this.entry.id);
                break;
            default:
                IslandManager.INSTANCE.getClass();
                IslandManager.removeIsland(this.entry.id);
                break;
        }
    }
}
