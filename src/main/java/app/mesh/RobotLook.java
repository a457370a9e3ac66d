/*
 * Describes how a robot head looks: three packed color ints, a BubbleState shape and a display
 * name. Equality is by value over all five fields.
 */
package app.mesh;

import app.text.Oscillator;

import app.text2.Strings;

public final class RobotLook {
    public final BubbleState shape;
    public final int shell;
    public final int trim;
    public final int led;
    public final String name;

    public RobotLook(int shell, int trim, int led, BubbleState shape, String name) {
        this.shell = shell;
        this.trim = trim;
        this.led = led;
        this.shape = shape;
        this.name = name;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RobotLook)) {
            return false;
        }
        RobotLook robotLook = (RobotLook) other;
        if (this.shell != robotLook.shell) {
            return false;
        }
        if (this.trim != robotLook.trim) {
            return false;
        }
        if (this.led != robotLook.led) {
            return false;
        }
        if (this.shape != robotLook.shape) {
            return false;
        }
        // name must be non-null; a null name makes equals and hashCode throw NullPointerException.
        return this.name.equals(robotLook.name);
    }

    public int hashCode() {
        // Uses exactly the fields equals compares, starting from shell times 31 and folding in
        // trim, led, shape and name.
        int iHashCode = Integer.hashCode(this.shell) * 31;
        return this.name.hashCode() + ((this.shape.hashCode() + Oscillator.mix(this.led, Oscillator.mix(this.trim, iHashCode, 31), 31)) * 31);
    }

    public String toString() {
        return Strings.wrap(new StringBuilder("RobotLook(shell=").append(this.shell).append(", trim=").append(this.trim).append(", led=").append(this.led).append(", shape=").append(this.shape).append(", name="), this.name, ")");
    }
}
