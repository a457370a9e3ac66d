/*
 * Accumulates the time that frames spend matching a pose predicate and turns it into a count of
 * whole seconds. Each update asks the predicate about its frame, adds dtMs on a match and returns
 * a Hold with the running total. detect asks the same question without touching the total.
 */
package app.anim;

import java.util.List;

/**
 * Counts held positions: the time during which the detector matches is accumulated,
 * and the count is the number of whole seconds held.
 */
public final class TimedRepCounter implements RepCounter {

    public final kotlin.jvm.internal.FunctionReferenceImpl detector;
    /**
     * Sum of dtMs over matching frames; nothing in this class resets it.
     */
    public long elapsedMillis;

    public TimedRepCounter(kotlin.jvm.functions.Function1 inPos) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inPos, "inPos");
        // inPos is cast to FunctionReferenceImpl, so it must be a function reference; any other
        // Function1 fails here with ClassCastException.
        this.detector = (kotlin.jvm.internal.FunctionReferenceImpl) inPos;
    }

    @Override
    public Gesture update(List f, long dtMs) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(f, "f");
        if (((Boolean) ((kotlin.jvm.functions.Function1) this.detector).invoke(f)).booleanValue()) {
            this.elapsedMillis += dtMs;
        }
        // The Hold carries the total even when this frame did not match.
        return new Hold(this.elapsedMillis);
    }

    @Override
    public boolean detect(List f) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(f, "f");
        return ((Boolean) ((kotlin.jvm.functions.Function1) this.detector).invoke(f)).booleanValue();
    }

    @Override
    public int getCount() {
        // Integer division truncates, so 2999 ms counts as 2.
        return (int) (elapsedMillis / 1000L);
    }
}
