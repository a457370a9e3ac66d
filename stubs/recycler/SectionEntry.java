// Stands in for: RecyclerView's prefetch task (androidx.recyclerview.widget.GapWorker.Task), which
// ItemComparator kind 1 orders the way GapWorker does (tasks with a view first, then the ones needed
// next frame, then by velocity, then by distance) under the names recycler.SectionEntry, view, pinned,
// position and order. The library class is package-private, out of reach of the app's packages, so
// this holds the same fields under the names the comparator reads.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public class SectionEntry {
    /** The task's RecyclerView (GapWorker.Task.view). */
    public RecyclerView view;
    /** Needed for the next frame (GapWorker.Task.neededNextFrame). */
    public boolean pinned;
    /** The view's velocity (GapWorker.Task.viewVelocity). */
    public int position;
    /** Distance to the item (GapWorker.Task.distanceToItem). */
    public int order;
}
