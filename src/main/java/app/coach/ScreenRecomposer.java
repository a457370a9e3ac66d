/*
 * Restart lambda that re-invokes PermissiveStageKt.permissiveCurtain with the captured texts,
 * count, selected and enabled flags and click callback when Compose recomposes that scope.
 */
package app.coach;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenRecomposer implements Function2 {
    public final int changedFlags;
    public final int changedFlags2;
    public final int count;
    public final boolean enabled;
    public final String label;
    public final Function0 onClick;
    public final boolean selected;
    public final String subtitle;
    public final String title;

    /**
     * The argument order matches permissiveCurtain's, except that the composer goes between
     * onClick and the two flags words.
     */
    public ScreenRecomposer(String title, String subtitle, String label, int count, boolean selected, boolean enabled, Function0 onClick, int changedFlags, int changedFlags2) {
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.count = count;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first flags word gets the low force bit and passes through updateChangedFlags.
        // changedFlags2 goes to the callee unchanged as its second flags argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PermissiveStageKt.permissiveCurtain(this.title, this.subtitle, this.label, this.count, this.selected, this.enabled, this.onClick, composer, updateChangedFlags, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
