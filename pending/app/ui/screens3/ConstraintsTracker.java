/*
 * Checks a work spec against an ordered list of constraint controllers and logs the ones that
 * block it. The same list also serves as a cue source with a single event at time 0, and as a
 * grouping source whose elements are keyed through ContactsScreenKt.categoryOf on a ContactItem's
 * relationship.
 */
package app.ui.screens3;

import app.compose.util.WorkRequestSpec;
import app.dashboard.ContactItem;
import app.work.constraints.Logger2;
import collections.CollectionUtils;
import kotlin.collections.Grouping;
import constraints.ConstraintController;
import constraints.NetworkMeteredController;
import constraints.NetworkNotRoamingController;
import constraints.StateConstraintController;
import data.flow.ControllerNameTransform;
import data.flow.TrackerTags;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import mediautil.Assertions;
import subtitle.Subtitle;
import trackers.Trackers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ConstraintsTracker implements Grouping, Subtitle {
    /**
     * Stored as given and shared by every method; its order sets the order of names in the debug
     * log.
     */
    public final List controllers;

    public ConstraintsTracker(List list) {
        this.controllers = list;
    }

    /**
     * Builds seven default controllers, and the network state tracker feeds four of them.
     */
    public ConstraintsTracker(Trackers trackers) {
        Intrinsics.checkNotNullParameter(trackers, "trackers");
        List list = CollectionsKt.listOf(new ConstraintController[]{(ConstraintController)(new StateConstraintController(trackers.batteryChargingTracker, 0)), (ConstraintController)(new StateConstraintController(trackers.batteryNotLowTracker)), (ConstraintController)(new StateConstraintController(trackers.storageNotLowTracker, 4)), (ConstraintController)(new StateConstraintController(trackers.networkStateTracker, 2)), (ConstraintController)(new StateConstraintController(trackers.networkStateTracker, 3)), (ConstraintController)(new NetworkNotRoamingController(trackers.networkStateTracker)), (ConstraintController)(new NetworkMeteredController(trackers.networkStateTracker))});
        this.controllers = list;
    }

    @Override
    public int getNextEventTimeIndex(long position) {
        int index;
        // Only a negative position comes before the single event at time 0; any position at or
        // after 0 gets -1.
        if(position < 0L) {
            index = 0;
        } else {
            index = -1;
        }

        return index;
    }

    @Override
    public long getEventTime(int index) {
        // Index 0 is the only valid index, since getEventTimeCount returns 1.
        Assertions.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public List getCues(long timeUs) {
        List cues;
        // From time 0 on, the cues are the live controller list itself.
        if(timeUs >= 0L) {
            cues = this.controllers;
        } else {
            cues = Collections.emptyList();
        }

        return cues;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public Iterator sourceIterator() {
        return this.controllers.iterator();
    }

    @Override
    public Object keyOf(Object obj) {
        return ContactsScreenKt.categoryOf(((ContactItem) obj).relationship);
    }

    public boolean areConstraintsMet(WorkRequestSpec spec) {
        List unmet = new ArrayList();
        Iterator iterator = this.controllers.iterator();

        while(iterator.hasNext()) {
            Object controller = iterator.next();
            ConstraintController typedController = (ConstraintController)controller;

            // A controller counts only when the work uses its constraint and the current state violates it.
            boolean constrained = typedController.hasConstraint(spec);
            // readSystemState runs only for constraints the work uses, so a spec with no
            // constraints returns true without reading any state.
            if(constrained) {
                constrained = typedController.isConstrained(typedController.tracker.readSystemState());
                if(constrained) {
                    unmet.add(controller);
                }
            }
        }

        // With two unmet controllers the message names both, joined through
        // ControllerNameTransform.
        if(!unmet.isEmpty()) {
            Logger2.getInstance().debug(TrackerTags.TAG, "Work " + spec.id + " constrained by " + CollectionUtils.joinToString(unmet, (CharSequence)null, (CharSequence)null, (CharSequence)null, ControllerNameTransform.INSTANCE, 31));
        }

        // An empty controller list also yields true.
        return unmet.isEmpty();
    }
}
