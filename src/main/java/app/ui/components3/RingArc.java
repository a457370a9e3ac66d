/*
 * Immutable value describing one arc on a ring: ring index, start and sweep angles, two velocity
 * values and a rotation speed. It gives field-by-field equality, a hash consistent with that
 * equality, and a toString that lists every field.
 */
package app.ui.components3;

public final class RingArc {
    public final int ringIndex;
    public final float startAngle;
    public final float sweepAngle;
    public final float velocityAngle;
    public final float velocityOutward;
    public final float rotationSpeed;

    public RingArc(int ringIndex, float startAngle, float sweepAngle, float velocityAngle, float velocityOutward, float rotationSpeed) {
        this.ringIndex = ringIndex;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
        this.velocityAngle = velocityAngle;
        this.velocityOutward = velocityOutward;
        this.rotationSpeed = rotationSpeed;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RingArc)) {
            return false;
        }
        RingArc ringArc = (RingArc) obj;
        if (this.ringIndex != ringArc.ringIndex) {
            return false;
        }
        // Float.compare rather than == treats NaN as equal to itself and keeps 0.0 apart from
        // -0.0, which matches how Float.hashCode treats those values.
        if (Float.compare(this.startAngle, ringArc.startAngle) != 0) {
            return false;
        }
        if (Float.compare(this.sweepAngle, ringArc.sweepAngle) != 0) {
            return false;
        }
        if (Float.compare(this.velocityAngle, ringArc.velocityAngle) != 0) {
            return false;
        }
        if (Float.compare(this.velocityOutward, ringArc.velocityOutward) != 0) {
            return false;
        }
        return Float.compare(this.rotationSpeed, ringArc.rotationSpeed) == 0;
    }

    public final int hashCode() {
        // Starting from ringIndex times 31, each float from startAngle through velocityOutward is
        // folded in with multiplier 31 through L0.L_2.d, and the rotationSpeed hash is added last.
        return Float.hashCode(this.rotationSpeed) + L0.L_2.d(this.velocityOutward, L0.L_2.d(this.velocityAngle, L0.L_2.d(this.sweepAngle, L0.L_2.d(this.startAngle, Integer.hashCode(this.ringIndex) * 31, 31), 31), 31), 31);
    }

    public final String toString() {
        return "RingArc(ringIndex=" + this.ringIndex + ", startAngle=" + this.startAngle + ", sweepAngle=" + this.sweepAngle + ", velocityAngle=" + this.velocityAngle + ", velocityOutward=" + this.velocityOutward + ", rotationSpeed=" + this.rotationSpeed + ")";
    }
}
