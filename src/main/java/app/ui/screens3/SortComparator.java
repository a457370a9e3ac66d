/*
 * Provides many orderings in one Comparator, chosen by the sortKey passed to the constructor. Each
 * case casts both arguments to the type it expects, so a comparator must only sort lists of that
 * type, or a ClassCastException follows. Most cases pass one field from each side to
 * ArtImageKt.compareValues, and the cases that pass right before left reverse that helper's order.
 * Keys 0 to 28 have their own case, and any other value, including negative ones, uses the last
 * one.
 */
package app.ui.screens3;

import global.tar.greatsage.data.BoardEffect;
import global.tar.greatsage.data.IcarusProductRevenue;
import global.tar.greatsage.data.RelicEntry;
import global.tar.greatsage.data.SystemHistoryPoint;
import global.tar.greatsage.data.SystemQuest;
import global.tar.greatsage.data.code.PlanLimit;

import java.io.File;
import java.util.Comparator;
import java.util.List;

import app.chart.ArtImageKt;
import app.ui.screens.TaskScreenKt;
import app.geometry.Offset;
import app.dashboard.SageTask;
import app.dashboard.EvolutionAchievement;
import app.dashboard.CategoryBreakdown;
import app.dashboard.CurrencyBreakdown;
import app.dashboard.FocusAppRow;
import app.meetings.MeetingLine;
import app.meetings.MeetingSpeaker;
import app.pledge.CoolItem;
import app.scene2.ReliquaryView;
import app.scene2.ReliquaryCompanion;
import app.util.Pair2;
import app.call.Person2;
import global.tar.greatsage.device.UsageStatsHelper;
import app.integration.ContactInfo;
import app.voice.AudioChunk;
import kotlin.collections.CollectionsKt;

public final class SortComparator implements Comparator {
    public final int sortKey;

