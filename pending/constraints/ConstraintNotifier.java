/*
 * Turns each tracked value into an event and sends it to a flow. When the controller's isViolated
 * returns true, it sends a ConstraintsMet carrying getThreshold; otherwise it sends the shared
 * ConstraintsUnmet instance.
 */
package constraints;

import data.flow.ConstraintsEvent;
import data.flow.ConstraintsMet;
import data.flow.ConstraintsUnmet;
import kotlinx.coroutines.flow.FlowCollector;
import flows.MutableFlow;

public final class ConstraintNotifier {
    public final ConstraintController controller;
    public final FlowCollector callback;

    public ConstraintNotifier(ConstraintController controller, FlowCollector callback) {
        this.controller = controller;
        this.callback = callback;
    }

    public final void notifyValue(Object attr_value) {
        ConstraintController current = this.controller;
        ConstraintsEvent event;
        if (current.isViolated(attr_value)) {
            event = new ConstraintsMet(current.getThreshold());
        } else {
            event = ConstraintsUnmet.INSTANCE;
        }
        // The callback must be a MutableFlow at runtime or this cast throws ClassCastException; a
        // null callback passes the cast, and the getClass call below then throws
        // NullPointerException before send runs.
        MutableFlow flow = (MutableFlow) this.callback;
        flow.getClass();
        flow.send(event);
    }
}
