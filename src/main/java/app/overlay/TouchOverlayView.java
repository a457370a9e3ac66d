/*
 * Touch view over the island that turns raw pointer events into island actions, using IslandHost's
 * handler, layout state, density and tap targets. A down records the raw position, clears both
 * flags, marks the layout pressed and posts the long-press runnable for 320 ms later. A move
 * beyond the thresholds marks the gesture as moved and cancels that runnable. An up chooses
 * between a swipe up, a swipe down or a tap, and a cancel clears the pressed state. entryAt maps
 * an x position to an island entry for swipes and taps.
 */
package app.overlay;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

import app.chart.StateInitializer;
import app.island.Easing;
import app.island.IslandManager;
import app.island.IslandTapTarget;
import app.island.ItemComparator;
import app.island.ListItemSpec;
import app.island.SortComparator;
import app.app.island.IslandLayoutState;
import app.island.IslandState;
import app.app.island.SplitGeometry;
import app.tasks.ViewRunnable;

/**
 * Touch layer over the island: handles taps, long presses and vertical swipes
 * and routes them to IslandState.
 */
public final class TouchOverlayView extends View {
    /**
     * Raw screen coordinates of the last down; swipes and taps resolve their entry from downX,
     * where the finger landed, not from the up position.
     */
    public float downX;
    public float downY;
    /**
     * Cleared on each down; when true at up, the up is consumed without any tap or swipe handling.
     */
    public boolean longPressed;
    /**
     * Set at most once per gesture, on the first move beyond the thresholds, and cleared only by
     * the next down.
     */
    public boolean moved;
    /**
     * Posted on IslandHost.handler at down; removed on up, on cancel and on the first move beyond
     * the thresholds.
     */
    public final ViewRunnable longPressRunnable = new ViewRunnable(this, 14);

    public TouchOverlayView(Context context) {
        super(context);
    }