    public SortComparator(int sortKey) {
        this.sortKey = sortKey;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.sortKey) {
            case 0:
                // Tasks are ordered by the value priorityFromString derives from each priority
                // string, not by the raw string.
                return ArtImageKt.compareValues(TaskScreenKt.priorityFromString(((SageTask) left).priority), TaskScreenKt.priorityFromString(((SageTask) right).priority));
            case 1: {
                // Unknown kinds sort after the known ones
                int indexOf = CollectionsKt.listOf(new String[]{"five_hour", "seven_day", "seven_day_opus", "seven_day_sonnet"}).indexOf(((PlanLimit) left).getKind());
                // For example, "seven_day" ranks 1 and "seven_day_sonnet" ranks 3, so the first
                // sorts earlier. Two unrecognised kinds both rank 9 and compare as equal.
                Integer rank = indexOf < 0 ? 9 : indexOf;
                int indexOf2 = CollectionsKt.listOf(new String[]{"five_hour", "seven_day", "seven_day_opus", "seven_day_sonnet"}).indexOf(((PlanLimit) right).getKind());
                return ArtImageKt.compareValues(rank, indexOf2 >= 0 ? indexOf2 : 9);
            }
            case 2:
                // Right is passed first, so achievements are ordered by unlockedAt in reverse of
                // the helper's order.
                return ArtImageKt.compareValues(((EvolutionAchievement) right).unlockedAt, ((EvolutionAchievement) left).unlockedAt);
            case 3: {
                EvolutionAchievement achievement = (EvolutionAchievement) right;
                Integer current = achievement.progressCurrent;
                // The progress ratio is current over target, reading a null current as 0 and a
                // null target as 1. For example, 3 of 4 gives 0.75 and a null current gives 0.0;
                // right's ratio is passed first.
                float currentValue = current != null ? current.intValue() : 0;
                Integer target = achievement.progressTarget;
                Float ratio = currentValue / (target != null ? target.intValue() : 1);
                EvolutionAchievement other = (EvolutionAchievement) left;
                Integer otherCurrent = other.progressCurrent;
                float otherCurrentValue = otherCurrent != null ? otherCurrent.intValue() : 0;
                Integer otherTarget = other.progressTarget;
                return ArtImageKt.compareValues(ratio, otherCurrentValue / (otherTarget != null ? otherTarget.intValue() : 1));
            }
            case 4:
                // Offsets are ordered by the magnitude that Offset.magnitude computes for each
                // one.
                return ArtImageKt.compareValues(Offset.magnitude((androidx.compose.ui.geometry.Offset) left), Offset.magnitude((androidx.compose.ui.geometry.Offset) right));
            case 5:
                return ArtImageKt.compareValues(((CoolItem) left).rank, ((CoolItem) right).rank);
            case 6:
                // This is natural ordering, so both sides must be Comparable with each other.
                return ((Comparable) left).compareTo((Comparable) right);
            case 7:
                // Cases 7, 9, 10, 11 and 12 all sort MeetingSpeaker with right first, by talk in
                // cases 7 and 11 and by me in cases 9, 10 and 12.
                return ArtImageKt.compareValues(((MeetingSpeaker) right).talk, ((MeetingSpeaker) left).talk);
            case 8:
                return ArtImageKt.compareValues(((MeetingLine) left).t, ((MeetingLine) right).t);
            case 9:
                return ArtImageKt.compareValues(((MeetingSpeaker) right).me, ((MeetingSpeaker) left).me);
            case 10:
                return ArtImageKt.compareValues(((MeetingSpeaker) right).me, ((MeetingSpeaker) left).me);
            case 11:
                return ArtImageKt.compareValues(((MeetingSpeaker) right).talk, ((MeetingSpeaker) left).talk);
            case 12:
                return ArtImageKt.compareValues(((MeetingSpeaker) right).me, ((MeetingSpeaker) left).me);
            case 13: {
                // Unknown keys sort after the known ones
                ReliquaryCompanion companion = ReliquaryView.Companion;
                companion.getClass();
                List keyOrder = ReliquaryView.keyOrder;
                int indexOf = keyOrder.indexOf(((RelicEntry) left).getKey());
                // Unknown keys rank 99, so they follow any key found at an index below 99; both
                // lookups use the same keyOrder list.
                Integer rank = indexOf < 0 ? 99 : indexOf;
                companion.getClass();
                int indexOf2 = keyOrder.indexOf(((RelicEntry) right).getKey());
                return ArtImageKt.compareValues(rank, indexOf2 >= 0 ? indexOf2 : 99);
            }
            case 14:
                // Pairs are ordered by their Integer second value with right first, which reverses
                // the order.
                return ArtImageKt.compareValues((Integer) ((Pair2) right).second, (Integer) ((Pair2) left).second);
            case 15:
                return ArtImageKt.compareValues(((SystemHistoryPoint) left).getDate(), ((SystemHistoryPoint) right).getDate());
            case 16:
                return ArtImageKt.compareValues(((BoardEffect) left).getGood(), ((BoardEffect) right).getGood());
            case 17:
                return ArtImageKt.compareValues((String) ((Pair2) left).first, (String) ((Pair2) right).first);
            case 18:
                // Files are ordered by lastModified with right first here and left first in case
                // 21, so the two cases give opposite orders.
                return ArtImageKt.compareValues(Long.valueOf(((File) right).lastModified()), Long.valueOf(((File) left).lastModified()));
            case 19:
                return ArtImageKt.compareValues(((File) left).getName(), ((File) right).getName());
            case 20:
                return ArtImageKt.compareValues(((AudioChunk) left).index, ((AudioChunk) right).index);
            case 21:
                return ArtImageKt.compareValues(Long.valueOf(((File) left).lastModified()), Long.valueOf(((File) right).lastModified()));
            case 22: {
                IcarusProductRevenue icarusProductRevenue = (IcarusProductRevenue) right;
                // Each product is scored by the larger of getRevenueMtd() and getMrr(). For
                // example, 120 and 80 score 120; right's score is passed first.
                Double best = Math.max(icarusProductRevenue.getTotals().getRevenueMtd(), icarusProductRevenue.getTotals().getMrr());
                IcarusProductRevenue otherRevenue = (IcarusProductRevenue) left;
                return ArtImageKt.compareValues(best, Math.max(otherRevenue.getTotals().getRevenueMtd(), otherRevenue.getTotals().getMrr()));
            }
            case 23:
                // Cases 23 to 28 each pass right first, which reverses the order by the field
                // named in each case.
                return ArtImageKt.compareValues(((CategoryBreakdown) right).usd, ((CategoryBreakdown) left).usd);
            case 24:
                return ArtImageKt.compareValues(((CurrencyBreakdown) right).usd, ((CurrencyBreakdown) left).usd);
            case 25:
                return ArtImageKt.compareValues(((FocusAppRow) right).minutes, ((FocusAppRow) left).minutes);
            case 26:
                return ArtImageKt.compareValues(((Person2) right).starred, ((Person2) left).starred);
            case 27:
                return ArtImageKt.compareValues(((UsageStatsHelper.AppUsage) right).minutes, ((UsageStatsHelper.AppUsage) left).minutes);
            case 28:
                return ArtImageKt.compareValues(((ContactInfo) right).matchScore, ((ContactInfo) left).matchScore);
            default:
                // Any sortKey outside 0 to 28 lands here and orders quests by isPenalty with right
                // first.
                return ArtImageKt.compareValues(((SystemQuest) right).isPenalty(), ((SystemQuest) left).isPenalty());
        }
    }
}
