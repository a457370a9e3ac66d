/*
 * Carries a progress summary: a level number, a title, a total experience count and two lists,
 * recent skills and top traits. It is a plain immutable value, and equals, hashCode and toString
 * all use the five fields in the same order.
 */
package app.dashboard;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardEvolution {
    public final int level;
    public final List recentSkills;
    public final String title;
    public final List topTraits;
    public final int totalXp;
    
    public DashboardEvolution(final int level, final String title, final int totalXp, final List recentSkills, final List topTraits) {
        // The title and both lists must be non-null, and a null throws before any field is set.
        // level and totalXp are not checked, so they may be zero or negative.
        Intrinsics.checkNotNullParameter((Object)title, "title");
        Intrinsics.checkNotNullParameter((Object)recentSkills, "recentSkills");
        Intrinsics.checkNotNullParameter((Object)topTraits, "topTraits");
        this.level = level;
        this.title = title;
        this.totalXp = totalXp;
        this.recentSkills = recentSkills;
        this.topTraits = topTraits;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DashboardEvolution)) {
            return false;
        }
        final DashboardEvolution dashboardEvolution = (DashboardEvolution)other;
        // The lists compare by content through their own equals. Two summaries whose lists hold
        // equal elements in the same order are equal.
        return this.level == dashboardEvolution.level && Intrinsics.areEqual((Object)this.title, (Object)dashboardEvolution.title) && this.totalXp == dashboardEvolution.totalXp && Intrinsics.areEqual((Object)this.recentSkills, (Object)dashboardEvolution.recentSkills) && Intrinsics.areEqual((Object)this.topTraits, (Object)dashboardEvolution.topTraits);
    }

    @Override
    public int hashCode() {
        // No field can be null here, so each hash is taken directly. totalXp is added as its raw
        // int value, which is the same as Integer.hashCode of it.
        return (((Integer.hashCode(this.level) * 31 + this.title.hashCode()) * 31 + this.totalXp) * 31 + this.recentSkills.hashCode()) * 31 + this.topTraits.hashCode();
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DashboardEvolution(level=");
        sb.append(this.level);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", totalXp=");
        sb.append(this.totalXp);
        sb.append(", recentSkills=");
        sb.append(this.recentSkills);
        sb.append(", topTraits=");
        sb.append(this.topTraits);
        sb.append(")");
        return sb.toString();
    }
}
