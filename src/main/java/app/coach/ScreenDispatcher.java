/*
 * One restart lambda serves thirteen composable calls, and screenId selects which of them Compose
 * re-invokes. arg1 and arg2 are cast to that target's two leading parameters. Every branch passes
 * the composer and the captured flags with the low force bit set through updateChangedFlags.
 */
package app.coach;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.animation4.FlashcardPlayKt;
import app.util.Pair2;
import kotlin.Unit;
import app.dashboard.SystemViewModel;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.overlay.GlanceData;
import app.overlay.QuickStartKt;
import app.tribunal.Evidence;
import app.tribunal.TribunalRoomKt;
import app.ui.components.DictateScreenKt;
import app.ui.components2.ThinkingOrbsKt;
import app.ui.components3.SecretSheetKt;
import app.ui.components3.SubtleNotification;
import app.walk.map.WalkScreenKt;
import app.walk.map.WalkState;
import app.widget.RoomItem;
import app.widget.Walk;
import app.widget.Widgets;

import global.tar.greatsage.data.Flashcard;
import global.tar.greatsage.data.PermissiveTake;
import global.tar.greatsage.data.SecretBox;
import global.tar.greatsage.service.KitsuneWakeActivity;

import java.util.List;

public final class ScreenDispatcher implements Function2 {
    public final Object arg1;
    public final Object arg2;
    public final int changedFlags;
    public final int screenId;

    /**
     * screenId is the last argument but chooses the target. arg1 and arg2 are untyped here, so a
     * wrong pairing only fails on recomposition.
     */
    public ScreenDispatcher(Object arg1, Object arg2, int changedFlags, int screenId) {
        this.screenId = screenId;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Object second = this.arg2;
        Object first = this.arg1;
        int changed = this.changedFlags;
        int screen = this.screenId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Each case casts before calling, so a mismatched arg1 or arg2 throws ClassCastException
        // when Compose restarts this scope, not when the lambda is built.
        switch (screen) {
            case 0: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Case 0 draws takeBars from two PermissiveTake values.
                PermissiveStageKt.takeBars((PermissiveTake) first, (PermissiveTake) second, composer, updateChangedFlags);
                return unit;
            }
            case 1: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                global.tar.greatsage.ui.screens.system.workout.WorkoutHubScreenKt.WorkoutHubScreen((SystemViewModel) first, (Function0) second, composer, updateChangedFlags);
                return unit;
            }
            case 2: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                TribunalRoomKt.EvidenceBar((Evidence) first, (Function0) second, composer, updateChangedFlags);
                return unit;
            }
            case 3: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Case 3 takes a Modifier as its second argument rather than a callback.
                WalkScreenKt.MapStandIn((WalkState) first, (Modifier) second, composer, updateChangedFlags);
                return unit;
            }
            case 4: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                WalkScreenKt.DoneSheet((WalkState) first, (Function0) second, composer, updateChangedFlags);
                return unit;
            }
            case 5: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Widgets.Walk((Walk) first, (RoomItem) second, composer, updateChangedFlags);
                return unit;
            }
            case 6: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Case 6 expects a List and a kotlin.Pair; an app.util.Pair2 will not cast.
                Widgets.Rooms((List) first, (kotlin.Pair) second, composer, updateChangedFlags);
                return unit;
            }
            case 7: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Widgets.People((List) first, (RoomItem) second, composer, updateChangedFlags);
                return unit;
            }
            case 8: {
                // Case 8 is the only instance call: arg1 must be the KitsuneWakeActivity whose
                // Scene method receives arg2.
                int stable = KitsuneWakeActivity.$stable;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((KitsuneWakeActivity) first).Scene((Function0) second, composer, updateChangedFlags);
                return unit;
            }
            case 9: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                QuickStartKt.Header((GlanceData) first, (Function0) second, composer, updateChangedFlags);
                return unit;
            }
            case 10: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                DictateScreenKt.SubtleXpNotificationItem((SubtleNotification) first, (Function0) second, composer, updateChangedFlags);
                return unit;
            }
            case 11: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Case 11 takes a SecretBox.Ask and a String.
                SecretSheetKt.secretCard((SecretBox.Ask) first, (String) second, composer, updateChangedFlags);
                return unit;
            }
            // Any screenId outside 0 to 11, negatives included, lands here and must supply a
            // Flashcard and a Function1.
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                FlashcardPlayKt.PlayCard((Flashcard) first, (Function1) second, composer, updateChangedFlags);
                return unit;
            }
        }
    }
}
