/*
 * Pose is an immutable value holding one body pose. It has five long fields (hip, two hands, two
 * ankles), float values for torso, head, feet, elbows and knees, and a handsLocal flag. A caller
 * either passes every field or uses the masked constructor to fill the trailing fields with fixed
 * defaults, and withHip derives a copy that differs only in hip. Equality, hashing and text output
 * walk all fourteen fields, handling the long fields through Offset helpers and the floats by
 * value.
 */
package app.anim;

import app.geometry.Offset;
import app.text.Oscillator;

public final class Pose {
    /**
     * The long fields are never read as plain numbers here; they are compared with
     * Offset.equalPacked and printed with Offset.describe.
     */
    public final long hip;
    public final float torso;
    public final float head;
    public final long handNear;
    public final long handFar;
    public final long ankleNear;
    public final long ankleFar;
    public final float footNear;
    public final float footFar;
    public final boolean handsLocal;
    public final float elbowNear;
    public final float elbowFar;
    public final float kneeNear;
    public final float kneeFar;

    // bits of defaults pick default values for the trailing parameters
    public Pose(long hip, float torso, float head, long handNear, long handFar, long ankleNear, long ankleFar, float footNear, float footFar, boolean handsLocal, float elbowNear, float elbowFar, float kneeNear, float kneeFar, int defaults) {
        // Bits 0x80 through 0x2000 each replace one trailing argument: feet become 0, handsLocal
        // false, elbows 1 and knees -1. Lower bits are ignored, so the first seven arguments
        // always come from the caller. For example, defaults 0x1080 sets footNear to 0 and
        // kneeNear to -1 and keeps every other argument.
        this(hip, torso, head, handNear, handFar, ankleNear, ankleFar,
                (defaults & 0x80) != 0 ? 0.0f : footNear,
                (defaults & 0x100) != 0 ? 0.0f : footFar,
                (defaults & 0x200) != 0 ? false : handsLocal,
                (defaults & 0x400) != 0 ? 1.0f : elbowNear,
                (defaults & 0x800) != 0 ? 1.0f : elbowFar,
                (defaults & 0x1000) != 0 ? -1.0f : kneeNear,
                (defaults & 0x2000) != 0 ? -1.0f : kneeFar);
    }

    public Pose(long hip, float torso, float head, long handNear, long handFar, long ankleNear, long ankleFar, float footNear, float footFar, boolean handsLocal, float elbowNear, float elbowFar, float kneeNear, float kneeFar) {
        super();
        this.hip = hip;
        this.torso = torso;
        this.head = head;
        this.handNear = handNear;
        this.handFar = handFar;
        this.ankleNear = ankleNear;
        this.ankleFar = ankleFar;
        this.footNear = footNear;
        this.footFar = footFar;
        this.handsLocal = handsLocal;
        this.elbowNear = elbowNear;
        this.elbowFar = elbowFar;
        this.kneeNear = kneeNear;
        this.kneeFar = kneeFar;
    }

    /**
     * Copies every field of pose except hip; pose itself is left unchanged since all fields are
     * final.
     */
    public static Pose withHip(Pose pose, long hip) {
        return new Pose(hip, pose.torso, pose.head, pose.handNear, pose.handFar, pose.ankleNear, pose.ankleFar, pose.footNear, pose.footFar, pose.handsLocal, pose.elbowNear, pose.elbowFar, pose.kneeNear, pose.kneeFar);
    }

    @Override
    public final boolean equals(Object obj) {
        // Fields are checked in declaration order and the first mismatch returns false.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pose)) {
            return false;
        }
        Pose other = (Pose) obj;
        if (!Offset.equalPacked(this.hip, other.hip)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike the ==
        // operator.
        if (Float.compare(this.torso, other.torso) != 0) {
            return false;
        }
        if (Float.compare(this.head, other.head) != 0) {
            return false;
        }
        if (!Offset.equalPacked(this.handNear, other.handNear)) {
            return false;
        }
        if (!Offset.equalPacked(this.handFar, other.handFar)) {
            return false;
        }
        if (!Offset.equalPacked(this.ankleNear, other.ankleNear)) {
            return false;
        }
        if (!Offset.equalPacked(this.ankleFar, other.ankleFar)) {
            return false;
        }
        if (Float.compare(this.footNear, other.footNear) != 0) {
            return false;
        }
        if (Float.compare(this.footFar, other.footFar) != 0) {
            return false;
        }
        if (this.handsLocal != other.handsLocal) {
            return false;
        }
        if (Float.compare(this.elbowNear, other.elbowNear) != 0) {
            return false;
        }
        if (Float.compare(this.elbowFar, other.elbowFar) != 0) {
            return false;
        }
        if (Float.compare(this.kneeNear, other.kneeNear) != 0) {
            return false;
        }
        return Float.compare(this.kneeFar, other.kneeFar) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash starts from hip's hash times 31 and folds each later field in through
        // Oscillator.combine with factor 31; handsLocal is folded by combineBoolean straight after
        // footFar, matching the field order.
        int num = Long.hashCode(this.hip) * 31;
        num = Oscillator.combine(this.torso, num, 31);
        num = Oscillator.combine(this.head, num, 31);
        num = Oscillator.combine(this.handNear, num, 31);
        num = Oscillator.combine(this.handFar, num, 31);
        num = Oscillator.combine(this.ankleNear, num, 31);
        num = Oscillator.combine(this.ankleFar, num, 31);
        num = Oscillator.combine(this.footNear, num, 31);
        num = Oscillator.combineBoolean(Oscillator.combine(this.footFar, num, 31), 31, this.handsLocal);
        num = Oscillator.combine(this.elbowNear, num, 31);
        num = Oscillator.combine(this.elbowFar, num, 31);
        num = Oscillator.combine(this.kneeNear, num, 31);
        // kneeFar's hash is added without a further factor, closing the chain.
        return Float.hashCode(this.kneeFar) + num;
    }

    @Override
    public final String toString() {
        // The five long fields are rendered through Offset.describe first; the labels use short
        // names such as handN and ankleF rather than the field names.
        String string = Offset.describe(this.hip);
        String handNearText = Offset.describe(this.handNear);
        String handFarText = Offset.describe(this.handFar);
        String ankleNearText = Offset.describe(this.ankleNear);
        String ankleFarText = Offset.describe(this.ankleFar);
        StringBuilder builder = new StringBuilder();
        builder.append("Pose(hip=").append(string);
        builder.append(", torso=");
        builder.append(this.torso);
        builder.append(", head=");
        builder.append(this.head);
        builder.append(", handN=");
        builder.append(handNearText);
        builder.append(", handF=");
        builder.append(handFarText);
        builder.append(", ankleN=");
        builder.append(ankleNearText);
        builder.append(", ankleF=");
        builder.append(ankleFarText);
        builder.append(", footN=");
        builder.append(this.footNear);
        builder.append(", footF=");
        builder.append(this.footFar);
        builder.append(", handsLocal=");
        builder.append(this.handsLocal);
        builder.append(", elbowN=");
        builder.append(this.elbowNear);
        builder.append(", elbowF=");
        builder.append(this.elbowFar);
        builder.append(", kneeN=");
        builder.append(this.kneeNear);
        builder.append(", kneeF=");
        builder.append(this.kneeFar);
        builder.append(")");
        return builder.toString();
    }
}
