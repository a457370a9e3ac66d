/*
 * Holds an immutable snapshot of glance values. Most fields are nullable boxed values, and only
 * revenueMonths and penalties must always be present. copy builds a new instance by taking each
 * field either from its argument or from a source object, as chosen by one bit per field in a
 * mask. equals, hashCode and toString all cover the fifteen fields in the same declaration order,
 * so a new field must be added to each of them and to copy.
 */
package app.overlay;

import java.util.ArrayList;
import java.util.List;

/** Values shown in the glance readout: revenue, balance, quests, nutrition and penalties. */
public final class GlanceData {
    public final Double revenueMtd;
    public final Double revenueDelta;
    /**
     * Must not be null; the constructor and copy both check it.
     */
    public final List<Double> revenueMonths;
    public final Double balance;
    public final Double todayPnl;
    public final Integer questsDone;
    public final Integer questsTotal;
    public final Integer streak;
    public final String rank;
    public final Integer calories;
    public final Integer calorieTarget;
    public final Integer waterMl;
    public final Integer waterTarget;
    public final String next;
    /**
     * A primitive int, so unlike the other counts it cannot be absent.
     */
    public final int penalties;

    public GlanceData(Double revenueMtd, Double revenueDelta, List revenueMonths, Double balance, Double todayPnl, Integer questsDone, Integer questsTotal, Integer streak, String rank, Integer calories, Integer calorieTarget, Integer waterMl, Integer waterTarget, String next, int penalties) {
        // A null list fails here with a NullPointerException before any field is assigned.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(revenueMonths, "revenueMonths");
        this.revenueMtd = revenueMtd;
        this.revenueDelta = revenueDelta;
        this.revenueMonths = revenueMonths;
        this.balance = balance;
        this.todayPnl = todayPnl;
        this.questsDone = questsDone;
        this.questsTotal = questsTotal;
        this.streak = streak;
        this.rank = rank;
        this.calories = calories;
        this.calorieTarget = calorieTarget;
        this.waterMl = waterMl;
        this.waterTarget = waterTarget;
        this.next = next;
        this.penalties = penalties;
    }

