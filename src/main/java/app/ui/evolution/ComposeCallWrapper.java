/*
 * Re-runs one of four composables when its scope restarts: invoke casts the first argument to a
 * Composer, passes changed with bit 1 set through RecomposeScopeImplKt.updateChangedFlags, and
 * calls the composable chosen by kind with the captured arguments. The Object slots subject,
 * second, third and fourth have types that depend on kind, so each constructor must store exactly
 * what the matching case casts.
 */
package app.ui.evolution;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import app.meetings.Meeting;
import app.meetings.MeetingsScreenKt;
import app.ui.components.DictateScreenKt;
import app.music.MusicRoomKt;
import app.music.Song;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeCallWrapper implements Function2 {
    public final int kind;
    /**
     * subject, second, third and fourth are cast per kind in invoke; a slot holding the wrong type
     * fails there with ClassCastException.
     */
    public final Object subject;
    public final boolean flag;
    public final float amount;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;

    /**
     * Takes kind as given and stores a Function0 in third, which matches the casts in case 2 and
     * the default case; kinds 0 and 1 have their own constructors.
     */
    public ComposeCallWrapper(Object subject, boolean flag, float amount, Object second, Function0 function, Object fourth, int changed, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.flag = flag;
        this.amount = amount;
        this.second = second;
        this.third = function;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Fixes kind 0 for Crests.showRankCrest, which reads third as the List and fourth as the
     * Modifier.
     */
    public ComposeCallWrapper(String title, String subtitle, List list, float amount, androidx.compose.ui.Modifier modifier, boolean flag, int changed) {
        this.kind = 0;
        this.subject = title;
        this.second = subtitle;
        this.third = list;
        this.amount = amount;
        this.fourth = modifier;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Fixes kind 1 for MeetingsScreenKt.MeetingPage, the only case that casts third to Function1.
     */
    public ComposeCallWrapper(Meeting meeting, float amount, boolean flag, Function0 function, Function1 function2, Function0 function0, int changed) {
        this.kind = 1;
        this.subject = meeting;
        this.amount = amount;
        this.flag = flag;
        this.second = function;
        this.third = function2;
        this.fourth = function0;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        int changedFlags;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // Each case applies the same transform: the low bit of changed is set before
                // updateChangedFlags.
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

                Crests.showRankCrest((String) this.subject, (String) this.second, (List) this.third, this.amount, (androidx.compose.ui.Modifier) this.fourth, this.flag, composer, changedFlags);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

                MeetingsScreenKt.MeetingPage((Meeting) this.subject, this.amount, this.flag, (Function0) this.second, (Function1) this.third, (Function0) this.fourth, composer2, changedFlags);
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

                MusicRoomKt.LensBar((Song) this.subject, this.flag, this.amount, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, composer3, changedFlags);
                break;
            // Any kind other than 0, 1 or 2 lands here and reads subject, second and fourth as
            // Strings.
            default:
                Composer composer4 = (Composer) obj;
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

                DictateScreenKt.permissiveUserTurn((String) this.subject, this.flag, this.amount, (String) this.second, (Function0) this.third, (String) this.fourth, composer4, changedFlags);
                break;
        }
        return unit;
    }
}
