/*
 * Immutable snapshot of everything the curse screen shows, from the run counters and XP to the
 * panic overlay, relapse dialog, trigger fields, statistics and next-level data. Updates never
 * mutate a snapshot: copy$default builds a new one, taking each field either from the old snapshot
 * or from a new argument, and equals, hashCode and toString cover all twenty-three fields. Seven
 * text and phase fields must never be null, while state, grid, error, the statistics, nextKingdom,
 * dailyAward and blastAtMs may be null. A null in these optional fields is treated as a value in
 * its own right by equals and hashCode.
 */
package app.dashboard;

import global.tar.greatsage.ui.viewmodel.PanicPhase;
import app.motion.Easing;
import app.text.Oscillator;
import kotlin.jvm.internal.Intrinsics;

public final class CurseUiState {
    public final CurseState state;
    public final CurseGrid grid;
    public final long liveRunSeconds;
    public final long liveRunXp;
    public final long liveLifetimeXp;
    public final boolean isLoading;
    public final String error;
    public final boolean showPanicOverlay;
    public final PanicPhase panicPhase;
    public final String triggerType;
    public final String triggerMood;
    public final String triggerNote;
    public final boolean showRelapseDialog;
    public final String relapseNote;
    public final String relapseMood;
    public final String mostCommonTrigger;
    public final String riskiestWindow;
    public final int daysToNextLevel;
    public final CurseKingdom nextKingdom;
    public final String todayLine;
    public final DailyAward dailyAward;
    /**
     * Boxed so that null can mean no value; equals compares it with areEqual, so two nulls count
     * as equal.
     */
    public final Long blastAtMs;
    /**
     * Stored as a double, so fractions of a day are kept.
     */
    public final double lostDays;

    /**
     * Only panicPhase and the six text fields are checked, and a null in any of them throws before
     * any field is assigned; the other parameters may be null.
     */
    public CurseUiState(final CurseState state, final CurseGrid grid, final long liveRunSeconds, final long liveRunXp, final long liveLifetimeXp, final boolean isLoading, final String error, final boolean showPanicOverlay, final PanicPhase panicPhase, final String triggerType, final String triggerMood, final String triggerNote, final boolean showRelapseDialog, final String relapseNote, final String relapseMood, final String mostCommonTrigger, final String riskiestWindow, final int daysToNextLevel, final CurseKingdom nextKingdom, final String todayLine, final DailyAward dailyAward, final Long blastAtMs, final double lostDays) {
        Intrinsics.checkNotNullParameter(panicPhase, "panicPhase");
        Intrinsics.checkNotNullParameter(triggerType, "triggerType");
        Intrinsics.checkNotNullParameter(triggerMood, "triggerMood");
        Intrinsics.checkNotNullParameter(triggerNote, "triggerNote");
        Intrinsics.checkNotNullParameter(relapseNote, "relapseNote");
        Intrinsics.checkNotNullParameter(relapseMood, "relapseMood");
        Intrinsics.checkNotNullParameter(todayLine, "todayLine");
        this.state = state;
        this.grid = grid;
        this.liveRunSeconds = liveRunSeconds;
        this.liveRunXp = liveRunXp;
        this.liveLifetimeXp = liveLifetimeXp;
        this.isLoading = isLoading;
        this.error = error;
        this.showPanicOverlay = showPanicOverlay;
        this.panicPhase = panicPhase;
        this.triggerType = triggerType;
        this.triggerMood = triggerMood;
        this.triggerNote = triggerNote;
        this.showRelapseDialog = showRelapseDialog;
        this.relapseNote = relapseNote;
        this.relapseMood = relapseMood;
        this.mostCommonTrigger = mostCommonTrigger;
        this.riskiestWindow = riskiestWindow;
        this.daysToNextLevel = daysToNextLevel;
        this.nextKingdom = nextKingdom;
        this.todayLine = todayLine;
        this.dailyAward = dailyAward;
        this.blastAtMs = blastAtMs;
        this.lostDays = lostDays;
    }

