/*
 * Value type for one stretch, compared, hashed and printed by its name, cue, seconds and inPose
 * function.
 */
package app.mobility;

import L0.L_2;

public final class Stretch {
    public final String cue;
    /**
     * Compared with equals, which for a plain lambda is identity, so two Stretches differ unless
     * they share the same function object.
     */
    public final kotlin.jvm.functions.Function1 inPose;
    public final String name;
    public final int seconds;

    public Stretch(String name, String cue, int seconds, kotlin.jvm.functions.Function1 inPose) {
        this.name = name;
        this.cue = cue;
        this.seconds = seconds;
        this.inPose = inPose;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Stretch)) {
            return false;
        }
        Stretch stretch = (Stretch) o;
        // This object's name, cue and inPose are dereferenced directly, so a null in any of them
        // throws NullPointerException here.
        return this.name.equals(stretch.name) && this.cue.equals(stretch.cue) && this.seconds == stretch.seconds && this.inPose.equals(stretch.inPose);
    }

    public final int hashCode() {
        // Mixes the same four fields equals compares, so equal Stretches get equal hashes.
        return this.inPose.hashCode() + L_2.e(this.seconds, q0.i_2.e(this.name.hashCode() * 31, 31, this.cue), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Stretch(name=");
        sb.append(this.name);
        sb.append(", cue=");
        sb.append(this.cue);
        sb.append(", seconds=");
        sb.append(this.seconds);
        sb.append(", inPose=");
        sb.append(this.inPose);
        sb.append(")");
        return sb.toString();
    }
}
