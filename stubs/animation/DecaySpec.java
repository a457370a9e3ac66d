// Stands in for Compose's FloatDecayAnimationSpec (androidx.compose.animation.core) under the app's
// name animation.DecaySpec, whose members take their arguments in another order: getBound is the
// absolute velocity threshold, valueAt(start, velocity, nanos), velocityAtTime(nanos, velocity),
// computeDurationNanos(velocity), calcTargetValue(start, velocity).
package animation;

import androidx.compose.animation.core.FloatDecayAnimationSpec;

public interface DecaySpec extends FloatDecayAnimationSpec {
    float getBound();

    float valueAt(float initialValue, float initialVelocity, long playTimeNanos);

    float velocityAtTime(long playTimeNanos, float initialVelocity);

    long computeDurationNanos(float initialVelocity);

    float calcTargetValue(float initialValue, float initialVelocity);

    @Override
    default float getAbsVelocityThreshold() {
        return getBound();
    }

    @Override
    default float getValueFromNanos(long playTimeNanos, float initialValue, float initialVelocity) {
        return valueAt(initialValue, initialVelocity, playTimeNanos);
    }

    @Override
    default float getVelocityFromNanos(long playTimeNanos, float initialValue, float initialVelocity) {
        return velocityAtTime(playTimeNanos, initialVelocity);
    }

    @Override
    default long getDurationNanos(float initialValue, float initialVelocity) {
        return computeDurationNanos(initialVelocity);
    }

    @Override
    default float getTargetValue(float initialValue, float initialVelocity) {
        return calcTargetValue(initialValue, initialVelocity);
    }
}