    /**
     * Picks the island entry under the given raw x: in split mode a touch past the
     * split point selects the second entry, otherwise the first one.
     */
    public static ListItemSpec entryAt(float x) {
        IslandLayoutState layout = IslandHost.layoutState;
        IslandState mode = IslandManager.getState();
        IslandState split = IslandState.Split;
        ListItemSpec entry = null;
        kotlin.Pair bounds;
        // Split bounds are built only in Split mode; in every other mode the first entry is
        // returned.
        if (mode == split) {
            SplitGeometry geometry = IslandLayoutState.splitGeometry(layout, mode);
            Float start = geometry.start;
            Float end = geometry.end;
            bounds = new kotlin.Pair(start, end);
        } else {
            bounds = null;
        }
        if (bounds != null) {
            float splitStart = ((Number) bounds.getFirst()).floatValue();
            // x becomes a dp offset from the screen center. Example: width 1080, density 3 and x
            // 840 give (840 - 540) / 3 = 100; with split start 102 the threshold is 99, so the
            // second entry is chosen.
            if ((x - IslandHost.screenWidth / 2.0F) / IslandHost.density > splitStart - 3.0F) {
                IslandManager.INSTANCE.getClass();
                ItemComparator key = new ItemComparator(0);
                SortComparator comparator = new SortComparator(key, 0);
                // getOrNull(1) yields null with fewer than two islands, and the code then falls
                // back to the first entry.
                entry = (ListItemSpec) kotlin.collections.CollectionsKt.getOrNull(kotlin.collections.CollectionsKt.sortedWith(IslandManager.islands, comparator), 1);
            }
            if (entry != null) {
                return entry;
            }
        }
        IslandManager.INSTANCE.getClass();
        ItemComparator key = new ItemComparator(0);
        SortComparator comparator = new SortComparator(key, 0);
        // Returns null when there are no islands; callers check for null before using the entry.
        entry = (ListItemSpec) kotlin.collections.CollectionsKt.firstOrNull(kotlin.collections.CollectionsKt.sortedWith(IslandManager.islands, comparator));
        return entry;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // 0 = down, 1 = up, 2 = move, 3 = cancel, 4 = outside
        int actionMasked = event.getActionMasked();
        ViewRunnable pendingLongPress = longPressRunnable;
        // The nested checks test actions 1, 2, 3 and 4 in turn; action 0 (down) is handled in the
        // final else.
        if (actionMasked != 0) {
            IslandState expanded = IslandState.Expanded;
            if (actionMasked != 1) {
                if (actionMasked != 2) {
                    if (actionMasked != 3) {
                        if (actionMasked == 4) {
                            // a touch outside collapses an expanded island
                            IslandManager.INSTANCE.getClass();
                            if (IslandManager.getState() == expanded) {
                                IslandManager.runOnMain(new StateInitializer(7));
                            }
                            return false;
                        }
                    } else {
                        // A cancel clears the long press and pressed state without running any
                        // action, then returns true at the end.
                        IslandHost.handler.removeCallbacks(pendingLongPress);
                        IslandHost.layoutState.setPressed(false);
                    }
                } else if (!moved
                        && (Math.abs(event.getRawY() - downY) > 14 * IslandHost.density
                        || Math.abs(event.getRawX() - downX) > 22 * IslandHost.density)) {
                    // Example with density 3: the gesture becomes a move after 42 px vertically or
                    // 66 px horizontally.
                    moved = true;
                    IslandHost.handler.removeCallbacks(pendingLongPress);
                }
            } else {
                // These resets happen before the long-press check, so pressed state clears even
                // when the long press fired.
                IslandHost.handler.removeCallbacks(pendingLongPress);
                IslandHost.layoutState.setPressed(false);
                if (longPressed) {
                    return true;
                }
                // Positive values mean the finger moved down; the value is measured from downY in
                // dp.
                float dragDp = (event.getRawY() - downY) / IslandHost.density;
                IslandManager.INSTANCE.getClass();
                int isExpanded;
                if (IslandManager.getState() == expanded) {
                    isExpanded = 1;
                } else {
                    isExpanded = 0;
                }
                boolean wasMoved = moved;
                // A move of more than 14 dp up while expanded posts StateInitializer(7), and one
                // of more than 14 dp down while not expanded expands the entry under downX. A
                // moved gesture below 14 dp, or a mostly horizontal one, does nothing.
                if (wasMoved && isExpanded != 0 && dragDp < -14.0F) {
                    IslandManager.runOnMain(new StateInitializer(7));
                } else if (wasMoved && isExpanded == 0 && dragDp > 14.0F) {
                    ListItemSpec swiped = entryAt(downX);
                    if (swiped != null) {
                        IslandManager.expandIsland(swiped.id);
                    }
                } else if (!wasMoved) {
                    Object none = null;
                    if (isExpanded != 0) {
                        // If rootView is null, the location stays 0,0 and raw coordinates are used
                        // as local ones.
                        int[] location = new int[2];
                        View root = IslandHost.rootView;
                        if (root != null) {
                            root.getLocationOnScreen(location);
                        }
                        Easing targets = IslandHost.tapTargets;
                        float localX = event.getRawX() - location[0];
                        float localY = event.getRawY() - location[1];
                        ArrayList list = targets.targets;
                        // walk the tap targets from the last registered one backwards
                        ListIterator reversed = list.listIterator(list.size());
                        // When the island is expanded, this loop always returns, so the entry
                        // lookup below runs only for a non-moved up while not expanded.
                        while (true) {
                            if (!reversed.hasPrevious()) {
                                IslandManager.INSTANCE.getClass();
                                ListItemSpec active = IslandManager.getCurrentIsland();
                                // When no target contains the point, the current island's actionA
                                // runs if it has one; otherwise StateInitializer(7) is posted.
                                if ((active != null ? active.actionA : none) != null) {
                                    performHapticFeedback(3);
                                    active.actionA.invoke();
                                    return true;
                                }
                                IslandManager.runOnMain(new StateInitializer(7));
                                return true;
                            }
                            IslandTapTarget target = (IslandTapTarget) reversed.previous();
                            androidx.compose.ui.layout.LayoutCoordinates coordinates = target.coordinates;
                            if (coordinates == null || !coordinates.isAttached()) {
                                continue;
                            }
                            // Bounds are taken in root coordinates and compared with the point
                            // relative to rootView's screen location.
                            androidx.compose.ui.geometry.Rect bounds = androidx.compose.ui.layout.LayoutCoordinatesKt.findRootCoordinates(coordinates).localBoundingBoxOf(coordinates, true);
                            // Each target gets an 8-unit margin on every side; the left and top
                            // edges are inclusive and the right and bottom edges exclusive.
                            float left = bounds.getLeft() - 8.0F;
                            float top = bounds.getTop() - 8.0F;
                            float right = bounds.getRight() + 8.0F;
                            float bottom = bounds.getBottom() + 8.0F;
                            long point = androidx.compose.ui.geometry.OffsetKt.Offset(localX, localY);
                            if (F0.c_2.e(point) >= left && F0.c_2.e(point) < right
                                    && F0.c_2.f(point) >= top && F0.c_2.f(point) < bottom) {
                                target.onTap.invoke();
                                performHapticFeedback(3);
                                return true;
                            }
                        }
                    }
                    // An entry with a tertiary value is expanded; otherwise its actionA, if set,
                    // runs directly.
                    ListItemSpec tapped = entryAt(downX);
                    performHapticFeedback(3);
                    if ((tapped != null ? tapped.tertiary : none) != null) {
                        IslandManager.expandIsland(tapped.id);
                    } else if (tapped != null) {
                        kotlin.jvm.functions.Function0 action = tapped.actionA;
                        if (action != null) {
                            action.invoke();
                        }
                    }
                }
            }
        } else {
            // Raw coordinates are used so that positions stay comparable with later raw move and
            // up events.
            downX = event.getRawX();
            downY = event.getRawY();
            longPressed = false;
            moved = false;
            IslandManager state = IslandManager.INSTANCE;
            StateInitializer pressUpdate = new StateInitializer(6);
            state.getClass();
            IslandManager.runOnMain(pressUpdate);
            IslandHost.layoutState.setPressed(true);
            // If the finger lifts or moves before 320 ms, the runnable is removed and never runs.
            IslandHost.handler.postDelayed(pendingLongPress, 320L);
        }
        // Returning true for every action except an outside touch keeps the rest of the gesture's
        // events coming to this view.
        return true;
    }
}
