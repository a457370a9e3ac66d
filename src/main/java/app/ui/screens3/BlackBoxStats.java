/*
 * Immutable value holding four counts, two maps and two lists, with equality by value. equals
 * compares all eight fields, hashCode takes all eight, and toString prints them in declaration
 * order. The maps and lists are kept as the references passed in, so later changes made through
 * those references show up here.
 */
package app.ui.screens3;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class BlackBoxStats {
    public final int total;
    public final int thisMonth;
    public final int streakDays;
    public final int activeDays;
    public final Map byDay;
    public final Map valence;
    public final List topPeople;
    public final List topCategories;

    /**
     * Only valence is checked for null; a null byDay, topPeople or topCategories gets through the
     * constructor.
     */
    public BlackBoxStats(int i, int i2, int i3, int i4, Map byDay, Map valence, List topPeople, List topCategories) {
        Intrinsics.checkNotNullParameter(valence, "valence");
        this.total = i;
        this.thisMonth = i2;
        this.streakDays = i3;
        this.activeDays = i4;
        this.byDay = byDay;
        this.valence = valence;
        this.topPeople = topPeople;
        this.topCategories = topCategories;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlackBoxStats)) {
            return false;
        }
        BlackBoxStats blackBoxStats = (BlackBoxStats) obj;
        // Counts are compared with == and collections with Intrinsics.areEqual, which treats two
        // nulls as equal; any single differing field makes the result false.
        if (this.total == blackBoxStats.total && this.thisMonth == blackBoxStats.thisMonth && this.streakDays == blackBoxStats.streakDays && this.activeDays == blackBoxStats.activeDays && Intrinsics.areEqual(this.byDay, blackBoxStats.byDay) && Intrinsics.areEqual(this.valence, blackBoxStats.valence) && Intrinsics.areEqual(this.topPeople, blackBoxStats.topPeople) && Intrinsics.areEqual(this.topCategories, blackBoxStats.topCategories)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int mixHash = L0.L_2.e(this.thisMonth, Integer.hashCode(this.total) * 31, 31);
        // hashCode is called directly on topCategories, so hashing needs a non-null topCategories
        // even though the constructor accepts null there.
        return this.topCategories.hashCode() + A4.c_2.e(this.topPeople, q0.i_2.f(q0.i_2.f(L0.L_2.e(this.activeDays, L0.L_2.e(this.streakDays, mixHash, 31), 31), 31, this.byDay), 31, this.valence), 31);
    }

    public final String toString() {
        int i = this.total;
        int i2 = this.thisMonth;
        int i3 = this.streakDays;
        int i4 = this.activeDays;
        Map map = this.byDay;
        Map map2 = this.valence;
        List list = this.topPeople;
        StringBuilder sb = new StringBuilder("BlackBoxStats(total=");
        sb.append(i);
        sb.append(", thisMonth=");
        sb.append(i2);
        sb.append(", streakDays=");
        sb.append(i3);
        sb.append(", activeDays=");
        sb.append(i4);
        sb.append(", byDay=");
        sb.append(map);
        sb.append(", valence=");
        sb.append(map2);
        sb.append(", topPeople=");
        sb.append(list);
        sb.append(", topCategories=");
        return A4.c_2.q(sb, this.topCategories, ")");
    }
}
