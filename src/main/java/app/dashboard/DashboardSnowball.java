/*
 * Immutable snapshot of a phase-based progress state: a numbered phase and its name, text for
 * current position, next gate and deadline, a day count, an adsRung value, a moved flag, and three
 * value and target pairs for siren, apartment and book. equals, hashCode and toString all cover
 * the same fourteen fields, so two snapshots are equal only when every field matches.
 */
package app.dashboard;

import app.anim.Lerp;
import app.text.Oscillator;
import motion.Easing;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardSnowball {
    public final double adsRung;
    public final String deadline;
    public final int daysLeft;
    public final double apartment;
    public final double apartmentTarget;
    public final double book;
    public final double bookTarget;
    public final boolean moved;
    public final String nextGate;
    public final int phase;
    public final String phaseName;
    public final double siren;
    public final double sirenTarget;
    public final String youAreHere;

    /**
     * Fourteen positional arguments with runs of the same type (four Strings, then pairs of
     * doubles), so swapping siren with sirenTarget or apartment with book compiles without
     * complaint; pass them in exactly this order. No String parameter is null-checked here.
     */
    public DashboardSnowball(int phase, String phaseName, String youAreHere, String nextGate, String deadline, int daysLeft, double adsRung, boolean moved, double siren, double sirenTarget, double apartment, double apartmentTarget, double book, double bookTarget) {
        this.phase = phase;
        this.phaseName = phaseName;
        this.youAreHere = youAreHere;
        this.nextGate = nextGate;
        this.deadline = deadline;
        this.daysLeft = daysLeft;
        this.adsRung = adsRung;
        this.moved = moved;
        this.siren = siren;
        this.sirenTarget = sirenTarget;
        this.apartment = apartment;
        this.apartmentTarget = apartmentTarget;
        this.book = book;
        this.bookTarget = bookTarget;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DashboardSnowball)) {
            return false;
        }
        DashboardSnowball dashboardSnowball = (DashboardSnowball) obj;
        // Doubles compare with Double.compare, so NaN equals NaN and 0.0 differs from -0.0;
        // Strings compare with Intrinsics.areEqual, which treats two nulls as equal.
        return this.phase == dashboardSnowball.phase && Intrinsics.areEqual(this.phaseName, dashboardSnowball.phaseName) && Intrinsics.areEqual(this.youAreHere, dashboardSnowball.youAreHere) && Intrinsics.areEqual(this.nextGate, dashboardSnowball.nextGate) && Intrinsics.areEqual(this.deadline, dashboardSnowball.deadline) && this.daysLeft == dashboardSnowball.daysLeft && Double.compare(this.adsRung, dashboardSnowball.adsRung) == 0 && this.moved == dashboardSnowball.moved && Double.compare(this.siren, dashboardSnowball.siren) == 0 && Double.compare(this.sirenTarget, dashboardSnowball.sirenTarget) == 0 && Double.compare(this.apartment, dashboardSnowball.apartment) == 0 && Double.compare(this.apartmentTarget, dashboardSnowball.apartmentTarget) == 0 && Double.compare(this.book, dashboardSnowball.book) == 0 && Double.compare(this.bookTarget, dashboardSnowball.bookTarget) == 0;
    }

    public final int hashCode() {
        // The chain starts from phase and folds in the four String fields in declaration order;
        // the next statement continues with daysLeft, adsRung, moved and the three pairs, ending
        // by adding bookTarget's hash. Any field added to equals must also be added to this chain.
        int hash = Easing.mixString(Easing.mixString(Easing.mixString(Easing.mixString(Integer.hashCode(this.phase) * 31, 31, this.phaseName), 31, this.youAreHere), 31, this.nextGate), 31, this.deadline);
        return Double.hashCode(this.bookTarget) + Lerp.mixDouble(this.book, Lerp.mixDouble(this.apartmentTarget, Lerp.mixDouble(this.apartment, Lerp.mixDouble(this.sirenTarget, Lerp.mixDouble(this.siren, Oscillator.mixBoolean(Lerp.mixDouble(this.adsRung, Oscillator.mixInt(this.daysLeft, hash, 31), 31), 31, this.moved), 31), 31), 31), 31), 31);
    }

    public final String toString() {
        return "DashboardSnowball(phase=" + this.phase + ", phaseName=" + this.phaseName + ", youAreHere=" + this.youAreHere + ", nextGate=" + this.nextGate + ", deadline=" + this.deadline + ", daysLeft=" + this.daysLeft + ", adsRung=" + this.adsRung + ", moved=" + this.moved + ", siren=" + this.siren + ", sirenTarget=" + this.sirenTarget + ", apartment=" + this.apartment + ", apartmentTarget=" + this.apartmentTarget + ", book=" + this.book + ", bookTarget=" + this.bookTarget + ")";
    }
}
