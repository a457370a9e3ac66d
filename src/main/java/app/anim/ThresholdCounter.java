/*
 * Counts reps per frame from two pose checks. The validator must pass for a frame to count. A rep
 * is an open pose followed by a closed one, at most once per 350 ms.
 */
package app.anim;

import java.util.List;

import app.coach.SessionLambda;

public final class ThresholdCounter implements RepCounter {
    public final JacksOpen isOpen;
    public final SessionLambda validator;
    public int count;
    public boolean armed;
    public long elapsed;

    public ThresholdCounter(JacksOpen isOpen, SessionLambda validator) {
        this.isOpen = isOpen;
        this.validator = validator;
        // Starting at 350 lets the first rep count without waiting.
        this.elapsed = 350L;
    }

    @Override
    public Gesture update(List<MarkerPoint> points, long dtMs) {
        elapsed += dtMs;
        if (!(Boolean) validator.invoke(points)) {
            armed = false;
            return Tap.INSTANCE;
        }
        // A rep is a change from open to closed, at most once every 350 ms.
        if ((Boolean) isOpen.invoke(points)) {
            armed = true;
        } else if (armed && elapsed >= 350) {
            armed = false;
            elapsed = 0L;
            count++;
            return Release.INSTANCE;
        } else {
            armed = false;
        }
        return Tap.INSTANCE;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean detect(List<MarkerPoint> points) {
        return (Boolean) validator.invoke(points);
    }
}
