/*
 * Counts reps from pose landmarks, one update call per frame with the milliseconds since the last
 * frame. Each call reads a joint angle from whichever of two index triples is more visible. It
 * returns Release on the frame a rep completes and Tap on every other frame. Count, arming, hold
 * time and cooldown persist across calls, so each tracked stream needs its own instance.
 */
package app.anim;

import java.util.List;

import kotlin.Triple;
import kotlin.jvm.functions.Function1;

public final class StepDetector implements RepCounter {
    public final Triple firstIndices;
    public final Triple secondIndices;
    public final float lowThreshold;
    public final float highThreshold;
    public final Function1 positionCheck;
    public int count;
    public boolean armed;
    public long holdTime;
    public long elapsed;

    public StepDetector(Triple primaryJoint, Triple secondaryJoint, float startThreshold, float restThreshold, Function1 inPos) {
        this.firstIndices = primaryJoint;
        this.secondIndices = secondaryJoint;
        this.lowThreshold = startThreshold;
        this.highThreshold = restThreshold;
        this.positionCheck = inPos;
        // Starting at 350 satisfies the cooldown, so the first rep can count at once.
        this.elapsed = 350L;
    }

    @Override
    public Gesture update(List<MarkerPoint> points, long dtMs) {
        elapsed += dtMs;
        // Leaving position drops the arming and hold time, so a half-finished rep cannot complete
        // after re-entering. elapsed keeps growing during this.
        if (!(Boolean) positionCheck.invoke(points)) {
            armed = false;
            holdTime = 0L;
            return Tap.INSTANCE;
        }
        Triple tripleA = firstIndices;
        int first = ((Number) tripleA.getFirst()).intValue();
        int second = ((Number) tripleA.getSecond()).intValue();
        int third = ((Number) tripleA.getThird()).intValue();
        Triple tripleB = secondIndices;
        int first2 = ((Number) tripleB.getFirst()).intValue();
        int second2 = ((Number) tripleB.getSecond()).intValue();
        int third2 = ((Number) tripleB.getThird()).intValue();
        // Measure the angle on whichever joint triple is more visible.
        float visA = ((MarkerPoint) points.get(first)).visibility + ((MarkerPoint) points.get(second)).visibility + ((MarkerPoint) points.get(third)).visibility;
        float visB = ((MarkerPoint) points.get(first2)).visibility + ((MarkerPoint) points.get(second2)).visibility + ((MarkerPoint) points.get(third2)).visibility;
        // Equal sums pick the second triple; for example, 2.1 against 2.1 measures at the second.
        float angle = (visB >= visA ? PoseUtils.angleAt((MarkerPoint) points.get(first2), (MarkerPoint) points.get(second2), (MarkerPoint) points.get(third2)) : PoseUtils.angleAt((MarkerPoint) points.get(first), (MarkerPoint) points.get(second), (MarkerPoint) points.get(third)));
        // A rep counts once the angle has stayed below the low threshold for 80 ms and then rises
        // above the high one, at most once every 350 ms.
        if (angle < lowThreshold) {
            armed = true;
            holdTime += dtMs;
        } else if (angle > highThreshold && armed && holdTime >= 80 && elapsed >= 350) {
            armed = false;
            holdTime = 0L;
            elapsed = 0L;
            count++;
            return Release.INSTANCE;
        } else if (angle > highThreshold) {
            armed = false;
            holdTime = 0L;
        }
        return Tap.INSTANCE;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean detect(List<MarkerPoint> points) {
        // Checks position only, without touching counting state.
        return (Boolean) positionCheck.invoke(points);
    }
}