    /**
     * A set bit keeps the source's value and a clear bit takes the argument. The bits run from 1
     * for revenueMtd to 16384 for penalties in declaration order. For example, mask 16 keeps
     * todayPnl from the source and takes every other field from the arguments.
     */
    public static GlanceData copy(GlanceData glanceData, Double revenueMtd, Double revenueDelta, ArrayList revenueMonths, Double balance, Double todayPnl, Integer questsDone, Integer questsTotal, Integer streak, String rank, Integer calories, Integer calorieTarget, Integer waterMl, Integer waterTarget, String next, int penalties, int mask) {
        Double newRevenueMtd = (mask & 1) != 0 ? glanceData.revenueMtd : revenueMtd;
        Double newRevenueDelta = (mask & 2) != 0 ? glanceData.revenueDelta : revenueDelta;
        List list = (mask & 4) != 0 ? glanceData.revenueMonths : revenueMonths;
        Double newBalance = (mask & 8) != 0 ? glanceData.balance : balance;
        Double newTodayPnl = (mask & 16) != 0 ? glanceData.todayPnl : todayPnl;
        Integer newQuestsDone = (mask & 32) != 0 ? glanceData.questsDone : questsDone;
        Integer newQuestsTotal = (mask & 64) != 0 ? glanceData.questsTotal : questsTotal;
        Integer newStreak = (mask & 128) != 0 ? glanceData.streak : streak;
        String newRank = (mask & 256) != 0 ? glanceData.rank : rank;
        Integer newCalories = (mask & 512) != 0 ? glanceData.calories : calories;
        Integer newCalorieTarget = (mask & 1024) != 0 ? glanceData.calorieTarget : calorieTarget;
        Integer newWaterMl = (mask & 2048) != 0 ? glanceData.waterMl : waterMl;
        Integer newWaterTarget = (mask & 4096) != 0 ? glanceData.waterTarget : waterTarget;
        String newNext = (mask & 8192) != 0 ? glanceData.next : next;
        int newPenalties = (mask & 16384) != 0 ? glanceData.penalties : penalties;
        // Dereferences the source so that a null source fails here even when the mask reads none
        // of its fields.
        glanceData.getClass();
        // The chosen list must be non-null, so a null revenueMonths argument with bit 4 clear
        // throws.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "revenueMonths");
        return new GlanceData(newRevenueMtd, newRevenueDelta, list, newBalance, newTodayPnl, newQuestsDone, newQuestsTotal, newStreak, newRank, newCalories, newCalorieTarget, newWaterMl, newWaterTarget, newNext, newPenalties);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GlanceData)) {
            return false;
        }
        GlanceData glanceData = (GlanceData) obj;
        // areEqual is null-safe and falls back to equals, so the list compares element by element
        // and the Doubles follow Double.equals, where NaN equals NaN but 0.0 and -0.0 differ.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.revenueMtd, glanceData.revenueMtd) || !kotlin.jvm.internal.Intrinsics.areEqual(this.revenueDelta, glanceData.revenueDelta) || !kotlin.jvm.internal.Intrinsics.areEqual(this.revenueMonths, glanceData.revenueMonths) || !kotlin.jvm.internal.Intrinsics.areEqual(this.balance, glanceData.balance) || !kotlin.jvm.internal.Intrinsics.areEqual(this.todayPnl, glanceData.todayPnl) || !kotlin.jvm.internal.Intrinsics.areEqual(this.questsDone, glanceData.questsDone) || !kotlin.jvm.internal.Intrinsics.areEqual(this.questsTotal, glanceData.questsTotal) || !kotlin.jvm.internal.Intrinsics.areEqual(this.streak, glanceData.streak) || !kotlin.jvm.internal.Intrinsics.areEqual(this.rank, glanceData.rank) || !kotlin.jvm.internal.Intrinsics.areEqual(this.calories, glanceData.calories) || !kotlin.jvm.internal.Intrinsics.areEqual(this.calorieTarget, glanceData.calorieTarget) || !kotlin.jvm.internal.Intrinsics.areEqual(this.waterMl, glanceData.waterMl) || !kotlin.jvm.internal.Intrinsics.areEqual(this.waterTarget, glanceData.waterTarget) || !kotlin.jvm.internal.Intrinsics.areEqual(this.next, glanceData.next)) {
            return false;
        }
        return this.penalties == glanceData.penalties;
    }

    @Override
    public final int hashCode() {
        Double revenueMtd = this.revenueMtd;
        // Each nullable field adds 0 when null, and the running total is multiplied by 31 before
        // the next field is added.
        int hashCode = (revenueMtd == null ? 0 : revenueMtd.hashCode()) * 31;
        Double revenueDelta = this.revenueDelta;
        int withMonths = A4.c_2.e(this.revenueMonths, (hashCode + (revenueDelta == null ? 0 : revenueDelta.hashCode())) * 31, 31);
        Double balance = this.balance;
        int hashCode2 = (withMonths + (balance == null ? 0 : balance.hashCode())) * 31;
        Double todayPnl = this.todayPnl;
        int hashCode3 = (hashCode2 + (todayPnl == null ? 0 : todayPnl.hashCode())) * 31;
        Integer questsDone = this.questsDone;
        int hashCode4 = (hashCode3 + (questsDone == null ? 0 : questsDone.hashCode())) * 31;
        Integer questsTotal = this.questsTotal;
        int hashCode5 = (hashCode4 + (questsTotal == null ? 0 : questsTotal.hashCode())) * 31;
        Integer streak = this.streak;
        int hashCode6 = (hashCode5 + (streak == null ? 0 : streak.hashCode())) * 31;
        String rank = this.rank;
        int hashCode7 = (hashCode6 + (rank == null ? 0 : rank.hashCode())) * 31;
        Integer calories = this.calories;
        int hashCode8 = (hashCode7 + (calories == null ? 0 : calories.hashCode())) * 31;
        Integer calorieTarget = this.calorieTarget;
        int hashCode9 = (hashCode8 + (calorieTarget == null ? 0 : calorieTarget.hashCode())) * 31;
        Integer waterMl = this.waterMl;
        int hashCode10 = (hashCode9 + (waterMl == null ? 0 : waterMl.hashCode())) * 31;
        Integer waterTarget = this.waterTarget;
        int hashCode11 = (hashCode10 + (waterTarget == null ? 0 : waterTarget.hashCode())) * 31;
        String next = this.next;
        // penalties is added last without a further multiply.
        return Integer.hashCode(this.penalties) + ((hashCode11 + (next != null ? next.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // The printed type name is Glance, not the class name.
        StringBuilder sb = new StringBuilder("Glance(revenueMtd=");
        sb.append(this.revenueMtd);
        sb.append(", revenueDelta=");
        sb.append(this.revenueDelta);
        sb.append(", revenueMonths=");
        sb.append(this.revenueMonths);
        sb.append(", balance=");
        sb.append(this.balance);
        sb.append(", todayPnl=");
        sb.append(this.todayPnl);
        sb.append(", questsDone=");
        sb.append(this.questsDone);
        sb.append(", questsTotal=");
        sb.append(this.questsTotal);
        sb.append(", streak=");
        sb.append(this.streak);
        sb.append(", rank=");
        sb.append(this.rank);
        sb.append(", calories=");
        sb.append(this.calories);
        sb.append(", calorieTarget=");
        sb.append(this.calorieTarget);
        sb.append(", waterMl=");
        sb.append(this.waterMl);
        sb.append(", waterTarget=");
        sb.append(this.waterTarget);
        sb.append(", next=");
        sb.append(this.next);
        sb.append(", penalties=");
        return A4.c_2.o(sb, this.penalties, ")");
    }
}
