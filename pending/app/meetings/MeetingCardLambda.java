/*
 * Restart callback for one meeting card. It stores every argument of MeetingIsland.MeetingCard.
 * When Compose invokes it with a Composer and an int, it calls that method again with the stored
 * values and returns Unit. The first flag word goes through updateChangedFlags with its low bit
 * set, so the repeated call counts as forced rather than skippable. The second flag word is passed
 * on exactly as captured.
 */
package app.meetings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MeetingCardLambda implements Function2 {
    public final float $alpha;
    public final int $changed;
    public final int $changed1;
    public final boolean $expanded;
    public final int $index;
    public final Meeting $meeting;
    public final Function0 $onClick;
    public final MeetingIsland this$0;

    public MeetingCardLambda(MeetingIsland meetingIsland, Meeting meeting, float alpha, boolean expanded, Function0 onClick, int index, int changed, int changed1) {
        this.this$0 = meetingIsland;
        this.$meeting = meeting;
        this.$alpha = alpha;
        this.$expanded = expanded;
        this.$onClick = onClick;
        this.$index = index;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        this.this$0.MeetingCard(this.$meeting, this.$alpha, this.$expanded, this.$onClick, this.$index, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
        return Unit.INSTANCE;
    }
}
