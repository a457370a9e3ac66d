/*
 * Shows or refreshes an island entry in IslandManager's shared static state. The entry is upserted
 * by id into the islands list, and any runnable pending for that id is cancelled. If a hide delay
 * is set, a new timed removal is posted. Finally the current id, the collapsed flag and the
 * auto-hide task are adjusted according to the expand and keep-alive options.
 */
package app.island;

import androidx.compose.runtime.snapshots.SnapshotStateList;


import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import global.tar.greatsage.data.CrashNotes;

import java.util.HashMap;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class IslandShowTask implements Function0 {
    public final ListItemSpec island;
    public final long hideDelayMs;
    public final boolean expanded;
    public final boolean persistent;
    public final long delayMs;

    /**
     * A hideDelay of zero or less means no timed removal. The delay value is used only in the
     * collapsed keep-alive path, as the auto-hide delay.
     */
    public IslandShowTask(ListItemSpec entry, long hideDelay, boolean expand, boolean keepAlive, long delay) {
        this.island = entry;
        this.hideDelayMs = hideDelay;
        this.expanded = expand;
        this.persistent = keepAlive;
        this.delayMs = delay;
    }

    @Override
    public final Object invoke() {
        CrashNotes.INSTANCE.mark("island + " + this.island.id);
        SnapshotStateList list = IslandManager.islands;
        String str = this.island.id;
        // Linear search for an entry with the same id; i ends as that entry's index, or -1 if none
        // matches.
        Iterator iterator = list.iterator();
        int i = 0;
        while (true) {
            if (!iterator.hasNext()) {
                i = -1;
                break;
            }
            if (Intrinsics.areEqual(((ListItemSpec) iterator.next()).id, str)) {
                break;
            }
            i++;
        }
        if (i >= 0) {
            // An existing id is replaced in place, so the entry keeps its position in the list.
            list.set(i, this.island);
        } else {
            // A new id records the current generation and then advances the counter. The first new
            // entry gets the starting value, and the next one gets one more.
            IslandManager.lastEvents.put(str, IslandManager.generation++);
            list.add(this.island);
        }
        HashMap hashMap = IslandManager.pendingShows;
        // Removing the old runnable from both pendingShows and the handler stops an earlier hide
        // timer from removing the refreshed entry.
        Runnable runnable = (Runnable) hashMap.remove(str);
        if (runnable != null) {
            IslandManager.INSTANCE.getClass();
            IslandManager.getHandler().removeCallbacks(runnable);
        }
        long j = this.hideDelayMs;
        // IslandTask kind 0 removes the entry by id after the delay. It is stored under the id so
        // that the next show for that id can cancel it.
        if (j > 0) {
            IslandTask eventTask = new IslandTask(this.island, 0);
            hashMap.put(str, eventTask);
            IslandManager.INSTANCE.getClass();
            IslandManager.getHandler().postDelayed(eventTask, j);
        }
        IslandManager.INSTANCE.getClass();
        IslandManager.scheduleDismiss(this.island);
        DelayedTask autoHide = IslandManager.autoHideTask;
        // Both this path and the collapsed path need a non-null tertiary. Expanding takes the
        // current slot at once and cancels auto-hide.
        if (this.expanded && this.island.tertiary != null) {
            IslandManager.setCurrentId(str);
            IslandManager.collapsed = false;
            IslandManager.getHandler().removeCallbacks(autoHide);
        } else if (this.persistent && this.island.tertiary != null && (IslandManager.currentId.getValue() == null || IslandManager.collapsed)) {
            IslandManager.setCurrentId(str);
            IslandManager.collapsed = true;
            IslandManager.getHandler().removeCallbacks(autoHide);
            IslandManager.getHandler().postDelayed(autoHide, this.delayMs);
        } else if (this.persistent) {
            com.google.mediapipe.tasks.components.containers.a_2.s(IslandManager.version, 1);
        }
        return Unit.INSTANCE;
    }
}
