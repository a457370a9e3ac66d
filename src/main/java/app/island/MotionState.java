/*
 * Tracks one animated float as a chain of segments. A StaticMotion holds a fixed value. A
 * SpringMotion moves from its start value and velocity toward its rest value and defers to its
 * next segment for earlier times. valueAt evaluates a chain at a time for position or velocity.
 * positionAt, snapTo and animateTo read or replace the motion field, which is the only state.
 * animateTo samples the current chain at the new start time so the new spring continues from it.
 */
package app.island;

public final class MotionState {
    public static final MotionCompanion Companion = new MotionCompanion();
    public JsonFields motion = new StaticMotion(0.0f);

    public static float valueAt(JsonFields motion, float t, boolean returnVelocity) {
        if (motion instanceof StaticMotion) {
            if (returnVelocity) {
                return 0.0f;
            }
            return ((StaticMotion) motion).value;
        }
        // Any segment other than the two handled types throws CodedException.
        if (!(motion instanceof SpringMotion)) {
            throw new app.core.CodedException(false);
        }
        SpringMotion springMotion = (SpringMotion) motion;
        float startTime = springMotion.startTime;
        float startValue = springMotion.startValue;
        // Before a spring starts, its next segment answers instead. With no next segment, the
        // start value holds with zero velocity.
        if (t < startTime) {
            JsonFields previous = springMotion.next;
            return previous != null ? valueAt(previous, t, returnVelocity) : returnVelocity ? 0.0f : startValue;
        }
        float restValue = springMotion.value;
        float displacement = startValue - restValue;
        float elapsed = t - startTime;
        FlingDecaySpec spec = springMotion.target;
        float velocity = springMotion.startVelocity;
        // damped spring: first is the displacement from the rest value, second the velocity
        kotlin.Pair state;
        if (elapsed <= 0.0f) {
            state = new kotlin.Pair(displacement, velocity);
        } else {
            // The bound is treated as a period: bound 0.5 gives 2π/0.5 ≈ 12.57. The 0.0001 floor
            // keeps a zero or negative bound from dividing by zero.
            float omega = (float) (6.283185307179586 / Math.max(spec.bound, 0.0001f));
            // decayRate acts as a damping ratio clamped at 0 and picks a closed form. Below 1
            // oscillates, exactly 1 is critical, and above 1 decays through two exponentials.
            float damping = Math.max(spec.decayRate, 0.0f);
            if (damping < 1.0f) {
                float dampedOmega = (float) Math.sqrt(1.0f - damping * damping) * omega;
                float decayRate = -damping * omega;
                float decay = (float) Math.exp(decayRate * elapsed);
                float coefficient = (damping * omega * displacement + velocity) / dampedOmega;
                double angle = elapsed * dampedOmega;
                float cos = (float) Math.cos(angle);
                float sin = (float) Math.sin(angle);
                float oscillation = coefficient * sin + displacement * cos;
                // The second value is the time derivative of the first, combining the
                // oscillation's derivative with the decay's.
                state = new kotlin.Pair(decay * oscillation, (coefficient * dampedOmega * cos + -displacement * dampedOmega * sin + decayRate * oscillation) * decay);
            } else if (damping == 1.0f) {
                float decay = (float) Math.exp(-omega * elapsed);
                float slope = omega * displacement + velocity;
                float linear = elapsed * slope + displacement;
                state = new kotlin.Pair(decay * linear, (slope - omega * linear) * decay);
            } else {
                float root = (float) Math.sqrt(damping * damping - 1.0f);
                float negativeOmega = -omega;
                float slowRate = (damping - root) * negativeOmega;
                float fastRate = (damping + root) * negativeOmega;
                // The two coefficients are fitted so that at elapsed 0 the sum equals the start
                // displacement and its derivative equals the start velocity.
                float fastCoefficient = (velocity - slowRate * displacement) / (fastRate - slowRate);
                float slowCoefficient = displacement - fastCoefficient;
                float slowDecay = (float) Math.exp(slowRate * elapsed);
                float fastDecay = (float) Math.exp(elapsed * fastRate);
                state = new kotlin.Pair(fastCoefficient * fastDecay + slowCoefficient * slowDecay, fastCoefficient * fastRate * fastDecay + slowCoefficient * slowRate * slowDecay);
            }
        }
        float offset = ((Number) state.getFirst()).floatValue();
        float rate = ((Number) state.getSecond()).floatValue();
        if (returnVelocity) {
            return rate;
        }
        // Offsets are relative to the rest value, so adding it back yields the absolute position.
        return restValue + offset;
    }

    public final float positionAt(float time) {
        return valueAt(this.motion, time, false);
    }

    public final void snapTo(float value) {
        this.motion = new StaticMotion(value);
    }

    public final void animateTo(float target, float startTime, FlingDecaySpec sp, float initialVelocity) {
        // The new segment starts at startTime plus initialVelocity. Position and velocity are
        // sampled there, so the new spring picks up from the old motion without a jump.
        float time = startTime + initialVelocity;
        JsonFields previous = this.motion;
        float value = valueAt(previous, time, false);
        float velocity = valueAt(previous, time, true);
        // Only when initialVelocity is not positive can the motion settle. For example, value
        // 0.998 toward 1.0 with speed 0.01 is within 0.005 and 0.05, so a static value replaces
        // any spring.
        if (initialVelocity <= 0.0f && Math.abs(value - target) < 0.005f && Math.abs(velocity) < 0.05f) {
            this.motion = new StaticMotion(target);
            return;
        }
        if (initialVelocity > 0.0f) {
            // A spring that began by startTime is copied without its own next, so the new spring's
            // fallback has no further fallback.
            if (previous instanceof SpringMotion) {
                SpringMotion springMotion = (SpringMotion) previous;
                float previousStart = springMotion.startTime;
                if (previousStart <= startTime && springMotion.next != null) {
                    previous = new SpringMotion(previousStart, springMotion.startValue, springMotion.value, springMotion.startVelocity, springMotion.target, null);
                }
            }
        } else {
            // No fallback is kept, so times before the new start read the new spring's start value
            // with zero velocity.
            previous = null;
        }
        this.motion = new SpringMotion(time, value, target, velocity, sp, previous);
    }
}
