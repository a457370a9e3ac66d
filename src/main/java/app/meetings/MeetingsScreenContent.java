/*
 * Re-invokes the Solid composable from MeetingsScreenKt with the title, primary and enabled flags
 * and content callback it captured, taking the Composer as its first argument.
 */
package app.meetings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MeetingsScreenContent implements Function2 {
    public final kotlin.jvm.functions.Function0 content;
    public final boolean enabled;
    public final int flags;
    public final boolean primary;
    public final int changedFlags;
    public final String title;

    public MeetingsScreenContent(String str, boolean z, boolean z2,
                           kotlin.jvm.functions.Function0 function0, int i, int i2) {
        this.title = str;
        this.primary = z;
        this.enabled = z2;
        this.content = function0;
        this.changedFlags = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.flags;
        // The lowest bit is set in the stored changed mask before it goes through
        // updateChangedFlags, while flags is passed on as given.
        MeetingsScreenKt.Solid(this.title, this.primary, this.enabled, this.content, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), i);
        return Unit.INSTANCE;
    }
}