    // Every bit set in mask keeps the current value of the matching field.
    public static CurseUiState copy$default(CurseUiState curseUiState, CurseState curseState, CurseGrid curseGrid, long liveRunSeconds, long liveRunXp, long liveLifetimeXp, boolean isLoading, String error, boolean showPanicOverlay, PanicPhase panicPhase, String triggerType, String triggerMood, String triggerNote, boolean showRelapseDialog, String relapseNote, String relapseMood, String mostCommonTrigger, String riskiestWindow, int daysToNextLevel, CurseKingdom nextKingdom, String todayLine, DailyAward dailyAward, Long blastAtMs, double lostDays, int mask) {
        // Each of the twenty-three bits maps to one field in constructor order, from 0x1 for state
        // up to 0x400000 for lostDays. To change only isLoading, a caller passes every bit except
        // 0x20, that is 0x7FFFDF, and the other twenty-two fields come from the old snapshot.
        curseState = (mask & 0x1) != 0 ? curseUiState.state : curseState;
        curseGrid = (mask & 0x2) != 0 ? curseUiState.grid : curseGrid;
        liveRunSeconds = (mask & 0x4) != 0 ? curseUiState.liveRunSeconds : liveRunSeconds;
        liveRunXp = (mask & 0x8) != 0 ? curseUiState.liveRunXp : liveRunXp;
        liveLifetimeXp = (mask & 0x10) != 0 ? curseUiState.liveLifetimeXp : liveLifetimeXp;
        isLoading = (mask & 0x20) != 0 ? curseUiState.isLoading : isLoading;
        error = (mask & 0x40) != 0 ? curseUiState.error : error;
        showPanicOverlay = (mask & 0x80) != 0 ? curseUiState.showPanicOverlay : showPanicOverlay;
        panicPhase = (mask & 0x100) != 0 ? curseUiState.panicPhase : panicPhase;
        triggerType = (mask & 0x200) != 0 ? curseUiState.triggerType : triggerType;
        triggerMood = (mask & 0x400) != 0 ? curseUiState.triggerMood : triggerMood;
        triggerNote = (mask & 0x800) != 0 ? curseUiState.triggerNote : triggerNote;
        showRelapseDialog = (mask & 0x1000) != 0 ? curseUiState.showRelapseDialog : showRelapseDialog;
        relapseNote = (mask & 0x2000) != 0 ? curseUiState.relapseNote : relapseNote;
        relapseMood = (mask & 0x4000) != 0 ? curseUiState.relapseMood : relapseMood;
        mostCommonTrigger = (mask & 0x8000) != 0 ? curseUiState.mostCommonTrigger : mostCommonTrigger;
        riskiestWindow = (mask & 0x10000) != 0 ? curseUiState.riskiestWindow : riskiestWindow;
        daysToNextLevel = (mask & 0x20000) != 0 ? curseUiState.daysToNextLevel : daysToNextLevel;
        nextKingdom = (mask & 0x40000) != 0 ? curseUiState.nextKingdom : nextKingdom;
        todayLine = (mask & 0x80000) != 0 ? curseUiState.todayLine : todayLine;
        dailyAward = (mask & 0x100000) != 0 ? curseUiState.dailyAward : dailyAward;
        blastAtMs = (mask & 0x200000) != 0 ? curseUiState.blastAtMs : blastAtMs;
        lostDays = (mask & 0x400000) != 0 ? curseUiState.lostDays : lostDays;
        // The null checks run after the merge, so a kept field may be passed as null; a field
        // whose bit is cleared must carry a non-null value, or this throws.
        Intrinsics.checkNotNullParameter(panicPhase, "panicPhase");
        Intrinsics.checkNotNullParameter(triggerType, "triggerType");
        Intrinsics.checkNotNullParameter(triggerMood, "triggerMood");
        Intrinsics.checkNotNullParameter(triggerNote, "triggerNote");
        Intrinsics.checkNotNullParameter(relapseNote, "relapseNote");
        Intrinsics.checkNotNullParameter(relapseMood, "relapseMood");
        Intrinsics.checkNotNullParameter(todayLine, "todayLine");
        return new CurseUiState(curseState, curseGrid, liveRunSeconds, liveRunXp, liveLifetimeXp, isLoading, error, showPanicOverlay, panicPhase, triggerType, triggerMood, triggerNote, showRelapseDialog, relapseNote, relapseMood, mostCommonTrigger, riskiestWindow, daysToNextLevel, nextKingdom, todayLine, dailyAward, blastAtMs, lostDays);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CurseUiState)) {
            return false;
        }
        final CurseUiState curseUiState = (CurseUiState)o;
        // lostDays goes through Double.compare rather than ==, so two NaN values count as equal
        // while 0.0 and -0.0 do not. panicPhase is compared by reference.
        return Intrinsics.areEqual(this.state, curseUiState.state) && Intrinsics.areEqual(this.grid, curseUiState.grid) && this.liveRunSeconds == curseUiState.liveRunSeconds && this.liveRunXp == curseUiState.liveRunXp && this.liveLifetimeXp == curseUiState.liveLifetimeXp && this.isLoading == curseUiState.isLoading && Intrinsics.areEqual(this.error, curseUiState.error) && this.showPanicOverlay == curseUiState.showPanicOverlay && this.panicPhase == curseUiState.panicPhase && Intrinsics.areEqual(this.triggerType, curseUiState.triggerType) && Intrinsics.areEqual(this.triggerMood, curseUiState.triggerMood) && Intrinsics.areEqual(this.triggerNote, curseUiState.triggerNote) && this.showRelapseDialog == curseUiState.showRelapseDialog && Intrinsics.areEqual(this.relapseNote, curseUiState.relapseNote) && Intrinsics.areEqual(this.relapseMood, curseUiState.relapseMood) && Intrinsics.areEqual(this.mostCommonTrigger, curseUiState.mostCommonTrigger) && Intrinsics.areEqual(this.riskiestWindow, curseUiState.riskiestWindow) && this.daysToNextLevel == curseUiState.daysToNextLevel && Intrinsics.areEqual(this.nextKingdom, curseUiState.nextKingdom) && Intrinsics.areEqual(this.todayLine, curseUiState.todayLine) && Intrinsics.areEqual(this.dailyAward, curseUiState.dailyAward) && Intrinsics.areEqual(this.blastAtMs, curseUiState.blastAtMs) && Double.compare(this.lostDays, curseUiState.lostDays) == 0;
    }

    @Override
    public final int hashCode() {
        // Any field added to equals must also be folded in here, or equal snapshots could hash
        // differently; a null optional field contributes 0.
        int hashCode = (this.state == null ? 0 : this.state.hashCode()) * 31;
        // Only grid.days feeds the hash, not the whole grid object; this keeps the hash consistent
        // with equals only as long as equal grids also have equal days.
        hashCode = (hashCode + (this.grid == null ? 0 : this.grid.days.hashCode())) * 31;
        hashCode = Oscillator.hashLong(this.liveRunSeconds, hashCode, 31);
        hashCode = Oscillator.hashLong(this.liveRunXp, hashCode, 31);
        hashCode = Oscillator.hashBoolean(Oscillator.hashLong(this.liveLifetimeXp, hashCode, 31), 31, this.isLoading);
        hashCode = Oscillator.hashBoolean((hashCode + (this.error == null ? 0 : this.error.hashCode())) * 31, 31, this.showPanicOverlay);
        // The Easing and Oscillator helpers take the running hash, the multiplier 31 and the next
        // field. Folding panicPhase, the three trigger strings, showRelapseDialog and the two
        // relapse strings in this fixed order matters, because changing the order changes every
        // resulting hash.
        hashCode = Easing.hashString(Easing.hashString(Oscillator.hashBoolean(Easing.hashString(Easing.hashString(Easing.hashString((this.panicPhase.hashCode() + hashCode) * 31, 31, this.triggerType), 31, this.triggerMood), 31, this.triggerNote), 31, this.showRelapseDialog), 31, this.relapseNote), 31, this.relapseMood);
        hashCode = (hashCode + (this.mostCommonTrigger == null ? 0 : this.mostCommonTrigger.hashCode())) * 31;
        hashCode = (hashCode + (this.riskiestWindow == null ? 0 : this.riskiestWindow.hashCode())) * 31;
        hashCode = Oscillator.hashInt(this.daysToNextLevel, hashCode, 31);
        hashCode = Easing.hashString((hashCode + (this.nextKingdom == null ? 0 : this.nextKingdom.hashCode())) * 31, 31, this.todayLine);
        hashCode = (hashCode + (this.dailyAward == null ? 0 : this.dailyAward.hashCode())) * 31;
        hashCode = (hashCode + (this.blastAtMs == null ? 0 : this.blastAtMs.hashCode())) * 31;
        // lostDays is added last without a further multiply, and Double.hashCode keeps it
        // consistent with the Double.compare test in equals.
        return Double.hashCode(this.lostDays) + hashCode;
    }

    @Override
    public final String toString() {
        final CurseState state = this.state;
        final CurseGrid grid = this.grid;
        final long liveRunSeconds = this.liveRunSeconds;
        final long liveRunXp = this.liveRunXp;
        final long liveLifetimeXp = this.liveLifetimeXp;
        final boolean isLoading = this.isLoading;
        final String error = this.error;
        final boolean showPanicOverlay = this.showPanicOverlay;
        final PanicPhase panicPhase = this.panicPhase;
        final String triggerType = this.triggerType;
        final String triggerMood = this.triggerMood;
        final String triggerNote = this.triggerNote;
        final boolean showRelapseDialog = this.showRelapseDialog;
        final String relapseNote = this.relapseNote;
        final String relapseMood = this.relapseMood;
        final String mostCommonTrigger = this.mostCommonTrigger;
        final String riskiestWindow = this.riskiestWindow;
        final int daysToNextLevel = this.daysToNextLevel;
        final CurseKingdom nextKingdom = this.nextKingdom;
        final String todayLine = this.todayLine;
        final DailyAward dailyAward = this.dailyAward;
        final Long blastAtMs = this.blastAtMs;
        final double lostDays = this.lostDays;
        final StringBuilder sb = new StringBuilder("CurseUiState(state=");
        sb.append(state);
        sb.append(", grid=");
        sb.append(grid);
        sb.append(", liveRunSeconds=");
        sb.append(liveRunSeconds);
        sb.append(", liveRunXp=");
        sb.append(liveRunXp);
        sb.append(", liveLifetimeXp=");
        sb.append(liveLifetimeXp);
        sb.append(", isLoading=");
        sb.append(isLoading);
        sb.append(", error=");
        sb.append(error);
        sb.append(", showPanicOverlay=");
        sb.append(showPanicOverlay);
        sb.append(", panicPhase=");
        sb.append(panicPhase);
        sb.append(", triggerType=");
        sb.append(triggerType);
        sb.append(", triggerMood=");
        sb.append(triggerMood);
        sb.append(", triggerNote=");
        sb.append(triggerNote);
        sb.append(", showRelapseDialog=");
        sb.append(showRelapseDialog);
        sb.append(", relapseNote=");
        sb.append(relapseNote);
        sb.append(", relapseMood=");
        sb.append(relapseMood);
        sb.append(", mostCommonTrigger=");
        sb.append(mostCommonTrigger);
        sb.append(", riskiestWindow=");
        sb.append(riskiestWindow);
        sb.append(", daysToNextLevel=");
        sb.append(daysToNextLevel);
        sb.append(", nextKingdom=");
        sb.append(nextKingdom);
        sb.append(", todayLine=");
        sb.append(todayLine);
        sb.append(", dailyAward=");
        sb.append(dailyAward);
        sb.append(", blastAtMs=");
        sb.append(blastAtMs);
        sb.append(", lostDays=");
        sb.append(lostDays);
        sb.append(")");
        return sb.toString();
    }
}
