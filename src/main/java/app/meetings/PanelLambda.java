/*
 * Re-invokes LiveCard with every captured argument so the runtime can recompose a single meeting
 * card.
 */
package app.meetings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PanelLambda implements Function2 {
    public final Meeting meeting;
    public final boolean highlighted;
    public final float level;
    public final String title;
    public final boolean active;
    public final String subtitle;
    public final Function0 onClick;
    public final int changed;

    public PanelLambda(Meeting meeting, boolean z, float f, String str, boolean z2, String str2, Function0 function0, int i) {
        this.meeting = meeting;
        this.highlighted = z;
        this.level = f;
        this.title = str;
        this.active = z2;
        this.subtitle = str2;
        this.onClick = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed flags get their lowest bit set before going through updateChangedFlags; all
        // other arguments pass through unchanged.
        MeetingsScreenKt.LiveCard(this.meeting, this.highlighted, this.level, this.title, this.active, this.subtitle, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
