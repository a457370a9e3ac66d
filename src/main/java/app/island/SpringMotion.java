/*
 * An immutable spring segment read by MotionState.valueAt. From startTime it moves from startValue
 * with startVelocity toward value under the target spec. Its next segment answers for earlier
 * times.
 */
package app.island;

public final class SpringMotion extends JsonFields {
    public final JsonFields next;
    public final float startTime;
    public final float startValue;
    public final float startVelocity;
    public final FlingDecaySpec target;
    public final float value;

    public SpringMotion(float startTime, float startValue, float value, float startVelocity, FlingDecaySpec sp, JsonFields next) {
        this.startTime = startTime;
        this.startValue = startValue;
        this.value = value;
        this.startVelocity = startVelocity;
        this.target = sp;
        this.next = next;
    }
}
