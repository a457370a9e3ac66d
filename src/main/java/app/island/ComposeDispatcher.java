/*
 * Packs a stored target object, an int value and an int flags word into a two-argument callback,
 * and kind chooses what invoke does with them. Kinds 0 to 5 re-run a composable with the composer
 * from the first argument, passing the stored flags with the low bit set through
 * updateChangedFlags. The default kind is a predicate over two integer coordinates on a WaveScene.
 */
package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.coach.PermissiveStageKt;
import kotlin.Unit;
import app.dashboard.ScheduleEvent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.meetings.MeetingIsland;
import global.tar.greatsage.ui.screens.ScheduleScreenKt;
import app.scene.WaveScene;
import app.worry.KugiriScreenKt;
import global.tar.greatsage.data.PermissiveDebriefCard;

public final class ComposeDispatcher implements Function2 {
    /**
     * Picks the branch and the type target must have: MastLive, RuleCheck, ScheduleEvent,
     * Function1, MeetingIsland, PermissiveDebriefCard, or WaveScene for the default.
     */
    public final int kind;
    public final int value;
    public final Object target;
    public final int flags;

    /**
     * Both constructors store the same fields and differ only in whether the value or the target
     * comes first. kind is the last argument of both.
     */
    public ComposeDispatcher(int i10, Object obj, int i11, int i12) {
        this.kind = i12;
        this.value = i10;
        this.target = obj;
        this.flags = i11;
    }

    public ComposeDispatcher(Object obj, int i10, int i11, int i12) {
        this.kind = i12;
        this.target = obj;
        this.value = i10;
        this.flags = i11;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ((MastLive) this.target).Mark(this.value, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                FlowBodyKt.voiceOrb((RuleCheck) this.target, this.value, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ScheduleScreenKt.ScheduleEventGridCard((ScheduleEvent) this.target, this.value, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            case 3:
                KugiriScreenKt.GriefDial(this.value, (Function1) this.target, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ((MeetingIsland) this.target).Rec(composer3, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            case 5:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PermissiveStageKt.carryCard(this.value, (PermissiveDebriefCard) this.target, composer4, iUpdateChangedFlags4);
                return Unit.INSTANCE;
            default:
                // Both arguments are read as ints and widened to double, so any fractional part is
                // dropped first.
                double x = ((Number) obj).intValue();
                double y = ((Number) obj2).intValue();
                ((WaveScene) this.target).getClass();
                int i10 = this.value;
                int i11 = this.flags;
                // Returns true when meadowMask exceeds 0.34 and x lies more than 9 from the path's
                // x at y divided by flags. Here value and flags act as the two scene parameters.
                // The division is in double, so flags of 0 gives an infinite or NaN ratio rather
                // than an exception. Example: x = 40 with pathX = 35 gives a distance of 5, so the
                // result is false whatever the mask.
                return Boolean.valueOf(WaveScene.meadowMask(x, y, i10, i11) > 0.34 && Math.abs(x - WaveScene.pathX(i10, y / i11)) > 9.0);
        }
    }
}
